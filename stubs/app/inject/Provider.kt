// Stand-in for javax.inject.Provider.
package app.inject

fun interface Provider {
    fun get(): Any?
}
