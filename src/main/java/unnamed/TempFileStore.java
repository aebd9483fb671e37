/*
 * Passes a root directory, temp directory and prefix straight to FileBase.
 */
package unnamed;

import java.io.File;

public final class TempFileStore extends FileBase {
    public TempFileStore(File rootDir, File tempDir, String prefix) {
        super(rootDir, tempDir, prefix);
    }
}
