// Stand-in for Flutter's TextureRegistry.SurfaceProducer.Callback under a shortened name.
package io.flutter.view;

public interface E_2 extends TextureRegistry.SurfaceProducer.Callback {
}
