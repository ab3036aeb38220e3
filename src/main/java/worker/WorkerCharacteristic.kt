package worker

/**
 * The characteristics of the `49535343` urine analyzer service (the transparent UART service of its
 * BLE module): ServiceHolder kind 8 writes its commands to WRITE and collects the replies from NOTIFY.
 */
enum class WorkerCharacteristic(private val id: String) {
    NOTIFY("49535343-1e4d-4bd9-ba61-23c647249616"),
    WRITE("49535343-8841-43f4-a8d4-ecbe34729bb3");

    fun toCharacteristic(): Z5.a_2 = Z5.a_2.parse(id)

    companion object {
        /** The analyzer's service, the one whose UUID contains "49535343". */
        const val SERVICE: String = "49535343-fe7d-4ae5-8fa9-9fafd205e455"
    }
}
