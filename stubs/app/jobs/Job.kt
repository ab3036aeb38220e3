// Stand-in for kotlinx's JobSupport completion under a shortened name: finish(state) = makeCompleting (a FailedCompletion fails it).
package app.jobs

interface Job {
    fun finish(state: Any?): Any?
}
