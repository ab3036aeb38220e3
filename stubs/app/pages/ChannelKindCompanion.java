// Stand-in for a page repository (identity unknown): fetcher = where the current page number comes from.
package app.pages;

import app.repository.PageFetcher;

public class ChannelKindCompanion {
    public final PageFetcher fetcher;

    public ChannelKindCompanion(PageFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
