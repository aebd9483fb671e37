package unnamed;
import kotlin.time.TimeSource;

public final class MonotonicTimeSource extends TimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    private MonotonicTimeSource() {}

    @Override
    public long nanoTime() {
        // This is based on System.nanoTime, so it is good for elapsed time only and not for
        // wall-clock time.
        return System.nanoTime();
    }
}
