// Stand-in for CameraX's FeatureGroup: a list of features.
package usecase;

import java.util.ArrayList;
import java.util.List;

public class FeatureSet {
    public final List<Object> features;

    public FeatureSet(List<?> features) {
        this.features = new ArrayList<>(features);
    }

    @Override
    public String toString() {
        return "FeatureGroup" + features;
    }
}
