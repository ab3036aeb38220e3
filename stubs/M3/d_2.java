// Stand-in for Firebase's ObjectEncoder under its shortened name: a = encode(value, context).
package M3;

public interface d_2 {
    void a(Object value, Object context);
}
