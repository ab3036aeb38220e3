// Stand-in for a paged view's state (identity unknown): loader = the lazily made loader whose load(index, page) gives the page's content.
package app.repository;

public class PageState {
    public final kotlin.Lazy<Loader> loader;

    public PageState(kotlin.Lazy<Loader> loader) {
        this.loader = loader;
    }

    public interface Loader {
        Object load(int index, Object page);
    }
}
