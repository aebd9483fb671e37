/*
 * Serializable holder for one int whose public value can be changed in place and prints as its
 * decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class MutableInt implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
