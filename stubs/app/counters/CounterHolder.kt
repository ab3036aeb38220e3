// Stand-in for androidx DataStore's AtomicInt holder: count.
package app.counters

import java.util.concurrent.atomic.AtomicInteger

class CounterHolder(@JvmField val count: AtomicInteger = AtomicInteger(0))
