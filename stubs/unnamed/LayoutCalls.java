/*
 * Every public overload funnels into one of three private builders, and each call wraps the
 * library's policy in a fresh LayoutPolicy, so results from different calls compare equal only
 * when the wrapped policies do.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Adapter: foundation-layout's Row, Column and Box measure policies ({@code RowKt.rowMeasurePolicy},
 * {@code ColumnKt.columnMeasurePolicy}, {@code BoxKt.maybeCachedBoxMeasurePolicy}, as the inline
 * layouts emit them) and the content-less {@code Box(modifier)}, under the member names the shrunk
 * build's layout holders use. Every holder ({@link RowLayout}, {@link ColumnPolicies},
 * {@link BoxLayouts}, ...) extends this class. The holders' names don't tell rows from columns, so a
 * neutral member ({@code measurePolicy}, {@code create}, {@code measure}, ...) is overloaded and the
 * argument types choose: (horizontal arrangement, vertical alignment) is a row, (vertical
 * arrangement, horizontal alignment) a column, (alignment, propagateMinConstraints) a box. Policies
 * come back as {@link LayoutPolicy}.
 */
public class LayoutCalls {
    protected LayoutCalls() {
    }

    private static LayoutPolicy rowPolicyOf(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new LayoutPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    private static LayoutPolicy columnPolicyOf(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new LayoutPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    private static LayoutPolicy boxPolicyOf(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static LayoutPolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    /** the row policy with its two arguments swapped, as some callers pass them */
    public static LayoutPolicy rowMeasurePolicy(Alignment.Vertical alignment, Arrangement.Horizontal arrangement, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    /** the column policy with its two arguments swapped, as some callers pass them */
    public static LayoutPolicy columnMeasurePolicy(Alignment.Horizontal alignment, Arrangement.Vertical arrangement, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy create(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy measure(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy measure(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy policy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy b(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy measureBox(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy measureBox(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicyOf(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicyOf(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicyOf(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicyOf(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy forAlignment(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicyOf(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy measurePolicyFor(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicyOf(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicyOf(alignment, propagateMinConstraints);
    }

    /** a row policy asked for under a column name (the arguments are a row's) */
    public static LayoutPolicy columnMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    /** a row policy asked for under a column name (the arguments are a row's) */
    public static LayoutPolicy columnPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy stackPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy stackPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy column(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy rememberColumnMeasure(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicyOf(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy rememberColumnMeasure(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnPolicyOf(arrangement, alignment, composer, changed);
    }

    /** {@code Box(modifier)}: a box with no content. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static void emptyBox(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
