// Stand-in for Firebase Sessions' SessionConfigs cache entry.
package app.settings

data class SettingsEntry(
    @JvmField val sessionsEnabled: Boolean?,
    @JvmField val samplingRate: Double?,
    @JvmField val sessionTimeoutSeconds: Int?,
    @JvmField val cacheDuration: Int,
    @JvmField val fetchedAt: Long,
)
