package unnamed;

/** Adapter: the shrunk build's ActionButton -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class ActionButton extends TextCalls {
    private ActionButton() {
    }
}
