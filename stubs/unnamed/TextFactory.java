package unnamed;

/** Adapter: a shrunk build's holder of material3 {@code Text} (PageThumbnailItem); its member is {@link TextCalls}'s. */
public final class TextFactory extends TextCalls {
    private TextFactory() {
    }
}
