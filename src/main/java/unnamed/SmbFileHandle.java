package unnamed;

import com.hierynomus.smbj.share.File;

/**
 * An open file of an SMB share as SmbRandomAccessStream reads it: the path the library opened it
 * by (handed back to the stream's reopen after a failed read), the smbj handle and the file's size.
 */
public final class SmbFileHandle {
    public final String path;
    public final File file;
    public final long size;

    public SmbFileHandle(String path, File file, long size) {
        this.path = path;
        this.file = file;
        this.size = size;
    }
}
