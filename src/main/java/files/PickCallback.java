// file_selector: what a started picker activity's result goes to (the result code and the returned intent).
package files;

import android.content.Intent;

public interface PickCallback {
    void onActivityResult(int resultCode, Intent data);
}
