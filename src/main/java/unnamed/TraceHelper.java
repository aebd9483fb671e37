/*
 * Static wrappers over android.os.Trace; setCounterValue takes (value, name) and calls
 * setCounter(name, value).
 */
package unnamed;

import android.os.Trace;

public abstract class TraceHelper {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounterValue(int i, String str) {
        Trace.setCounter(str, i);
    }
}
