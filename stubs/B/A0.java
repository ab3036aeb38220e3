// Stand-in for camera-pipe's device quirks under its shortened name: a = the camera metadata provider.
package B;

public class A0 {
    public final x0_2 a;

    public A0(x0_2 metadataProvider) {
        this.a = metadataProvider;
    }
}
