/*
 * Lists two kinds, AV1 and AV2, with entries built once from values() and returned by getEntries.
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum AvKind {
    AV1,
    AV2;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
