// Stand-in for Firebase Sessions' ApplicationInfo under its shortened name.
package d4;

public class b_2 {
    public final String appId;

    public b_2(String appId) {
        this.appId = appId;
    }
}
