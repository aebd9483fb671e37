package unnamed;

/**
 * What ComposedScreenLambda kind 3 filters its chips by: its query. Written from that one reader
 * (the tree has no file for it), with only the member it reads.
 */
public final class SearchState {
    public final String query;

    public SearchState(String query) {
        this.query = query;
    }
}
