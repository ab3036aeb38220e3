package app.ble2

/**
 * One open connection of a uroflowmeter: the connection (the CharacteristicController) and the
 * shared flow of its NOTIFY notifications, built once per session (ConnectTask variant 2).
 */
class UroflowSession(@JvmField val connection: Any?) {
    /** The shared notification flow (a SharedFlow), null until the pipeline is built. */
    @JvmField
    @Volatile
    var notifications: Any? = null
}
