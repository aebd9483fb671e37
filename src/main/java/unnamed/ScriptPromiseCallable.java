/*
 * Adapts two NativePromise static methods to Rhino's Callable. Each call forwards the context,
 * scope, this object and arguments together with the captured LambdaConstructor.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class ScriptPromiseCallable implements Callable {
    public final byte slot;
    public final LambdaConstructor closure;

    public ScriptPromiseCallable(LambdaConstructor lambdaConstructor, byte slot) {
        this.slot = slot;
        this.closure = lambdaConstructor;
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        byte kind = this.slot;
        LambdaConstructor lambdaConstructor = this.closure;
        // Slot 0 routes to NativePromise.k; every other slot value routes to NativePromise.m.
        switch (kind) {
            case 0:
                return NativePromise.k(lambdaConstructor, context, scope, thisObj, args);
            default:
                return NativePromise.m(lambdaConstructor, context, scope, thisObj, args);
        }
    }
}
