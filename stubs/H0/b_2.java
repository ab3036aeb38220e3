// Stand-in for Firebase Messaging's token extraction under its shortened name: the token from the push service's reply.
package H0;

import android.os.Bundle;

import java.io.IOException;

public class b_2 implements futures.Continuation {
    public final C.a_2 rpc;

    public b_2(C.a_2 rpc) {
        this.rpc = rpc;
    }

    @Override
    public Object then(tasks.TaskResult task) {
        Object reply = task.getResult();
        if (reply instanceof Bundle bundle) {
            String token = bundle.getString("registration_id");
            if (token != null) {
                return token;
            }
            throw new RuntimeException(new IOException(bundle.getString("error", "SERVICE_NOT_AVAILABLE")));
        }
        return reply;
    }
}
