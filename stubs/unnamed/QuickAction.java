package unnamed;

/** Adapter: a shrunk build's holder of material3 {@code Text} (MangaInfoEditor); its member is {@link TextCalls}'s. */
public final class QuickAction extends TextCalls {
    private QuickAction() {
    }
}
