/*
 * Maps three scaling quality levels to integers starting at 0, DEFAULT 0, FASTEST 1 and HIGH 2,
 * read through the level getter.
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum ScalingQuality {
    DEFAULT(0),
    FASTEST(1),
    HIGH(2);


    private final int level;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    ScalingQuality(int level) {
        this.level = level;
    }

    public final int getLevel$avif_coder_release() {
        return this.level;
    }
}
