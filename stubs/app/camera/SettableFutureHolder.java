// Stand-in for a CameraX holder of a settable future's completer.
package app.camera;

public class SettableFutureHolder {
    public s0.h_2 completer;
}
