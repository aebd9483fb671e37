/*
 * When run, passes a SurfaceResult holding the captured surface to the consumer, with code 3 for
 * type 0 and code 4 for any other type.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
    public final byte type;
    public final ResultConsumer consumer;
    public final Surface surface;

    public SurfaceEventRunnable(ResultConsumer consumer, Surface surface, byte type) {
        this.type = type;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public void run() {
        byte type = this.type;
        Surface surface = this.surface;
        ResultConsumer consumer = this.consumer;
        switch (type) {
            case 0:
                consumer.accept(new SurfaceResult(3, surface));
                return;
            // The byte type is not the reported code: types 1, 5 and -1 all send code 4.
            default:
                consumer.accept(new SurfaceResult(4, surface));
                return;
        }
    }
}
