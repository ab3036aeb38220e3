// Stand-in for CameraX's feature-group validation: a group with an unsupported feature type fails with UnsupportedConfigException.
package helpers;

import camera.SessionSetup;
import selection.SelectableFeature;
import session.CameraDetails;
import usecase.FeatureSet;
import validation.UnsupportedConfigException;

public final class FeatureGroupValidator {
    private FeatureGroupValidator() {
    }

    public static void validate(CameraDetails details, SessionSetup setup, FeatureSet group) {
        for (Object feature : group.features) {
            if (!details.supportedFeatures.contains(((SelectableFeature) feature).featureType())) {
                throw new UnsupportedConfigException(feature + " is not supported");
            }
        }
    }
}
