package unnamed;

/** Adapter: the shrunk build's TextUi (BookshelfActions) -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class TextUi extends TextCalls {
    private TextUi() {
    }
}
