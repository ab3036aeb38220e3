// file_picker's result poster under a shortened name: b = the Dart result that picked files are sent to; each answer
// is posted to the main thread (success through app.print.PrintTaskRunnable kind 5).
package E4;

import android.os.Handler;
import android.os.Looper;

public class j_2 implements d5.o_2 {
    public final d5.o_2 b;

    public j_2(d5.o_2 b) {
        this.b = b;
    }

    @Override
    public void c(Object value) {
        new Handler(Looper.getMainLooper()).post(new app.print.PrintTaskRunnable(5, this, value));
    }

    @Override
    public void b(String errorCode, String errorMessage, Object errorDetails) {
        new Handler(Looper.getMainLooper()).post(() -> b.b(errorCode, errorMessage, errorDetails));
    }
}
