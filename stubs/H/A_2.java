// Stand-in for CameraX's CameraX instance state under a shortened name: g = camera-pipe session, f = its HandlerThread, d/executor = its executor, initializer, statusRecord (lazy), repository (N.W_2).
package H;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class A_2 {
    public Y1.h_2 g;
    public HandlerThread f;
    public Executor d;
    public Executor executor;
    public kotlinx.coroutines.Job initializer;
    public kotlin.Lazy<Object> statusRecord;
    public N.W_2 repository;

    public A_2(Executor executor, HandlerThread thread, kotlinx.coroutines.Job initializer, kotlin.Lazy<Object> statusRecord, N.W_2 repository, Y1.h_2 session) {
        this.d = executor;
        this.executor = executor;
        this.f = thread;
        this.initializer = initializer;
        this.statusRecord = statusRecord;
        this.repository = repository;
        this.g = session;
    }
}
