// Stand-in for kotlinx-datetime's internal PlainStringParserOperation under its shortened name: a = the expected string.
package r6;

public class o_2 {
    public final String a;

    public o_2(String a) {
        this.a = a;
    }
}
