// Stand-in for CameraX's ListFuture under its shortened name: completer is the resolver's completer, set once.
package futures;

public class ListFuture {
    public completers.CompleterHolder completer;
}
