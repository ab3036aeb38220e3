// Stand-in for Firebase datatransport's batched log request (BatchedLogRequest): the list of log requests.
package app.camera;

import java.util.ArrayList;
import java.util.List;

public class CountValue {
    public final List<Object> logRequests = new ArrayList<>();
}
