package unnamed;

/** Adapter: TextComposables.text -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class TextComposables extends TextCalls {
    private TextComposables() {
    }
}
