/*
 * Names two modes, LOSSY and LOSSLESS, each carrying a fixed integer code, 1 and 2 respectively.
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum PreciseMode {
    LOSSY(1),
    LOSSLESS(2);

    private final int value;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    PreciseMode(int value) {
        this.value = value;
    }
}
