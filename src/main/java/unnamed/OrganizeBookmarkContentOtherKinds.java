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

/*
 * OrganizeBookmarkContent's kind-1 constructor and the cases 1 and 3 of its invoke (0, the organise sheet, 2, the restart
 * of BookshelfUi.wrapInSurface, and the default, KeyBindingRow's restart, are in the class), moved unchanged out of OrganizeBookmarkContent.java while what they
 * need is missing (see its row in out-of-build.tsv); they go back when they compile.
 */
final class OrganizeBookmarkContentOtherKinds {
    public OrganizeBookmarkContent(String first, PageInfo second, int sortIndex, Function1 onClick, ReaderController pageItem, int secondComposer) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.sortIndex = sortIndex;
        this.third = onClick;
        this.fourth = pageItem;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (b) {
            case 1:
                String str3 = (String) first;
                PageInfo pageInfo = (PageInfo) second;
                Function1 onClick = (Function1) third;
                ReaderController item = (ReaderController) fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // In this kind, sortIndex is the page index passed straight to the row.
                ReaderComposables.PageRow(str3, pageInfo, this.sortIndex, onClick, item, composer2, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            case 3:
                OnlineBookEntry entry = (OnlineBookEntry) first;
                BookSource source = (BookSource) second;
                ReaderController controller = (ReaderController) third;
                Function0 onOpen = (Function0) fourth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                OnlineBookRows.EntryRow(entry, source, controller, onOpen, composer5, RecomposeScopeImplKt.updateChangedFlags(sortIndex | 1));
                break;
        }
        return unit;
    }
}
