package unnamed;

/** Adapter: TextStyleKt.RNTextLabelView -> material3 {@code Text}; the calls are {@link TextCalls}'s. */
public final class TextStyleKt extends TextCalls {
    private TextStyleKt() {
    }
}
