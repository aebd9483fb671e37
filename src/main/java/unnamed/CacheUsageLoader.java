/*
 * A Kotlin suspend lambda whose byte mode picks one of several jobs run against a Context and two
 * Compose MutableState slots. create copies the captured context, states and mode into a fresh
 * instance, and invoke builds that instance and runs invokeSuspend straight through. Mode 3 walks
 * the app data directory, sizes each file, and groups the files by path prefix into labelled
 * DownloadItem categories. It then publishes the sorted list to sourceState and a timestamp to
 * resultState. Mode 2 hands the context and both states to
 * ColorizeSettingsPanels.checkBundledModel, and the default mode starts the Wi-Fi import server.
 * The two states hold different types depending on the mode.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.io.FilePathComponents;

public final class CacheUsageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that create, invoke and invokeSuspend run; 0 through 3 are matched
     * explicitly, and any other value takes the default branches.
     */
    public final byte mode;
    public final Context context;
    /**
     * Read as a Boolean flag in the default mode; in mode 3 it receives the sorted category list.
     */
    public final MutableState sourceState;
    /**
     * Read as a List whose emptiness is checked in the default mode; in mode 3 it receives the
     * scan time in milliseconds.
     */
    public final MutableState resultState;

    /**
     * Mode-0 constructor. Its parameters come in a different order from the five-argument
     * constructor below: continuation first, then the source state, then the result state, then
     * the context last.
     */
    public CacheUsageLoader(Continuation continuation, MutableState mutableState, MutableState mutableState2, Context context) {
        super(2, continuation);
        this.mode = 0;
        this.sourceState = mutableState;
        this.context = context;
        this.resultState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch copies the same context and both states into a new instance bound to the
        // given continuation. The default branch fixes the mode at 4, which invokeSuspend runs
        // through its default case like any other unmatched value.
        switch (this.mode) {
            case 0:
                Context context = this.context;
                MutableState mutableState = this.resultState;
                return new CacheUsageLoader(continuation, this.sourceState, mutableState, context);
            case 1:
                return new CacheUsageLoader(this.context, this.sourceState, this.resultState, continuation, (byte) 1);
            case 2:
                return new CacheUsageLoader(this.context, this.sourceState, this.resultState, continuation, (byte) 2);
            case 3:
                return new CacheUsageLoader(this.context, this.sourceState, this.resultState, continuation, (byte) 3);
            default:
                return new CacheUsageLoader(this.context, this.sourceState, this.resultState, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing. It builds a fresh instance through create, runs its
        // body at once with Unit as the resumed value, and returns Unit, discarding whatever the
        // body returned.
        switch (this.mode) {
            case 0:
                ((CacheUsageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CacheUsageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CacheUsageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((CacheUsageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CacheUsageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState result = this.resultState;
        Context context = this.context;
        MutableState source = this.sourceState;
        // Rethrows if the value this coroutine was resumed with is a failure, before any mode's
        // work starts.
        ResultKt.throwOnFailure(obj);
        switch (mode) {
            case 0:
            case 1:
                // Modes 0 and 1 are moved unchanged into CacheUsageLoaderPending.java (out of the build).
                throw new IllegalStateException("CacheUsageLoader mode " + mode + ": not in the build");

            case 2:
                ColorizeSettingsPanels.checkBundledModel(context, source, result);
                return unit;

            case 3: {
                // Walks every entry under the data directory top-down. Directories are skipped, so
                // only regular files are sized and collected as (path, length) pairs.
                File dataDir = context.getDataDir();
                ArrayList files = new ArrayList();
                Iterator walker = kotlin.io.FilesKt.walkTopDown(dataDir).iterator();
                while (walker.hasNext()) {
                    File file = (File) walker.next();
                    if (!file.isFile()) {
                        continue;
                    }
                    // Both paths are normalized and split into a root plus segments. A relative
                    // path is only attempted when the roots match; otherwise relative stays null
                    // and the absolute path is used.
                    FilePathComponents fileComponents = kotlin.io.FilesKt.toComponents(SharedUtils.normalize(file));
                    List fileSegments = fileComponents.getSegments();
                    FilePathComponents dirComponents = kotlin.io.FilesKt.toComponents(SharedUtils.normalize(dataDir));
                    List dirSegments = dirComponents.getSegments();
                    // Path relative to the data directory, or null when it cannot be expressed.
                    String relative = null;
                    if (fileComponents.getRoot().equals(dirComponents.getRoot())) {
                        int dirCount = dirSegments.size();
                        int fileCount = fileSegments.size();
                        // Counts the leading segments that file and data directory share. Example:
                        // dataDir /data/user/0/app has 4 segments and file
                        // /data/user/0/app/cache/books/a.epub has 7, so i ends at 4.
                        int common = Math.min(fileCount, dirCount);
                        int i = 0;
                        while (i < common && SharedUtils.objectsEqualNullSafe(fileSegments.get(i), dirSegments.get(i))) {
                            i++;
                        }
                        StringBuilder sb = new StringBuilder();
                        boolean unresolvable = false;
                        // Adds one '..' for each data-directory segment past the shared prefix,
                        // walking from the last segment down to i. If any of those segments is
                        // itself '..', no relative path can be built and relative stays null. In
                        // the example, i = 4 exceeds i2 = 3, so nothing is added.
                        int i2 = dirCount - 1;
                        if (i <= i2) {
                            while (true) {
                                if (SharedUtils.objectsEqualNullSafe(((File) dirSegments.get(i2)).getName(), "..")) {
                                    unresolvable = true;
                                    break;
                                }
                                sb.append("..");
                                if (i2 != i) {
                                    sb.append(File.separatorChar);
                                }
                                if (i2 == i) {
                                    break;
                                }
                                i2--;
                            }
                        }
                        if (!unresolvable) {
                            // Appends the file's segments after the shared prefix. A separator
                            // goes first only when '..' parts were written, so the example yields
                            // cache/books/a.epub.
                            if (i < fileCount) {
                                if (i < dirCount) {
                                    sb.append(File.separatorChar);
                                }
                                List remaining = ListUtils.drop(fileSegments, i);
                                String separator = File.separator;
                                ListUtils.joinTo(remaining, sb, separator, null, 124);
                            }
                            relative = sb.toString();
                        }
                    }
                    // Falls back to the file's full path when no relative form was found.
                    File relativeFile = relative != null ? new File(relative) : null;
                    String path;
                    if (relativeFile == null || (path = relativeFile.getPath()) == null) {
                        path = file.getPath();
                    }
                    long length = file.length();
                    files.add(new Pair(path, Long.valueOf(length)));
                }
                Map groups = new HashMap();
                Iterator<?> fileIterator = files.iterator();
                while (fileIterator.hasNext()) {
                    Pair fileEntry = (Pair) fileIterator.next();
                    String path = (String) fileEntry.getFirst();
                    long size = ((Number) fileEntry.getSecond()).longValue();
                    // Files with zero or negative length are dropped, so they never create or join
                    // a group.
                    if (size <= 0L) {
                        continue;
                    }
                    // Backslashes become slashes and surrounding slashes are trimmed, so the
                    // prefix tests below all see one form, such as cache/books/a.epub.
                    String normalized = path.replace('\\', '/');
                    String trimmed = StringUtils.trimSeparators(normalized, '/');
                    String group;
                    // The first matching rule wins, so the specific cache folders must be tested
                    // before the catch-all cache/ rule near the end. Each rule accepts the folder
                    // itself or anything inside it.
                    if (RegexUtils.startsWith(trimmed, "cache/staged/", false) || trimmed.equals("cache/staged")) {
                        group = "staged";
                    } else if (RegexUtils.startsWith(trimmed, "cache/books/", false) || trimmed.equals("cache/books")) {
                        group = "books";
                    } else if (RegexUtils.startsWith(trimmed, "cache/remote_books/", false) || trimmed.equals("cache/remote_books")
                            || RegexUtils.startsWith(trimmed, "files/cached_chapters/", false)
                            || trimmed.equals("files/cached_chapters")) {
                        group = "remote_books";
                    } else {
                        // Numbered OPDS and Komga caches count as remote copies.
                        String suffix = null;
                        if (RegexUtils.startsWith(trimmed, "cache/opds-", false)) {
                            suffix = StringUtils.substringAfter(trimmed, "cache/opds-");
                        } else if (RegexUtils.startsWith(trimmed, "cache/komga-", false)) {
                            suffix = StringUtils.substringAfter(trimmed, "cache/komga-");
                        }
                        // Example: cache/opds-3/a.cbz leaves the suffix 3/a.cbz, which starts with
                        // a digit, so the file counts as remote_books. cache/opds-x/a.cbz falls
                        // through and ends up in other_cache.
                        if (suffix != null && suffix.length() > 0 && Character.isDigit(suffix.charAt(0))) {
                            group = "remote_books";
                        } else if (RegexUtils.startsWith(trimmed, "cache/wifi_upload/", false) || trimmed.equals("cache/wifi_upload")) {
                            group = "wifi_upload";
                        } else if (RegexUtils.startsWith(trimmed, "cache/online/", false) || trimmed.equals("cache/online")
                                || RegexUtils.startsWith(trimmed, "files/online_cache/", false)
                                || trimmed.equals("files/online_cache")) {
                            group = "online";
                        } else if (RegexUtils.startsWith(trimmed, "files/online_dl/", false) || trimmed.equals("files/online_dl")) {
                            group = "online_dl";
                        } else if (RegexUtils.startsWith(trimmed, "files/covers/", false) || trimmed.equals("files/covers")) {
                            group = "covers";
                        } else if (RegexUtils.startsWith(trimmed, "files/sr_cache/", false) || trimmed.equals("files/sr_cache")) {
                            group = "sr_cache";
                        } else if (RegexUtils.startsWith(trimmed, "databases/", false) || trimmed.equals("databases")) {
                            group = "databases";
                        } else if (RegexUtils.startsWith(trimmed, "cache/", false) || trimmed.equals("cache")) {
                            group = "other_cache";
                        } else {
                            group = "other";
                        }
                    }
                    // Groups are created on first use, so only categories holding at least one
                    // non-empty file appear in the result.
                    List records = (List) groups.get(group);
                    if (records == null) {
                        records = new ArrayList();
                        groups.put(group, records);
                    }
                    records.add(new FileRecord(size, path));
                }
                Set entrySet = groups.entrySet();
                Iterable entries = (Iterable) entrySet;
                ArrayList categories = new ArrayList(CollectionUtils.collectionSizeOrDefault(entries, 10));
                Iterator<?> entryIterator = entries.iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry groupEntry = (Map.Entry) entryIterator.next();
                    String key = (String) groupEntry.getKey();
                    // Each group becomes one DownloadItem. Its records are sorted with
                    // KindComparator mode 15, and its key is given a Chinese display label below.
                    List sortedRecords = ListUtils.sortedWith((List) groupEntry.getValue(), new KindComparator((byte) 15));
                    String label;
                    // Any key without its own case, including other, gets the default label.
                    switch (key) {
                        case "wifi_upload":
                            label = "WiFi 上传分片";
                            break;
                        case "other_cache":
                            label = "其他缓存";
                            break;
                        case "covers":
                            label = "书架封面";
                            break;
                        case "online":
                            label = "在线漫画缓存";
                            break;
                        case "staged":
                            label = "临时解压缓存";
                            break;
                        case "sr_cache":
                            label = "超分缓存";
                            break;
                        case "databases":
                            label = "阅读数据库";
                            break;
                        case "online_dl":
                            label = "在线漫画下载";
                            break;
                        case "books":
                            label = "SAF 整包副本";
                            break;
                        case "remote_books":
                            label = "远程仓库副本";
                            break;
                        default:
                            label = "其他文件";
                            break;
                    }
                    Iterator<?> recordIterator = sortedRecords.iterator();
                    // The total is the sum of the group's file sizes; for example, files of 1200
                    // and 800 bytes give 2000.
                    long total = 0L;
                    while (recordIterator.hasNext()) {
                        total += ((FileRecord) recordIterator.next()).bytes;
                    }
                    categories.add(new DownloadItem(key, label, total, sortedRecords));
                }
                // The category list goes into sourceState sorted with KindComparator mode 14. Only
                // after that is resultState stamped with the wall-clock time, so an observer of
                // the timestamp finds the new list already set.
                source.setValue(ListUtils.sortedWith(categories, new KindComparator((byte) 14)));
                long now = System.currentTimeMillis();
                result.setValue(Long.valueOf(now));
                return unit;
            }

            default:
                // Here the server is started only when the flag is still false and the list has
                // entries. The flag is set to true before starting, so a later run sees it and
                // skips.
                if (!((Boolean) source.getValue()).booleanValue()) {
                    if (!((List) result.getValue()).isEmpty()) {
                        source.setValue(Boolean.TRUE);
                        WifiImportServer.INSTANCE.startServer(context);
                        return unit;
                    }
                }
                return unit;
        }
    }

    /**
     * Constructor for every mode other than 0; create uses it to carry the mode into each fresh
     * instance.
     */
    public CacheUsageLoader(Context context, MutableState mutableState, MutableState mutableState2, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.sourceState = mutableState;
        this.resultState = mutableState2;
    }
}
