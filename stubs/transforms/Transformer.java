// Stand-in for an unidentified library transformer under its shortened name: transform builds a value from a request.
package transforms;

public interface Transformer {
    Object transform(factories.Request request);
}
