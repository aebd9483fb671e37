package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * A {@link RandomSource} backed by {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public final int nextInt(int bound) {
        // Returns 0 to bound-1; throws IllegalArgumentException unless bound is positive.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }
}
