// Stand-in for Firebase datatransport's TransportContext under its shortened name: a backend name and a priority.
package Y1;

public class j_2 {
    public final String backendName;
    public final V1.d_2 priority;

    public j_2(String backendName, V1.d_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** withPriority */
    public j_2 b(V1.d_2 priority) {
        return new j_2(backendName, priority);
    }
}
