// Stand-in for CameraX's CameraInfoInternal as the feature-group resolver sees it: which feature types the camera supports.
package session;

import java.util.EnumSet;
import java.util.Set;

import features.FeatureType;

public class CameraDetails {
    public final Set<FeatureType> supportedFeatures = EnumSet.noneOf(FeatureType.class);
}
