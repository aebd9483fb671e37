/*
 * A property reference with no receiver, bound to SemanticsKeys by name and signature.
 * computeReflected returns the instance itself. The get method and the invoke method both end in a
 * throw, so neither returns a value.
 */
package unnamed;

public final class SemanticsKeyProperty extends BoundFunctionBase implements ValueLookup, PropertyDescriptor {
    public SemanticsKeyProperty(String name, String signature) {
        super(NoReceiverMarker.NO_RECEIVER, SemanticsKeys.class, name, signature, 1);
    }

    @Override
    public final ReflectiveCallable computeReflected() {
        return this;
    }

    public final void callReflected() {
        ((SemanticsKeyProperty) getReflected()).callReflected();
    }

    @Override
    public final Object invoke(Object obj) {
        callReflected();
        throw null;
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }
}
