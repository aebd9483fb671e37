/*
 * Content body that pairs a fixed timestamp with a DataBuffer, returned by getTimestamp and
 * getSource.
 */
package unnamed;

public final class TimedValue extends ContentBody {
    public final long timestamp;
    public final DataBuffer source;

    public TimedValue(long j, DataBuffer dataBuffer) {
        this.timestamp = j;
        this.source = dataBuffer;
    }

    @Override
    public final DataSource getSource() {
        return this.source;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
