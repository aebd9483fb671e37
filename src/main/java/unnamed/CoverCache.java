/*
 * Stores cover, chapter, shelf and bookmark images as WebP files under the app's files directory,
 * and moves old covers into that layout. Covers are named by the key string's hashCode, bookmarks
 * and shelves by a numeric id, and chapter images by the key's hashCode plus a SHA-256 fragment of
 * two more strings. Each save first writes a ".tmp" sibling and then renames it over the target,
 * falling back to copy-and-delete when the rename fails. Checked exceptions from the String-keyed
 * save and naming methods escape unwrapped through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import unnamed.results.Result;

public final class CoverCache {
    public final File bookmarksDir;
    public final File chaptersDir;
    public final File coversDir;
    public final File shelvesDir;
    public final File thumbsDir;

    public CoverCache(final Context context) {
        // Throws NullPointerException when context is null, before any directory is resolved.
        context.getClass();
        final File filesDir = context.getFilesDir();
        filesDir.getClass();
        final File cacheDir = context.getCacheDir();
        this.coversDir = new File(filesDir, "covers");
        File file;
        // thumbsDir stays null when the context has no cache directory, and migrateCover then
        // skips the thumbnail source.
        if (cacheDir != null) {
            file = new File(cacheDir, "thumbs");
        } else {
            file = null;
        }
        this.thumbsDir = file;
        this.chaptersDir = new File(this.coversDir, "chapters");
        this.shelvesDir = new File(this.coversDir, "shelves");
        this.bookmarksDir = new File(this.coversDir, "bookmarks");
    }

    /**
     * For example, id 42 maps to covers/bookmarks/42.webp, and a negative id keeps its minus sign
     * in the name.
     */
    public final File bookmarkFile(final long longValue) {
        return new File(this.bookmarksDir, "" + longValue + ".webp");
    }

    /**
     * Elements must be Numbers. The loop stops at the first id whose file exists but cannot be
     * deleted, leaving the later ids untouched.
     */
    public final void deleteBookmarks(final List collection) {
        collection.getClass();
        if (!collection.isEmpty()) {
            final Iterator iterator = collection.iterator();
            while (iterator.hasNext() && this.deleteBookmark(((Number) iterator.next()).longValue())) {
            }
        }
    }

    public final void deleteCover(final String s) {
        s.getClass();
        // A chapter file belongs to the key if its name starts with either of two prefixes: the
        // key's hashCode followed by '_', or the key passed through CacheNames.sanitize with 80
        // followed by '_'.
        final String[] array = new String[2];
        final StringBuilder sb = new StringBuilder();
        sb.append(s.hashCode());
        sb.append('_');
        array[0] = sb.toString();
        final Regex regex = CacheNames.FILE_NAME_REGEX;
        array[1] = CacheNames.sanitize(80, s).concat("_");
        final List<String> prefixes = CollectionUtils.listOfAll(array);
        final File[] listFiles = this.chaptersDir.listFiles();
        if (listFiles != null) {
            final List list = new ArrayList();
            // value ends TRUE only when the file name starts with one of the prefixes. The
            // labelled break leaves the prefix loop on the first hit.
            for (final File next : listFiles) {
                Object value = Boolean.FALSE;
                check:
                {
                    if (!prefixes.isEmpty()) {
                        for (final String str : prefixes) {
                            final String name = next.getName();
                            name.getClass();
                            if (RegexUtils.startsWith(name, str, false)) {
                                value = Boolean.TRUE;
                                break check;
                            }
                        }
                        value = Boolean.FALSE;
                    }
                }
                if (!(boolean)value) {
                    continue;
                }
                list.add(next);
            }
            // Deletion stops at the first file that cannot be removed
            if (!list.isEmpty()) {
                final Iterator iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    if (!((File) iterator2.next()).delete()) {
                        break;
                    }
                }
            }
        }
        // The cover itself is removed last, after the chapter files, whether or not a chapter
        // deletion failed.
        if (coverFile(s).exists()) {
            coverFile(s).delete();
        }
    }

    /**
     * The name is the key's String.hashCode plus ".webp". For example, "abc" hashes to 96354,
     * giving covers/96354.webp. Different keys with equal hash codes share one file.
     */
    public final File coverFile(final String s) {
        s.getClass();
        return new File(this.coversDir, "" + s.hashCode() + ".webp");
    }

    /**
     * Returns true when there is nothing to delete, so a missing bookmark never stops
     * deleteBookmarks.
     */
    public final boolean deleteBookmark(long longValue) {
        return !bookmarkFile(longValue).exists() || bookmarkFile(longValue).delete();
    }

    /**
     * Returns the existing cover if it is non-empty. Otherwise it picks a source: the path s2 if
     * it is non-blank and names a non-empty file, or else a non-empty file of the same name in
     * thumbsDir. With neither, it returns null without creating coversDir.
     */
    public final File migrateCover(String s, String s2) {
        s.getClass();
        final File c = this.coverFile(s);
        Object o = c;
        if (c.exists() && c.length() > 0L) {
            return c;
        }
        File file = null;
        source: {
            if (s2 != null) {
                if (StringUtils.isBlank(s2)) {
                    s2 = null;
                }
                if (s2 != null) {
                    final File file2 = new File(s2);
                    if (file2.exists() && file2.length() > 0L) {
                        file = file2;
                        break source;
                    }
                }
                file = null;
            }
        }
        final File thumbsDir = this.thumbsDir;
        Object value = null;
        if (thumbsDir != null) {
            final File file3 = new File(thumbsDir, c.getName());
            if (file3.exists() && file3.length() > 0L) {
                value = file3;
            }
        }
        if (file == null) {
            if (value == null) {
                return null;
            }
            file = (File)value;
        }
        this.coversDir.mkdirs();
        // Copying into a ".migrate" temporary first means the real cover name never holds a partly
        // copied file.
        final File file4 = new File(this.coversDir, c.getName() + ".migrate");
        try {
            FileUtils.copyTo(file, file4);
            if (!file4.renameTo(c)) {
                FileUtils.copyTo(file4, c);
                file4.delete();
            }
            // Only a source taken from the thumbnail cache is removed after migration
            if (thumbsDir != null) {
                final File parentFile = file.getParentFile();
                // The parent directories are compared in canonical form, so different paths to the
                // thumbs directory still match. A source given through s2 that lies elsewhere is
                // kept.
                if (SharedUtils.objectsEqualNullSafe((parentFile == null) ? null : parentFile.getCanonicalFile(), thumbsDir.getCanonicalFile())) {
                    file.delete();
                }
            }
        } catch (final Throwable t) {
            o = new Failure(t);
        }
        if (Result.exceptionOrNull(o) != null) {
            file4.delete();
            return null;
        }
        return (File) o;
    }

    public final File existingChapterFile(final String s, final String s2, final String s3) {
        s.getClass();
        s2.getClass();
        s3.getClass();
        final File file = chapterFile(s, s2, s3);
        // Only a regular, non-empty file counts. A missing file, an empty file or a directory
        // gives null.
        if (file.isFile() && file.length() > 0L) {
            return file;
        }
        return null;
    }

    public final File chapterFile(final String s, final String s2, final String s3) {
        try {
            s.getClass();
            s2.getClass();
            s3.getClass();
            // The name is the hashCode of s, then "_k", then the bytes from ArrayOps.take(8,
            // digest) as two-digit lowercase hex, then ".webp". The digest covers s2 and s3 joined
            // by FloatHelper.concat with "\n#", encoded as UTF-8. Only s feeds the "<hashCode>_"
            // prefix that deleteCover matches.
            final int hashCode = s.hashCode();
            final MessageDigest instance = MessageDigest.getInstance("SHA-256");
            final byte[] bytes = FloatHelper.concat(s2, "\n#", s3).getBytes(Charsets.UTF_8);
            bytes.getClass();
            final byte[] digest = instance.digest(bytes);
            digest.getClass();
            final StringBuilder sb = new StringBuilder();
            sb.append(hashCode);
            sb.append("_k");
            sb.append(ListUtils.joinToString(ArrayOps.take(8, digest), "", null, null, b -> String.format("%02x", b), 30));
            sb.append(".webp");
            return new File(this.chaptersDir, sb.toString());
        } catch (final Throwable t) {
            // Checked exceptions such as NoSuchAlgorithmException pass through rethrow unchanged,
            // although the method declares none.
            throw rethrow(t);
        }
    }

    public final File saveCover(final Bitmap bitmap, final String s) {
        try {
            s.getClass();
            bitmap.getClass();
            // mkdirs runs before the temporary is opened because FileOutputStream fails when the
            // parent directory is missing.
            this.coversDir.mkdirs();
            final File c = this.coverFile(s);
            final File file = new File(this.coversDir, c.getName() + ".tmp");
            final FileOutputStream out = new FileOutputStream(file);
            try {
                // Encodes the bitmap as lossy WebP at quality 85 into the temporary file.
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 85, out);
            } catch (final Throwable error) {
                // On an encode error, the stream is closed through Closeables.closeFinally with
                // that error before it is rethrown, so the file handle is released.
                Closeables.closeFinally(out, error);
                throw error;
            }
            out.close();
            // renameTo can fail, for example across file systems. The fallback copies the
            // temporary over the target and then removes it.
            if (!file.renameTo(c)) {
                FileUtils.copyTo(file, c);
                file.delete();
            }
            return c;
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unlike the String-keyed saves, this one reports failures through a declared IOException. It
     * follows the same temporary-then-rename sequence as saveCover.
     */
    public final void saveBookmark(final long n, final Bitmap bitmap) throws IOException {
        bitmap.getClass();
        this.bookmarksDir.mkdirs();
        final File target = bookmarkFile(n);
        final File file = new File(this.bookmarksDir, target.getName() + ".tmp");
        final FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 85, out);
        } catch (final Throwable error) {
            Closeables.closeFinally(out, error);
            throw error;
        }
        out.close();
        if (!file.renameTo(target)) {
            FileUtils.copyTo(file, target);
            file.delete();
        }
    }

    /**
     * Saves under the same name that chapterFile computes, so existingChapterFile finds the file
     * with the same three strings, and deleteCover(s) matches it by its "<hashCode>_" prefix.
     */
    public final File saveChapter(final String s, final String s2, final String s3, final Bitmap bitmap) {
        try {
            s.getClass();
            s2.getClass();
            s3.getClass();
            this.chaptersDir.mkdirs();
            final File target = chapterFile(s, s2, s3);
            final File file = new File(this.chaptersDir, target.getName() + ".tmp");
            final FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 85, out);
            } catch (final Throwable error) {
                Closeables.closeFinally(out, error);
                throw error;
            }
            out.close();
            if (!file.renameTo(target)) {
                FileUtils.copyTo(file, target);
                file.delete();
            }
            return target;
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shelf images are named by id alone. For example, 7 maps to covers/shelves/7.webp.
     */
    public final File shelfFile(final long longValue) {
        return new File(this.shelvesDir, "" + longValue + ".webp");
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the throwable leaves as itself. The
        // RuntimeException return type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
