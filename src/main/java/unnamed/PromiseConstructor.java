/*
 * Constructable for Rhino that hands the context, scope and argument array unchanged to
 * NativePromise.f and returns its Scriptable result.
 */
package unnamed;

import org.mozilla.javascript.Constructable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseConstructor implements Constructable {
    @Override
    public final Scriptable construct(Context context, Scriptable scriptable, Object[] objArr) {
        return NativePromise.f(context, scriptable, objArr);
    }
}
