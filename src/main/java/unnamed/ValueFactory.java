/*
 * Creates ProvidedValue entries for this factory, passing value == null as the third argument in
 * both branches. Kind 0 adds the structural equality policy and true, while any other kind passes
 * no policy and false.
 */
package unnamed;

public final class ValueFactory extends FactoryBase {
    public final byte kind;

    public ValueFactory(NoArgAction factory, byte kind) {
        super(factory);
        this.kind = kind;
    }

    @Override
    public final ProvidedValue create(Object value) {
        switch (kind) {
            case 0: {
                boolean canOverride = value == null;
                return new ProvidedValue(this, value, canOverride, StructuralEqualityPolicy.INSTANCE, true);
            }
            default: {
                boolean canOverride = value == null;
                return new ProvidedValue(this, value, canOverride, null, false);
            }
        }
    }
}
