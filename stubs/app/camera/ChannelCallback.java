// Stand-in for Play Services' OnSuccessListener / a Consumer: accept(value).
package app.camera;

public interface ChannelCallback {
    void accept(Object value);
}
