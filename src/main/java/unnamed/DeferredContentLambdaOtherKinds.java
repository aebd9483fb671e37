/*
 * Runs one of several stored bodies, chosen by variant, over the three captured objects. Most
 * variants are composable content: p1 is the Composer and p2 the changed-flags Integer, and the
 * body either skips its group or emits buttons or sections. These bodies build click lambdas once
 * and cache them through rememberedValue/updateRememberedValue, rebuilding them only when a
 * tracked input changes. Variant 6 is different: p1 is a direction Boolean and p2 a Float, and it
 * returns a Boolean telling whether a focus step was shown. Every other variant returns Unit, and
 * a variant with no case here does nothing.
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
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;

/**
 * Runs one of seventeen stored bodies chosen by variant, using the three captured objects. Each
 * body casts the fields to its own types, so a field that does not match its variant fails with
 * ClassCastException only when invoke runs.
 */
// DeferredContentLambda's variants other than 5, 9, 13, 14 (the SMB form's title), 16 and the default, moved here unchanged so that
// DeferredContentLambda compiles with variant 13; they go back when what they need compiles.
public final class DeferredContentLambdaOtherKinds implements Function2 {
    // Selects which of the captured bodies invoke runs.
    public final byte variant;
    /**
     * Held as plain Object; each variant body casts it to its own type, so a wrong type only fails
     * when invoke runs that body.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Like the other three constructors, this stores the same three objects under the same names,
     * and only the parameter order differs. Callers must put each object in the slot that its
     * variant's body reads, not just the matching parameter position.
     */
    public DeferredContentLambdaOtherKinds(byte variant, MutableState second, Object first, Object third) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public DeferredContentLambdaOtherKinds(MutableState second, Object first, MutableState third, byte variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * The flags argument is not stored; only variant and the three objects reach invoke.
     */
    public DeferredContentLambdaOtherKinds(Object first, Object second, Object third, int flags, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DeferredContentLambdaOtherKinds(Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns Unit for every variant except 6, which returns a Boolean; callers of variant 6 must
     * treat the result as a Boolean.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte variant = this.variant;
        // Stays null; in variant 7 it stands in for the items of a missing chapter list, so a null
        // list and null items both take the empty branch.
        ChapterItems noItems = null;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        // Sentinel compared with rememberedValue() in every variant; equality means nothing has
        // been cached in that slot yet, so a new lambda is built and stored.
        Object empty = Colors.EMPTY;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (variant) {
            case 0:
                Session session = (Session) first;
                MutableState mutableState = (MutableState) second;
                MutableState mutableState2 = (MutableState) third;
                Composer composer = (Composer) p1;
                // Skips only when the low two bits of p2 are 2 and the composer reports skipping;
                // e.g. p2 = 2 while skipping runs skipToGroupEnd, while p2 = 3, or any p2 when not
                // skipping, emits both buttons.
                if ((((Integer) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The toggle lambda is built only on the first pass, because it depends only
                    // on mutableState, which is not checked for changes here.
                    Object remembered1 = composer.rememberedValue();
                    if (remembered1 == empty) {
                        remembered1 = new ToggleLambda(mutableState, (byte) 24);
                        composer.updateRememberedValue(remembered1);
                    }
                    ReaderUtils.renderCardButton((NoArgAction) remembered1, null, false, null, ComposableLambdas.rememberLambda(1391515424, new SettingsComposable(mutableState, (byte) 14), composer), composer, 196614, 30);
                    // The prefetch lambda is rebuilt whenever the session instance changes, so
                    // clicks never act on an old session.
                    boolean changed = composer.changedInstance(session);
                    Object remembered2 = composer.rememberedValue();
                    if (changed || remembered2 == empty) {
                        remembered2 = new PrefetchLambda(session, mutableState2, (byte) 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    ReaderUtils.renderCardButton((NoArgAction) remembered2, null, false, null, ComposeUtils2.bind, composer, 196608, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                EpubParseReport epubParseReport = (EpubParseReport) first;
                PageStructure pageStructure = (PageStructure) second;
                NoArgAction noArgAction = (NoArgAction) third;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // The caller's p2 is read only as a cast; a fixed value goes through
                // updateChangedFlags instead of being forwarded.
                ComparisonUtil.showChapter(epubParseReport, pageStructure, noArgAction, composer2, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 2:
                Function1 function1 = (Function1) first;
                RepoEntity repoEntity = (RepoEntity) third;
                MutableState mutableState3 = (MutableState) second;
                Composer composer3 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // A non-short-circuit | is used so that both changed checks always run; each
                    // call records its argument in the composer's slots, and skipping one would
                    // misalign later reads.
                    boolean changed2 = composer3.changed(function1) | composer3.changedInstance(repoEntity);
                    Object remembered3 = composer3.rememberedValue();
                    if (changed2 || remembered3 == empty) {
                        remembered3 = new SelectLambda(function1, repoEntity, mutableState3, (byte) 0);
                        composer3.updateRememberedValue(remembered3);
                    }
                    // The button gets the remembered SelectLambda, which captures the callback,
                    // the repo entity and mutableState3.
                    FlagFactory.button((NoArgAction) remembered3, null, false, null, null, null, FutureFactory.getRepoButtonLabel(), composer3, 805306368, 510);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                String str = (String) first;
                NoArgAction noArgAction2 = (NoArgAction) second;
                FourArgFunction fourArgFunction = (FourArgFunction) third;
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                PromptSection.show(str, noArgAction2, fourArgFunction, composer4, RecomposeScopeImplKt.updateChangedFlags(433));
                break;
            case 4:
                OnlineSource onlineSource = (OnlineSource) first;
                CoroutineScope coroutineScope2 = (CoroutineScope) second;
                Context context = (Context) third;
                Composer composer5 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    boolean sourceEnabled = onlineSource.enabled;
                    // The same non-short-circuit combination covers all three captured inputs, so
                    // a change to any of them rebuilds the switch lambda.
                    boolean changedSource = composer5.changedInstance(coroutineScope2) | composer5.changedInstance(context) | composer5.changedInstance(onlineSource);
                    Object remembered4 = composer5.rememberedValue();
                    if (changedSource || remembered4 == empty) {
                        remembered4 = new SourceSwitchLambda(coroutineScope2, context, onlineSource, (byte) 12);
                        composer5.updateRememberedValue(remembered4);
                    }
                    // The switch shows onlineSource.enabled as read on this pass; the remembered
                    // Function1 receives the new checked value.
                    androidx.compose.material3.a.a(sourceEnabled, (Function1) remembered4, null, false, null, composer5, 0, 124);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 6:
                State activeState = (State) second;
                ReaderFocusController readerFocusController = (ReaderFocusController) first;
                MutableState mutableState7 = (MutableState) third;
                boolean booleanValue = ((Boolean) p1).booleanValue();
                float floatValue = ((Float) p2).floatValue();
                boolean z;
                // Nothing is handled while activeState is false, and in that case mutableState7 is
                // left alone.
                if (((Boolean) activeState.getValue()).booleanValue()) {
                    HashMap hashMap = readerFocusController.focusIndexByPage;
                    Context2 host = readerFocusController.host;
                    // Steps are only considered when the controller is enabled, no page turn is in
                    // progress and currentPage is 0 or more; otherwise the result is false.
                    if (readerFocusController.enabled && !readerFocusController.turning) {
                        int page = readerFocusController.currentPage;
                        if (page >= 0) {
                            List steps = (List) readerFocusController.stepsByPage.get(Integer.valueOf(page));
                            // A page with no step list hands control to the listener by
                            // reselecting the same page and reports false.
                            if (steps == null) {
                                PagerCallback callback = readerFocusController.listener;
                                if (callback != null) {
                                    callback.onPageSelected(page);
                                }
                                z = false;
                            } else if (!steps.isEmpty()) {
                                // A page with no stored index starts at step 0.
                                Integer storedIndex = (Integer) hashMap.get(Integer.valueOf(page));
                                int iIntValue;
                                if (storedIndex != null) {
                                    iIntValue = storedIndex;
                                } else {
                                    iIntValue = 0;
                                }
                                // If the host is not animating, the step at the stored index is
                                // shown again with offset 0 and the index is left unchanged. If it
                                // is animating, the index moves one step in the given direction.
                                if (!host.isAnimating()) {
                                    Context2.showStep(host, page, (FocusStep) steps.get(iIntValue), 0.0f, 12);
                                    z = true;
                                } else {
                                    // Step forwards or backwards within the current page's steps.
                                    int i2 = iIntValue + (booleanValue ? 1 : -1);
                                    // A move past either end changes nothing and reports false;
                                    // e.g. with 3 steps and stored index 2, going forwards gives
                                    // 3, which is out of range.
                                    if (i2 >= 0 && i2 < steps.size()) {
                                        hashMap.put(Integer.valueOf(page), Integer.valueOf(i2));
                                        // Reaching the last step going forwards asks the listener
                                        // for the next page; e.g. 3 steps, stored index 1 and
                                        // forwards gives 2 = size - 1, so the index is stored as 2
                                        // and page + 1 is announced before the step is shown.
                                        if (i2 == steps.size() - 1 && booleanValue) {
                                            PagerCallback callback2 = readerFocusController.listener;
                                            if (callback2 != null) {
                                                callback2.onPageSelected(page + 1);
                                            }
                                        }
                                        // Reaching step 0 going backwards likewise announces page
                                        // - 1, so the pager and the focus steps stay in step at
                                        // both edges.
                                        if (i2 == 0 && !booleanValue) {
                                            PagerCallback callback3 = readerFocusController.listener;
                                            if (callback3 != null) {
                                                callback3.onPageSelected(page - 1);
                                            }
                                        }
                                        Context2.showStep(host, page, (FocusStep) steps.get(i2), floatValue, 4);
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                }
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    // Once a step is shown, mutableState7 is cleared if it was set, so the flag
                    // only survives calls that handled nothing.
                    if (z && ((Boolean) mutableState7.getValue()).booleanValue()) {
                        mutableState7.setValue(Boolean.FALSE);
                    }
                } else {
                    z = false;
                }
                // This is the only variant that returns before the switch ends; its Boolean tells
                // whether the step event was handled.
                return z;
            case 7:
                ContentSource contentSource = (ContentSource) first;
                State chapterState = (State) second;
                MutableState mutableState9 = (MutableState) third;
                Composer composer7 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // The status button appears only when the source is enabled and the chapter
                    // list and its items are both non-null; in all other cases the code drops
                    // through to an empty group.
                    if (contentSource.enabled) {
                        ChapterList chapterList = (ChapterList) chapterState.getValue();
                        if ((chapterList != null ? chapterList.items : noItems) != null) {
                            // Each branch uses its own replaceable group key, so the composer does
                            // not mix the button's slots with those of the empty branch when the
                            // condition flips.
                            composer7.startReplaceableGroup(-1277376753);
                            Object remembered5 = composer7.rememberedValue();
                            // The status lambda depends only on mutableState9, so it is built once
                            // and never rebuilt.
                            if (remembered5 == empty) {
                                remembered5 = new StatusLambda(mutableState9, (byte) 5);
                                composer7.updateRememberedValue(remembered5);
                            }
                            FlagFactory.button((NoArgAction) remembered5, null, false, null, null, null, Constants.getStatusButtonLabel(), composer7, 805306374, 510);
                            composer7.endReplaceGroup();
                            break;
                        }
                    }
                    // An empty group with its own key keeps the group structure the same on every
                    // pass, even when nothing is drawn.
                    composer7.startReplaceableGroup(-1277268160);
                    composer7.endReplaceGroup();
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 8:
                ReaderSettings readerSettings = (ReaderSettings) first;
                NoArgAction noArgAction4 = (NoArgAction) second;
                ZoomConfig zoomConfig = (ZoomConfig) third;
                Composer composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                PageBoundaryRenderer.renderPanel(readerSettings, noArgAction4, zoomConfig, composer8, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            case 10:
                Map map = (Map) first;
                long j = ((BookDetails) second).id;
                Map fallbackLists = (Map) third;
                Composer composer10 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // Card lists are looked up by the book's id: a stored string is parsed first,
                    // then the fallback map is tried, and EmptyList is used last. For example, an
                    // id with no string and no fallback entry renders an empty card list.
                    String str2 = (String) map.get(Long.valueOf(j));
                    List cards;
                    if (str2 != null) {
                        cards = CollectionUtils.parseStringList(str2);
                    } else {
                        cards = (List) fallbackLists.get(Long.valueOf(j));
                        if (cards == null) {
                            cards = EmptyList.INSTANCE;
                        }
                    }
                    BookCoverUi.ItemCardList(cards, null, composer10, 432);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 11:
                MutableState mutableState10 = (MutableState) second;
                Function2 function2 = (Function2) first;
                MutableState mutableState11 = (MutableState) third;
                Composer composer11 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    // The click callback is rebuilt when mutableState10 or function2 changes;
                    // mutableState11 is captured but is not tracked.
                    boolean changed3 = composer11.changed(mutableState10) | composer11.changed(function2);
                    Object remembered6 = composer11.rememberedValue();
                    if (changed3 || remembered6 == empty) {
                        remembered6 = new ClickCallback(function2, mutableState10, mutableState11, (byte) 1);
                        composer11.updateRememberedValue(remembered6);
                    }
                    FlagFactory.button((NoArgAction) remembered6, null, false, null, null, null, BaseBarcodeResult.contentSlot, composer11, 805306368, 510);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 12:
                Function1 function13 = (Function1) first;
                BookDetails bookDetails = (BookDetails) third;
                MutableState mutableState12 = (MutableState) second;
                Composer composer12 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    // Rebuilt when the callback or the BookDetails instance changes;
                    // mutableState12 is captured without being tracked.
                    boolean changed4 = composer12.changed(function13) | composer12.changedInstance(bookDetails);
                    Object remembered7 = composer12.rememberedValue();
                    if (changed4 || remembered7 == empty) {
                        remembered7 = new CapturedAction(function13, bookDetails, mutableState12, (byte) 13);
                        composer12.updateRememberedValue(remembered7);
                    }
                    FlagFactory.button((NoArgAction) remembered7, null, false, null, null, null, BaseBarcodeResult.trailingSlot, composer12, 805306368, 510);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 15:
                Function3 composableFunction3 = (Function3) first;
                MutableState mutableState16 = (MutableState) second;
                MutableState mutableState17 = (MutableState) third;
                Composer composer15 = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    // The node is emitted by hand: the measure policy comes from the shared layout
                    // cache with end alignment, and the compound key hash, composition locals and
                    // modifier are read before the node starts.
                    MeasureAlignment measureAlignment = Alignments.horizontalBiasEnd;
                    BoxMeasurePolicy measurePolicy15 = BoxMeasure.measure(ComposeUtils2.layoutCache, measureAlignment, composer15, 48);
                    int keyHash15 = composer15.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density3 = composer15.getCurrentCompositionLocalMap();
                    Modifier combinableMaterialize2 = FutureFactory.materialize(composer15, modifier);
                    Applier applier2 = ComposeNode.constructor;
                    composer15.startNode();
                    // A node is created only while inserting new content; on later passes the
                    // existing node is reused, so its setters must run again after startNode on
                    // both paths.
                    if (composer15.getInserting()) {
                        composer15.createNode(applier2);
                    }
                    else {
                        composer15.useNode();
                    }
                    ComposeSetter.set(composer15, ComposeNode.setMeasurePolicy, measurePolicy15);
                    ComposeSetter.set(composer15, ComposeNode.setDensity, density3);
                    Function2 composeKey3 = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids a needless update on every pass.
                    if (composer15.getInserting() || !SharedUtils.matchesInt(composer15.rememberedValue(), keyHash15)) {
                        IntAppender.updateInt(keyHash15, composer15, keyHash15, composeKey3);
                    }
                    ComposeSetter.set(composer15, ComposeNode.setModifier, combinableMaterialize2);
                    // Both selection buttons are enabled only while the selection set in
                    // mutableState16 is non-empty, and that set is read separately for each
                    // button.
                    boolean z2 = !((Set) mutableState16.getValue()).isEmpty();
                    boolean changed6 = composer15.changed(composableFunction3);
                    Object remembered11 = composer15.rememberedValue();
                    // The two SelectionLambda instances differ only in their last argument (0 and
                    // 1). Each is rebuilt only when composableFunction3 changes, while the two
                    // states it captures are not tracked.
                    if (changed6 || remembered11 == empty) {
                        remembered11 = new SelectionLambda(composableFunction3, mutableState16, mutableState17, (byte) 0);
                        composer15.updateRememberedValue(remembered11);
                    }
                    FlagFactory.button((NoArgAction) remembered11, null, z2, null, null, null, ComparisonUtil.firstSelectionButtonLabel, composer15, 805306368, 506);
                    boolean z3 = !((Set) mutableState16.getValue()).isEmpty();
                    boolean changed7 = composer15.changed(composableFunction3);
                    Object remembered12 = composer15.rememberedValue();
                    if (changed7 || remembered12 == empty) {
                        remembered12 = new SelectionLambda(composableFunction3, mutableState16, mutableState17, (byte) 1);
                        composer15.updateRememberedValue(remembered12);
                    }
                    FlagFactory.button((NoArgAction) remembered12, null, z3, null, null, null, ComparisonUtil.secondSelectionButtonLabel, composer15, 805306368, 506);
                    // endNode closes the node opened above; both buttons are emitted as its
                    // children.
                    composer15.endNode();
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            // The default body (the zip timing report dialog's copy button) is back in DeferredContentLambda.java.
        }
        // Every variant that does not return on its own ends here with Unit, including variants
        // that have no case in the switch.
        return unit;
    }
}
