package records

/** The steps a scan's log ([ScanLog]) records. */
enum class ScanEvent {
    SCAN_START,
    DEVICE_FOUND,
    SCAN_ERROR,
    SCAN_COMPLETE,
}
