// Stand-in for kotlinx's CompletedExceptionally under a shortened name: the cause and whether it was handled.
package app.jobs

class FailedCompletion(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
