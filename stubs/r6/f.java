// Stand-in for kotlinx-datetime's internal NumberSpanParserOperation under its shortened name: b() describes what is left to parse.
package r6;

public class f {
    public final String expected;

    public f(String expected) {
        this.expected = expected;
    }

    public String b() {
        return expected;
    }
}
