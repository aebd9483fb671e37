/*
 * Captures every argument of one call to Constants.textField, together with its change and default
 * masks, so the call can be replayed later with only a Composer. invoke casts its first argument
 * to the Composer, reads and discards the integer second argument, and repeats the call with the
 * stored values.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentBlock extends Lambda implements Function2 {
    public final FieldValue fieldValue;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final Combinable combinable;
    public final ValueTransformer valueTransformer;
    public final Function1 onResult;
    public final PageEventBus pageEventBus;
    public final GradientStop gradientStop;
    public final boolean firstSwitch;
    public final int firstLimit;
    public final int secondLimit;
    public final InputOptions inputOptions;
    public final CornerKey cornerKey;
    public final boolean secondSwitch;
    public final boolean thirdSwitch;
    public final ComposableLambdaWrapper decoration;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentBlock(FieldValue fieldValue, Function1 onValueChange, Modifier modifier, Combinable combinable, ValueTransformer valueTransformer, Function1 onResult, PageEventBus pageEventBus, GradientStop gradientStop, boolean firstSwitch, int firstLimit, int secondLimit, InputOptions inputOptions, CornerKey cornerKey, boolean secondSwitch, boolean thirdSwitch, ComposableLambdaWrapper decoration, int changedFlags, int defaultFlags) {
        // super(2) gives the lambda an arity of two, matching the two parameters of invoke.
        super(2);
        this.fieldValue = fieldValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.combinable = combinable;
        this.valueTransformer = valueTransformer;
        this.onResult = onResult;
        this.pageEventBus = pageEventBus;
        this.gradientStop = gradientStop;
        this.firstSwitch = firstSwitch;
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
        this.inputOptions = inputOptions;
        this.cornerKey = cornerKey;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.decoration = decoration;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored change mask before it goes through UiHelpers.interleaveBits,
        // whatever the mask held originally. The default mask is converted without any change.
        int changed = UiHelpers.interleaveBits(this.changedFlags | 1);
        int defaults = UiHelpers.interleaveBits(this.defaultFlags);
        // Arguments keep the order of the fields. The composer and the two converted masks are
        // appended at the end.
        Constants.textField(this.fieldValue, this.onValueChange, this.modifier, this.combinable, this.valueTransformer, this.onResult, this.pageEventBus, this.gradientStop, this.firstSwitch, this.firstLimit, this.secondLimit, this.inputOptions, this.cornerKey, this.secondSwitch, this.thirdSwitch, this.decoration, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
