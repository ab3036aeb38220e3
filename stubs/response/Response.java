// Stand-in for an unidentified library response value.
package response;

public class Response {
    public final Object value;

    public Response(Object value) {
        this.value = value;
    }
}
