/*
 * Maps three scaling modes, FIT, FILL and RESIZE, to codes 1, 2 and 3, read through the value
 * getter.
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum ScaleMode {
    FIT(1),
    FILL(2),
    RESIZE(3);


    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    ScaleMode(int value) {
        this.value = value;
    }

    public final int getValue$avif_coder_release() {
        return this.value;
    }
}
