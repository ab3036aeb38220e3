// Stand-in for kotlin.jvm.functions.Function1 under a shortened name.
package app.functions

typealias Lambda1 = kotlin.Function1<Any?, Any?>
