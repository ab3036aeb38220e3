package unnamed

/** The devices plugin's Pigeon argument naming an analyzer: its address and BLE name. */
data class DeviceInfoDto(
    val address: String,
    val name: String,
) {
    fun toList(): List<Any?> = listOf(address, name)

    companion object {
        @JvmStatic
        fun fromList(list: List<Any?>): DeviceInfoDto = DeviceInfoDto(list[0] as String, list[1] as String)
    }
}
