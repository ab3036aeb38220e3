package search

import app.ble.DeviceSearchService
import app.ble.runActionSearch
import kotlinx.coroutines.CoroutineScope

/** The search service's loop ([kind] 0: runActionSearch in the scope it is launched in). */
class SearchJob(
    @JvmField val service: DeviceSearchService,
    completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.runActionSearch(scope)
    }
}
