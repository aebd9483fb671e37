/*
 * Maps six color configuration choices to codes 1 through 6 in declaration order, DEFAULT 1 up to
 * HARDWARE 6, returned by the value getter; codes start at 1, not 0.
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum PreferredColorConfig {
    DEFAULT(1),
    RGBA_8888(2),
    RGBA_F16(3),
    RGB_565(4),
    RGBA_1010102(5),
    HARDWARE(6);


    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    PreferredColorConfig(int value) {
        this.value = value;
    }

    public final int getValue$avif_coder_release() {
        return this.value;
    }
}
