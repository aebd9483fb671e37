/*
 * One-argument Kotlin lambda that, given a semantics receiver, stores a ClipOffsetModifier under
 * SemanticsPropertyKeys.offsetKey and returns Unit. The modifier gets the captured offset
 * converted through MathUtils.convert against the captured DensityScope2, plus that scope and a
 * byte tag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class OffsetClipAction extends Lambda implements Function1 {
    public final float $offset;
    public final DensityScope2 $this_withDensity;
    public final byte synthetic;

    public OffsetClipAction(float offset, DensityScope2 receiver, int i) {
        super(1);
        this.$offset = offset;
        this.$this_withDensity = receiver;
        // Keeps only the low 8 bits of i, so 300 is stored as 44.
        this.synthetic = (byte)i;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException if invoked with anything other than a
        // SemanticsPropertyReceiver.
        SemanticsPropertyReceiver semanticsBuilder = (SemanticsPropertyReceiver)obj;
        OffsetClipAction offsetClipAction = this;
        semanticsBuilder.set(SemanticsPropertyKeys.offsetKey, new ClipOffsetModifier(((Number)MathUtils.convert(offsetClipAction.$offset, offsetClipAction.$this_withDensity)).floatValue(), offsetClipAction.$this_withDensity, offsetClipAction.synthetic));
        return Unit.INSTANCE;
    }
}
