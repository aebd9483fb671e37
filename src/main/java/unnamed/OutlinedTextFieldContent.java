/*
 * Captures the arguments of a ButtonStyles.IconRow call so it can be replayed. invoke repeats the
 * call with the stored values and the composer it receives, passing both stored masks through
 * UiHelpers.interleaveBits.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OutlinedTextFieldContent extends Lambda implements Function2 {
    public final long $borderColor;
    /**
     * This mask is passed on with bit 0 set; $defaultsChanged is passed unchanged apart from
     * interleaveBits.
     */
    public final int $changed;
    public final long $containerColor;
    public final long $contentColor;
    public final NoArgAction $content;
    public final ComposableLambdaWrapper $colors;
    public final int $defaultsChanged;
    public final long $disabledColor;
    public final LayoutFactory2 $interactionSource;
    public final Function2 $leadingIcon;
    public final g01 $shape;
    public final Function2 $supportingText;
    public final Modifier $textStyle;
    public final Function2 $trailingIcon;

    public OutlinedTextFieldContent(NoArgAction content, ComposableLambdaWrapper colors, Modifier textStyle, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, LayoutFactory2 interactionSource, long containerColor, long contentColor, long borderColor, long disabledColor, g01 shape, int changed, int defaultsChanged) {
        // Arity 2 matches invoke(composer, changed).
        super(2);
        this.$content = content;
        this.$colors = colors;
        this.$textStyle = textStyle;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$supportingText = supportingText;
        this.$interactionSource = interactionSource;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$disabledColor = disabledColor;
        this.$shape = shape;
        this.$changed = changed;
        this.$defaultsChanged = defaultsChanged;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming changed value is unboxed and discarded; the masks passed on come only from
        // captured values. $changed gets bit 0 set first, so 6 becomes 7, which Compose uses to
        // force the replayed call to run.
        int interleaveBits = UiHelpers.interleaveBits(this.$changed | 1);
        // Arguments go by position, so their order must match IconRow's parameters one for one.
        ButtonStyles.IconRow(this.$content, this.$colors, this.$textStyle, this.$leadingIcon, this.$trailingIcon, this.$supportingText, this.$interactionSource, this.$containerColor, this.$contentColor, this.$borderColor, this.$disabledColor, this.$shape, (Composer) composer, interleaveBits, UiHelpers.interleaveBits(this.$defaultsChanged));
        return Unit.INSTANCE;
    }
}
