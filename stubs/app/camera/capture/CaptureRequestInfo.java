// Stand-in for Firebase datatransport's CCT HttpRequest (url, apiKey, payload); also used as a LiveData-fetch target.
package app.camera.capture;

public class CaptureRequestInfo {
    public Object url;
    public Object apiKey;
    public Object payload;
    public Object Y;

    public CaptureRequestInfo(Object url, Object apiKey, Object payload) {
        this.url = url;
        this.apiKey = apiKey;
        this.payload = payload;
    }
}
