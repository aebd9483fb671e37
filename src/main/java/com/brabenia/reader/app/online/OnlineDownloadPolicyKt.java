/*
 * Two pure checks: Prefetch priority marks a background preview, and prefetch starts only when no
 * pause flags are set, recency is inactive and the score is above 1.
 */
package com.brabenia.reader.app.online;

import unnamed.LoadPriority;

public final class OnlineDownloadPolicyKt {
    public static final boolean isBackgroundPreviewPriority(LoadPriority priority) {
        return priority == LoadPriority.Prefetch;
    }

    public static final boolean shouldStartOnlinePrefetch(int pausedFlags, boolean recencyActive, int readerScore) {
        return pausedFlags == 0 && !recencyActive && readerScore > 1;
    }
}
