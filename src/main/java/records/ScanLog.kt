package records

import app.disconnect.DeviceInfo
import recording.LogSession
import java.util.Collections

/**
 * The discovery log that getDiscoveryLog replies: the session of the scan started last, with the
 * addresses (lower case) it has seen in [devices] and its steps in [events].
 */
object ScanLog {
    @JvmStatic
    @Volatile
    var session: LogSession? = null

    @JvmField
    val devices: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    @JvmField
    val events: MutableList<ScanEvent> = Collections.synchronizedList(ArrayList())

    /** Records [event] with [message] in the current scan's session, if one is open. */
    @JvmStatic
    fun record(event: ScanEvent, message: String, details: Any? = null) {
        events.add(event)
        session?.record(event, message, details)
    }

    /** The scan flow's step (onEach) that records each found device, bonded or scanned. */
    @JvmField
    val deviceSeenStep: suspend (Any?) -> Unit = { value -> if (value is DeviceInfo) deviceSeen(value.id, value.name) }

    /** Records a device seen by the scan, once per address. */
    @JvmStatic
    fun deviceSeen(address: String, name: String?) {
        if (devices.add(address.lowercase())) {
            record(ScanEvent.DEVICE_FOUND, "${name ?: ""} ($address)")
        }
    }
}
