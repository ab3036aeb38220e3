// Stand-in for a library's status state machine: Idle and Open are always replaced, Ranked only by a higher rank, Locked never.
package status

sealed class Status {
    abstract val rank: Int
}

object Idle : Status() {
    override val rank: Int get() = 0
}

class OpenStatus(override val rank: Int = 0) : Status()

class RankedStatus(override val rank: Int) : Status()

class LockedStatus(override val rank: Int = Int.MAX_VALUE) : Status()
