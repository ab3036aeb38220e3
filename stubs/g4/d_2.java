// Stand-in for Firebase Sessions' CrashlyticsSettingsFetcher under its shortened name.
package g4;

public class d_2 {
}
