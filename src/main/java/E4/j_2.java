// file_picker's result poster under a shortened name: b = the Dart result that picked files are sent to.
package E4;

public class j_2 {
    public final d5.o_2 b;

    public j_2(d5.o_2 b) {
        this.b = b;
    }
}
