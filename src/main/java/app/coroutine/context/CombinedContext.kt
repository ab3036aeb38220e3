/*
 * Stores a coroutine context as a left-nested chain: element is the newest entry and left holds
 * everything older. Lookups walk from newest to oldest. plus and minusKey rebuild the chain so
 * each key appears at most once. equals compares size and membership and ignores order, and
 * hashCode does the same.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Oldest first: for [A, B] the result is op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)
    /**
     * Walks the chain iteratively instead of recursing; the first match wins, though keys are
     * unique anyway.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val n = cur.left
            if (n is CombinedContext) cur = n else return n[key]
        }
    }

    /**
     * Each incoming element first removes any entry with its key, then becomes the newest; [A, B]
     * + [B'] gives minusKey to A, then CombinedContext(B', A).
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else context.fold<CoroutineContext>(this) { acc, e ->
            val minus = acc.minusKey(e.key)
            if (minus === EmptyCoroutineContext) e else CombinedContext(e, minus)
        }

    /**
     * When nothing below changes, this node is returned as is. When only this element remains, the
     * bare element is returned, so no node ends up with an empty left.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * A sum does not depend on order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Counts this element, the final left element and one per nested node; C(c, C(b, a)) gives
        // 3.
        fun CombinedContext.size(): Int {
            var count = 2
            var cur = left
            while (true) {
                if (cur !is CombinedContext) return count
                count++
                cur = cur.left
            }
        }

        if (other.size() != size()) return false
        // Check all elements
        var cur = this
        while (true) {
            val e = cur.element
            if (other[e.key] != e) return false
            cur = cur.left as? CombinedContext ?: break
        }
        // The cast holds because plus and minusKey never leave a node whose innermost left is a
        // CombinedContext or empty.
        val last = cur.left as Element
        return other[last.key] == last
    }

    override fun toString() =
        "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
