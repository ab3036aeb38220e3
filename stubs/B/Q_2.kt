// Stand-in for a merged kotlinx collector under a shortened name: kind 7 keeps the last value in the holder (a Ref.ObjectRef) and hands it on.
package B

class Q_2(@JvmField val kind: Int, @JvmField val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>, @JvmField val collector: e6.j_2) : e6.j_2 {
    override suspend fun emit(value: Any?) {
        holder.element = value
        collector.emit(value)
    }
}
