// Stand-in for Firebase Sessions' JSON DataEncoder under its shortened name: a = the encoder, g(event) = its JSON text.
package D3;

import org.json.JSONObject;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public String g(C3.V0_2 event) {
        return new JSONObject(event.fields).toString();
    }
}
