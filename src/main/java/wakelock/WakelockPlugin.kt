/*
 * Registers two Pigeon message channels when attached to the engine, all handled over one shared
 * api, removes their handlers on detach, and points the api's state at the current activity, or
 * none.
 */
package wakelock

import android.app.Activity
import io.flutter.plugin.common.BasicMessageChannel
import plugins.ActivityAware
import plugins.FlutterPlugin
import plugins.FlutterPluginBinding
import wakelock.pigeon.WakelockApi
import wakelock.pigeon.WakelockCodec
import wakelock.pigeon.WakelockMessageHandler

/** The wakelock plugin: answers toggle and isEnabled on their Pigeon channels, on the attached activity's window. */
class WakelockPlugin : FlutterPlugin, ActivityAware {
    private val api = WakelockApi()

    /**
     * Order matters: each name's index here is the selector its handler gets.
     */
    private val channels = listOf("toggle", "isEnabled").map { "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.$it" }

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        // Selector 0 is toggle and 1 is isEnabled.
        channels.forEachIndexed { selector, name ->
            BasicMessageChannel<Any?>(binding.binaryMessenger, name, WakelockCodec)
                .setMessageHandler(WakelockMessageHandler(api, selector))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channels.forEach { binding.binaryMessenger.setMessageHandler(it, null) }
    }

    override fun onAttachedToActivity(activity: Activity) {
        // While state is null, the activity is not recorded.
        api.state?.activity = activity
    }

    override fun onDetachedFromActivity() {
        api.state?.activity = null
    }
}
