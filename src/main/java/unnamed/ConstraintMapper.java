/*
 * Wraps another Constraints2 and forwards getParentData and every intrinsic query to it unchanged,
 * whatever the mode. Only measure does real work. It asks the wrapped object for one intrinsic
 * size, picks the matching bound from the packed constraints, and returns an IntrinsicPlaceable
 * built from the two, with a mode byte attached. The minimum field picks the height or width path,
 * and the maximum field picks the max or min query, so all three fields decide what measure
 * returns.
 */
package unnamed;

/**
 * Delegates intrinsic measurements to the wrapped measurable; measuring
 * returns a fixed-size placeable built from its intrinsic size.
 */
public final class ConstraintMapper implements Constraints2 {

    /**
     * Compared with 2 in measure: 2 selects the inner maxHeight or maxWidth query, and any other
     * value selects the min query.
     */
    public final int maximum;

    /**
     * Compared with 1 in measure: 1 takes the height path, and any other value takes the width
     * path.
     */
    public final int minimum;

    /**
     * Receives every delegated call and is not null-checked here, so a null inner throws on the
     * first call.
     */
    public final Constraints2 inner;

    /**
     * Only reaches IntrinsicPlaceable as its last argument; every other call delegates the same
     * way for any mode.
     */
    public final byte mode;

    public ConstraintMapper(Constraints2 inner, int maximum, int minimum, byte mode) {
        this.mode = mode;
        this.inner = inner;
        this.maximum = maximum;
        this.minimum = minimum;
    }

    /**
     * Returns inner's parent data in every mode.
     */
    @Override
    public final Object getParentData() {
        switch (this.mode) {
            case 0: {
                return this.inner.getParentData();
            }
            case 1: {
                return this.inner.getParentData();
            }
        }
        return this.inner.getParentData();
    }

    @Override
    public final AlignedBox measure(long constraints) {
        // The three arms differ only in the byte given to IntrinsicPlaceable: 0, 1, or 2 for any
        // other mode value.
        switch (this.mode) {
            case 0: {
                int i;
                int maxIntrinsicHeight;
                IntrinsicPlaceable placeable;
                // Height path: the intrinsic value, queried with the constraints' max height, goes
                // first, and the bound goes second. Example: a bounded max height of 500, maximum
                // 2, and inner.maxHeight(500) giving 120 yield IntrinsicPlaceable(120, 500, mode).
                if (this.minimum == 1) {
                    Constraints2 measurable = this.inner;
                    maxIntrinsicHeight = this.maximum == 2 ? measurable.maxHeight(PackedConstraints.maxHeight(constraints)) : measurable.minHeight(PackedConstraints.maxHeight(constraints));
                    // When the height is unbounded, 0x7fff is passed instead of the max height.
                    i = PackedConstraints.hasBoundedHeight(constraints) ? PackedConstraints.maxHeight(constraints) : 0x7fff;
                    placeable = new IntrinsicPlaceable(maxIntrinsicHeight, i, (byte) 0);
                } else {
                    // Width path: the argument order flips, so the bound goes first and the
                    // intrinsic width second. Example: an unbounded width, maximum 1, and
                    // inner.minWidth giving 80 yield IntrinsicPlaceable(0x7fff, 80, mode).
                    Constraints2 measurable2 = this.inner;
                    maxIntrinsicHeight = this.maximum == 2 ? measurable2.maxWidth(PackedConstraints.maxWidth(constraints)) : measurable2.minWidth(PackedConstraints.maxWidth(constraints));
                    int safe = PackedConstraints.hasBoundedWidth(constraints) ? PackedConstraints.maxWidth(constraints) : 0x7fff;
                    placeable = new IntrinsicPlaceable(safe, maxIntrinsicHeight, (byte) 0);
                }
                return placeable;
            }
            case 1: {
                int i;
                int maxIntrinsicHeight;
                IntrinsicPlaceable placeable;
                if (this.minimum == 1) {
                    Constraints2 measurable = this.inner;
                    maxIntrinsicHeight = this.maximum == 2 ? measurable.maxHeight(PackedConstraints.maxHeight(constraints)) : measurable.minHeight(PackedConstraints.maxHeight(constraints));
                    i = PackedConstraints.hasBoundedHeight(constraints) ? PackedConstraints.maxHeight(constraints) : 0x7fff;
                    placeable = new IntrinsicPlaceable(maxIntrinsicHeight, i, (byte) 1);
                } else {
                    Constraints2 measurable2 = this.inner;
                    maxIntrinsicHeight = this.maximum == 2 ? measurable2.maxWidth(PackedConstraints.maxWidth(constraints)) : measurable2.minWidth(PackedConstraints.maxWidth(constraints));
                    int safe = PackedConstraints.hasBoundedWidth(constraints) ? PackedConstraints.maxWidth(constraints) : 0x7fff;
                    placeable = new IntrinsicPlaceable(safe, maxIntrinsicHeight, (byte) 1);
                }
                return placeable;
            }
        }
        // Reached for any mode other than 0 or 1; the same computation runs with byte 2.
        int i;
        int maxIntrinsicHeight;
        IntrinsicPlaceable placeable;
        if (this.minimum == 1) {
            Constraints2 measurable = this.inner;
            maxIntrinsicHeight = this.maximum == 2 ? measurable.maxHeight(PackedConstraints.maxHeight(constraints)) : measurable.minHeight(PackedConstraints.maxHeight(constraints));
            i = PackedConstraints.hasBoundedHeight(constraints) ? PackedConstraints.maxHeight(constraints) : 0x7fff;
            placeable = new IntrinsicPlaceable(maxIntrinsicHeight, i, (byte) 2);
        } else {
            Constraints2 measurable2 = this.inner;
            maxIntrinsicHeight = this.maximum == 2 ? measurable2.maxWidth(PackedConstraints.maxWidth(constraints)) : measurable2.minWidth(PackedConstraints.maxWidth(constraints));
            int safe = PackedConstraints.hasBoundedWidth(constraints) ? PackedConstraints.maxWidth(constraints) : 0x7fff;
            placeable = new IntrinsicPlaceable(safe, maxIntrinsicHeight, (byte) 2);
        }
        return placeable;
    }

    /**
     * Each intrinsic query forwards its argument to inner as is; every switch arm makes the same
     * call.
     */
    @Override
    public final int minWidth(int w) {
        switch (this.mode) {
            case 0: {
                Constraints2 m = this.inner;
                return m.minWidth(w);
            }
            case 1: {
                Constraints2 m2 = this.inner;
                return m2.minWidth(w);
            }
        }
        Constraints2 m3 = this.inner;
        return m3.minWidth(w);
    }

    @Override
    public final int minHeight(int w) {
        switch (this.mode) {
            case 0: {
                Constraints2 m = this.inner;
                return m.minHeight(w);
            }
            case 1: {
                Constraints2 m2 = this.inner;
                return m2.minHeight(w);
            }
        }
        Constraints2 m3 = this.inner;
        return m3.minHeight(w);
    }

    @Override
    public final int maxWidth(int w) {
        switch (this.mode) {
            case 0: {
                Constraints2 m = this.inner;
                return m.maxWidth(w);
            }
            case 1: {
                Constraints2 m2 = this.inner;
                return m2.maxWidth(w);
            }
        }
        Constraints2 m3 = this.inner;
        return m3.maxWidth(w);
    }

    @Override
    public final int maxHeight(int w) {
        switch (this.mode) {
            case 0: {
                Constraints2 m = this.inner;
                return m.maxHeight(w);
            }
            case 1: {
                Constraints2 m2 = this.inner;
                return m2.maxHeight(w);
            }
        }
        Constraints2 m3 = this.inner;
        return m3.maxHeight(w);
    }
}
