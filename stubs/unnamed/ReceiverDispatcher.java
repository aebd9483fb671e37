package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapter: ReceiverDispatcher -> kotlin-stdlib {@code FunctionReferenceImpl} (a bound function
 * reference such as {@code this::stripJunk}; the shrunk build merged several such classes into one,
 * told apart by the last, mode, argument). {@link #invoke} calls the owner's method of that name on
 * the bound receiver (or statically), as the reference does.
 */
public class ReceiverDispatcher extends FunctionReferenceImpl implements Function1 {
    public final byte mode;
    private final Class<?> ownerClass;

    public ReceiverDispatcher(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            byte mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object argument) {
        for (Method method : ownerClass.getDeclaredMethods()) {
            if (method.getName().equals(getName()) && method.getParameterCount() == 1) {
                try {
                    method.setAccessible(true);
                    return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : getBoundReceiver(), argument);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new NoSuchMethodError(ownerClass.getName() + "." + getSignature());
    }
}
