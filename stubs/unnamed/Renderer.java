package unnamed;

/** Adapter: the shrunk build's Renderer -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class Renderer extends TextCalls {
    private Renderer() {
    }
}
