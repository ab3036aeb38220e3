// Stand-in for a page source (identity unknown): fetchPage() = the page to load.
package app.repository;

public interface PageFetcher {
    Object fetchPage();
}
