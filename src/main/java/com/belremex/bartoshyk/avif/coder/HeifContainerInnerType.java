/*
 * Names four inner codec types, AV1, AV2, HEVC and VVC, with no integer codes and no public
 * entries accessor.
 */
package com.belremex.bartoshyk.avif.coder;

import kotlin.enums.EnumEntries;
import unnamed.EnumEntriesSupport;

public enum HeifContainerInnerType {
    AV1,
    AV2,
    HEVC,
    VVC;

    private static final EnumEntries entries = EnumEntriesSupport.entriesOf(values());
}
