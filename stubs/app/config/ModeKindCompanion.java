// Stand-in for camera-pipe's OutputStatus: why an output is not (yet) a result, the marker OutputResult tells apart from real results.
package app.config;

public enum ModeKindCompanion {
    PENDING,
    UNAVAILABLE,
    ERROR_OUTPUT_FAILED,
    ERROR_OUTPUT_ABORTED,
    ERROR_OUTPUT_MISSING,
    ERROR_OUTPUT_DROPPED
}
