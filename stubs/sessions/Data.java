// Stand-in for Firebase Sessions' SessionData under a shortened name: the stored session details.
package sessions;

public class Data {
    public final String sessionId;

    public Data(String sessionId) {
        this.sessionId = sessionId;
    }
}
