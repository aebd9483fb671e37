package unnamed;

/** Adapter: the shrunk build's TextKt (FilterActionContent) -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class TextKt extends TextCalls {
    private TextKt() {
    }
}
