/*
 * Maps three speed levels to integer codes, FAST 0, MEDIUM 1 and SLOW 2, read through the value
 * getter; getEntries returns entries built once from values().
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum AvSpeed {
    FAST(0),
    MEDIUM(1),
    SLOW(2);

    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    AvSpeed(int value) {
        this.value = value;
    }

    public final int getValue$avif_coder_release() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
