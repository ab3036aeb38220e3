// Stand-in for Firebase datatransport's BackendRegistry under its shortened name.
package Z1;

public class e_2 {
}
