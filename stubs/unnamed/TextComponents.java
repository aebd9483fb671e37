package unnamed;

/** Adapter: a shrunk build's holder of material3 {@code Text} (ReaderSplitPreviewContent); its member is {@link TextCalls}'s. */
public final class TextComponents extends TextCalls {
    private TextComponents() {
    }
}
