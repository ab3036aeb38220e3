// The camera plugin's save callback for one picture (B1.v_2 under its shortened name: Z = the waiting continuation (in a b6.m_2), Y = the plugin state, h0 = the output options): a saved picture goes through PrintTaskRunnable 19 (colour matrix, location EXIF, then true), an error through 18 (false).
package app.camera.capture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import kotlinx.coroutines.CancellableContinuation;

public final class PhotoSavedCallback extends B1.v_2 implements ImageCapture.OnImageSavedCallback {
    public final int kind;

    public PhotoSavedCallback(CaptureRequestState state, CancellableContinuation<Boolean> continuation,
            ImageCapture.OutputFileOptions options, int kind) {
        super(new b6.m_2((kotlin.coroutines.Continuation) continuation), state, new H.F_2(options));
        this.kind = kind;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        new app.print.PrintTaskRunnable(19, new M.f(Runnable::run, this), new H.e0_2(outputFileResults.getSavedUri())).run();
    }

    @Override
    public void onError(ImageCaptureException exception) {
        new app.print.PrintTaskRunnable(18, new M.f(Runnable::run, this), new H.h0_2(exception.getImageCaptureError(), exception.getMessage(), exception)).run();
    }
}
