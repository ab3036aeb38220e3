// Stand-in for Kotlin's NoWhenBranchMatchedException / KotlinNothingValueException under a shortened name (kind is the origin).
package app.faults

class UnreachableError(@JvmField val kind: Int) : RuntimeException(if (kind == 2) "Nothing value returned" else "No when branch matched")
