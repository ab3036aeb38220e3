// Stand-in for androidx.core's LocationManagerCompat class initialisation (a bare static access).
package app.location

object LocationCompatInit {
    @JvmStatic
    val marker: Any = Unit
}
