// Stand-in marker for a Flutter stream-handler role of a merged callback class.
package app.camera;

public interface StreamHandler {
}
