/*
 * Interface extending ChainableElement whose four default methods answer min and max intrinsic
 * width and height through the one abstract measure method. Each default wraps the given
 * Constraints2 in a ConstraintMapper, packs the size into a constraints value, wraps the scope
 * with its own layout direction, calls measure, and reads the width or height of the result.
 */
package unnamed;

public interface IntrinsicSizeModifier extends ChainableElement {
    /**
     * Max queries pass 2 and min queries pass 1 as ConstraintMapper's second argument; width
     * queries pass 1 and height queries pass 2 as the third.
     */
    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int size) {
        ConstraintMapper mapper = new ConstraintMapper(constraints2, 2, 1, (byte) 1);
        // Width queries put size in packConstraints' second argument with 0 first, and height
        // queries swap the two.
        long packedConstraints = CollectionUtils.packConstraints(0, size, 7);
        return measure(
                new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()),
                mapper,
                packedConstraints).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int size) {
        ConstraintMapper mapper = new ConstraintMapper(constraints2, 2, 2, (byte) 1);
        long packedConstraints = CollectionUtils.packConstraints(size, 0, 13);
        return measure(
                new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()),
                mapper,
                packedConstraints).getHeight();
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int size) {
        ConstraintMapper mapper = new ConstraintMapper(constraints2, 1, 2, (byte) 1);
        long packedConstraints = CollectionUtils.packConstraints(size, 0, 13);
        return measure(
                new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()),
                mapper,
                packedConstraints).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 constraints2, int size) {
        ConstraintMapper mapper = new ConstraintMapper(constraints2, 1, 1, (byte) 1);
        long packedConstraints = CollectionUtils.packConstraints(0, size, 7);
        return measure(
                new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()),
                mapper,
                packedConstraints).getWidth();
    }

    Measurable measure(MeasureScope measureScope, Constraints2 measureConstraints2, long packedConstraints);
}
