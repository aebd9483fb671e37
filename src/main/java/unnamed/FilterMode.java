/*
 * Wraps an int as a value type with equality and hashing on that int alone, so two instances with
 * the same value are interchangeable as keys.
 */
package unnamed;

public final class FilterMode {
    public final int value;

    public FilterMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FilterMode) {
            int otherValue = ((FilterMode) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // Maps only 0 through 3 to names; any other value, including negatives, prints "Invalid"
        // and is still a valid, comparable instance.
        int value = this.value;
        if (value == 0) {
            return "None";
        }
        if (value == 1) {
            return "All";
        }
        if (value == 2) {
            return "Weight";
        }
        if (value == 3) {
            return "Style";
        }
        return "Invalid";
    }
}
