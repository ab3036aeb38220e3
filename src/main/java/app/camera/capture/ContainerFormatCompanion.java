// The camera plugin's Pigeon companion object of ContainerFormat.
package app.camera.capture;

public final class ContainerFormatCompanion {
    public ContainerFormatCompanion() {
    }
}
