package unnamed;

public abstract class PageDirectionMap {
    public static final int[] $SwitchMap$unnamed$PageAction;

    static {
        int[] is = new int[PageAction.values().length];
        try {
            is[PageAction.PREV_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageAction.NEXT_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PageAction = is;
    }
}
