// A request to stream a content Uri to Dart: the context whose resolver opens it, the Uri, and the job that cancels it (null = not cancellable).
package app.content;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.Job;

public class ResolverRequest {
    public final Context context;
    public final Uri uri;
    public final Job handle;

    public ResolverRequest(Context context, Uri uri, Job handle) {
        this.context = context;
        this.uri = uri;
        this.handle = handle;
    }
}
