package pigeon

/**
 * The devices plugin's Pigeon error (devices_lib_flutter): what a host call replies as
 * [code, message, details], and what a Flutter API call fails with.
 */
class FlutterError(
    @JvmField val code: String,
    override val message: String? = null,
    @JvmField val details: Any? = null,
) : Throwable(message)
