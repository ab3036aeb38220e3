/*
 * The test puts a stored installation id "usedFid" into the cache file and builds a ServiceHolder
 * over objects made from that file. It then checks how a MultiCallback wrapping that holder
 * handles two failed tasks. A failure with an unrelated message must come back unchanged and leave
 * the file alone. A FID_ALREADY_USED failure must replace the stored id and yield a fresh token
 * task issued for the new id.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import camera.ServiceHolder;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    @Test
    public void fidAlreadyUsedClearsTheInstallationIdAndRetriesTheTokenOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cache = new File(context.getFilesDir(), "PersistedInstallation.json");
        // The installation id is seeded in the file before anything is built, so the first request
        // reads "usedFid".
        Files.writeString(cache.toPath(), "usedFid");
        q3.f app = new q3.f(context, "1");
        U3.e_2 installations = new U3.e_2(cache);
        ServiceHolder rpc = new ServiceHolder(context, app, installations, new C.a_2(app, installations), new Z3.u_2(app, 0));
        MultiCallback retry = new MultiCallback(2, rpc);

        N2.u_2 other = N2.u_2.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        // An unrelated failure is handed back as the very same task and is not retried.
        assertSame(other, retry.then(other));
        // The unchanged file shows the installation id was not cleared for the unrelated error.
        assertEquals("usedFid", Files.readString(cache.toPath()));

        N2.u_2 token = (N2.u_2) retry.then(N2.u_2.forException(new IOException("FID_ALREADY_USED: usedFid")));
        String newFid = Files.readString(cache.toPath());
        assertNotEquals("usedFid", newFid);
        // C.a_2.r builds tokens as appId + ":APA91b…", so the text before the first colon is the
        // id the token was issued for. For example, "abc:APA91b…" gives "abc".
        assertEquals(newFid, ((String) token.result()).split(":")[0]);
    }
}
