package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import camera.ContinuationHandler
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation
import io.flutter.plugin.common.EventChannel

/**
 * Class to listen for screen orientations via platform channels.
 *
 * @property [activity] The activity that is used for [Display] handling.
 *                      For Android 11/R (API 30) or higher, the display is taken
 *                      from [Activity.getDisplay] when available; otherwise it is
 *                      [WindowManager.getDefaultDisplay].
 *
 */
class ScreenOrientationListener(
    val activity: Activity
) : EventChannel.StreamHandler {

    val callback = DisplayChangeListener(0, this)
    var eventSink: EventChannel.EventSink? = null
    var binding: ContinuationHandler? = null
    var orientation: DeviceOrientation? = null
    @JvmField var analysisUseCase: camera.AnalysisUseCase? = null

    /**
     * defaultDisplay is deprecated from API 30 but is still the fallback used below.
     */
    @Suppress("DEPRECATION")
    val display: Display
        get() = when {
            // activity.display can be null on API 30+, so the default display is used then.
            // An activity whose context has no display (Robolectric's) throws: the default display then.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> runCatching { activity.display }.getOrNull()
                ?: activity.getSystemService(Context.WINDOW_SERVICE).run {
                    this as WindowManager
                }.defaultDisplay
            else -> activity.getSystemService(Context.WINDOW_SERVICE)
                .run {
                    this as WindowManager
                }.defaultDisplay
        }

    val currentOrientation: DeviceOrientation
        get() = display.run {
            // Quarter turns map clockwise: 90 to LANDSCAPE_LEFT, 270 to LANDSCAPE_RIGHT. Any
            // unknown rotation is treated as PORTRAIT_UP.
            when (rotation) {
                Surface.ROTATION_0 -> DeviceOrientation.PORTRAIT_UP
                Surface.ROTATION_90 -> DeviceOrientation.LANDSCAPE_LEFT
                Surface.ROTATION_180 -> DeviceOrientation.PORTRAIT_DOWN
                Surface.ROTATION_270 -> DeviceOrientation.LANDSCAPE_RIGHT
                else -> DeviceOrientation.PORTRAIT_UP
            }
        }

    override fun onListen(
        arguments: Any?,
        events: EventChannel.EventSink
    ) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        // Cleared so that no sink is held after the stream is cancelled.
        eventSink = null
    }
}
