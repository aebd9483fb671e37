/*
 * Function with three behaviours picked by kind. Kind 0 draws a panel overlay on a DrawScope. Kind
 * 1 receives a Result from a region decode, logs failures other than cancellation, and hands
 * callback the Bitmap or null. Any other kind builds a ChapterItem from a chapter row, keeping the
 * larger done count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.Result.Failure;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class RegionTaskCallback implements Function1 {
    public final byte kind;

    public final Object source;

    public final int page;

    public final Object rect;

    /**
     * Kind 0 constructor: a list of panels, a pair of ints and a page number.
     */
    public RegionTaskCallback(List list, Pair pair, int i) {
        this.kind = 0;
        this.source = list;
        this.rect = pair;
        this.page = i;
    }

    public RegionTaskCallback(Object obj, int i, Object obj2, byte b) {
        this.kind = b;
        this.source = obj;
        this.page = i;
        this.rect = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DrawScope $this$DrawCanvas = (DrawScope) obj;
                Pair pair = (Pair) this.rect;
                // The pair's two ints are unboxed via Number, and page - 1 is passed, so page 1
                // becomes 0.
                ComicPageComposables.drawPanelOverlay($this$DrawCanvas, (List) this.source, ((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), ComicPageComposables.colorPalette, this.page - 1);
                return Unit.INSTANCE;
            case 1:
                Function1 callback = (Function1) this.source;
                Rect region = (Rect) this.rect;
                Object result = obj;
                // Cancellation is not logged; any other failure logs page, rect and message under
                // the tag ReaderPerf.
                Throwable th = Results.exceptionOrNull(Results.unbox(result));
                if (th != null && !(th instanceof CancellationException)) {
                    String msg = th.getMessage();
                    Log.w("ReaderPerf", "REGION failed page=" + this.page + " rect=" + region + ": " + msg);
                }
                Object value = Results.unbox(result);
                // A failed result becomes null, and a success that is not a Bitmap also yields
                // null.
                if (value instanceof Failure) {
                    value = null;
                }
                callback.invoke(value instanceof Bitmap ? (Bitmap) value : null);
                return Unit.INSTANCE;
            default:
                ChapterEntity row = (ChapterEntity) this.source;
                Chapter manifestPage = (Chapter) this.rect;
                ChapterItem acc = (ChapterItem) obj;
                int i = row.chapterIndex;
                String str = row.title;
                // done is the larger of the manifest page's count (0 when it is absent) and the
                // accumulator's; manifest 3 and accumulator 5 give 5.
                int i2 = manifestPage != null ? manifestPage.done : 0;
                if (i2 < acc.done) {
                    i2 = acc.done;
                }
                // Arguments are title, chapter index, page and done.
                return new ChapterItem(str, i, this.page, i2);
        }
    }
}
