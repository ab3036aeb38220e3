// Stand-in for a CameraX encoder input-buffer registration.
package codec;

public class Registration {
}
