/*
 * Adapts a java.util.Random to BaseRandom by forwarding each draw to random(). By default random()
 * returns the calling thread's ThreadLocalRandom, so threads do not share one generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSource extends BaseRandom {
    @Override
    public final int nextBits(int bitCount) {
        // upper bitCount bits of a random int, 0 when bitCount is 0
        return random().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }

    @Override
    public final boolean nextBoolean() {
        return random().nextBoolean();
    }

    @Override
    public final float nextFloat() {
        return random().nextFloat();
    }

    @Override
    public final int nextInt() {
        return random().nextInt();
    }

    public Random random() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override
    public final int nextInt(int bound) {
        return random().nextInt(bound);
    }

    public RandomSource() {
        super(0);
    }
}
