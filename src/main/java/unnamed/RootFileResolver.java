/*
 * Maps a content Uri to a file under a named root. The first path segment picks the root from
 * roots, and the rest is a path beneath that root. The result is made canonical and must still lie
 * inside the root; otherwise a SecurityException is thrown, and an unknown root or an unresolvable
 * path returns null.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class RootFileResolver {

    public final String authority;
    public final HashMap roots = new HashMap();

    public RootFileResolver(String str) {
        this.authority = str;
    }

    public final File a(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // 47 is '/', and searching from 1 skips the leading slash. For /docs/a%20b.txt, the root
        // is docs and the decoded relative path is "a b.txt".
        int slashIndex = encodedPath.indexOf(47, 1);
        String rootName = Uri.decode(encodedPath.substring(1, slashIndex));
        String relativePath = Uri.decode(encodedPath.substring(slashIndex + 1));
        HashMap map = this.roots;
        File file = (File) map.get(rootName);
        if (file == null) {
            Log3.warn(uri, "Unable to find configured root for ");
            return null;
        }
        File file2 = new File(file, relativePath);
        try {
            file2 = file2.getCanonicalFile();
        } catch (IOException e) {
            Log3.warn(file2, "Failed to resolve canonical path for ");
            return null;
        }
        String path = file2.getPath();
        String path2 = file.getPath();
        String resolvedPath = FileProvider.d(path);
        String rootPath = FileProvider.d(path2);
        // Appending "/" stops a root of /data/x from matching /data/xy.
        if (resolvedPath.equals(rootPath) || resolvedPath.startsWith(rootPath.concat("/"))) {
            return file2;
        }
        throw new SecurityException("Resolved path jumped beyond configured root");
    }
}
