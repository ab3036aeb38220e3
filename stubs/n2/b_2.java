// Stand-in for Play Services' Api.ApiOptions.NoOptions under its shortened name: a = NO_OPTIONS.
package n2;

public final class b_2 {
    public static final b_2 a = new b_2();
}
