/*
 * Holds an overscroll glow colour and draw padding, both set by the no-argument constructor.
 * Equality, hash and text are built from the two fields.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final Padding drawPadding;

    public OverscrollConfiguration() {
        // The colour is stored as a packed long. The padding is created from zero values with flag
        // 3.
        long defaultGlowColor = SharedUtils.moveToHighBits(4284900966L);
        Padding zeroPadding = androidx.compose.foundation.layout.a.a(0.0F, 0.0F, 3);
        this.glowColor = defaultGlowColor;
        this.drawPadding = zeroPadding;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            // This requires an exact class match via getClass. A null argument yields a null class
            // and therefore false.
            Class cls = obj != null ? obj.getClass() : null;
            if (!OverscrollConfiguration.class.equals(cls)) {
                result = false;
            } else {
                OverscrollConfiguration other = (OverscrollConfiguration) obj;
                // The packed colour longs are compared through PackedValues.areEqual, not with ==.
                result = PackedValues.areEqual(this.glowColor, other.glowColor);
                if (!result) {
                    result = false;
                } else if (!this.drawPadding.equals(other.drawPadding)) {
                    result = false;
                } else {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The hash is 31 × the colour's long hash plus the padding's hash.
        int color = Long.hashCode(this.glowColor);
        int result = color * 31 + this.drawPadding.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OverscrollConfiguration(glowColor=");
        // appendColor writes the colour and the ", drawPadding=" separator into the builder before
        // the padding is appended.
        HashCombiner.appendColor(this.glowColor, ", drawPadding=", builder);
        return builder.append(this.drawPadding).append(')').toString();
    }
}
