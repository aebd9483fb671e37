/*
 * Runs one of several Compose content bodies chosen by a byte variant, each reading three captured
 * objects and casting them to the types that body needs. invoke receives the Composer and the
 * changed-flags Integer, and always returns Unit unless the variant is rejected. Most bodies skip
 * their group when the flags report no change and the composer is skipping; the restart bodies
 * instead call a section composable directly. Values built here are cached with
 * rememberedValue/updateRememberedValue and compared against Colors.EMPTY, so the order of
 * remember calls must stay stable between compositions.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.ClipboardManager;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Acts as a Function2 so it can be passed as composable content; one class serves every variant,
 * and the meaning of first, second and third depends entirely on variant.
 */
public final class DeferredContentLambda implements Function2 {
    // Selects which of the captured bodies invoke runs.
    public final byte variant;
    /**
     * First captured object; its type is fixed by the variant, e.g. a String title for 13, a Set
     * for 14, a ClipboardManager in the default body.
     */
    public final Object first;
    /**
     * Third captured object; may be null for variant 13, which then omits the subtitle.
     */
    public final Object third;
    /**
     * Second captured object, usually a state holder read or written by the body.
     */
    public final Object second;

    /**
     * Stores each argument in the field of the same name, whatever its position; the callers
     * choose the overload that matches their argument order.
     */
    public DeferredContentLambda(byte variant, MutableState second, Object first, Object third) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public DeferredContentLambda(MutableState second, Object first, MutableState third, byte variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Stores the three objects and the variant as given.
     */
    public DeferredContentLambda(Object first, Object second, Object third, int flags, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DeferredContentLambda(Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Casts p1 to Composer and p2 to Integer; a wrong type for either throws ClassCastException
     * before any UI is emitted.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        // Sentinel for an empty remember slot: a slot holding this value has never been filled, so
        // the cached lambda must be built.
        Object empty = Colors.EMPTY;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        // Only variants 5 (the online sources screen's top bar), 9 (the 阅读 section's restart), 13, 14 (the SR chapter dialog's text), 16 (CompletedItemsSection's restart) and the default body are here; the others are in DeferredContentLambdaOtherKinds.
        switch (variant) {
            // Header with a title and an optional subtitle, laid out in a start-aligned box.
            case 13:
                String str3 = (String) first;
                String str4 = (String) third;
                State modeState = (State) second;
                Composer composer13 = (Composer) p1;
                // Low two bits equal to 2 mean no parameter changed; e.g. p2 = 2 with a skipping
                // composer jumps to skipToGroupEnd, while p2 = 0 or 3 emits the content.
                if ((((Integer) p2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    BoxMeasurePolicy measurePolicy13 = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer13, 0);
                    int keyHash13 = composer13.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density = composer13.getCurrentCompositionLocalMap();
                    Modifier combinableMaterialize = FutureFactory.materialize(composer13, modifier);
                    Applier applier = ComposeNode.constructor;
                    // createNode is needed only while inserting; on recomposition useNode reuses
                    // the existing node, so the setters below update it in place.
                    composer13.startNode();
                    if (composer13.getInserting()) {
                        composer13.createNode(applier);
                    }
                    else {
                        composer13.useNode();
                    }
                    ComposeSetter.set(composer13, ComposeNode.setMeasurePolicy, measurePolicy13);
                    ComposeSetter.set(composer13, ComposeNode.setDensity, density);
                    Function2 composeKey = ComposeNode.setCompositeKeyHash;
                    // The compound key hash is written only on insert or when the remembered value
                    // differs, which avoids redundant updates on every recomposition.
                    if (composer13.getInserting() || !SharedUtils.matchesInt(composer13.rememberedValue(), keyHash13)) {
                        IntAppender.updateInt(keyHash13, composer13, keyHash13, composeKey);
                    }
                    ComposeSetter.set(composer13, ComposeNode.setModifier, combinableMaterialize);
                    // Title picks: mode 2 wins first; otherwise a non-empty str3 selects the edit
                    // title, and an empty one the add title, e.g. mode 1 with str3 = "" gives "添加
                    // SMB 漫画库".
                    Renderer.showText(((Number) modeState.getValue()).intValue() == 2 ? "选择共享文件夹" : str3.length() > 0 ? "编辑 SMB 漫画库" : "添加 SMB 漫画库", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                    // Each branch opens its own replaceable group with a distinct key, so
                    // switching between null and non-null str4 replaces the group instead of
                    // mismatching slots.
                    if (str4 == null) {
                        composer13.startReplaceableGroup(981993085);
                        composer13.endReplaceGroup();
                    }
                    else {
                        composer13.startReplaceableGroup(981993086);
                        TextStyle labelSmall = composer13.consume(MaterialLocals.typography()).getLabelSmall();
                        Renderer.showText(str4, null, composer13.consume(LocalContentColor.key).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelSmall, composer13, 0, 0, 65530);
                        composer13.endReplaceGroup();
                    }
                    // Closes the box node opened above; startNode and endNode must stay balanced.
                    composer13.endNode();
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 5:
                NoArgAction noArgAction3 = (NoArgAction) first;
                MutableState mutableState4 = (MutableState) second;
                MutableState mutableState5 = (MutableState) third;
                Composer composer6 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // The actions slot gets a remembered composable lambda that captures both
                    // state holders, so the actions read their current values when they recompose.
                    ComposeHelpersKt.TitleBar("图源", null, noArgAction3, false, ComposableLambdas.rememberLambda(1288620410, new HeaderLambda(mutableState4, mutableState5, (byte) 2), composer6), composer6, 24582, 10);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 9:
                ReaderPrefs readerPrefs = (ReaderPrefs) first;
                Function1 function12 = (Function1) second;
                NoArgAction noArgAction5 = (NoArgAction) third;
                Composer composer9 = (Composer) p1;
                ((Integer) p2).intValue();
                // Restart body: p2 is unboxed and ignored, and the section is recomposed with a
                // fixed mask passed through updateChangedFlags.
                ColorizeSettingsPanels.ReadingSection(readerPrefs, function12, noArgAction5, composer9, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            // A box containing a row with two buttons followed by a picker.
            case 14:
                MutableState mutableState14 = (MutableState) second;
                Set set = (Set) first;
                MutableState mutableState15 = (MutableState) third;
                Composer composer14 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                }
                else {
                    BoxMeasurePolicy measurePolicy14 = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer14, 0);
                    int keyHash14 = composer14.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density2 = composer14.getCurrentCompositionLocalMap();
                    Modifier combinableMaterialize3 = FutureFactory.materialize(composer14, modifier);
                    Applier applier3 = ComposeNode.constructor;
                    composer14.startNode();
                    if (composer14.getInserting()) {
                        composer14.createNode(applier3);
                    }
                    else {
                        composer14.useNode();
                    }
                    ComposeSetter.set(composer14, ComposeNode.setMeasurePolicy, measurePolicy14);
                    ComposeSetter.set(composer14, ComposeNode.setDensity, density2);
                    Function2 composeKey2 = ComposeNode.setCompositeKeyHash;
                    if (composer14.getInserting() || !SharedUtils.matchesInt(composer14.rememberedValue(), keyHash14)) {
                        IntAppender.updateInt(keyHash14, composer14, keyHash14, composeKey2);
                    }
                    ComposeSetter.set(composer14, ComposeNode.setModifier, combinableMaterialize3);
                    // Row holding the two action buttons above the picker.
                    Modifier rowModifier = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
                    // Second node opened inside the outer box; it reuses applier3 and composeKey2
                    // from the outer node.
                    MeasurePolicy rowPolicy = RowMeasure.measure(ComposeUtils2.horizontalArrangement, Alignments.rowAlignment, composer14, 0);
                    int rowKeyHash = composer14.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowDensity = composer14.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = FutureFactory.materialize(composer14, rowModifier);
                    composer14.startNode();
                    if (composer14.getInserting()) {
                        composer14.createNode(applier3);
                    }
                    else {
                        composer14.useNode();
                    }
                    ComposeSetter.set(composer14, ComposeNode.setMeasurePolicy, rowPolicy);
                    ComposeSetter.set(composer14, ComposeNode.setDensity, rowDensity);
                    if (composer14.getInserting() || !SharedUtils.matchesInt(composer14.rememberedValue(), rowKeyHash)) {
                        IntAppender.updateInt(rowKeyHash, composer14, rowKeyHash, composeKey2);
                    }
                    ComposeSetter.set(composer14, ComposeNode.setModifier, rowMaterialized);
                    // The apply action is rebuilt whenever the set instance changes, so it never
                    // acts on a stale set.
                    boolean changed5 = composer14.changedInstance(set);
                    Object remembered8 = composer14.rememberedValue();
                    if (changed5 || remembered8 == empty) {
                        remembered8 = new SetContentLambda(set, mutableState15, (byte) 0);
                        composer14.updateRememberedValue(remembered8);
                    }
                    FlagFactory.button((NoArgAction) remembered8, null, false, null, null, null, ComparisonUtil.applyButtonLabel, composer14, 805306368, 510);
                    // No key is checked here, so the clear action is built once and kept for the
                    // life of this slot.
                    Object remembered9 = composer14.rememberedValue();
                    if (remembered9 == empty) {
                        remembered9 = new ClearLambda(mutableState15, (byte) 20);
                        composer14.updateRememberedValue(remembered9);
                    }
                    FlagFactory.button((NoArgAction) remembered9, null, false, null, null, null, ComparisonUtil.clearButtonLabel, composer14, 805306374, 510);
                    // Closes the row before the picker is emitted, making the picker a sibling of
                    // the row inside the outer box.
                    composer14.endNode();
                    Modifier pickerModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 320.0f);
                    // The selection callback is rebuilt when mutableState14 changes, so it always
                    // writes through the current holders.
                    boolean changed9 = composer14.changed(mutableState14);
                    Object remembered10 = composer14.rememberedValue();
                    if (changed9 || remembered10 == empty) {
                        remembered10 = new PickerSelectLambda(mutableState14, mutableState15, (byte) 12);
                        composer14.updateRememberedValue(remembered10);
                    }
                    SrModelUtils.modelPicker(pickerModifier, null, null, null, null, null, false, (Function1) remembered10, composer14, 6, 254);
                    // Closes the outer box; removing either endNode would unbalance the node tree.
                    composer14.endNode();
                    break;
                }
                break;
            case 16:
                List list3 = (List) first;
                NoArgAction noArgAction7 = (NoArgAction) second;
                ItemSelectionCallback composableFunction33 = (ItemSelectionCallback) third;
                Composer composer16 = (Composer) p1;
                ((Integer) p2).intValue();
                // Same restart pattern as variant 9, with its own fixed mask.
                UiHelpers2.CompletedItemsSection(list3, noArgAction7, composableFunction33, composer16, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            // Variants 0-4, 6-8, 10-12 and 15 stand unchanged in DeferredContentLambdaOtherKinds.java (out of
            // the build).
            case 0: case 1: case 2: case 3: case 4: case 6: case 7: case 8: case 10: case 11: case 12:
            // These variants have no body here and fail fast instead of running the default body
            // with mistyped captures.
            case 15:
                throw new IllegalArgumentException("DeferredContentLambda variant " + variant);
            // Any other byte value, including negatives, falls through to this button body.
            default:
                ClipboardManager session2 = (ClipboardManager) first;
                MutableState mutableState18 = (MutableState) second;
                Context context2 = (Context) third;
                Composer composer17 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    // Bitwise OR makes both changedInstance calls run every time; with || the
                    // second would be skipped when the first is true, shifting later slot reads.
                    boolean changed8 = composer17.changedInstance(session2) | composer17.changedInstance(context2);
                    Object remembered13 = composer17.rememberedValue();
                    if (changed8 || remembered13 == empty) {
                        remembered13 = new CapturedAction(session2, context2, mutableState18, (byte) 18);
                        composer17.updateRememberedValue(remembered13);
                    }
                    // The button's onClick is the cached CapturedAction; its label comes from
                    // ContentHost.sessionButtonLabel.
                    FlagFactory.button((Function0) remembered13, null, false, null, null, null, ContentHost.sessionButtonLabel, composer17, 805306368, 510);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
        }
        // Every body that does not throw ends here, returning Unit.
        return unit;
    }
}
