/*
 * Immutable row and column pair with value equality on both coordinates.
 */
package unnamed;

public class IntPair2 {
    public final int row;
    public final int column;

    public IntPair2(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof IntPair2) && this.row == ((IntPair2) obj).row && this.column == ((IntPair2) obj).column;
    }

    /**
     * XOR is symmetric, so (1,2) and (2,1) both hash to 3; equals still tells them apart.
     */
    public final int hashCode() {
        return this.column ^ this.row;
    }

    public final String toString() {
        return Lerp.appendIntAndChar(new StringBuilder().append(this.row).append('('), this.column, ')');
    }
}
