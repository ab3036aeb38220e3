// Stand-in for Kable's WriteType under its shortened name.
package u4

enum class r0_2 {
    WithResponse, WithoutResponse
}
