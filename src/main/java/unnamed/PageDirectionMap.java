/*
 * Builds once, at class load, an array indexed by TapAction ordinal. It maps PREV_PAGE to 1,
 * NEXT_PAGE to 2 and every other constant to 0, and each assignment catches NoSuchFieldError so a
 * missing constant just leaves its slot at 0.
 */
package unnamed;

public abstract class PageDirectionMap {
    public static final int[] $SwitchMap$unnamed$PageAction;

    static {
        int[] is = new int[TapAction.values().length];
        try {
            is[TapAction.PREV_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TapAction.NEXT_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PageAction = is;
    }
}
