// Stand-in for CameraX's AsyncFunction under its shortened name: apply gives a future of the mapped value.
package futures;

public interface Adapter {
    concurrency.ListenableFuture apply(Object input);
}
