// Stand-in for Firebase datatransport's CCT HttpResponse: status code, redirect URL, next-request wait.
package app.camera;

import java.net.URL;

public class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public UploadResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
