package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import android.content.Context;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.brabenia.reader.app.online.OnlineDownloadManager;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.selects.SelectInstance;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.painter.BitmapPainter;

/*
 * The cases of ComposedScreenLambda.invoke other than 2 (the shelf slot's surface card), moved
 *  unchanged out of ComposedScreenLambda.java while what they need is missing (see its row in
 *  out-of-build.tsv); they go back into its switch when they compile.
 */
final class ComposedScreenLambdaOtherKinds {
    // Fields, constructor and the invoke locals as ComposedScreenLambda declares them.
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;

    ComposedScreenLambdaOtherKinds(Object obj, Object obj2, Object obj3, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object expandingRawSet = EmptyMarker2.EMPTY;
        Modifier.Companion modifier2 = Modifier.Companion;
        switch (this.variant) {
            case 0:
                ScreenBuilder screenBuilder = (ScreenBuilder) this.second;
                SelectInstance selectInstance = (SelectInstance) this.third;
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // Case 0 takes a Throwable, an arbitrary value and a CoroutineContext, and returns
                // whatever build returns.
                return ScreenBuilder.build(this.first, screenBuilder, selectInstance, th, obj2, coroutineContext);
            case 1:
                List list = (List) this.first;
                Set set = (Set) this.second;
                Function1 function1 = (Function1) this.third;
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The body is skipped only when bit 16 is set, bit 1 is clear and the composer
                // allows skipping. A mask of 16 skips, while 17 re-runs the body even if nothing
                // else changed.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        boolean contains = set.contains(str);
                        Modifier clip = ComparisonUtil.clip(modifier2, ShapeFactory.dp(18.0f));
                        ProvidableCompositionLocal valueFactory;
                        long backgroundColor;
                        // Each branch uses a distinct group key, so switching a tag between
                        // selected and unselected is seen as a structural change.
                        if (contains) {
                            composer.startReplaceableGroup(-916530297);
                            valueFactory = BookStateKey.KEY;
                            // Tags in the selected set use the highlight color. Others use the
                            // surface color.
                            backgroundColor = ((BookState) composer.consume(valueFactory)).highlight;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-916528265);
                            valueFactory = BookStateKey.KEY;
                            backgroundColor = ((BookState) composer.consume(valueFactory)).surface;
                            composer.endReplaceGroup();
                        }
                        Modifier background = androidx.compose.foundation.a.b(clip, backgroundColor, ComposeHelpersKt.cornerShape);
                        Object rememberedValue = composer.rememberedValue();
                        // An empty slot holds the EMPTY_MARKER sentinel, so the interaction source
                        // is created only on the first composition of this position.
                        if (rememberedValue == expandingRawSet) {
                            rememberedValue = Strings.rememberInteractionSource(composer);
                        }
                        MutableInteractionSource pageEventBus2 = (MutableInteractionSource) rememberedValue;
                        // The bitwise | makes both changed() calls run every time. Each call reads
                        // and updates its own remembered slot, so short-circuiting would shift
                        // every later slot.
                        boolean changed = composer.changed(function1) | composer.changed(str);
                        Object rememberedValue2 = composer.rememberedValue();
                        // The click callback is rebuilt when either the callback or the tag text
                        // changes, or on first composition. Otherwise the remembered instance is
                        // reused.
                        if (changed || rememberedValue2 == expandingRawSet) {
                            rememberedValue2 = new StringCallbackAction(function1, str, (byte) 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Modifier l = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.e(background, pageEventBus2, null, false, null, (NoArgAction) rememberedValue2, 28), 14.0f, 7.0f);

                        BoxMeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
                        int i = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap currentDensity = composer.getCurrentCompositionLocalMap();
                        Modifier combinableResolveModifier = FutureFactory.resolveModifier(composer, l);
                        Constants3.Defaults.getClass();
                        Applier constructor = ComposeNode.CONSTRUCTOR;
                        // Node emission must follow this order: start the node, then create or
                        // reuse it, then set measure policy, density, key hash and modifier. The
                        // endGroup(true) after the text closes this node.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 key = ComposeNode.SET_MEASURE_POLICY;
                        ComposeSetter.set(composer, key, boxMeasurePolicy);
                        Function2 key2 = ComposeNode.SET_DENSITY;
                        ComposeSetter.set(composer, key2, currentDensity);
                        Function2 key3 = ComposeNode.SET_COMPOSITE_KEY_HASH;
                        // The composite key hash is written only on insertion or when the stored
                        // value differs. This avoids a redundant write on every recomposition.
                        if (composer.getInserting() || !CommonUtils.areEqual(composer.rememberedValue(), i)) {
                            ComposeSupport.updateCompositeKeyHash(i, composer, i, key3);
                        }
                        ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, combinableResolveModifier);
                        ProvidableCompositionLocal valueFactory3 = MaterialLocals.typography();
                        TextStyle textStyle = ((Typography) composer.consume(valueFactory3)).getBodyMedium();
                        // This outer group wraps the three-way text color choice. It is closed
                        // before the text is emitted.
                        composer.startReplaceableGroup(1298590791);
                        long textColor;
                        // Selected tags use onHighlight. Unselected tags use dimText at 0.85 alpha
                        // in dark theme and plain text otherwise.
                        if (contains) {
                            composer.startReplaceableGroup(1601617353);
                            textColor = ((BookState) composer.consume(valueFactory)).onHighlight;
                            composer.endReplaceGroup();
                        } else if (ComposeHelpersKt.isDarkTheme(composer)) {
                            composer.startReplaceableGroup(1601723125);
                            textColor = Color2.withAlpha(0.85f, ((BookState) composer.consume(valueFactory)).dimText);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(1601830850);
                            textColor = ((BookState) composer.consume(valueFactory)).text;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        Renderer.text(str, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                        composer.endNode();
                    }
                }
                return unit;
            case 3:
                List list2 = (List) this.first;
                SearchState searchState = (SearchState) this.second;
                Function1 function12 = (Function1) this.third;
                LayoutScope layoutScope2 = (LayoutScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The list is filtered by the current query on every recomposition. An empty
                    // result emits no chips.
                    for (String str2 : (List<String>) ListUtils.filterByQuery(list2, searchState.query)) {
                        boolean changed3 = composer3.changed(function12) | composer3.changed(str2);
                        Object rememberedValue5 = composer3.rememberedValue();
                        if (changed3 || rememberedValue5 == expandingRawSet) {
                            rememberedValue5 = new StringCallbackAction(function12, str2, (byte) 1);
                            composer3.updateRememberedValue(rememberedValue5);
                        }
                        Dialogs.ChipItem(str2, false, false, (NoArgAction) rememberedValue5, composer3, 48, 4);
                    }
                }
                return unit;
            case 4:
                OnlineDownloadManager.Task task = (OnlineDownloadManager.Task) this.first;
                Context context = (Context) this.second;
                String str3 = (String) this.third;
                WeightModifier weightModifier = (WeightModifier) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Modifier modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier2, 1.0f), 16.0f, 12.0f);
                    VerticalAlignment verticalAlignment = Alignments.verticalBiasCenter;
                    MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnLayout.columnMeasurePolicy(ComposeUtils2.AnimatedSwitch, verticalAlignment, composer4, 48);
                    int i4 = composer4.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap currentDensity2 = composer4.getCurrentCompositionLocalMap();
                    Modifier combinableResolveModifier2 = FutureFactory.resolveModifier(composer4, modifierL);
                    Constants3.Defaults.getClass();
                    Applier constructor2 = ComposeNode.CONSTRUCTOR;
                    composer4.startNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(constructor2);
                    } else {
                        composer4.useNode();
                    }
                    Function2 key4 = ComposeNode.SET_MEASURE_POLICY;
                    ComposeSetter.set(composer4, key4, measurePolicyColumnMeasurePolicy);
                    Function2 key5 = ComposeNode.SET_DENSITY;
                    ComposeSetter.set(composer4, key5, currentDensity2);
                    Function2 key6 = ComposeNode.SET_COMPOSITE_KEY_HASH;
                    if (composer4.getInserting() || !CommonUtils.areEqual(composer4.rememberedValue(), i4)) {
                        ComposeSupport.updateCompositeKeyHash(i4, composer4, i4, key6);
                    }
                    Function2 key7 = ComposeNode.SET_MODIFIER;
                    ComposeSetter.set(composer4, key7, combinableResolveModifier2);
                    if (task.getRunning()) {
                        composer4.startReplaceableGroup(-1747212059);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier2, 14.0f), 0L, 1.5f, 0L, 0, composer4, 390, 26);
                        AppUtils.Spacer(composer4, androidx.compose.foundation.layout.d.r(modifier2, 8.0f));
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceableGroup(-1747037157);
                        composer4.endReplaceGroup();
                    }
                    // Running takes priority over paused. Any other state shows the cached
                    // wording. All three use the done count over the chapter total.
                    String strFormat = task.getRunning() ? Strings.format("下载中 ", "/", task.getDoneCount(), " 章", task.getChapters().size()) : task.getPaused() ? Strings.format("已暂停 · ", "/", task.getDoneCount(), " 章", task.getChapters().size()) : Strings.format("已缓存 ", "/", task.getDoneCount(), " 章", task.getChapters().size());
                    ProvidableCompositionLocal valueFactory4 = MaterialLocals.typography();
                    TextStyle textStyle4 = ((Typography) composer4.consume(valueFactory4)).getBodyMedium();
                    ProvidableCompositionLocal valueFactory5 = BookStateKey.KEY;
                    long statusColor = ((BookState) composer4.consume(valueFactory5)).primaryText;
                    if (1.0f > 0.0f) {
                        // Weight 1 with fill lets the status text take the row's leftover width
                        // ahead of the detail text and the button.
                        Renderer.text(strFormat, new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), statusColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer4, 0, 0, 65528);
                        // The detail line appears only when a page total or a byte size is known.
                        // Otherwise an empty group keeps the structure stable.
                        if (task.getPagesTotal() > 0 || task.getBytes() > 0) {
                            composer4.startReplaceableGroup(-1746338045);
                            StringBuilder sb = new StringBuilder();
                            if (task.getPagesTotal() > 0) {
                                sb.append(task.getPagesDone() + "/" + task.getPagesTotal() + " 张");
                            }
                            if (task.getBytes() > 0) {
                                // The separator is added only when the page part is already
                                // present. For example, pages 3 of 10 plus a size gives "3/10 张 ·
                                // <size>", while a size alone gives just the size.
                                if (sb.length() > 0) {
                                    sb.append(" · ");
                                }
                                sb.append(SizeFormatter.formatFileSize(task.getBytes()));
                            }
                            String string = sb.toString();
                            TextStyle textStyle5 = ((Typography) composer4.consume(valueFactory4)).getBodySmall();
                            Renderer.text(string, null, ((BookState) composer4.consume(valueFactory5)).text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle5, composer4, 0, 0, 65530);
                            composer4.endReplaceGroup();
                        } else {
                            composer4.startReplaceableGroup(-1745551141);
                            composer4.endReplaceGroup();
                        }
                        // A running task gets one control (DownloadAction mode 1) and a paused
                        // task another (mode 2). A finished task gets none.
                        if (task.getRunning()) {
                            composer4.startReplaceableGroup(-1745453615);
                            // The context is compared by instance and the id by value. Either
                            // change rebuilds the action.
                            boolean changed4 = composer4.changedInstance(context) | composer4.changed(str3);
                            Object rememberedValue6 = composer4.rememberedValue();
                            if (changed4 || rememberedValue6 == expandingRawSet) {
                                rememberedValue6 = new DownloadAction(context, str3, (byte) 1);
                                composer4.updateRememberedValue(rememberedValue6);
                            }
                            FlagFactory.iconButton((NoArgAction) rememberedValue6, null, false, null, null, null, DownloadControlIcons.runningContent, composer4, 805306368, 510);
                            composer4.endReplaceGroup();
                        } else if (task.getPaused()) {
                            composer4.startReplaceableGroup(-1745233360);
                            boolean changed5 = composer4.changedInstance(context) | composer4.changed(str3);
                            Object rememberedValue7 = composer4.rememberedValue();
                            if (changed5 || rememberedValue7 == expandingRawSet) {
                                rememberedValue7 = new DownloadAction(context, str3, (byte) 2);
                                composer4.updateRememberedValue(rememberedValue7);
                            }
                            FlagFactory.iconButton((NoArgAction) rememberedValue7, null, false, null, null, null, DownloadControlIcons.pausedContent, composer4, 805306368, 510);
                            composer4.endReplaceGroup();
                        } else {
                            composer4.startReplaceableGroup(-1745038277);
                            composer4.endReplaceGroup();
                        }
                        // This closes the row node before the progress bar. The bar is emitted as
                        // a sibling beneath the row, not inside it.
                        composer4.endNode();
                        if (task.getPagesTotal() > 0) {
                            composer4.startReplaceableGroup(701490934);
                            Modifier modifierClip = ComparisonUtil.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier2, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12.0f, 7), 4.0f), ShapeFactory.dp(2.0f));
                            long j = ((BookState) composer4.consume(valueFactory5)).trackBg;
                            EdgeShape edgeShape = ComposeHelpersKt.cornerShape;
                            Modifier modifierB = androidx.compose.foundation.a.b(modifierClip, j, edgeShape);
                            BoxMeasurePolicy boxMeasurePolicy2 = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
                            int i5 = composer4.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap currentDensity3 = composer4.getCurrentCompositionLocalMap();
                            Modifier combinableResolveModifier3 = FutureFactory.resolveModifier(composer4, modifierB);
                            composer4.startNode();
                            if (composer4.getInserting()) {
                                composer4.createNode(constructor2);
                            } else {
                                composer4.useNode();
                            }
                            ComposeSetter.set(composer4, key4, boxMeasurePolicy2);
                            ComposeSetter.set(composer4, key5, currentDensity3);
                            if (composer4.getInserting() || !CommonUtils.areEqual(composer4.rememberedValue(), i5)) {
                                ComposeSupport.updateCompositeKeyHash(i5, composer4, i5, key6);
                            }
                            ComposeSetter.set(composer4, key7, combinableResolveModifier3);
                            // pagesTotal is above zero here because of the enclosing check, so the
                            // division cannot hit zero. The float cast keeps 3/10 at 0.3 instead
                            // of 0. The clamp caps values like 15/10 at 1.0.
                            BoxLayout.box(androidx.compose.foundation.a.b(ComparisonUtil.clip(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(modifier2, MathUtils.clamp((float) task.getPagesDone() / task.getPagesTotal(), 0.0f, 1.0f)), 1.0f), ShapeFactory.dp(2.0f)), ((BookState) composer4.consume(valueFactory5)).highlight, edgeShape), composer4, 0);
                            // This closes the progress track node, then the group that guards it.
                            composer4.endNode();
                            composer4.endReplaceGroup();
                        } else {
                            composer4.startReplaceableGroup(702452895);
                            composer4.endReplaceGroup();
                        }
                    } else {
                        Preconditions.require(ComposeSupport.formatMessage("invalid weight ", 1.0f, "; must be greater than zero"));
                        unit = null;
                    }
                }
                return unit;
            case 8:
                NoArgAction noArgAction5 = (NoArgAction) this.first;
                NoArgAction noArgAction6 = (NoArgAction) this.second;
                NoArgAction noArgAction7 = (NoArgAction) this.third;
                RowScope bookContext = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if ((intValue8 & 17) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // A null action omits its button but still opens and closes a group with its
                    // own key. This keeps the later buttons at stable positions.
                    if (noArgAction5 == null) {
                        composer8.startReplaceableGroup(1034296187);
                        composer8.endReplaceGroup();
                    } else {
                        composer8.startReplaceableGroup(1034296188);
                        FlagFactory.iconButton(noArgAction5, null, false, null, null, null, TopBarActionIcons.firstIcon, composer8, 805306368, 510);
                        composer8.endReplaceGroup();
                    }
                    // Both branches share the single endGroup below.
                    if (noArgAction6 == null) {
                        composer8.startReplaceableGroup(1034365627);
                    } else {
                        composer8.startReplaceableGroup(1034365628);
                        FlagFactory.iconButton(noArgAction6, null, false, null, null, null, TopBarActionIcons.secondIcon, composer8, 805306368, 510);
                    }
                    composer8.endReplaceGroup();
                    // The third button is always shown, unlike the first two.
                    FlagFactory.iconButton(noArgAction7, null, false, null, null, null, TopBarActionIcons.thirdIcon, composer8, 805306368, 510);
                }
                return unit;
            // The default kind (the WiFi upload page's library rows) is back in ComposedScreenLambda.java.
        }
        return unit;
    }
}
