// file_selector: turns a picker activity's result into the Pigeon reply; kind 0 = one file, 1 = several files, 2 = a directory.
package app.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import app.camera.capture.ResultWrapper;
import app.delegate.TaggedDelegate;
import files.PickCallback;
import files.PickedFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers one picker activity result through the ResultWrapper, shaping the reply by kind; the
 * delegate turns each picked Uri into a PickedFile.
 */
final class PickerResultCallback implements PickCallback {
    private final TaggedDelegate delegate;
    private final ResultWrapper result;
    private final int kind;

    PickerResultCallback(TaggedDelegate delegate, ResultWrapper result, int kind) {
        this.delegate = delegate;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // An exception while reading any picked file becomes the call's error instead of a partial
        // success, so exactly one reply is sent.
        try {
            // A cancelled pick (or one with no data) answers null, or an empty list for several files.
            if (resultCode != Activity.RESULT_OK || data == null) {
                result.success(kind == 1 ? new ArrayList<>() : null);
                return;
            }
            switch (kind) {
                // One file: a missing Uri, or one the delegate cannot read, answers null.
                case 0: {
                    Uri uri = data.getData();
                    PickedFile file = uri != null ? delegate.readPickedFile(uri) : null;
                    result.success(file);
                    break;
                }
                case 1: {
                    List<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    // Several files arrive as clip data items; when there is no clip, a single
                    // getData Uri is used, so a picker that returned one Uri still yields a
                    // one-element list.
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri uri = clip.getItemAt(i).getUri();
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    List<Object> files = new ArrayList<>();
                    // Uris that readPickedFile turns into null are dropped, so three Uris with one
                    // unreadable answer a list of two.
                    for (Uri uri : uris) {
                        PickedFile file = delegate.readPickedFile(uri);
                        if (file != null) {
                            files.add(file);
                        }
                    }
                    result.success(files);
                    break;
                }
                // Any other kind, such as 2 for a directory, answers the Uri's string form, or
                // null when the intent has no Uri.
                default:
                    result.success(data.getData() != null ? data.getData().toString() : null);
            }
        } catch (Exception e) {
            result.error(e);
        }
    }
}
