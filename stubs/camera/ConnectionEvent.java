// Stand-in for camera-pipe's virtual camera state event (sealed) under the name the code uses.
package camera;

public interface ConnectionEvent {
}
