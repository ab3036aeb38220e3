// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its shortened name: a function reference; Y = the bound receiver.
package R5;

public class i {
    public final int arity;
    public final Object Y;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;

    public i(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int extraFlags) {
        this.arity = arity;
        this.Y = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
