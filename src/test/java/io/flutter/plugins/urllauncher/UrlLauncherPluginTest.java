/*
 * Checks that the close call on the URL launcher's channel finishes an open WebViewActivity; the
 * settle gives the finish time to take effect before isFinishing is checked.
 */
package io.flutter.plugins.urllauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlLauncherPluginTest {
    @Test
    public void closeWebViewFinishesTheWebViewActivity() throws Exception {
        Host host = new Host();
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals(List.of("reply " + UrlLauncherPlugin.CLOSE + " [null]"), host.run(UrlLauncherPlugin.CLOSE + " null"));
        host.settle(10);
        assertTrue(webView.isFinishing());
    }
}
