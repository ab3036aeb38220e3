// Stand-in for the guarded block a ConnectionGate runs (a suspend function).
package app.sync

class Permit(@JvmField val block: suspend () -> Any?)
