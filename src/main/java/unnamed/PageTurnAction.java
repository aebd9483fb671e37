/*
 * Lists four page-turn actions, each pairing a display label with a one-character shortcut; a
 * shared static keyMap is built once when the enum loads.
 */
package unnamed;

public enum PageTurnAction
{
    NEXT_PAGE("\u4e0b\u4e00\u9875", 'n'),
    PREV_PAGE("\u4e0a\u4e00\u9875", 'p'),
    NEXT_CHAPTER("\u4e0b\u4e00\u7ae0", 'N'),
    PREV_CHAPTER("\u4e0a\u4e00\u7ae0", 'P');

    public static final Base64Codec keyMap;
    public final String label;
    public final char shortcut;
    
    static {
        keyMap = new Base64Codec((byte)28);
    }
    
    private PageTurnAction(final String label, final char shortcut) {
        this.label = label;
        this.shortcut = shortcut;
    }
}
