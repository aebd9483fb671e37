package unnamed;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Constructor;

/**
 * Creates a throwable from a given cause through a reflected constructor; the kind selects
 * which constructor shape is used.
 */
public final class ThrowableConstructorMapper implements Function1 {
    /** 0 -> createWithCause, 1 -> createWithMessage, 2 -> createWithMessageAndCause, otherwise createDefault. */
    public final byte kind;
    public final Constructor<?> constructor;

    public ThrowableConstructorMapper(Constructor<?> constructor, byte kind) {
        this.kind = kind;
        this.constructor = constructor;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Constructor<?> constructor = this.constructor;
        // The argument must be a Throwable, otherwise the cast throws ClassCastException.
        Throwable throwable = (Throwable) obj;
        // Any kind outside 0 to 2 falls back to createDefault.
        switch (kind) {
            case 0:
                return ConstructorFactory.createWithCause(constructor, throwable);
            case 1:
                return ConstructorFactory.createWithMessage(constructor, throwable);
            case 2:
                return ConstructorFactory.createWithMessageAndCause(constructor, throwable);
            default:
                return ConstructorFactory.createDefault(constructor, throwable);
        }
    }
}
