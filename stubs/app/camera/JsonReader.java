// Stand-in for Firebase datatransport's LogResponse parser: parse(reader).waitMillis = "nextRequestWaitMillis" of the JSON body.
package app.camera;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    public final long waitMillis;

    private JsonReader(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static JsonReader parse(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, n);
        }
        try {
            JSONObject json = new JSONObject(sb.toString());
            Object wait = json.opt("nextRequestWaitMillis");
            if (wait instanceof Number) {
                return new JsonReader(((Number) wait).longValue());
            }
            if (wait instanceof String) {
                return new JsonReader(Long.parseLong((String) wait));
            }
            // A body without a nextRequestWaitMillis field gives a wait of 0 here, where the
            // datatransport parser throws an IOException instead.
            return new JsonReader(0L);
        } catch (JSONException | NumberFormatException e) {
            throw new IOException(e);
        }
    }
}
