package app.repository

// type 0 fetches directly, 1 and 2 await one of two deferred results
suspend fun fetchCoroutine(repository: DataStore, type: Int):Any?{
    // Every type besides 0 and 1, negatives included, takes the reload branch.
    return when(type) {
        0 -> DataStore.source(repository).fetch()
        1 -> (DataStore.source(repository).requestAsync() as b6.s_2).u()
        else -> (DataStore.source(repository).reloadAsync() as b6.s_2).u()
    }
}
