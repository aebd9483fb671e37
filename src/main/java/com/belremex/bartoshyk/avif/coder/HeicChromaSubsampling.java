/*
 * Maps three subsampling choices to codes 1 through 3; unlike AvifChromaSubsampling there is no
 * AUTO, YUV400 or LOSELESS, yet names shared by both carry equal codes.
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum HeicChromaSubsampling {
    YUV420(1),
    YUV422(2),
    YUV444(3);

    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    HeicChromaSubsampling(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
