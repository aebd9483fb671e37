/*
 * Immutable result that pairs a MetaRecord with an index, a float score and an exact flag, with
 * value equality, hashing and a text form.
 */
package unnamed;

public final class Match {
    public final MetaRecord record;
    public final int index;
    public final float score;
    public final boolean exact;

    public Match(MetaRecord record, int index, float score, boolean exact) {
        this.record = record;
        this.index = index;
        this.score = score;
        this.exact = exact;
    }

    @Override
    public final boolean equals(Object o) {
        // Same reference means equal; otherwise all four fields must match. Scores are compared
        // with Float.compare, so two NaN scores count as equal.
        if (this != o) {
            if (o instanceof Match) {
                Match other = (Match) o;
                if (ObjectUtils.areEqual(record, other.record) && index == other.index
                        && Float.compare(score, other.score) == 0 && exact == other.exact) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes record, index, score and exact in that order with multiplier 31.
        int result = record.hashCode() * 31;
        int withScore = FloatHashHelper.hashFloat(CodeHelpers.hashInt(index, result, 31), 31, score);
        return Boolean.hashCode(this.exact) + withScore;
    }

    @Override
    public final String toString() {
        return "Match(record=" + record + ", index=" + index + ", score=" + score + ", exact=" + exact + ")";
    }
}
