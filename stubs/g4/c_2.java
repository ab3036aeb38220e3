// Stand-in for Firebase Sessions' RemoteSettings under its shortened name: the parts it is built from.
package g4;

public class c_2 {
    public final d4.g0_2 timeProvider;
    public final U3.f installations;
    public final d4.b_2 appInfo;
    public final d_2 fetcher;
    public final n_2 dataStore;

    public c_2(d4.g0_2 timeProvider, U3.f installations, d4.b_2 appInfo, d_2 fetcher, n_2 dataStore) {
        this.timeProvider = timeProvider;
        this.installations = installations;
        this.appInfo = appInfo;
        this.fetcher = fetcher;
        this.dataStore = dataStore;
    }
}
