/*
 * A two-argument function object that captures every argument of SharedUtils.TextFieldCore at
 * construction and replays that call each time it is invoked. invoke takes a ComposerState as its
 * first argument, rebuilds the two change-flag words from the stored ones and passes the stored
 * defaults unchanged. The call runs on every invocation, and the stored fields are final, so each
 * call sees the same captured values.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentBox extends Lambda implements Function2 {
    public final NoArgAction onDismiss;
    public final ComposableLambdaWrapper confirmButton;
    public final Combinable modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 title;
    public final LayoutFactory2 shape;
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final ShapeHolder options;
    public final int changed;
    public final short changed1;
    public final short defaultFlags;

    public ContentBox(NoArgAction onDismiss, ComposableLambdaWrapper confirmButton, Combinable modifier, Function2 dismissButton, Function2 icon, Function2 title, LayoutFactory2 shape,
                      long containerColor, long iconContentColor, long titleContentColor, long textContentColor, ShapeHolder options, int changed, int changed1, int defaultFlags) {
        // The arity of 2 matches Function2's invoke(p1, p2), which is the only entry point.
        super(2);
        this.onDismiss = onDismiss;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.options = options;
        this.changed = changed;
        // changed1 and defaultFlags are narrowed to short, so any bits above the low 16 are lost
        // here and never reach TextFieldCore.
        this.changed1 = (short) changed1;
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ComposerState p0 = (ComposerState) p1;
        ((Number) p2).intValue();
        // Bit 0 of the first flag word is forced on before UiHelpers.interleaveBits runs. The
        // second word goes through the same helper without that extra bit.
        int changedFlags = UiHelpers.interleaveBits(this.changed | 1);
        int changedFlags1 = UiHelpers.interleaveBits(this.changed1);
        short defaults = this.defaultFlags;
        SharedUtils.TextFieldCore(this.onDismiss, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.shape,
                this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor,
                this.options, p0, changedFlags, changedFlags1, defaults);
        // TextFieldCore yields no value, so Unit.INSTANCE is returned to satisfy Function2's
        // Object result.
        return Unit.INSTANCE;
    }
}
