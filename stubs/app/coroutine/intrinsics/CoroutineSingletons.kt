// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under a shortened name: COROUTINE_SUSPENDED is the real marker.
package app.coroutine.intrinsics

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
