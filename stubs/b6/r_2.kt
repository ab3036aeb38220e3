// Stand-in for kotlinx.coroutines.CompletableDeferred (the interface) under its shortened name; hands on to a real one.
package b6

import kotlinx.coroutines.CompletableDeferred

interface r_2 : H_2 {
    override val job: CompletableDeferred<*>
}
