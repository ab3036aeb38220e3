// Stand-in for androidx DataStore's (internal) InitializerApi: updateData applies a transform to the stored data.
package app.datastore

interface InitializerApi {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
