// Stand-in for Firebase Crashlytics' CurrentTimeProvider under its shortened name.
package clock;

public interface TimeProvider {
    long getCurrentTimeMillis();
}
