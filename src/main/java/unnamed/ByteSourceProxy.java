/*
 * Wraps a ReadableResource as a DataSource and passes each readBytes call on to it with the same
 * arguments.
 */
package unnamed;

public final class ByteSourceProxy
implements DataSource {
    public final byte $flag;
    public final ReadableResource $archiveDataSource;

    public ByteSourceProxy(ReadableResource readableResource, byte by) {
        this.$flag = by;
        this.$archiveDataSource = readableResource;
    }

    @Override
    public final byte[] readBytes(int n, long l) {
        // Every value of $flag, unknown ones included, reaches the same forwarding call, so the
        // flag has no effect on the bytes returned.
        switch (this.$flag) {
            case 0: {
                return this.$archiveDataSource.readBytes(n, l);
            }
            case 1: {
                return this.$archiveDataSource.readBytes(n, l);
            }
            case 2: {
                return this.$archiveDataSource.readBytes(n, l);
            }
            default: {
                return this.$archiveDataSource.readBytes(n, l);
            }
        }
    }
}
