// Stand-in for a component factory under its shortened name: create builds from a request, unwrap gives the underlying object.
package factories;

public interface Unwrappable {
    Object create(Request request);

    Object unwrap();
}
