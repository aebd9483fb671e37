/*
 * Tracks cached files by absolute path, each with its size and last access time. The in-memory map
 * is built lazily from a tab-separated index file plus a scan of the root subdirectories under
 * cacheDir. The synchronized methods touch, trim and sizeBytes each call load first, so the map is
 * filled before use. load and save are not synchronized themselves and rely on those callers for
 * exclusion. trim deletes files in comparator order and then rewrites the index.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Persistent disk cache index. Paths live under [cacheDir]; index survives process death. */
public final class DiskCache2 {
    public static final List<String> SUBDIRS = CollectionUtils.listOf(new String[]{"staged", "books"});
    public final List<String> roots;
    public final String indexFileName;
    public final HashMap<String, DiskCacheEntry> entries;
    public final File cacheDir;
    /**
     * Set at the very start of the first load, before any I/O, so later loads return at once even
     * if reading the index threw partway.
     */
    public boolean dirty;

    public DiskCache2(File fileDir, List<String> subDirs, String indexFile) {
        subDirs.getClass();
        this.cacheDir = fileDir;
        this.roots = subDirs;
        this.indexFileName = indexFile;
        this.entries = new HashMap();
    }

    /**
     * Maps each configured root name, in list order, to a File under cacheDir.
     */
    public final ArrayList<File> rootDirs() {
        Iterable<String> names = this.roots;
        ArrayList<File> dirs = new ArrayList(CollectionUtils.collectionSizeOrDefault(names, 10));
        for (String name : names) {
            dirs.add(new File(this.cacheDir, name));
        }
        return dirs;
    }

    public final synchronized void touch(File file) {
        this.load();
        // Only files already in the index are updated. The new time reaches disk only when a later
        // save rewrites the index.
        DiskCacheEntry e = this.entries.get(file.getAbsolutePath());
        if (e != null) {
            e.lastAccess = System.currentTimeMillis();
        }
    }

    /** Once the total size exceeds 2 GiB, deletes entries in comparator order until it is at most 1932735283 bytes. */
    public final synchronized long trim() {
        this.load();
        long total = 0L;
        for (DiskCacheEntry entry : this.entries.values()) {
            total += entry.size;
        }

        // At or under this threshold nothing is deleted and 0 is returned, so the sort below is
        // skipped.
        if (total <= 2147483648L) {
            return 0L;
        }
        long freed = 0L;
        for (Object element : ListUtils.sortedWith(this.entries.values(), new EntryComparator((byte) 14))) {
            DiskCacheEntry e = (DiskCacheEntry) element;
            // The stop check runs before each deletion, so removal ends as soon as the total
            // reaches the target.
            if (total <= 1932735283L) {
                break;
            }
            // An entry whose file fails to delete stays in the map, and its size still counts
            // toward total.
            if (e.file.delete()) {
                this.entries.remove(e.file.getAbsolutePath());
                long size = e.size;
                total -= size;
                freed += size;
            }
        }

        if (freed > 0L) {
            this.save();
            // Shifting right by 20 converts bytes to whole MiB and truncates, so 3,670,016 bytes
            // logs as 3MB.
            Log.i("ReaderPerf", "TRIM disk cache freed=" + (freed >> 20) + "MB remain=" + (total >> 20) + "MB");
        }
        return freed;
    }

    public final void load() {
        if (this.dirty) {
            return;
        }
        this.dirty = true;

        for (File dir : rootDirs()) {
            dir.mkdirs();
        }

        File index = new File(this.cacheDir, this.indexFileName);
        if (index.isFile()) {
            try {
                for (Object line : FileUtils.readLines(index)) {
                    // Lines are split on tab with a limit of 6. Only lines with exactly three
                    // fields are kept, and listed files that no longer exist are dropped.
                    // Unparsable numbers fall back to 0, so a line of path, 1024 and abc gives
                    // size 1024 and lastAccess 0.
                    List parts = StringUtils.split((String) line, new char[]{'\t'}, 6);
                    if (parts.size() == 3) {
                        File file = new File((String) parts.get(0));
                        if (file.isFile()) {
                            Long size = NumberParsing.toLongOrNull((String) parts.get(1));
                            Long lastAccess = NumberParsing.toLongOrNull((String) parts.get(2));
                            this.entries.put((String) parts.get(0), new DiskCacheEntry(file, size != null ? size.longValue() : 0L, lastAccess != null ? lastAccess.longValue() : 0L));
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }

        for (File dir : rootDirs()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    String name = f.getName();
                    name.getClass();
                    // Leftover .tmp files are deleted rather than indexed. Other files missing
                    // from the index are added with their on-disk length, and their last-modified
                    // time serves as the access time.
                    if (NumberParsing.endsWith(name, ".tmp", false)) {
                        f.delete();
                    } else if (f.isFile() && !this.entries.containsKey(f.getAbsolutePath())) {
                        this.entries.put(f.getAbsolutePath(), new DiskCacheEntry(f, f.length(), f.lastModified()));
                    }
                }
            }
        }

        // Rewrites the index so it matches the pruned and newly found entries.
        save();
    }

    /** The indexed files' total size in bytes, read from the index first (ModelSetupCoroutine kind 2). */
    public final synchronized long sizeBytes() {
        this.load();
        long total = 0L;
        for (DiskCacheEntry entry : this.entries.values()) {
            total += entry.size;
        }
        return total;
    }

    public final void save() {
        try {
            // Writes one line per entry: path, size and lastAccess separated by tabs. This is the
            // same three-field format load reads back. Any failure is swallowed.
            StringBuilder b = new StringBuilder();
            for (DiskCacheEntry e : this.entries.values()) {
                b.append(e.file.getAbsolutePath());
                b.append('\t');
                b.append(e.size);
                b.append('\t');
                b.append(e.lastAccess);
                b.append('\n');
            }

            FileUtils.writeText(new File(this.cacheDir, this.indexFileName), b.toString());
        } catch (Throwable e) {
        }
    }
}
