/*
 * Checks the geolocator plugin's method replies and its update stream through example.Host, with
 * locations fed in through Robolectric's ShadowLocationManager. The helper at builds a GPS
 * Location stamped with the current wall-clock time and the elapsed-realtime clock. The update
 * test expects each simulated fix as an event and then one error event when the provider is turned
 * off. Host's "location" command switches location services off, or sets a fix that turns them
 * back on.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GeolocatorPluginTest {
    private static final String METHODS = "flutter.baseflow.com/geolocator_android";
    private static final String UPDATES = "flutter.baseflow.com/geolocator_updates_android";

    /**
     * An instance field, so each test gets the shadow of its own application's LocationManager.
     */
    private final ShadowLocationManager locations =
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void currentPositionRepliesTheProvidersLocation() throws Exception {
        Host host = new Host();
        // The fix is simulated before the call, so getCurrentPosition can answer with those
        // coordinates.
        locations.simulateLocation(at(52.37, 4.89));
        String reply = host.run("call " + METHODS + " getCurrentPosition {\"accuracy\": 4}").get(0);
        assertTrue(reply, reply.startsWith("reply " + METHODS + " getCurrentPosition success {"));
        assertTrue(reply, reply.contains("\"latitude\": 52.37") && reply.contains("\"longitude\": 4.89"));
    }

    @Test
    public void updatesAreEventsUntilTheProviderGoesOff() throws Exception {
        Host host = new Host();
        // Opening the stream with accuracy 4 registers for updates before any fix is simulated.
        host.run("listen " + UPDATES + " {\"accuracy\": 4}");
        locations.simulateLocation(at(1.5, 2.5));
        locations.simulateLocation(at(3.5, 4.5));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        host.settle(50);
        List<String> events = host.printed.stream().filter(line -> line.startsWith("event " + UPDATES)).toList();
        // Exactly three events are expected: two positions, then one error when GPS goes off. The
        // settle(50) lets the looper deliver them.
        assertEquals(events.toString(), 3, events.size());
        assertTrue(events.get(0).contains("\"latitude\": 1.5") && events.get(1).contains("\"latitude\": 3.5"));
        assertTrue(events.get(2), events.get(2).contains("error LOCATION_SERVICES_DISABLED"));
    }

    @Test
    public void currentPositionWithLocationOffRepliesTheDisabledErrorUntilAFixTurnsItOn() throws Exception {
        Host host = new Host();
        // With location off, getCurrentPosition replies the disabled error instead of waiting for
        // a fix.
        host.run("location off");
        assertEquals("reply " + METHODS + " getCurrentPosition error LOCATION_SERVICES_DISABLED \"Location services are disabled.\" null",
                host.run("call " + METHODS + " getCurrentPosition {}").get(0));
        // The host's fix turns location on and reaches the network provider, which serves medium accuracy.
        host.run("location -33.86 151.21");
        // Accuracy 2 is the medium level that the comment above says the network provider serves.
        String reply = host.run("call " + METHODS + " getCurrentPosition {\"accuracy\": 2}").get(0);
        assertTrue(reply, reply.startsWith("reply " + METHODS + " getCurrentPosition success {") && reply.contains("\"latitude\": -33.86"));
    }
}
