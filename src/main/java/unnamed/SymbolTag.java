/*
 * A marker object identified only by its symbol string. toString wraps the symbol in angle
 * brackets, so symbol "X" prints as "<X>", and unbox maps this exact instance to null.
 */
package unnamed;

public final class SymbolTag {

    public final String symbol;

    public SymbolTag(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return HashCombiner.appendWithChar(new StringBuilder("<"), this.symbol, '>');
    }

    // The tag itself stands for a missing value
    public final <T> T unbox(Object value) {
        // The test is reference identity, so a different SymbolTag with the same symbol is not
        // treated as missing and is returned unchanged.
        if (value == this) {
            return null;
        }
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses it
        // as T.
        return (T) value;
    }
}
