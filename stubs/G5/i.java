// Stand-in for kotlin.coroutines.CoroutineContext under its shortened name.
package G5;

public interface i extends kotlin.coroutines.CoroutineContext {

    /** The context as an i: itself when it is one, else one that hands every call on to it. */
    static i wrap(kotlin.coroutines.CoroutineContext context) {
        if (context instanceof i) {
            return (i) context;
        }
        return new i() {
            @Override
            public <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
                return context.get(key);
            }

            @Override
            public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            @Override
            public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext other) {
                return context.plus(other);
            }

            @Override
            public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
                return context.minusKey(key);
            }

            @Override
            public String toString() {
                return context.toString();
            }
        };
    }
}
