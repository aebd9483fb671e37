/*
 * Derives all four intrinsic sizes by running the single abstract measure method with a wrapper
 * scope that keeps the caller's layout direction. Each default method builds a ConstraintMapper
 * around the measurable: the second argument is 2 for max queries and 1 for min queries, and the
 * third is 1 for width queries and 2 for height queries. Implementers supply only measure.
 */
package unnamed;

public interface IntrinsicMeasureBlock extends IntrinsicBase {
    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 measurable, int height) {
        ConstraintMapper constraintMapper = new ConstraintMapper(measurable, 2, 1, (byte) 2);
        // Width queries pass the given height into the constraints and read back the width of the
        // measured result.
        return measure(new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), constraintMapper, CollectionUtils.createConstraints(0, height, 7)).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 measurable, int width) {
        ConstraintMapper constraintMapper = new ConstraintMapper(measurable, 2, 2, (byte) 2);
        // Height queries pass the given width into the constraints and read back the height of the
        // measured result.
        return measure(new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), constraintMapper, CollectionUtils.createConstraints(width, 0, 13)).getHeight();
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 measurable, int width) {
        ConstraintMapper constraintMapper = new ConstraintMapper(measurable, 1, 2, (byte) 2);
        return measure(new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), constraintMapper, CollectionUtils.createConstraints(width, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Constraints2 measurable, int height) {
        ConstraintMapper constraintMapper = new ConstraintMapper(measurable, 1, 1, (byte) 2);
        return measure(new MeasureScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), constraintMapper, CollectionUtils.createConstraints(0, height, 7)).getWidth();
    }

    Measurable measure(MeasureScope measureScope, Constraints2 measurable, long constraints);
}
