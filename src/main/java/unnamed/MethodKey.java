/*
 * Identifies a reflected method by an int index and the method's name, and makes the method
 * accessible on construction. Equality and hashing ignore parameter types and the declaring class,
 * so overloads that share a name and an index count as equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int index, Method method) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MethodKey) {
                MethodKey methodKey = (MethodKey) o;
                return this.index == methodKey.index && this.method.getName().equals(methodKey.method.getName());
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
