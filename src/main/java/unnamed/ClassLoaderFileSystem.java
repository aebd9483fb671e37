/*
 * Serves read-only files out of a class loader's resources. Each path is first resolved and
 * normalised against ROOT_PATH, and class files are filtered out through
 * ComposeUtils.isNotClassFile. openResource then asks the class loader for a URL, while list,
 * metadata and source walk the lazily built roots, a list of (file system, root path) pairs, in
 * order. Every writing operation throws an IOException naming this file system. Checked exceptions
 * leave the overridden methods unchecked through sneakyThrow.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * {@link FileSystem} implementation that loads files from a {@link ClassLoader}.
 *
 * This class is read-only.
 */
public final class ClassLoaderFileSystem extends FileSystem {

    public static final Path ROOT_PATH;

    public final ClassLoader classLoader;

    public final FileSystem delegate;

    /**
     * Computed on the first getValue from an initializer that holds this instance; list, metadata
     * and source read it and try its pairs in list order.
     */
    public final LazyRoots roots;

    static {
        // initializes Path before the root is parsed
        String separator = Path.DIRECTORY_SEPARATOR;
        ROOT_PATH = ConfigUtils.toPath("/");
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        super();

        final JvmSystemFileSystem system = FileSystem.SYSTEM;

        this.classLoader = classLoader;
        this.delegate = system;

        final AnimationConfig initializer = new AnimationConfig(this, (byte) 29);
        roots = new LazyRoots(initializer);
    }

    @Override
    public final ResourceSource openResource(Path file) {
        try {
            // Class files are reported as not found before the class loader is consulted.
            if (ComposeUtils.isNotClassFile(file)) {
                final Path root = ROOT_PATH;
                final String str = PathResolver.resolve(root, file, false).normalize(root).path.utf8();
                final URL resource = classLoader.getResource(str);
                if (resource != null) {
                    final URLConnection openConnection = resource.openConnection();
                    // With caching off, the jar connection opens its own JarFile instead of
                    // reusing a cached, shared one.
                    if (openConnection instanceof JarURLConnection) {
                        ((JarURLConnection) openConnection).setUseCaches(false);
                    }
                    final InputStream inputStream = openConnection.getInputStream();
                    return Okio.source(inputStream);
                }
                // A resource the class loader cannot find ends in the same file-not-found error as
                // a class file.
                ThrowHelper.throwFileNotFound(file, "file not found: ");
                return null;
            }
            ThrowHelper.throwFileNotFound(file, "file not found: ");
            return null;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final List list(Path dir) {
        final Path root = ROOT_PATH;
        final String relativePath =
                PathResolver.resolve(root, dir, true).normalize(root).path.utf8();

        // Use a set to deduplicate any files that are returned by multiple roots.
        final LinkedHashSet result = new LinkedHashSet<>();
        // Set once any root lists the directory without an IOException, even when the listing is
        // empty; the directory is reported missing only when no root succeeds.
        boolean seenFile = false;
        final List<Pair> list = (List<Pair>) roots.getValue();
        final Iterator<Pair> iterator = list.iterator();
        while (iterator.hasNext()) {
            final Pair next = iterator.next();
            final FileSystem fileSystem = (FileSystem) next.first;
            final Path rootPath = (Path) next.second;
            try {
                // lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                // An IOException from one root skips that root, and the loop moves on to the next.
                final Iterable children = fileSystem.list(rootPath.resolve(relativePath));
                final ArrayList kept = new ArrayList<>();
                for (final Object child : children) {
                    // Class files are dropped from each listing, as in the other lookups.
                    if (ComposeUtils.isNotClassFile((Path) child)) {
                        kept.add(child);
                    }
                }

                final ArrayList resolved = new ArrayList<>(
                    CollectionUtils.collectionSizeOrDefault(kept, 10));
                final int size = kept.size();
                int index = 0;
                while (index < size) {
                    final Path child = (Path) kept.get(index);
                    index++;
                    final String rootString = rootPath.path.utf8();
                    // Each child is rebased from its root onto ROOT_PATH. With root C:\r and child
                    // C:\r\a\b.txt, the prefix removal leaves \a\b.txt and the backslash swap
                    // gives /a/b.txt, which is then resolved against ROOT_PATH.
                    final String name = StringUtils.removePrefix(child.path.utf8(), rootString)
                            .replace('\\', '/');
                    resolved.add(root.resolve(name));
                }
                // The LinkedHashSet keeps the first occurrence and its position when several roots
                // hold the same name.
                CollectionsKt.addAll(result, resolved);
                seenFile = true;
            } catch (final IOException ignored) {
            }
        }
        if (seenFile) {
            return ListUtils.toList(result);
        }
        ThrowHelper.throwFileNotFound(dir, "file not found: ");
        return null;
    }

    @Override
    public final FileMetadata metadata(Path path) {
        FileMetadata fileMetadata = null;
        if (ComposeUtils.isNotClassFile(path)) {
            final Path root = ROOT_PATH;
            final String resolved
                = PathResolver.resolve(root, path, true).normalize(root).path.utf8();
            final List<Pair> list = (List<Pair>) roots.getValue();
            final Iterator<Pair> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Pair next = iterator.next();
                final Object first = next.first;
                Path path2 = (Path) next.second;
                // The first root that returns non-null metadata wins. Null comes back for class
                // files or when no root has the path, and exceptions from a root are not caught.
                final FileMetadata metadata = ((FileSystem) first).metadata(
                        path2.resolve(resolved));
                if (metadata == null) {
                    continue;
                }
                fileMetadata = metadata;
                break;
            }
        }
        return fileMetadata;
    }

    @Override
    public final Sink sink(Path file) {
        // Every write operation fails the same way, with this file system's toString in the
        // message.
        final StringBuilder append = new StringBuilder().append(this).append(" is read-only");
        throw sneakyThrow(new IOException(append.toString()));
    }

    @Override
    public final Sink appendingSink(Path file) {
        final StringBuilder append = new StringBuilder().append(this).append(" is read-only");
        throw sneakyThrow(new IOException(append.toString()));
    }

    @Override
    public final void atomicMove(Path source, Path target) {
        final StringBuilder append = new StringBuilder().append(this).append(" is read-only");
        throw sneakyThrow(new IOException(append.toString()));
    }

    @Override
    public final void delete(Path path) {
        final StringBuilder append = new StringBuilder().append(this).append(" is read-only");
        throw sneakyThrow(new IOException(append.toString()));
    }

    @Override
    public final Source source(Path file) {
        if (ComposeUtils.isNotClassFile(file)) {
            final Path root = ROOT_PATH;
            final String relativePath =
                    PathResolver.resolve(root, file, true).normalize(root).path.utf8();
            final List<Pair> list = (List<Pair>) roots.getValue();
            final Iterator<Pair> iterator = list.iterator();
            while (iterator.hasNext()) {
                final Pair next = iterator.next();
                final FileSystem destination = (FileSystem) next.first;
                Path path = (Path) next.second;
                try {
                    // lets the FileNotFoundException catch below compile
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    // Roots are tried in order. A FileNotFoundException moves on to the next root,
                    // any other exception propagates, and when every root misses, the file is
                    // reported not found.
                    return destination.source(path.resolve(relativePath));
                } catch (FileNotFoundException ignored) {
                }
            }
            ThrowHelper.throwFileNotFound(file, "file not found: ");
            return null;
        }
        ThrowHelper.throwFileNotFound(file, "file not found: ");
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers infer T as an unchecked type, so the compiler accepts throwing any Throwable.
        // The declared RuntimeException return lets call sites write throw sneakyThrow(...),
        // marking that the method ends there.
        throw (T) thrown;
    }
}
