/*
 * Layout modifier whose measure step is handed to measureBlock. The packed constraints long is
 * wrapped in a Constraints object and passed along with the scope and receiver, and the block's
 * result is cast to Measurable.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

public final class LayoutModifierImpl extends BaseEventHandler implements IntrinsicMeasureBlock {
    public Function3 measureBlock;

    @Override
    public final Measurable measure(MeasureScope scope, Constraints2 receiver, long constraintsPacked) {
        Constraints constraints = new Constraints(constraintsPacked);
        // measureBlock is null until it is assigned, so measuring before that throws
        // NullPointerException.
        return (Measurable) this.measureBlock.invoke(scope, receiver, constraints);
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
