// Stand-in for kotlin.uuid.Uuid.parse as a String extension: toUuid gives the Z5.a_2 of a 36-character UUID string.
package app.util

fun String.toUuid(): Z5.a_2 = Z5.a_2.parse(this)
