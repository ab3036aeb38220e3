package ble.worker

/**
 * The characteristics of the `ff12` urine analyzer service: the worker writes its commands to WRITE
 * and collects the analyzer's replies from NOTIFY.
 */
enum class ParcelCreator(private val id: String) {
    NOTIFY("0000ff02-0000-1000-8000-00805f9b34fb"),
    WRITE("0000ff01-0000-1000-8000-00805f9b34fb");

    fun uuid(): Z5.a_2 = Z5.a_2.parse(id)

    companion object {
        /** The analyzer's service, the one whose UUID contains "ff12". */
        const val SERVICE: String = "0000ff12-0000-1000-8000-00805f9b34fb"
    }
}
