/*
 * Orders numbers by their distance from a fixed target, farthest first, so sorting with it leaves
 * the values nearest the target at the end.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final int $target;

    public DistanceComparator(int target) {
        this.$target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Any argument that is not a Number fails the cast. Comparing the second distance to the
        // first reverses the order: with target 10, 3 (distance 7) sorts before 12 (distance 2).
        Integer secondDistance = Integer.valueOf(Math.abs(((Number) obj2).intValue() - this.$target));
        Integer firstDistance = Integer.valueOf(Math.abs(((Number) obj).intValue() - this.$target));
        return secondDistance.compareTo(firstDistance);
    }
}
