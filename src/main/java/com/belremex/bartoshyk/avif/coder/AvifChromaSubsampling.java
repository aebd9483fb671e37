/*
 * Maps six chroma subsampling choices to integer codes 0 through 5 in declaration order, AUTO
 * being 0 and LOSELESS 5, exposed by getValue; getEntries returns entries built once from
 * values().
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum AvifChromaSubsampling {
    AUTO(0),
    YUV420(1),
    YUV422(2),
    YUV444(3),
    YUV400(4),
    LOSELESS(5);


    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    AvifChromaSubsampling(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
