/*
 * Renders several kinds of one composable lambda. Each kind casts five loosely typed arguments to
 * the types it expects, and also takes a Composer and an Integer changed-flags value. Kinds 1 and
 * 6 hand everything to a single helper composable with a fixed flag value. Kinds 3, 4, 7 and the
 * default first test whether the group can be skipped, and otherwise emit UI themselves. Kind 3
 * reads a download task from a MutableState to title a panel and to choose between a fixed message
 * and a task card. Kinds 4 and 7 remember a BackgroundTask as a text button's click action, and
 * the default builds the tap-zone settings column. Every case returns unit, and every layout node
 * a case opens is closed before that return.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;
import com.brabenia.reader.database.AppDatabase;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.Function;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;
/*
 * The cases of ReaderPageLambda's invoke other than 0 (a marker's text button), 2 (the memory
 * board's restart, CacheUiKt.ShowCacheList) and 5 (the key capture dialog), moved unchanged out of ReaderPageLambda.java while what they need
 * is missing (see its row in out-of-build.tsv); they go back when they compile.
 */
final class ReaderPageLambdaOtherKinds {
            /**
             * The casts follow the argument positions exactly. A caller that passes a value of
             * another type fails here with a ClassCastException, before anything is composed.
             */
            case 1: {
                List list = (List) first;
                ViewSavedState viewSavedState = (ViewSavedState) second;
                Function0 function0 = (Function0) third;
                Function1 function1 = (Function1) fourth;
                Function0 function02 = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The caller's changed flags are read but not forwarded. A fixed flag value is
                // passed instead, so this kind always delegates and never skips on its own.
                ComposeUtils2.savedStateList(list, viewSavedState, function0, function1, function02, composer, RecomposeScopeImplKt.updateChangedFlags(28033));
                return unit;
            }
            /**
             * In the download panel kind, the first argument is handed to the panel itself. The
             * fourth and fifth arguments, a Context and a String, are handed only to the task
             * card's content.
             */
            case 3: {
                Function0 function0 = (Function0) first;
                MutableState managedState = (MutableState) second;
                Function4 function4 = (Function4) third;
                Context context = (Context) fourth;
                String str = (String) fifth;
                Composer composer = (Composer) composerArg;
                // When the caller's low two flag bits equal 2 and the composer allows skipping,
                // the whole group is skipped and keeps its previous output. Any other flag value,
                // or a composer that cannot skip, runs the body again.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This first read decides only the panel title. A task whose name is present
                    // shows that name, while both missing cases fall through to the fixed title.
                    OnlineDownloadManager.Task task = (OnlineDownloadManager.Task) managedState.getValue();
                    String name;
                    // The fallback title is used both when no task exists and when the task has a
                    // null name.
                    if (task == null || (name = task.getName()) == null) {
                        name = "下载";
                    }
                    // The panel content gets managedState itself rather than the task read above,
                    // so it reads the current task on its own.
                    ComposeHelpersKt.titledPanel(name, null, function0, false, ComposeLambdaFactory.composableLambda(1615852098, new DownloadPanelContent(function4, managedState, (byte) 9), composer), composer, 24576, 10);
                    // The state is read again after the panel call. The branch below follows the
                    // state's value at this point, not the value used for the title.
                    OnlineDownloadManager.Task task2 = (OnlineDownloadManager.Task) managedState.getValue();
                    // The companion is the empty modifier that each layout modifier below starts
                    // from.
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Each branch opens a replace group with its own key. Switching between "no
                    // task" and "task" replaces the content instead of reusing the other branch's
                    // slots.
                    if (task2 == null) {
                        composer.startReplaceGroup(-1084618770);
                        Modifier modifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifierCompanion,
                                1.0F), 120.0F);
                        // This box policy uses center alignment, and the box holds only the
                        // message text.
                        MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.center, false);
                        // Node emission sequence, repeated for every layout below: reuse or create
                        // the node, then set measure policy, locals, key hash and modifier.
                        // createNode is only valid while inserting; otherwise useNode reuses the
                        // existing node.
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeKeys.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Applier constructor = ComposeNode.constructor;
                        // Each startReusableNode is paired with the endNode after the node's
                        // content. Everything emitted between the two becomes that node's
                        // children, so an unpaired call would shift every later slot.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
                        ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                        Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                        // The composite key hash is written only on insert or when it differs from
                        // the stored one. This avoids a redundant update on every recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                        // The text style and colour come from composition locals consumed here. A
                        // change to either local recomposes this branch with the new values.
                        TextStyle bodyStyle = ((Typography) composer.consume(MaterialLocals.typography())).getBodyMedium();
                        Renderer.text("任务不存在或已删除", null, ((BookState) composer.consume(LocalContentColor.LOCAL)).onSurfaceVariant,
                                0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530);
                        // end(true) closes the node and end(false) closes the replace group. The
                        // order must mirror the starts.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1084604805);
                        Modifier modifier = androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F);
                        // The column stacks the card above the chapter caption, using top
                        // arrangement and start alignment.
                        MeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(ComposeUtils2.top, Alignments.start, composer, 0);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeKeys.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Applier constructor = ComposeNode.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, columnPolicy);
                        ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                        Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                        // The card content is a keyed composable lambda that captures task2,
                        // context and str. Its fixed integer key identifies it within this group
                        // across recompositions.
                        ComposeHelpersKt.card(null, ComposeLambdaFactory.composableLambda(-258905789, new ReaderPageLambdaFour(task2, context, str, (byte) 4), composer), composer, 48, 1);
                        // The caption is built from the chapter list size, so a task with no
                        // chapters still shows a count of 0.
                        ComposeHelpersKt.caption(StringFormat.withPrefix(task2.getChapters().size(), "章节 · "), null, composer, 0, 6);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            /**
             * The arguments are cast out of positional order, and second ends up in mutableState2.
             * That state is handed to the task but is not one of the keys below.
             */
            case 4: {
                MutableState mutableState = (MutableState) first;
                CoroutineScope coroutineScope2 = (CoroutineScope) third;
                AppDatabase appDatabase = (AppDatabase) fourth;
                ItemData itemData = (ItemData) fifth;
                MutableState mutableState2 = (MutableState) second;
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Non-short-circuit | is used so that every changed and changedInstance call
                    // runs on every composition. Each call reads its own remembered slot, and
                    // skipping one would misalign the slots after it. mutableState is compared by
                    // equality and the other three by instance.
                    boolean changed = composer.changed(mutableState) | composer.changedInstance(coroutineScope2) | composer.changedInstance(appDatabase) | composer.changedInstance(itemData);
                    Object remembered = composer.rememberedValue();
                    // A new task is built when any key differs, or when the slot still holds the
                    // empty marker. For example, on the first composition rememberedValue returns
                    // empty, so a BackgroundTask is created, stored, and used as the click action.
                    if (changed || remembered == empty) {
                        BackgroundTask backgroundTask = new BackgroundTask(coroutineScope2, mutableState, appDatabase, itemData, mutableState2, (byte) 5);
                        composer.updateRememberedValue(backgroundTask);
                        remembered = backgroundTask;
                    }
                    // The button's click action is the remembered task cast to Function0. Its
                    // label comes from the shared item button content.
                    FlagFactory.textButton((Function0) remembered, null, false, null, null, null, Constants.getItemButtonContent(), composer, 805306368, 510);
                }
                return unit;
            }
            case 6: {
                // Kind 6 passes all five arguments straight to the cover section, in the order
                // received.
                BookDetails bookDetails = (BookDetails) first;
                Map map = (Map) second;
                String str = (String) third;
                Function1 function1 = (Function1) fourth;
                Function1 function12 = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // As with kinds 1 and 2, a fixed flag value replaces the caller's changed flags.
                BookCoverUi.bookCoverSection(bookDetails, map, str, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                MutableState mutableState = (MutableState) first;
                Context context = (Context) third;
                String str = (String) fourth;
                MutableState mutableState2 = (MutableState) second;
                MutableState mutableState3 = (MutableState) fifth;
                Composer composer = (Composer) composerArg;
                // This uses the same skip rule as kind 3. When the group is skipped, the
                // remembered click task stays as it was.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The click task is keyed on mutableState, context and str only. mutableState2
                    // and mutableState3 are captured at creation and are not keys.
                    boolean changed = composer.changed(mutableState) | composer.changedInstance(context) | composer.changed(str);
                    Object remembered = composer.rememberedValue();
                    // The first composition, or a change to any of the three keys, stores a fresh
                    // task in place of the old one. Otherwise the stored task is reused unchanged.
                    if (changed || remembered == empty) {
                        remembered = new BackgroundTask(mutableState2, mutableState, mutableState3, context, str);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered task is the button's click action, and the label content
                    // comes from ChapterStore.
                    FlagFactory.textButton((Function0) remembered, null, false, null, null, null, ChapterStore.actionButtonContent, composer, 805306368, 510);
                }
                return unit;
            }
            // Tap-zone settings panel. It is reached for any kind not matched above.
            default: {
                // The default kind reads the current mode from the config. It hands one callback
                // to the mode picker and three callbacks to the buttons, in argument order.
                TapZoneConfig config = (TapZoneConfig) first;
                Function1 function1 = (Function1) second;
                Function0 function0 = (Function0) third;
                Function0 function02 = (Function0) fourth;
                Function0 function03 = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F),
                            20.0F);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    // The outer column centres its children horizontally, so the title, hint,
                    // picker and button row line up on the centre.
                    MeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(ComposeUtils2.top, centerHorizontally, composer, 48);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeKeys.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    // This constructor is fetched once and used again for the nested row node
                    // further down.
                    Applier constructor = ComposeNode.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The four setters are kept in locals because the nested row applies the same
                    // setters to its own node.
                    Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = ComposeNode.setLocalMap;
                    ComposeSetter.set(composer, setLocalMap, localMap);
                    Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeNode.setModifier;
                    ComposeSetter.set(composer, setModifier, materialized);
                    // The typography local is kept so it can be consumed twice: once for the title
                    // style and once for the small hint style.
                    CompositionLocal typographyLocal = MaterialLocals.typography();
                    Renderer.text("点击翻页分区", null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), composer, 6, 0, 65534);
                    TextStyle smallStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                    // The hint takes the onSurfaceVariant colour from the consumed content-colour
                    // local.
                    long hintColor = ((BookState) composer.consume(LocalContentColor.LOCAL)).onSurfaceVariant;
                    Renderer.text("拖动分界线调整热区大小，中间为菜单区",
                            androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0F, 4.0F, 0.0F, 12.0F, 5), hintColor, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 54, 0, 65528);
                    // Each pair is a display label and a stored value. The choice shows as
                    // selected when its value equals the JSON value of the config's current mode.
                    List options = CollectionUtils.listOf(new Pair[]{new Pair("左右", "lr"), new Pair("上下", "tb")});
                    // The picker's current value is the mode's JSON form, which is compared
                    // against the stored values in the option pairs.
                    String json = config.getMode().getJson();
                    Modifier choiceModifier = androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F);
                    // The handler is remembered so a recomposition with the same callback does not
                    // allocate a new ChoiceHandler.
                    boolean changed = composer.changed(function1);
                    Object handler = composer.rememberedValue();
                    // Keyed only on function1. A new callback instance replaces the handler; the
                    // same instance reuses it.
                    if (changed || handler == empty) {
                        handler = new ChoiceHandler(function1, (byte) 18);
                        composer.updateRememberedValue(handler);
                    }
                    // The picker gets the options, the current JSON value, the modifier and the
                    // remembered handler as its selection callback.
                    ComposeHelpersKt.PillSegmentedControl(options, json, choiceModifier, false, (Function1) handler, composer, 390, 8);
                    Modifier rowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifierCompanion,
                            1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    // The row lays out its buttons with 10 units of spacing between them.
                    MeasurePolicy rowPolicy = ColumnLayout.rowMeasurePolicy(Arrangements.spacedAligned(10.0F, true, ComposeKey.spacedAlignment), Alignments.centerVertically, composer, 6);
                    // The row reads its own key hash, locals and modifier, because it sits at a
                    // different position in the composition than the column does.
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposeKeys.materializeModifier(composer, rowModifier);
                    // The row opens a second reusable node inside the column's node. That makes it
                    // a child of the column, and it needs its own endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, setMeasurePolicy, rowPolicy);
                    ComposeSetter.set(composer, setLocalMap, rowLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        CompositionHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                    }
                    ComposeSetter.set(composer, setModifier, rowMaterialized);
                    // The row scope instance supplies the weight modifier that the three buttons
                    // use.
                    androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    // All three buttons get weight 1 with fill, so each takes a third of the row's
                    // width after spacing.
                    FlagFactory.outlinedButton(function0, rowScope.weight(modifierCompanion, 1.0F, true), false, null, null, null, null, ComposeHelpersKt.firstButtonContent, composer, 805306368, 508);
                    FlagFactory.outlinedButton(function02, rowScope.weight(modifierCompanion, 1.0F, true), false, null, null, null, null, ComposeHelpersKt.secondButtonContent, composer, 805306368, 508);
                    // The third button is a filled button, unlike the two outlined ones. Otherwise
                    // it takes the same weight and the same kind of callback.
                    FlagFactory.filledButton(function03, rowScope.weight(modifierCompanion, 1.0F, true), false, null, null, null, null, null, ComposeHelpersKt.thirdButtonContent, composer, 805306368, 508);
                    // The first endNode closes the row and the second closes the column. This
                    // mirrors the two startReusableNode calls, and dropping either would leave a
                    // node open when the case returns.
                    composer.endNode();
                    composer.endNode();
                }
                return unit;
            }
}
