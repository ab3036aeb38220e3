package app.transfer

/**
 * The uroflowmeter's characteristics: it notifies its records on NOTIFY and takes its commands on
 * WRITE. The service is [SERVICE].
 */
enum class UroflowCharacteristic(private val id: String) {
    NOTIFY("0000fff1-0000-1000-8000-00805f9b34fb"),
    WRITE("0000fff2-0000-1000-8000-00805f9b34fb");

    fun characteristicId(): Z5.a_2 = Z5.a_2.parse(id)

    companion object {
        const val SERVICE: String = "0000fff0-0000-1000-8000-00805f9b34fb"
    }
}
