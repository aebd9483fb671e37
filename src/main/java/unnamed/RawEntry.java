/*
 * Immutable triple of int fields with value equality, hashing and a "Raw(namePtr=…, type=…,
 * remarkPtr=…)" text form.
 */
package unnamed;

public final class RawEntry {
    public final int namePtr;
    public final int remarkPtr;
    public final int type;

    public RawEntry(int namePtr, int type, int remarkPtr) {
        this.namePtr = namePtr;
        this.type = type;
        this.remarkPtr = remarkPtr;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawEntry)) {
            return false;
        }
        RawEntry rawEntry = (RawEntry) obj;
        // Two entries are equal only when all three ints match.
        return this.namePtr == rawEntry.namePtr && this.type == rawEntry.type && this.remarkPtr == rawEntry.remarkPtr;
    }

    public final int hashCode() {
        // The hash combines namePtr times 31 with type through HashCombiner.combine, then adds
        // remarkPtr's hash.
        return Integer.hashCode(this.remarkPtr) + HashCombiner.combine(this.type, Integer.hashCode(this.namePtr) * 31, 31);
    }

    public final String toString() {
        // The labels are passed in the order they print, with each value placed after its label.
        StringBuilder builder = Strings.startBuilder("Raw(namePtr=", ", type=", this.namePtr, ", remarkPtr=", this.type);
        return FloatHelper.appendClosing(")", this.remarkPtr, builder);
    }
}
