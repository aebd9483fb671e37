/*
 * Builds tables that turn an enum constant's ordinal into a small case number for switch
 * statements; a slot that is never assigned stays 0. Each table is sized by its enum's values()
 * length, and each assignment sits in its own try, so a NoSuchFieldError from one constant leaves
 * only that slot at 0.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    /**
     * Receives the table sized by ReaderState, built below, not one sized by ReaderOption.
     */
    public static final int[] $SwitchMap$unnamed$ReaderOption;
    /**
     * Indexed by TapAction ordinal: MENU gives 1, PREV_PAGE 2, NEXT_PAGE 3 and NONE 4.
     */
    public static final int[] $SwitchMap$unnamed$TapAction;

    static {
        // Only the last two tables are kept in fields; the others are built and dropped.
        int[] readerOptionMap = new int[ReaderOption.values().length];
        try {
            readerOptionMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerOptionMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerOptionMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] readerChoiceMap = new int[ReaderChoice.values().length];
        try {
            readerChoiceMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerChoiceMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerChoiceMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] readerPresetMap = new int[ReaderPreset.values().length];
        try {
            readerPresetMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerPresetMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerPresetMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerPresetMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerPresetMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Slots are filled out of order: ReaderState ordinal 2 maps to 1, ordinal 1 to 2 and
        // ordinal 3 to 3, while ordinal 0 and any ordinal above 3 stay 0.
        int[] readerStateMap = new int[ReaderState.values().length];
        try {
            readerStateMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerStateMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            readerStateMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ReaderOption = readerStateMap;
        // Indices come from ordinal() rather than fixed positions, so each TapAction constant
        // keeps its case number even if the constants are reordered.
        int[] tapActionMap = new int[TapAction.values().length];
        try {
            tapActionMap[TapAction.MENU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tapActionMap[TapAction.PREV_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tapActionMap[TapAction.NEXT_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tapActionMap[TapAction.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$TapAction = tapActionMap;
    }
}
