/*
 * With the installation-id meta-data flag on, the test builds a ServiceHolder over an empty cache
 * file and requests a token. It expects the token to be exactly the installation id that ends up
 * stored in that file. In C.a_2, a reply with this flag on is a path
 * "projects/<sender>/registrations/<id>", so the id must be taken from the end of that path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import camera.ServiceHolder;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    @Test
    public void withInstallationIdsOnTheTokenIsTheInstallationIdTheRegistrationEndsWith() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_installation_id_enabled", true);
        // Robolectric's shadow exposes the mutable package info, so the flag reaches the
        // application meta-data that package-manager lookups return.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        // The file is not written here; it is read only after the request, by which point an id
        // must have been stored in it.
        File cache = new File(context.getFilesDir(), "PersistedInstallation.json");
        q3.f app = new q3.f(context, "1");
        U3.e_2 installations = new U3.e_2(cache);
        ServiceHolder rpc = new ServiceHolder(context, app, installations, new C.a_2(app, installations), new Z3.u_2(app, 261200000));

        N2.u_2 token = rpc.requestToken();
        // The token task completes asynchronously: this polls up to 200 times at 10 ms, about two
        // seconds, and reads the result even if it never completed.
        for (int i = 0; i < 200 && !token.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertEquals(Files.readString(cache.toPath()), token.result());
    }
}
