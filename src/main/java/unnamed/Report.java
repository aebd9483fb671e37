/*
 * Immutable value record of an id, four strings and a repeat count, with equality, hashing and
 * text all built from the six fields.
 */
package unnamed;

public final class Report {
    public final long id;
    public final String protocol;
    public final String operation;
    public final String summary;
    public final String detail;
    public final int repeated;

    /**
     * Calling getClass on each string throws NullPointerException during construction, so every
     * Report holds four non-null strings; id and repeated accept any value.
     */
    public Report(int repeated, long id, String protocol, String operation, String summary, String detail) {
        protocol.getClass();
        operation.getClass();
        summary.getClass();
        detail.getClass();
        this.id = id;
        this.protocol = protocol;
        this.operation = operation;
        this.summary = summary;
        this.detail = detail;
        this.repeated = repeated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Report)) return false;
        Report that = (Report) other;
        // Two reports are equal only when all six fields match, with strings compared by value
        // rather than by identity.
        return this.id == that.id
                && SharedUtils.objectsEqualNullSafe(this.protocol, that.protocol)
                && SharedUtils.objectsEqualNullSafe(this.operation, that.operation)
                && SharedUtils.objectsEqualNullSafe(this.summary, that.summary)
                && SharedUtils.objectsEqualNullSafe(this.detail, that.detail)
                && this.repeated == that.repeated;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id hash times 31, folds in protocol, operation, summary and
        // detail in that order through combineStringHash with 31, then adds the repeated hash;
        // every field used by equals takes part.
        return Integer.hashCode(this.repeated)
                + HashUtils.combineStringHash(
                        HashUtils.combineStringHash(
                                HashUtils.combineStringHash(
                                        HashUtils.combineStringHash(Long.hashCode(this.id) * 31, 31, this.protocol),
                                        31, this.operation),
                                31, this.summary),
                        31, this.detail);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, as Report(id=..., protocol=..., ..., repeated=...),
        // with appendPairs supplying the operation and summary parts.
        StringBuilder sb = new StringBuilder("Report(id=");
        sb.append(this.id);
        sb.append(", protocol=");
        sb.append(this.protocol);
        HashUtils.appendPairs(sb, ", operation=", this.operation, ", summary=", this.summary);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", repeated=");
        sb.append(this.repeated);
        sb.append(")");
        return sb.toString();
    }
}
