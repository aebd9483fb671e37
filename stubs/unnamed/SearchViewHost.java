package unnamed;

/** Adapter: a shrunk build's holder of material3 {@code Text} (DiagnosticContent); its member is {@link TextCalls}'s. */
public final class SearchViewHost extends TextCalls {
    private SearchViewHost() {
    }
}
