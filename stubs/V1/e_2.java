// Stand-in for Firebase datatransport's Transformer under its shortened name: apply(value).
package V1;

public interface e_2 {
    Object apply(Object value);
}
