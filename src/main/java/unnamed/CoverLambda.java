/*
 * Re-runs UtilsKt.coverCard with the cover, shape, items, count, title, selection flag and both
 * click callbacks captured at construction. The flags come from ComposeFlags.updateChangedFlags
 * applied to a fixed constant. The incoming changed argument is only unboxed and otherwise
 * ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.graphics.Bitmap;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CoverLambda implements Function2 {

    public final Bitmap cover;
    public final boolean showBorder;
    public final CoverShape shape;
    public final List items;
    public final int count;
    public final String title;
    public final boolean selected;
    public final Function1 onClick;
    public final Function0 onLongClick;

    /**
     * The trailing changed parameter is not stored. invoke derives its flags from a fixed constant
     * instead.
     */
    public CoverLambda(Bitmap bitmap, boolean showBorder, CoverShape shape, List items, int count, String title, boolean selected, Function1 onClick, Function0 onLongClick, int changed) {
        this.cover = bitmap;
        this.showBorder = showBorder;
        this.shape = shape;
        this.items = items;
        this.count = count;
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = ComposeFlags.updateChangedFlags(114819073);
        UtilsKt.coverCard(this.cover, this.showBorder, this.shape, this.items, this.count, this.title, this.selected, this.onClick, this.onLongClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
