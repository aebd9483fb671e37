package unnamed;

import com.hierynomus.smbj.share.File;

import java.util.concurrent.CompletableFuture;

/**
 * One read of an SMB stream's pipeline (DispatchingFunction's default kind), run on
 * SmbRandomAccessStream.executor: the bytes read from the file handle taken at submit time, or the
 * read's failure, complete the future.
 */
public final class ReadTask implements Runnable {
    private final CompletableFuture future;
    private final SmbRandomAccessStream stream;
    private final File file;
    private final long offset;
    private final int length;

    public ReadTask(CompletableFuture future, SmbRandomAccessStream stream, File file, long offset, int length) {
        this.future = future;
        this.stream = stream;
        this.file = file;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void run() {
        try {
            future.complete(stream.readFully(file, offset, length));
        } catch (Throwable error) {
            future.completeExceptionally(error);
        }
    }
}
