/*
 * Layout measure policy that refuses to measure: each of its four overrides throws
 * IllegalStateException carrying the stored message, so a layout that reaches it fails at measure
 * or intrinsic-size time. A null message makes the throw a NullPointerException instead.
 */
package unnamed;

import java.util.List;

public abstract class ErrorMeasurePolicy implements LayoutMeasurePolicy {
    public final String message;

    public ErrorMeasurePolicy(String str) {
        this.message = str;
    }

    @Override
    public final int measure(LayoutScope layoutScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(LayoutScope layoutScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(LayoutScope layoutScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(LayoutScope layoutScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
