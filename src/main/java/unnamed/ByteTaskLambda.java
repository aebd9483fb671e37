/*
 * A one-argument callback over a ChapterLoader, with the handler chosen by variant. Variant 0
 * takes a Metrics and passes its blockOffset to onOffset. Any other variant takes a
 * PointerInputChange, passes its position from ReaderComposeUtils.getPositionOrZero to onPosition,
 * then consumes the change.
 */
package unnamed;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ByteTaskLambda extends Lambda implements Function1 {
    public final byte variant;
    public final ChapterLoader chapterLoader;

    public ByteTaskLambda(ChapterLoader chapterLoader, byte variant) {
        super(1);
        this.variant = variant;
        this.chapterLoader = chapterLoader;
    }

    @Override
    public final Object invoke(Object arg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ChapterLoader chapterLoader = this.chapterLoader;
        switch (variant) {
            case 0:
                Metrics metrics = (Metrics) arg;
                chapterLoader.onOffset(metrics.blockOffset);
                break;
            default:
                PointerInputChange job = (PointerInputChange) arg;
                chapterLoader.onPosition(ReaderComposeUtils.getPositionOrZero(job, false));
                // Consuming marks the pointer change as handled, so later pointer handlers see it
                // as consumed.
                job.consume();
                break;
        }
        return unit;
    }
}
