/*
 * Pairs a byte tag with a payload that is either a BytePairValue array or any object.
 */
package unnamed;

public final class TaggedValues {
    public final byte tag;
    public final Object values;

    public TaggedValues(BytePairValue first, BytePairValue second) {
        // The two-value form always uses tag 62.
        this.tag = 62;
        this.values = new BytePairValue[]{first, second};
    }

    public TaggedValues(int tag, BytePairValue value) {
        // The cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
        this.tag = (byte) tag;
        this.values = new BytePairValue[]{value};
    }

    public TaggedValues(int tag, Object values) {
        this.tag = (byte) tag;
        this.values = values;
    }
}
