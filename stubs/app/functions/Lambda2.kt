// Stand-in for kotlin.jvm.functions.Function2 under a shortened name.
package app.functions

typealias Lambda2 = kotlin.Function2<Any?, Any?, Any?>
