// Stand-in for camera-pipe's camera state publisher under the name the code uses: owner holds the channel the states go to.
package camera;

public class CameraStatePublisher {
    public final state.Owner owner;

    public CameraStatePublisher(state.Owner owner) {
        this.owner = owner;
    }
}
