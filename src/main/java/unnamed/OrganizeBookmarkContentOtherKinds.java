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
 * OrganizeBookmarkContent's kind-1 constructor and the cases 0, 1 and 3 of its invoke (2, the restart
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
            case 0:
                String str = (String) first;
                Function3 updater = (Function3) third;
                String str2 = (String) second;
                Function0 callback = (Function0) fourth;
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier modifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    // The node setup below must stay in this order. Create or reuse the node, then
                    // set the measure policy, locals, key hash and modifier, then emit children.
                    androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                    int compositeHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap backStackEntries = composer.getCurrentCompositionLocalMap();
                    Modifier contentModifier = FutureFactory.materialize(composer, modifier);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.factory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ArchiveNames.set(composer, ComposeNode.setMeasurePolicy, boxScope);
                    ArchiveNames.set(composer, ComposeNode.setLocals, backStackEntries);
                    Function2 hashKey = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when the remembered hash
                    // differs.
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeHash)) {
                        IntAppender.applyKeyHash(compositeHash, composer, compositeHash, hashKey);
                    }
                    ArchiveNames.set(composer, ComposeNode.setModifier, contentModifier);
                    TextStyle titleStyle = ((Typography) composer.consume(MaterialLocals.typography())).getTitleMedium();
                    long titleColor = ((BookState) composer.consume(BookStateKey.local)).textColor;
                    Modifier modifier2 = androidx.compose.foundation.layout.a.l(companion, 4.0f, 8.0f);
                    ActionButton.text("整理书签", modifier2, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65528);
                    ComposeHelper.sectionHeader("视图", composer, 6);
                    List viewOptions = ArchiveDetector.listOf(new Pair[]{new Pair("网格", "grid"), new Pair("列表", "list")});
                    // The callback is remembered and rebuilt only when updater changes or nothing
                    // is remembered yet. This keeps the same instance across recompositions.
                    boolean viewChanged = composer.changed(updater);
                    Object createCallback = composer.rememberedValue();
                    Object empty = EmptyComposerState.empty;
                    if (viewChanged || createCallback == empty) {
                        createCallback = new StringDispatcher(updater, (byte) 0);
                        composer.updateRememberedValue(createCallback);
                    }
                    ComposeHelpersKt.SegmentedControl(viewOptions, str, null, false, (Function1) createCallback, composer, 6, 12);
                    // The column selector appears only in grid view. Each branch opens its own
                    // replace group with a distinct key, so switching views does not mix their
                    // slots. The empty group in the else branch keeps the structure the same
                    // shape.
                    if (SharedUtils.objectsEqualNullSafe(str, "grid")) {
                        composer.startReplaceGroup(807324984);
                        ComposeHelper.sectionHeader("每行", composer, 6);
                        List listA = ArchiveDetector.listOf(new Pair[]{new Pair("3 列", "3"), new Pair("4 列", "4"), new Pair("5 列", "5"), new Pair("6 列", "6")});
                        // sortIndex holds the column count here. For example, 4 becomes "4" and
                        // selects "4 列". A value outside 3–6 matches no option.
                        String columnsValue = String.valueOf(sortIndex);
                        boolean columnsChanged = composer.changed(updater);
                        Object createCallback2 = composer.rememberedValue();
                        if (columnsChanged || createCallback2 == empty) {
                            createCallback2 = new StringDispatcher(updater, (byte) 1);
                            composer.updateRememberedValue(createCallback2);
                        }
                        ComposeHelpersKt.SegmentedControl(listA, columnsValue, null, false, (Function1) createCallback2, composer, 6, 12);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(807714189);
                        composer.endReplaceGroup();
                    }
                    ComposeHelper.sectionHeader("排序", composer, 6);
                    List list = ArchiveDetector.listOf(new Pair[]{new Pair("时间", "time"), new Pair("作品", "work")});
                    // The sort callback captures both updater and callback, so a change to either
                    // one rebuilds it.
                    boolean sortChanged = composer.changed(updater) | composer.changed(callback);
                    Object createCallback3 = composer.rememberedValue();
                    if (sortChanged || createCallback3 == empty) {
                        createCallback3 = new ActionFunction3(updater, callback, (byte) 6);
                        composer.updateRememberedValue(createCallback3);
                    }
                    ComposeHelpersKt.SegmentedControl(list, str2, null, false, (Function1) createCallback3, composer, 6, 12);
                    // Closes the reusable node opened by startReusableNode above.
                    composer.endNode();
                    break;
                }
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
