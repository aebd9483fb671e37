/*
 * Builds a table from each BufferOverflow ordinal to a 1-based case number for switches. Each
 * write is wrapped, so a constant missing at run time leaves its slot at zero.
 */
package unnamed;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Maps each {@link BufferOverflow} constant to its switch index.
 */
public abstract class BufferOverflowMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BufferOverflow.values().length];
        try {
            mapping[BufferOverflow.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BufferOverflow.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BufferOverflow.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
