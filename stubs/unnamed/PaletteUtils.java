package unnamed;

/** Adapter: the shrunk build's PaletteUtils (TocColumnLambda's empty board) -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class PaletteUtils extends TextCalls {
    private PaletteUtils() {
    }
}
