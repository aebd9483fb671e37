package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** `EnumEntriesSupport.entriesOf(values())` in Java enums: kotlin-stdlib's `enumEntries(array)`. */
public final class EnumEntriesSupport {
    private EnumEntriesSupport() {}

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
