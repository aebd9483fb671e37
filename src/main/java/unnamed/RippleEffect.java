/*
 * Indication factory describing a ripple by bounded flag, radius and colour. createNode builds a
 * RippleNode and gives it a FallbackLongProvider made from this object. equals and hashCode both
 * use all three values.
 */
package unnamed;

public final class RippleEffect implements IndicationFactory {
    public final boolean bounded;
    public final float radius;
    public final long color;

    public RippleEffect(boolean bounded, float radius, long color) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }

    @Override // unnamed.IndicationFactory
    public final NodeHandle createNode(InteractionStream interactions) {
        FallbackLongProvider fallbackLongProvider = new FallbackLongProvider(this);
        return new RippleNode(interactions, this.bounded, this.radius, fallbackLongProvider);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RippleEffect) {
            RippleEffect rippleEffect = (RippleEffect) other;
            // The radius is compared through FloatValue.equalFloat and the colour through
            // ColorBits.equal, not with ==.
            if (this.bounded == rippleEffect.bounded && FloatValue.equalFloat(this.radius, rippleEffect.radius)) {
                int i = NoteDefaults.initFlag;
                return ColorBits.equal(this.color, rippleEffect.color);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = ErrorLog.hashFloat(Boolean.hashCode(this.bounded) * 31, 961, this.radius);
        int i = NoteDefaults.initFlag;
        // The colour's Long hash is added last, after the bounded flag and the radius are
        // combined.
        return Long.hashCode(this.color) + hash;
    }
}
