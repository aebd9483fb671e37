/*
 * Singleton Kotlin time source backed by System.nanoTime. AbstractLongTimeSource reads nanosecond
 * ticks through read() and turns differences between them into durations.
 */
package unnamed;
import kotlin.time.AbstractLongTimeSource;
import kotlin.time.DurationUnit;

public final class MonotonicTimeSource extends AbstractLongTimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    private MonotonicTimeSource() { super(DurationUnit.NANOSECONDS); }

    @Override
    protected long read() { return nanoTime(); }

    public long nanoTime() {
        return System.nanoTime();
    }
}
