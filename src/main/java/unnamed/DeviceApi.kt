package unnamed

/**
 * The devices plugin's Pigeon host API (DevicesHostApi): what the plugin state implements and the
 * channel handlers ([DeviceChannelHandler]) call into.
 */
interface DeviceApi
