package pigeon

/**
 * The devices plugin's host API set-up (Pigeon's DevicesHostApi companion): the channels are
 * registered by DevicesPlugin itself, one per method, so this holds only the codec they share.
 */
class HostApiSetup {
    companion object {
        val codec get() = DevicesCodec.codec
    }
}
