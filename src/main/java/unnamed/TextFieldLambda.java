/*
 * Holds every argument of one v93.a call and replays that call when invoked with a composer, so
 * the same captured values can be passed again. invoke unboxes its second argument but ignores it,
 * adjusts the change masks, and forwards all stored values in constructor order, followed by the
 * composer and the three integers.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda extends Lambda implements Function2 {
    public final String $text;
    public final Function1 $onValueChange;
    public final vt2 $modifier;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final n35 $textStyle;
    public final Function2 $label;
    public final Function2 $placeholder;
    public final Function2 $leadingIcon;
    public final Function2 $trailingIcon;
    public final Function2 $supportingText;
    public final boolean $isError;
    public final ij5 $visualTransformation;
    public final x42 $keyboardOptions;
    public final w42 $keyboardActions;
    public final boolean $singleLine;
    public final int $maxLines;
    public final int $minLines;
    public final rh4 $layoutFactory;
    public final c15 $colors;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Stores each argument unchanged, with no null checks.
     */
    public TextFieldLambda(String text, Function1 onValueChange, vt2 modifier, boolean enabled, boolean readOnly, n35 textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, boolean isError, ij5 visualTransformation, x42 keyboardOptions, w42 keyboardActions, boolean singleLine, int maxLines, int minLines, rh4 layoutFactory, c15 colors, int changed, int changed1, int defaults) {
        super(2);
        this.$text = text;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$textStyle = textStyle;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$supportingText = supportingText;
        this.$isError = isError;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$layoutFactory = layoutFactory;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with ClassCastException if the first argument is not a vj0.
        vj0 composer = (vj0) obj;
        ((Number) obj2).intValue();
        // $$changed and $$changed1 both go through j92.M, and only $$changed has bit 0 set first;
        // $$default is passed as it is.
        int changed = j92.M(this.$$changed | 1);
        int changed1 = j92.M(this.$$changed1);
        int defaults = this.$$default;
        // Argument order must match the order v93.a declares, since many parameters share types
        // such as Function2 and boolean, and a swap would still compile.
        v93.a(this.$text, this.$onValueChange, this.$modifier, this.$enabled, this.$readOnly, this.$textStyle, this.$label, this.$placeholder, this.$leadingIcon, this.$trailingIcon, this.$supportingText, this.$isError, this.$visualTransformation, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$minLines, this.$layoutFactory, this.$colors, composer, changed, changed1, defaults);
        // Unit is returned because the function result carries no value.
        return Unit.INSTANCE;
    }
}
