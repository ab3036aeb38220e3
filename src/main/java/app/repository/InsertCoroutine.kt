/*
 * Passes the id, value and mask lists with the filter, sort and time to the repository's source,
 * then suspends until its deferred result arrives.
 */
package app.repository

import app.config.Filter
import app.config.Sort

suspend fun insertCoroutine(repository: DataStore,
                            id: List<Any>,
                            value: List<Any>,
                            mask: List<Any>,
                            insertType: Filter,
                            sortType: Sort,
                            currentTime: Long):Any?{
    // The cast throws ClassCastException if insertAsync returns another type.
    return (DataStore.source(repository).insertAsync(
        id,
        value,
        mask,
        insertType,
        sortType,
        currentTime
    ) as b6.s_2).u()
}
