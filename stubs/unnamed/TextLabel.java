package unnamed;

/** Adapter: TextLabel.show -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class TextLabel extends TextCalls {
    private TextLabel() {
    }
}
