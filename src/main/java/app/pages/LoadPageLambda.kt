package app.pages

import app.repository.PageFetcher
import app.repository.PageState
import completion.CompleterHolder
import kotlinx.coroutines.CoroutineScope

internal class LoadPageLambda(
    private val collector: CompleterHolder, private val pageState: PageState, private val pageIndex: Int, private val repository: ChannelKindCompanion
) {
    // Fetches the page number, loads that page and hands the result to the collector.
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val fetcher: PageFetcher = repository.fetcher
        val page = fetcher.fetchPage()
        val load = pageState.loader.value.load(pageIndex, page)
        // Skipped if fetching or loading throws, leaving the collector uncompleted.
        collector.complete(load)
        // The result reaches callers only through the collector; this always returns Unit.
        return Unit
    }
}
