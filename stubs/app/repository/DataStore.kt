// Stand-in for an unidentified library's record repository (in memory): fetch, request/reload and insert, the async ones as completed b6.s_2 deferreds.
package app.repository

import app.config.Filter
import app.config.Sort
import kotlinx.coroutines.CompletableDeferred

class DataStore {
    /** One stored record: id, value and mask, stamped with its insert time. */
    data class Record(val id: Any, val value: Any, val mask: Any, val time: Long)

    private val records = mutableListOf<Record>()

    fun fetch(): List<Record> = synchronized(records) { records.toList() }

    fun requestAsync(): b6.s_2 = b6.s_2.wrap(CompletableDeferred(fetch()))

    fun reloadAsync(): b6.s_2 = b6.s_2.wrap(CompletableDeferred(fetch()))

    /** Inserts id[i], value[i], mask[i] at currentTime; gives the records in sortType order once done. */
    fun insertAsync(
        id: List<Any>,
        value: List<Any>,
        mask: List<Any>,
        insertType: Filter,
        sortType: Sort,
        currentTime: Long
    ): b6.s_2 {
        require(id.size == value.size && id.size == mask.size) { "id, value and mask differ in length" }
        val sorted = synchronized(records) {
            for (i in id.indices) {
                val existing = records.indexOfFirst { it.id == id[i] }
                val record = Record(id[i], value[i], mask[i], currentTime)
                when {
                    existing < 0 -> records.add(record)
                    insertType == Filter.REPLACE -> records[existing] = record
                }
            }
            if (sortType == Sort.ASCENDING) records.sortBy { it.time } else records.sortByDescending { it.time }
            records.toList()
        }
        return b6.s_2.wrap(CompletableDeferred(sorted))
    }

    companion object {
        /** The data source behind a repository: the repository itself. */
        @JvmStatic
        fun source(repository: DataStore): DataStore = repository
    }
}
