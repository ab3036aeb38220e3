// Stand-in for Firebase datatransport's Transformer: apply(event) = the encoded bytes.
package app.camera;

public interface EventTransformer {
    Object apply(Object value);
}
