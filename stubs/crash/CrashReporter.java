// Stand-in for Crashlytics' CrashlyticsController: unsent-report tasks, the report action and logged messages. The
// reports it writes stay unsent (collection off) until the report action sends them to the crash server (sent) or drops them.
package crash;

import concurrent.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import task.Task;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashReporter {
    /** The reports written on this device and not sent; the ones the crash server has received. */
    public final List<String> reports = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();
    /** The report queue whose transport a send forces to upload (app.print.PrintTaskRunnable kind 6). */
    public final G3.c_2 reportQueue = new G3.c_2(new Y1.q(new Y1.j_2("cct", V1.d_2.DEFAULT)));
    public final AtomicBoolean reportsChecked = new AtomicBoolean(false);
    public final UnsentReports unsentReports = new UnsentReports();
    public final TaskCompletionSource reportAction = new TaskCompletionSource();
    public final TaskCompletionSource reportActionHandled = new TaskCompletionSource();
    public final List<String> records = new ArrayList<>();

    public CrashReporter(boolean hasUnsentReports) {
        this();
        unsentReports.set(hasUnsentReports);
    }

    public CrashReporter() {
        // The report action: true sends the held reports (forcing the upload), false deletes them.
        reportAction.future.thenAccept(send -> {
            synchronized (reports) {
                if (Boolean.TRUE.equals(send)) {
                    sent.addAll(reports);
                    new app.print.PrintTaskRunnable(6, reportQueue, new java.util.concurrent.CountDownLatch(1)).run();
                }
                reports.clear();
            }
            reportActionHandled.set(null);
        });
    }

    /**
     * Whether reports wait unsent: the stand-in looks at the reports it holds when the task is first waited for,
     * unless the start-up already said (set).
     */
    public final class UnsentReports extends TaskCompletionSource {
        private final CompletableFuture<Object> answer = new CompletableFuture<>() {
            @Override
            public Object get() throws InterruptedException, ExecutionException {
                synchronized (reports) {
                    complete(!reports.isEmpty());
                }
                return super.get();
            }
        };
        public final Task task = new Task(answer);

        @Override
        public boolean set(Object value) {
            return answer.complete(value);
        }
    }

    /** Writes a report (a recorded error) on the device, where it waits unsent. */
    public void writeReport(String report) {
        synchronized (reports) {
            reports.add(report);
        }
    }

    /** Writes a message to the crash log (the flag says whether it is internal). */
    public void record(String message, Boolean internal) {
        synchronized (records) {
            records.add(message);
        }
    }
}
