/*
 * Filters camera frames by their capture metadata. A frame is forwarded down the stage chain only
 * when autofocus reports a focused state and both exposure and white balance report convergence;
 * otherwise it is closed so its buffer is released.
 */
package camera.focus;

import camera.ImageFrame;
import frames.Snapshot;

import metadata.AeState;
import metadata.AfState;
import metadata.AwbState;
import metadata.CaptureMetadata;

import sinks.ImageSink;

import snapshots.MetadataSnapshot;

import stages.CaptureStage;

public final class FocusSettledCapture extends CaptureStage {
    /** Passes a frame on only once focus, exposure and white balance have settled; other frames are closed. */
    public final void process(ImageFrame snapshot) {
        try {
            Snapshot info = snapshot.getSnapshot();
            CaptureMetadata md = null;
            // Frames whose snapshot carries no metadata leave md null, which sends them to the
            // close branch.
            if (info instanceof MetadataSnapshot) {
                md = ((MetadataSnapshot)info).metadata;
            }

            // Either locked or passive focus counts as focused.
            if ( md != null && (md.getAfState() == AfState.LOCKED_FOCUSED || md.getAfState() == AfState.PASSIVE_FOCUSED) && md.getAeState() == AeState.CONVERGED && md.getAwbState() == AwbState.CONVERGED) {
                super.send(snapshot);
            } else {
                ((ImageSink) sink).getClass();
                snapshot.close();
            }

        } catch (Throwable var) {
            // Rethrows any error, checked or not, unchanged and without wrapping it.
            throw sneakyThrow(var);
        }
    }

    @Override
    public final void send(Object value) {
        throw null;
    }

  public FocusSettledCapture(int RECEIPT_PENDING, ImageSink sink) {
      super(RECEIPT_PENDING, sink);
  }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
