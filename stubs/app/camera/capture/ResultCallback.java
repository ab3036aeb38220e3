// Stand-in for kotlin.jvm.functions.Function1 under the name the devices plugin's failure replies take a Pigeon reply callback ((Result) -> Unit) by.
package app.camera.capture;

public interface ResultCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
