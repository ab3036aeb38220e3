// Stand-in for Play Services' Rpc client (a GoogleApi) under its shortened name: j = its Api.
package B2;

import android.content.Context;

public class f {
    public static final Object j = "Cloud Messaging.API";

    public final Context context;
    public final Object api;

    public f(Context context, Object activity, Object api, Object options, Object settings) {
        this.context = context;
        this.api = api;
    }
}
