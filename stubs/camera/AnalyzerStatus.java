// Stand-in for camera-pipe's camera status values under the name the code uses.
package camera;

public enum AnalyzerStatus {
    OPEN_STATE, DISCONNECTED_STATE, ERROR_STATE, STOPPED_STATE
}
