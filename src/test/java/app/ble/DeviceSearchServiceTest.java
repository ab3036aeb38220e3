/*
 * Robolectric tests of the device search service's cache and search loop. The first test feeds two
 * sightings through runDeviceSearch and checks the cache keys, replacement and staleness. The
 * second test launches runActionSearch and moves lastSearchEnd to check when a round may begin.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.disconnect.DeviceInfo;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSearchServiceTest {

    @Test
    public void cacheKeysByLowerCaseNameKeepsTheNewestAndFlagsDevicesUnseenFor30Seconds() throws Exception {
        DeviceSearchService service = new DeviceSearchService();
        DeviceInfo old = new DeviceInfo("10:20:30:40:50:60", "Headphones", -70, Map.of());
        // Stamped 31 seconds ago, one second past the 30-second limit, so this entry must come out
        // stale.
        service.getDevices().put("headphones", new CachedDevice(old, System.currentTimeMillis() - 31_000, false));
        DeviceInfo first = new DeviceInfo("C4:7F:51:00:00:01", "BC01", -50, Map.of());
        // Same address and a name differing only by case, so it lands on the same "bc01" key and
        // replaces first.
        DeviceInfo again = new DeviceInfo("C4:7F:51:00:00:01", "bc01", -40, Map.of());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SearchCoroutineKt.runDeviceSearch(service, first, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SearchCoroutineKt.runDeviceSearch(service, again, c));

        // Two keys remain: "headphones" and "bc01", with both sightings collapsed into one.
        assertEquals(2, service.getDevices().size());
        assertSame(again, service.getDevices().get("bc01").getDeviceInfo());
        assertFalse(service.getDevices().get("bc01").isStale());
        assertTrue(service.getDevices().get("headphones").isStale());
    }

    @Test
    public void aSearchRoundStartsOnlyFiveSecondsAfterTheLastOneEnded() throws Exception {
        DeviceSearchService service = new DeviceSearchService();
        service.setSearching(true);
        // The last round ended just now, so within five seconds no new search job may appear.
        service.setLastSearchEnd(System.currentTimeMillis());
        Job loop = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, c) -> SearchCoroutineKt.runActionSearch(service, scope, c));
        try {
            Thread.sleep(1500);
            assertNull(service.getSearchJob());
            // Moving the end back 5000 ms makes the gap reach five seconds, so the loop starts a
            // round within the next sleep.
            service.setLastSearchEnd(System.currentTimeMillis() - 5000);
            Thread.sleep(1500);
            assertNotNull(service.getSearchJob());
        } finally {
            // Stop and cancel so the GlobalScope loop does not outlive the test.
            service.stop();
            loop.cancel(null);
        }
    }
}
