package unnamed;

/** Adapter: TextComponent.render -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class TextComponent extends TextCalls {
    private TextComponent() {
    }
}
