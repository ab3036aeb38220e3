// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a shortened name: a real Continuation that runs invokeSuspend and resumes its completion; create takes (continuation, value).
package app.coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/*
 * Kotlin subclasses cannot extend the real SuspendLambda (its invokeSuspend takes an inline Result,
 * which an override of invokeSuspend(Any?) does not match), so this class does what
 * BaseContinuationImpl does: resumeWith runs invokeSuspend and hands a finished outcome (a value or
 * the failure) on to the completion. Its subclasses are Function2s, so the coroutine builders start
 * them through invoke(receiver, completion).
 */
abstract class CoroutineImpl(
    private val arity: Int,
    completion: Continuation<*>?,
) : Continuation<Any?>, java.io.Serializable {
    @Suppress("UNCHECKED_CAST")
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    /** A fresh copy holding value, completing into continuation. */
    abstract fun create(continuation: Continuation<*>, value: Any?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    fun getArity(): Int = arity

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            // The state machines take the raw result: a value, or a failure that throwOnFailure rethrows.
            val raw: Any? = result.exceptionOrNull()?.let { ResultBox.failure(it) } ?: result.getOrNull()
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val done = completion
        if (done == null) outcome.getOrThrow() else done.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
