/*
 * Supplies padding values whose four edges come from observable state, filtered by a type mask.
 * update reads the values and the consumed flag for this mask from a ValueContext and stores them
 * in two state holders that use structural equality. The edge getters read the stored values and
 * ignore density and layout direction. Equality and hash depend only on mask, so neither the name
 * nor the current values affect them.
 */
package unnamed;

public final class ShapeValues implements PaddingValues {
    public final short mask;
    public final String name;
    public final LicenseStateHolder valuesState;
    public final LicenseStateHolder consumedState;

    public ShapeValues(int mask, String name) {
        this.mask = (short) mask;
        this.name = name;
        BangumiSubjectApi policy = BangumiSubjectApi.structuralEqualityPolicy;
        // Values start as ValueSet.NONE and consumed starts as true until the first update that
        // passes the mask check.
        this.valuesState = AppUtils2.mutableStateOf(ValueSet.NONE, policy);
        this.consumedState = AppUtils2.mutableStateOf(Boolean.valueOf(true), policy);
    }

    @Override
    public final int getTop(DensityScope density) {
        return this.getValues().top;
    }

    @Override
    public final int getRight(DensityScope density, LayoutDirection layoutDirection) {
        return this.getValues().right;
    }

    @Override
    public final int getBottom(DensityScope density) {
        return this.getValues().bottom;
    }

    @Override
    public final int getLeft(DensityScope density, LayoutDirection layoutDirection) {
        return this.getValues().left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ShapeValues)) {
            return false;
        }

        return this.mask == ((ShapeValues) other).mask;
    }

    public final ValueSet getValues() {
        return (ValueSet) this.valuesState.getValue();
    }

    @Override
    public final int hashCode() {
        return this.mask;
    }

    public final void update(ValueContext context, int types) {
        short mask = this.mask;
        // Zero means every type changed
        if (types != 0 && (types & mask) == 0) {
            return;
        }

        ValueSet values = context.state.getValues(mask);
        this.valuesState.setValue(values);
        boolean consumed = context.state.isConsumed(mask);
        this.consumedState.setValue(consumed);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(this.name);
        return Lerp.finish(builder.append('(').append(this.getValues().left).append(", ").append(this.getValues().top).append(", ").append(this.getValues().right).append(", "), this.getValues().bottom, ')');
    }
}
