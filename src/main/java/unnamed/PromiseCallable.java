/*
 * Adapts a captured target to Rhino's Callable interface, so the script engine can invoke it with
 * a context, a scope, a this object and an argument array.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

/** 按 kind 委托给 NativePromise 的两个内部调用之一。 */
public final class PromiseCallable implements Callable {
    public final byte kind;
    public final Object target;
    public PromiseCallable(Object target, byte kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Kind 0 selects one static call, and every other kind value selects the other. All
        // arguments are forwarded unchanged.
        return kind == 0 ? NativePromise.d(target, context, scope, thisObj, args) : NativePromise.b(target, context, scope, thisObj, args);
    }
}
