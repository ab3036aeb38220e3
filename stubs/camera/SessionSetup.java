// Stand-in for CameraX's session configuration as the feature-group resolver sees it: required features and use cases.
package camera;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableFeature;

public class SessionSetup {
    public final List<SelectableFeature> requiredFeatures = new ArrayList<>();
    public final List<CameraUseCase> useCases = new ArrayList<>();
}
