// Stand-in for kotlin.uuid.Uuid (the BLE library's UUID type) under its shortened name; hands on to kotlin.uuid.Uuid.
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package Z5

import kotlin.uuid.Uuid
import kotlin.uuid.toJavaUuid
import kotlin.uuid.toKotlinUuid

class a_2(@JvmField val uuid: Uuid) : Comparable<a_2>, java.io.Serializable {
    override fun compareTo(other: a_2): Int = uuid.compareTo(other.uuid)

    override fun equals(other: Any?): Boolean = other is a_2 && other.uuid == uuid

    override fun hashCode(): Int = uuid.hashCode()

    /** The standard 36-character lower-case form. */
    override fun toString(): String = uuid.toString()

    fun toJavaUuid(): java.util.UUID = uuid.toJavaUuid()

    /** The most significant 64 bits (what the platform UUID calls mostSignificantBits). */
    val high: Long get() = toJavaUuid().mostSignificantBits

    /** The least significant 64 bits. */
    val low: Long get() = toJavaUuid().leastSignificantBits

    companion object {
        @JvmStatic
        fun parse(text: String): a_2 = a_2(Uuid.parse(text))

        @JvmStatic
        fun of(uuid: java.util.UUID): a_2 = a_2(uuid.toKotlinUuid())
    }
}
