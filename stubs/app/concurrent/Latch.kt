// Stand-in for CountDownLatch's inner Sync under a shortened name: acquireSharedInterruptibly(1) is the latch's await().
package app.concurrent

import java.util.concurrent.CountDownLatch

class Latch(@JvmField val latch: CountDownLatch = CountDownLatch(0)) {
    fun acquireSharedInterruptibly(arg: Int) = latch.await()
}
