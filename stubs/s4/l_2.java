// Stand-in for flutter_secure_storage's migration callback under its shortened name: a = done, n = failed.
package s4;

public interface l_2 {
    void a(Object value);

    void n(Exception error);
}
