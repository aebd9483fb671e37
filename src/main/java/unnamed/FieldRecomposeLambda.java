/*
 * A two-argument composable restart lambda that captures every argument of a switch-thumb drawing
 * call. When the composer invokes it, it replays drawSwitchThumb on the captured receiver with the
 * supplied RecomposeContext. The second argument is unboxed as a Number but its value is
 * discarded, so the change flags come only from the captured values.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FieldRecomposeLambda extends Lambda implements Function2 {
    public final short $$dirty1;
    public final BangumiSubjectApi $tmp12_rcvr;
    public final PageEventBus $colors;
    public final boolean $enabled;
    public final float $end;
    public final TextFieldStyle $inputStyle;
    public final Combinable $modifier;
    public final int $placeholderIndex;
    public final LayoutFactory2 $shape;
    public final float $start;
    public final boolean $trackDrawn;

    public FieldRecomposeLambda(BangumiSubjectApi bangumiSubjectApi, boolean z, boolean z2, PageEventBus pageEventBus, Combinable combinable, TextFieldStyle textFieldStyle, LayoutFactory2 layoutFactory2, float f, float f2, int i, int i2) {
        super(2);
        this.$tmp12_rcvr = bangumiSubjectApi;
        this.$trackDrawn = z;
        this.$enabled = z2;
        this.$colors = pageEventBus;
        this.$modifier = combinable;
        this.$inputStyle = textFieldStyle;
        this.$shape = layoutFactory2;
        this.$start = f;
        this.$end = f2;
        this.$placeholderIndex = i;
        // The second flag word is stored as a short and later forwarded unchanged as the last
        // argument of drawSwitchThumb.
        this.$$dirty1 = (short) i2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        RecomposeContext composer = (RecomposeContext) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on with the |1 before the captured flags go through
        // UiHelpers.interleaveBits; for example, a captured 6 becomes 7 before interleaving.
        int changed = UiHelpers.interleaveBits(this.$placeholderIndex | 1);
        short dirty = this.$$dirty1;
        this.$tmp12_rcvr.drawSwitchThumb(this.$trackDrawn, this.$enabled, this.$colors, this.$modifier, this.$inputStyle, this.$shape, this.$start, this.$end, composer, changed, dirty);
        return Unit.INSTANCE;
    }
}
