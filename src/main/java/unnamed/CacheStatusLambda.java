/*
 * Composes the offline-cache info row inside a lazy list item. On each composition it reads the
 * chapter list from its state. From the captured count, byte total and optional DownloadTask it
 * builds a summary, a storage line, a status label, a failed flag and a download fraction. It
 * hands these, with a nested action lambda, to PageTurnUtils.infoRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CacheStatusLambda implements Function3 {
    public final int cachedCount;
    public final DownloadTask task;
    public final MutableState chapters;
    public final long downloadedBytes;
    public final String cacheDir;
    public final Context context;
    public final MutableState cacheStatus;
    public final MutableState progressState;

    public CacheStatusLambda(int cachedCount, DownloadTask task, MutableState chapters,
                      long downloadedBytes, String cacheDir, Context context,
                      MutableState cacheStatus, MutableState progressState) {
        this.cachedCount = cachedCount;
        this.task = task;
        this.chapters = chapters;
        this.downloadedBytes = downloadedBytes;
        this.cacheDir = cacheDir;
        this.context = context;
        this.cacheStatus = cacheStatus;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        androidx.compose.foundation.lazy.LazyItemScope sectionItem = (androidx.compose.foundation.lazy.LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;

        // getClass() throws a NullPointerException early if the item scope is null.
        sectionItem.getClass();

        // Composes unless the changed flags and getSkipping() together allow skipping; the else
        // branch must then call skipToGroupEnd to keep the group structure intact.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            int size = ((List) chapters.getValue()).size();
            String summaryLine = StringFormats.formatRatio("\u5df2\u7f13\u5b58 ", "/", cachedCount, " \u7ae0", size);

            DownloadTask cacheTask = task;
            boolean isDownloading = cacheTask != null && cacheTask.status == DownloadState2.RUNNING;

            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append("\u79bb\u7ebf\u9605\u8bfb\u7f13\u5b58 \u00b7 files/cached_chapters");
            // The size suffix is added only for a positive byte count, so zero or a negative count
            // leaves the fixed storage label alone.
            if (downloadedBytes > 0L) {
                pathBuilder.append(" \u00b7 ").append(ReaderComposeUtils.formatFileSize(downloadedBytes));
            }
            String storagePath = pathBuilder.toString();

            DownloadState2 status = cacheTask != null ? cacheTask.status : null;

            String statusText;
            // Without a task the label depends only on cachedCount: zero picks one fixed label,
            // any other count picks the partial one.
            if (status == null) {
                statusText = cachedCount == 0 ? "\u672a\u7f13\u5b58" : "\u90e8\u5206\u7f13\u5b58";
            } else {
                switch (status) {
                    case QUEUED: statusText = "\u6392\u961f\u4e2d"; break;
                    // The running label numbers the chapter in progress from one: with doneCount 2
                    // of 10 chapters, joinCount receives 3 and 10.
                    case RUNNING: statusText = Strings.joinCount("\u4e0b\u8f7d\u4e2d ", cacheTask.doneCount + 1,
                            cacheTask.chapters.size(), "/"); break;
                    case PAUSED: statusText = "\u5df2\u6682\u505c \u00b7 \u53ef\u7ee7\u7eed"; break;
                    case FAILED: statusText = "\u5931\u8d25 \u00b7 \u53ef\u91cd\u8bd5"; break;
                    case DONE: statusText = "\u6574\u4e66\u5b8c\u6210"; break;
                    // The return null keeps statusText from being read unassigned after the
                    // unreachable guard.
                    default: Preconditions.unreachable(); return null;
                }
            }

            boolean isFailed = (cacheTask != null ? cacheTask.status : null) == DownloadState2.FAILED;

            Float progress = null;
            if (cacheTask != null) {
                List chapterList = cacheTask.chapters;
                // The fraction is set only while running and with a non-empty list, which avoids
                // dividing by zero; 3 done of 12 gives 0.25. It uses doneCount itself, unlike the
                // label's doneCount + 1.
                if (cacheTask.status == DownloadState2.RUNNING && !chapterList.isEmpty()) {
                    progress = Float.valueOf((float) cacheTask.doneCount / chapterList.size());
                }
            }

            // The action content gets the same task, directory, context, count and state holders,
            // so it works on the values this row displays.
            ToolbarIconLambda actionContent = new ToolbarIconLambda(
                    cacheTask, cacheDir, context, cachedCount,
                    cacheStatus, chapters, progressState);
            PageTurnUtils.infoRow(summaryLine, isDownloading, storagePath, statusText, isFailed, progress,
                    ComposeLambdaFactory.composableLambda(-2113847294, actionContent, composer), composer, 1572864);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
