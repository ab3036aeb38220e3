// Stand-in for Kable's LogMessage under its shortened name: e = the message; b() = the line with the logger's identifier.
package H;

public class r0_2 {
    public final Object logging;
    public final String label;
    public String e;

    public r0_2(Object logging, String label) {
        this.logging = logging;
        this.label = label;
    }

    public String b() {
        return (label == null || label.isEmpty() ? "" : label + " ") + (e == null ? "" : e);
    }
}
