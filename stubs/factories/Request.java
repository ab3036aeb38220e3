// Stand-in for the request a component factory builds from (unidentified library type): carries the requested type.
package factories;

public class Request {
    public final Object type;

    public Request(Object type) {
        this.type = type;
    }
}
