/*
 * Value holding a url and the millisecond time it was chosen, with equality, hash and string form
 * over both fields.
 */
package unnamed;

public final class Memory {
    public final String url;
    public final long chosenAtMs;

    /**
     * Arguments come time first, then url. url must be non-null, because equals and hashCode call
     * methods on it.
     */
    public Memory(long l, String string2) {
        this.url = string2;
        this.chosenAtMs = l;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Memory) {
                Memory other = (Memory)object;
                if (this.url.equals(other.url) && this.chosenAtMs == other.chosenAtMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.url.hashCode() * 31;
        return Long.hashCode(this.chosenAtMs) + n;
    }

    @Override
    public final String toString() {
        return "Memory(url=" + this.url + ", chosenAtMs=" + this.chosenAtMs + ")";
    }
}
