/*
 * Maps two speed levels to integer codes, FAST 0 and SLOW 1, read through the value getter;
 * getEntries returns entries built once from values().
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum HevcSpeed {
    FAST(0),
    SLOW(1);

    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    HevcSpeed(int value) {
        this.value = value;
    }

    public final int getValue$avif_coder_release() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
