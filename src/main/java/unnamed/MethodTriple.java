/*
 * Bundles three reflected Method objects, named as getter, setter and dispose, into one immutable
 * value with no behavior of its own.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodTriple {
    public final Method getterMethod;
    public final Method setterMethod;
    public final Method disposeMethod;

    public MethodTriple(Method getterMethod, Method setterMethod, Method disposeMethod) {
        this.getterMethod = getterMethod;
        this.setterMethod = setterMethod;
        this.disposeMethod = disposeMethod;
    }
}
