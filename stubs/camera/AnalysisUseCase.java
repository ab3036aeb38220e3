// Stand-in for CameraX's ImageAnalysis use case: only its target rotation.
package camera;

public class AnalysisUseCase {
    private int targetRotation;

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }
}
