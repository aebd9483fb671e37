/*
 * Packs the arguments of one of several composable calls into one function of a Composer and a
 * changed-flags integer, and picks the call by the kind byte. Four Object slots and an int hold
 * the arguments, and their meaning depends on the kind: each constructor fills them in the order
 * that the matching switch branch casts back. Kind 2 draws a bookshelf surface, and kind 0 builds
 * the bookmark panel with view, column and sort selectors. Kinds 1 and 3 throw, and any kind
 * outside 0 to 3 draws a key binding row.
 */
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
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.ImageBitmap;

public final class OrganizeBookmarkContent implements Function2 {
    public final Object first;
    public final Object fourth;
    /**
     * Kind 0 reads this as the grid column count shown by the column selector; kind 2 and the
     * default kind pass it, with its lowest bit set, as the changed flags of the wrapped call.
     */
    public final int sortIndex;

    /**
     * Chooses the switch branch in invoke; the general constructor accepts any value, while the
     * other two fix it at 0 and 2.
     */
    public final byte kind;
    public final Object second;
    public final Object third;

    /**
     * Slots are filled in parameter order and the kind is taken as given, so the caller must pass
     * the types that the chosen branch casts to, or invoke throws ClassCastException.
     */
    public OrganizeBookmarkContent(Object second, Object third, Object fourth, Function0 firstComposer, int secondComposer, byte kind) {
        this.kind = kind;
        this.first = second;
        this.second = third;
        this.third = fourth;
        this.fourth = firstComposer;
        this.sortIndex = secondComposer;
    }

    /**
     * Kind 0 layout: first is the current view mode, second the current sort key, third the
     * updater that the remembered selection callbacks wrap, and fourth the extra callback given to
     * the sort selector.
     */
    public OrganizeBookmarkContent(String first, Function3 updater, int secondComposer, String sortKey, Function0 callback) {
        this.kind = 0;
        this.first = first;
        this.third = updater;
        this.sortIndex = secondComposer;
        this.second = sortKey;
        this.fourth = callback;
    }

    /**
     * Kind 2 layout; invoke casts the onClick slot to NoArgAction, so the function passed here
     * must be of that type.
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
                BookshelfUi.wrapInSurface(bookFilter, travelIcon, callback2, modifier3, composer3, RecomposeScopeImplKt.updateChangedFlags(sortIndex | 1));
                break;
            // Kinds 0, 1 and 3 stand unchanged in OrganizeBookmarkContentOtherKinds.java (out of
            // the build) until what they need is in.
            case 0:
                String str = (String) first;
                Function3 updater = (Function3) third;
                String str2 = (String) second;
                Function0 callback = (Function0) fourth;
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 (no parameter changed) and the
                // composer allows skipping, the whole panel is skipped and its earlier output is
                // kept.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier modifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                    int compositeHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap backStackEntries = composer.getCurrentCompositionLocalMap();
                    Modifier contentModifier = FutureFactory.materialize(composer, modifier);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.factory;
                    // The node must be started here and closed by the endNode at the end of this
                    // branch. It is created on first insertion and reused otherwise, and then its
                    // policy, locals, key hash and modifier are applied.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ArchiveNames.set(composer, ComposeNode.setMeasurePolicy, boxScope);
                    ArchiveNames.set(composer, ComposeNode.setLocals, backStackEntries);
                    Function2 hashKey = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no update on recomposition.
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeHash)) {
                        IntAppender.applyKeyHash(compositeHash, composer, compositeHash, hashKey);
                    }
                    ArchiveNames.set(composer, ComposeNode.setModifier, contentModifier);
                    TextStyle titleStyle = composer.consume(MaterialLocals.typography()).getTitleMedium();
                    long titleColor = composer.consume(BookStateKey.local).textColor;
                    Modifier modifier2 = androidx.compose.foundation.layout.a.l(companion, 4.0f, 8.0f);
                    ActionButton.text("整理书签", modifier2, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65528);
                    ComposeHelper.sectionHeader("视图", composer, 6);
                    // Each option pairs a shown label with a stored value, and the current view
                    // mode picks the selected segment.
                    List viewOptions = ArchiveDetector.listOf(new Pair[]{new Pair("网格", "grid"), new Pair("列表", "list")});
                    // The selection callback is rebuilt only when the updater changes or nothing
                    // is remembered yet, so a plain recomposition passes the same function object
                    // to the selector.
                    boolean viewChanged = composer.changed(updater);
                    Object createCallback = composer.rememberedValue();
                    Object empty = EmptyComposerState.empty;
                    if (viewChanged || createCallback == empty) {
                        createCallback = new StringDispatcher(updater, (byte) 0);
                        composer.updateRememberedValue(createCallback);
                    }
                    ComposeHelpersKt.SegmentedControl(viewOptions, str, null, false, (Function1) createCallback, composer, 6, 12);
                    // The column selector appears only in grid mode. The two branches use
                    // different replace-group keys, and the empty else group keeps the slot
                    // structure balanced between them.
                    if (SharedUtils.objectsEqualNullSafe(str, "grid")) {
                        composer.startReplaceGroup(807324984);
                        ComposeHelper.sectionHeader("每行", composer, 6);
                        List listA = ArchiveDetector.listOf(new Pair[]{new Pair("3 列", "3"), new Pair("4 列", "4"), new Pair("5 列", "5"), new Pair("6 列", "6")});
                        // For example, sortIndex 4 gives "4", which selects the second option; a
                        // count outside 3 to 6 matches no option value.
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
                    // The sort callback also captures callback, so it is rebuilt when either
                    // function changes; the non-short-circuit | makes both changed checks run,
                    // keeping the composer's slot reads in step.
                    boolean sortChanged = composer.changed(updater) | composer.changed(callback);
                    Object createCallback3 = composer.rememberedValue();
                    if (sortChanged || createCallback3 == empty) {
                        createCallback3 = new ActionFunction3(updater, callback, (byte) 6);
                        composer.updateRememberedValue(createCallback3);
                    }
                    ComposeHelpersKt.SegmentedControl(list, str2, null, false, (Function1) createCallback3, composer, 6, 12);
                    // Closes the node that startReusableNode opened for the panel.
                    composer.endNode();
                    break;
                }
            case 1:
            case 3:
                // Kinds 1 and 3 have no branch here and fail with the kind in the message.
                throw new IllegalStateException("OrganizeBookmarkContent kind " + b + " is in OrganizeBookmarkContentOtherKinds.java");
            default:
                // Any other kind draws a key binding row for the action, using the binding map,
                // change handler and reset handler from the slots.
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
