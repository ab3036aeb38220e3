// Stand-in for CameraX's GroupableFeature: its type and whether a camera supports it.
package selection;

import camera.SessionSetup;
import session.CameraDetails;

public interface SelectableFeature {
    features.FeatureType featureType();

    boolean isSupported(SessionSetup setup, CameraDetails details);
}
