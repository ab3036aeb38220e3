// Stand-in for kotlinx.coroutines.CoroutineStart under its shortened name; same constants, mapped to the real one.
package b6

import kotlinx.coroutines.CoroutineStart

enum class D_2 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED;

    fun toReal(): CoroutineStart = CoroutineStart.valueOf(name)
}
