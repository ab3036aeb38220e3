// Stand-in for kotlinx's internal ThrowingCollector: a collector that failed; cause = why. Emitting into it rethrows.
package app.flow

class FlowFailure(@JvmField val cause: Throwable) : e6.j_2 {
    override suspend fun emit(value: Any?) {
        throw cause
    }
}
