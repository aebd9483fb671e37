package unnamed;
import kotlin.Pair;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brabenia.reader.app.online.BookSource;
import com.brabenia.reader.app.online.OnlineBookEntry;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * One class backs several composable lambdas, and kind picks the branch. Kinds 0–3 have their own
 * cases. Any other value, such as 4, renders a key-binding row. What the four object fields hold
 * depends on kind.
 */
public final class OrganizeBookmarkContent implements Function2 {
    public final Object first;
    public final Object fourth;
    public final int sortIndex;

    public final byte kind;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored in order as first to fourth, with the kind chosen by the caller. Each
     * field must have the type that the chosen case casts it to.
     */
    public OrganizeBookmarkContent(Object second, Object third, Object fourth, Function0 firstComposer, int secondComposer, byte kind) {
        this.kind = kind;
        this.first = second;
        this.second = third;
        this.third = fourth;
        this.fourth = firstComposer;
        this.sortIndex = secondComposer;
    }

    public OrganizeBookmarkContent(String first, Function3 updater, int secondComposer, String sortKey, Function0 callback) {
        this.kind = 0;
        this.first = first;
        this.third = updater;
        this.sortIndex = secondComposer;
        this.second = sortKey;
        this.fourth = callback;
    }

    /**
     * The modifier goes into third and the click callback into fourth, which is where case 2 reads
     * them.
     */
    public OrganizeBookmarkContent(ChapterListEntry bookFilter, ImageBitmap travelIcon, Function0 onClick, Modifier modifier, int secondComposer) {
        this.kind = 2;
        this.first = bookFilter;
        this.second = travelIcon;
        this.fourth = onClick;
        this.third = modifier;
        this.sortIndex = secondComposer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        int sortIndex = this.sortIndex;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 2:
                ChapterListEntry bookFilter = (ChapterListEntry) first;
                ImageBitmap travelIcon = (ImageBitmap) second;
                NoArgAction callback2 = (NoArgAction) fourth;
                Modifier modifier3 = (Modifier) third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the stored flags before they are passed on.
                BookshelfUi.wrapInSurface(bookFilter, travelIcon, callback2, modifier3, composer3, RecomposeScopeImplKt.updateChangedFlags(sortIndex | 1));
                break;
            // Kinds 0, 1 and 3 stand unchanged in OrganizeBookmarkContentOtherKinds.java (out of
            // the build) until what they need is in.
            case 0:
            case 1:
            case 3:
                throw new IllegalStateException("OrganizeBookmarkContent kind " + b + " is in OrganizeBookmarkContentOtherKinds.java");
            default:
                PageTurnAction action = (PageTurnAction) first;
                Map map = (Map) second;
                Function1 onChange = (Function1) third;
                Function0 reset = (Function0) fourth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ColorizeSettingsPanels.KeyBindingRow(action, map, onChange, reset, composer4, RecomposeScopeImplKt.updateChangedFlags(sortIndex | 1));
                break;
        }
        return unit;
    }
}
