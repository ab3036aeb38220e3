// Stand-in for Firebase Sessions' session data store under a shortened name: source.read(previous) gives fresh session data.
package sessions;

import java.util.UUID;

public class SessionStore {
    /** Where fresh session data comes from. */
    public static class Source {
        public Data read(Object previous) {
            return new Data(UUID.randomUUID().toString().replace("-", ""));
        }
    }

    public final Source source = new Source();
}
