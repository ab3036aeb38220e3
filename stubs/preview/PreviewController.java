// Stand-in for an unidentified platform-view controller: lifecycle flags, its view and the parameters applied.
package preview;

import android.view.View;
import java.util.LinkedHashMap;
import java.util.Map;

public class PreviewController {
    public boolean disposed;
    public boolean stopped;
    public View view;
    public final Map<Object, Object> params = new LinkedHashMap<>();

    public void applyParams(Map map) {
        params.putAll(map);
    }
}
