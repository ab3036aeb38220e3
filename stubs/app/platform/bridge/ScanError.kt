// Stand-in for Kable's UnmetRequirementReason.
package app.platform.bridge

enum class ScanError {
    BluetoothDisabled,
    LocationServicesDisabled,
}
