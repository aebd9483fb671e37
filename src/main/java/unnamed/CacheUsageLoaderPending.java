package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.app.online.OnlineSearchHistory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;

/**
 * CacheUsageLoader's modes 0 and 1 (0 maps cached chapter files, 1 loads search history; mode 2,
 * the bundled model check, is back in the class), moved unchanged out of CacheUsageLoader.invokeSuspend, which is in the build, to
 * go back once they compile (they belong to the chapter cache, online search and colorize areas).
 */
final class CacheUsageLoaderPending {
    static Object invokeSuspend(byte mode, Context context, MutableState source, MutableState result) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // Chapters with no cached file are dropped. The result pairs each remaining
                // chapter id with its file.
                Iterable chapters = (List) source.getValue();
                ArrayList cachedFiles = new ArrayList();
                Iterator<?> iterator = chapters.iterator();
                while (iterator.hasNext()) {
                    Chapter2 chapter = (Chapter2) iterator.next();
                    File cachedFile = ChapterDownloadManager.findCachedFile(context, chapter.cacheKey);
                    Pair entry;
                    if (cachedFile != null) {
                        int chapterId = chapter.chapterId;
                        entry = new Pair(Integer.valueOf(chapterId), cachedFile);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        cachedFiles.add(entry);
                    }
                }
                result.setValue(kotlin.collections.MapsKt.toMap(cachedFiles));
                return unit;
            }

            case 1:
                // History is loaded only while the flag is true.
                if (!((Boolean) source.getValue()).booleanValue()) {
                    return unit;
                }
                result.setValue(OnlineSearchHistory.INSTANCE.load(context));
                return unit;

        }
        return unit;
    }
}
