/*
 * Adapts a value for the wrapped callback according to the index: passing strings, Booleans or
 * other objects through, removing newlines, parsing an integer, or wrapping a string in a
 * DatabaseAction of a given kind. The callback's own result is ignored, and Unit is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConvertingCallback implements Function1 {
    /**
     * Indices 20 to 23 and the default each give DatabaseAction a different kind byte; cases 0, 2,
     * 5 and 8 differ only in their index.
     */
    public final byte index;
    public final Function1 callback;

    public ConvertingCallback(Function1 callback, byte index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The getClass() calls throw NullPointerException on null input before the callback runs;
        // a value of another type fails its cast.
        // Kinds 1, 3, 4, 6, 10, 11, 18, 19 and 24 to 28 wait in ConvertingCallbackKinds (out).
        switch (this.index) {
            case 0:
                ((String) obj).getClass();
                this.callback.invoke((String) obj);
                return unit;
            case 2:
                ((String) obj).getClass();
                this.callback.invoke((String) obj);
                return unit;
            case 5:
                ((String) obj).getClass();
                this.callback.invoke((String) obj);
                return unit;
            case 7:
                ((String) obj).getClass();
                // Every newline is removed, so "12\n34" reaches the callback as "1234".
                this.callback.invoke(StringUtils.replace((String) obj, "\n", "", false));
                return unit;
            case 8:
                ((String) obj).getClass();
                this.callback.invoke((String) obj);
                return unit;
            case 9:
                ((String) obj).getClass();
                // "42" reaches the callback as Integer 42, while "" or "4a" throws
                // NumberFormatException and the callback is never called.
                this.callback.invoke(Integer.valueOf(Integer.parseInt((String) obj)));
                return unit;
            case 12:
                ((String) obj).getClass();
                this.callback.invoke(StringUtils.replace((String) obj, "\n", "", false));
                return unit;
            case 13:
                ((Boolean) obj).getClass();
                this.callback.invoke((Boolean) obj);
                return unit;
            case 14:
                ((Boolean) obj).getClass();
                this.callback.invoke((Boolean) obj);
                return unit;
            case 15:
                ((Float) obj).floatValue();
                this.callback.invoke(obj);
                return unit;
            case 16:
                // Cases 16 and 17 forward the value unchecked, null included.
                this.callback.invoke(obj);
                return unit;
            case 17:
                this.callback.invoke(obj);
                return unit;
            case 20:
                ((String) obj).getClass();
                // Cases 20 to 23 and the default differ only in the kind byte passed to
                // DatabaseAction.
                this.callback.invoke(new DatabaseAction((String) obj, (byte) 1));
                return unit;
            case 21:
                ((String) obj).getClass();
                this.callback.invoke(new DatabaseAction((String) obj, (byte) 9));
                return unit;
            case 22:
                ((String) obj).getClass();
                this.callback.invoke(new DatabaseAction((String) obj, (byte) 12));
                return unit;
            case 23:
                ((String) obj).getClass();
                this.callback.invoke(new DatabaseAction((String) obj, (byte) 0));
                return unit;
            default:
                ((String) obj).getClass();
                this.callback.invoke(new DatabaseAction((String) obj, (byte) 4));
                return unit;
        }
    }
}
