// Stand-in for the upstream Flow of a map { it.first } stage (kotlinx/Kable) under a descriptive name: b = collect.
package app.disconnect

interface SourceFlow : e6.i
