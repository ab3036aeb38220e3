// Stand-in for CameraX SessionConfig.ErrorListener under its shortened name: a = onError(config, error).
package N;

public interface O0_2 {
    void a(R0_2 sessionConfig, P0_2 error);
}
