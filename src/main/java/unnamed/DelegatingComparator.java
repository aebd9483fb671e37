/*
 * Implements a Comparator whose behavior is chosen by a kind tag given at construction, and the
 * delegate must be of the matching type. Kind 0 expects an array of selector functions, kinds 1
 * and 2 a ValueComparator passed to MangaSorter in normal or reversed form, kind 3 a BiComparator,
 * and any other kind a Function2. A mismatched delegate fails with ClassCastException only when
 * compare runs.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComparator implements Comparator {
    public final byte kind;
    public final Object delegate;

    public DelegatingComparator(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        byte kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                {
                    // Compares by each selector in turn; the first non-zero result wins.
                    Function1[] selectors = (Function1[]) delegate;
                    int result = 0;
                    for (Function1 selector : selectors) {
                        // Both objects go through the same selector, and the results are compared
                        // as Comparable values by CompareUtils.compareValues.
                        int n = CompareUtils.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                        if (n != 0) {
                            result = n;
                            break;
                        }
                    }
                    // Returns 0 when every selector ties or the array is empty.
                    return result;
                }
            case 1:
                return MangaSorter.invokeComparison((ValueComparator) delegate, first, second);
            case 2:
                return MangaSorter.invokeComparisonReversed((ValueComparator) delegate, first, second);
            case 3:
                // The boxed result is unwrapped with intValue, so any Number subtype is accepted.
                return ((Number) ((BiComparator) delegate).invoke(first, second)).intValue();
            default:
                return ((Number) ((Function2) delegate).invoke(first, second)).intValue();
        }
    }
}
