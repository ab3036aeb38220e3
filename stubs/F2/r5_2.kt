// Stand-in for the BLE library's shared repeatable action (the peripheral's connect action) under a shortened name: a = run the action and wait for its result.
package F2

object r5_2 {
    /** Runs [action] (a suspend action such as u4.i.n0) and returns what it gives. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun a(action: Any?): Any? = (action as suspend () -> Any?).invoke()
}
