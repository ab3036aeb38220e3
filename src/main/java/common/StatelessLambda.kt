package common

import devices.BaseDevice
import recording.LogLine

/**
 * The devices plugin's per-call device actions, [kind] picking which: 1 clear the last analysis,
 * 2 connect, 3 clear all, 4 stop measuring, 5 start measuring, 6 read the device information,
 * 7 load the last analysis, 8 load all, 9 disconnect ([run] does them on a device). Kind 12 formats
 * a log line for the diagnostic and discovery logs ([invoke]).
 */
class StatelessLambda(@JvmField val kind: Int) : (Any?) -> CharSequence {
    /** Runs this action on [device] and gives its result (Unit for those without one). */
    suspend fun run(device: BaseDevice): Any? = when (kind) {
        1 -> device.deleteLastData()
        2 -> device.connect()
        3 -> device.deleteData()
        4 -> device.stopMeasure()
        5 -> device.startMeasure()
        6 -> device.readInfo()
        7 -> device.loadLastData()
        8 -> device.loadData()
        9 -> device.disconnect()
        else -> throw IllegalStateException("StatelessLambda kind $kind is no device action")
    }

    /** Kind 12: the text of one log line. */
    override fun invoke(line: Any?): CharSequence = when (line) {
        is LogLine -> line.format()
        else -> line.toString()
    }
}
