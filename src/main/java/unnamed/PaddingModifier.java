/*
 * Layout modifier that pads its single child by an Insets value. measure totals the horizontal and
 * vertical insets and measures the child against constraints offset by the negated totals. It then
 * adds the totals back, clamps the size to the constraints and places the child at the start and
 * top insets. Two mutable states hold the insets: measure reads insetsState and getValue reads
 * valueState. equals and hashCode use the constructor's insets field instead.
 */
package unnamed;

public final class PaddingModifier implements IntrinsicSizeModifier, KeyedValue,
        ChainableElement {

    public final Insets insets;
    public final LicenseStateHolder insetsState;
    public final LicenseStateHolder valueState;

    public PaddingModifier(Insets insets) {
        this.insets = insets;
        BangumiSubjectApi policy = BangumiSubjectApi.structuralEqualityPolicy;
        // Both states start with the same insets and use a structural-equality policy. Later
        // changes to them do not affect equals or hashCode.
        insetsState = AppUtils2.createMutableState(insets, policy);
        valueState = AppUtils2.createMutableState(insets, policy);
    }

    @Override
    public final MeasureResult measure(MeasureScope measure_scope, Constraints2 constraints,
            long constraint) {
        LicenseStateHolder insetState = insetsState;
        // The left and right values take the layout direction, so they depend on the direction
        // reported by measure_scope.
        int start_pad = ((Insets) insetState.getValue()).left(measure_scope, measure_scope.getLayoutDirection());
        int top_pad = ((Insets) insetState.getValue()).top(measure_scope);
        int end_pad = ((Insets) insetState.getValue()).right(measure_scope, measure_scope.getLayoutDirection());
        int bottom_pad = ((Insets) insetState.getValue()).bottom(measure_scope);
        int horizontal = end_pad + start_pad;
        int vertical = bottom_pad + top_pad;
        // Example: insets of 8 left, 4 top, 8 right and 4 bottom give horizontal 16 and vertical
        // 8, so offset receives -16 and -8. A child that measures 50 by 20 gives 66 by 28 before
        // the clamping below.
        AlignedBox placeable = constraints.measure(CollectionUtils.offset(-horizontal, -vertical, constraint));
        int width = CollectionUtils.constrainWidth(placeable.x + horizontal, constraint);
        int height = CollectionUtils.constrainHeight(placeable.y + vertical, constraint);
        // The child is placed at (start_pad, top_pad), inside the padding.
        OffsetAction layout_action = new OffsetAction(placeable, start_pad, top_pad, (byte) 0);
        return measure_scope.layout(width, height, Alignment3.inlineStart, layout_action);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PaddingModifier)) return false;
        PaddingModifier other = (PaddingModifier) object;
        return SharedUtils.objectsEqualNullSafe(other.insets, insets);
    }

    @Override
    public final ConfigWrapper getKey() {
        return DefaultsHolder.defaults;
    }

    @Override
    public final Object getValue() {
        // Returns valueState's current insets, which can differ from the insets field that equals
        // compares.
        return (Insets) valueState.getValue();
    }

    @Override
    public final int hashCode() {
        return insets.hashCode();
    }
}
