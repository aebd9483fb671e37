package unnamed;

/** Adapter: the shrunk build's q25 -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class q25 extends TextCalls {
    private q25() {
    }
}
