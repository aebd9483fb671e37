/*
 * Maps four tone mapping choices to codes 1 through 4, REC2408 1 up to ACES 4, exposed by
 * getValue; getEntries returns entries built once from values().
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum ToneMapper {
    REC2408(1),
    LOGARITHMIC(2),
    FILMIC(3),
    ACES(4);

    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    ToneMapper(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
