// Stand-in for a library task under its shortened name: j = its state.
package v6;

public class f {
    public Object j;
}
