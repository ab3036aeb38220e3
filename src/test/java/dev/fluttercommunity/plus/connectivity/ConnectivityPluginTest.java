/*
 * Checks the connectivity plugin's check call against the active network that Robolectric's
 * ConnectivityManager shadow reports. Wi-Fi and cellular transports map to "wifi" and "mobile",
 * and having no active network info gives "none". checkAll is not implemented.
 */
package dev.fluttercommunity.plus.connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityPluginTest {
    private static final String CHECK = "call dev.fluttercommunity.plus/connectivity check";

    @Test
    public void checkAnswersTheActiveNetworksTransports() throws Exception {
        Host host = new Host();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        setTransport(manager, NetworkCapabilities.TRANSPORT_WIFI);
        assertEquals(List.of("reply dev.fluttercommunity.plus/connectivity check success [\"wifi\"]"), host.run(CHECK));
        setTransport(manager, NetworkCapabilities.TRANSPORT_CELLULAR);
        assertEquals(List.of("reply dev.fluttercommunity.plus/connectivity check success [\"mobile\"]"), host.run(CHECK));

        // With no active network info, the reply is "none", whatever capabilities were set before.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(List.of("reply dev.fluttercommunity.plus/connectivity check success [\"none\"]"), host.run(CHECK));
        // checkAll has no handler, so the host prints notImplemented.
        assertEquals(List.of("reply dev.fluttercommunity.plus/connectivity checkAll notImplemented"),
                host.run("call dev.fluttercommunity.plus/connectivity checkAll"));
    }

    /**
     * Builds new capabilities with the transport and the internet capability and sets them on the
     * active network, replacing those from the previous call.
     */
    private static void setTransport(ConnectivityManager manager, int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
