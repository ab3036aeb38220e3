// Stand-in for Kable's Logging settings under a shortened name: Z = the level (null: warnings only), identifier for log lines.
package p5

open class i(@JvmField var Z: Any? = null, @JvmField var identifier: String? = null) {
    /** Where a(value) hands its value (flutter_secure_storage's migration uses it as the completion result). */
    @JvmField
    var onResult: ((Any?) -> Unit)? = null

    /** Completes with [value]: hands it to [onResult]. */
    fun a(value: Any?) {
        onResult?.invoke(value)
    }
}
