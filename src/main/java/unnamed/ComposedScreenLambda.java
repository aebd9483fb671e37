/*
 * Renders several unrelated Compose UI fragments behind one Function3 implementation. The
 * constructor stores a variant byte and three captured objects. Each invoke call casts those
 * captures, along with its own three arguments (a layout scope, the Composer and the boxed
 * changed-flags integer), to the types that variant expects. The fragments are a book cover card
 * with shading strips, two chip rows, a download task row with status text, buttons and a progress
 * bar, several settings rows, a group of optional icon buttons, and a list of repository entries
 * marked writable or read-only. Each rendering branch first tests the changed flags and may skip
 * its whole group. Otherwise it keeps callbacks in the composer's slot table, keyed on the
 * captures they close over, and emits layout nodes in Compose's start, create-or-reuse, set and
 * end order.
 */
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
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.foundation.layout.ColumnScope;

// Shared body for several captured three-argument lambdas; variant selects which one runs.
public final class ComposedScreenLambda implements Function3 {
    /**
     * Chooses the branch of invoke that runs. Cases 1 through 8 each render one fragment and 0
     * throws. Any other value, including negative bytes, falls to the default branch, which lists
     * repository entries.
     */
    public final byte variant;
    /**
     * The three captures have no fixed type; each branch casts first, second and third to its own
     * types. A non-null capture of the wrong type therefore fails with ClassCastException on the
     * first invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The captures come before the variant byte here, unlike the field order. They are stored as
     * given, with no checks, so the caller must pair each variant with a matching triple.
     */
    public ComposedScreenLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Compose calls this with the layout scope first, the Composer second and the changed-flags
     * Integer third. The rendering branches return Unit.INSTANCE. All composer calls inside must
     * be balanced, meaning every start has its matching end, or the composer's group structure
     * breaks.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // The composer returns this sentinel for a slot that has never been written. Each remember
        // block below compares against it so that it builds its value on first composition.
        Object expandingRawSet = EmptyMarker2.EMPTY;
        Modifier.Companion modifier2 = Modifier.Companion;
        switch (this.variant) {
            case 2:
                NoArgAction noArgAction = (NoArgAction) this.first;
                ImageBitmap bitmapPainter = (ImageBitmap) this.second;
                ChapterListEntry book = (ChapterListEntry) this.third;
                // Wraps the scope argument so that it can be passed to composer.changed and can
                // supply the value read below.
                androidx.compose.foundation.layout.c cVar = androidx.compose.foundation.layout.c.of(obj);
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // When the scope's change bits (mask 6) are unset, the composer is asked directly,
                // and the answer sets 4 for changed or 2 for the same. The body is skipped only
                // when the masked result is exactly 18, the same-value case with the force bit
                // clear, and the composer allows skipping. For example, unset bits plus an
                // unchanged scope give 2 | 16 = 18, so the branch skips.
                if ((((intValue2 & 6) == 0 ? intValue2 | (composer2.changed(cVar) ? 4 : 2) : intValue2) & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // This value is reused later to size the gradient strip, to offset the
                    // highlight strip and as a key for the scale callback, so it must be read
                    // before any of them.
                    float fC = cVar.c();
                    // The back layer is sized with the factors 0.955 and 0.985, slightly
                    // differently from the front card below, so that it shows around the card.
                    Modifier combinableC = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(modifier2, 0.955f), 0.985f);
                    boolean changed2 = composer2.changed(noArgAction);
                    Object rememberedValue3 = composer2.rememberedValue();
                    // The callback is rebuilt only when noArgAction changes or the slot is still
                    // empty. Otherwise the same instance is reused, which keeps the modifier it
                    // feeds stable across recompositions.
                    if (changed2 || rememberedValue3 == expandingRawSet) {
                        rememberedValue3 = new ActionDispatcher(noArgAction, (byte) 10);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Modifier combinableA = androidx.compose.ui.graphics.a.a(combinableC, (Function1) rememberedValue3);

                    // Emits the back layer as a leaf box using the shelf accent colour and a
                    // 6-unit corner shape.
                    BoxLayout.box(androidx.compose.foundation.a.b(combinableA, BookshelfUi.shelfColorAccent, ShapeFactory.dp(6.0f)), composer2, 0);
                    Modifier combinableB = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(modifier2, 0.96f), 0.975f);
                    // Both noArgAction and fC are keys, so a new fC value yields a new ScaleAction
                    // rather than one that keeps an old value.
                    boolean zChanged = composer2.changed(noArgAction) | composer2.changed(fC);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (zChanged || rememberedValue4 == expandingRawSet) {
                        rememberedValue4 = new ScaleAction(noArgAction, fC, (byte) 0);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    // The card is clipped with the shape built from 6, 6 and mask 9 before its
                    // background is painted, so the cover image drawn inside cannot overflow the
                    // corners.
                    Modifier modifierC = ComparisonUtil.clip(androidx.compose.ui.graphics.a.a(combinableB, (Function1) rememberedValue4), ShapeFactory.dpPair(6.0f, 6.0f, 9));
                    long cardColor = CommonUtils.color(4292465091L);
                    EdgeShape edgeShape2 = ComposeHelpersKt.cornerShape;
                    Modifier cardBackground = androidx.compose.foundation.a.b(modifierC, cardColor, edgeShape2);
                    BoxMeasurePolicy cardPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
                    int i2 = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap cardDensity = composer2.getCurrentCompositionLocalMap();
                    Modifier cardResolvedModifier = FutureFactory.resolveModifier(composer2, cardBackground);
                    Constants3.Defaults.getClass();
                    Applier cardConstructor = ComposeNode.CONSTRUCTOR;
                    // The node protocol runs in this order. startNode is called, then createNode
                    // when the composer is inserting new content, or useNode when it is reusing an
                    // existing node. The measure policy, composition locals, key hash and modifier
                    // are then set, and endNode closes the node after its children. Each node
                    // emitted in this class follows this pattern.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(cardConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
                    ComposeSetter.set(composer2, setMeasurePolicy, cardPolicy);
                    Function2 setDensity = ComposeNode.SET_DENSITY;
                    ComposeSetter.set(composer2, setDensity, cardDensity);
                    Function2 setKeyHash = ComposeNode.SET_COMPOSITE_KEY_HASH;
                    // The key hash is rewritten only on insertion or when the stored value
                    // differs, which avoids needless updates on ordinary recompositions.
                    if (composer2.getInserting() || !CommonUtils.areEqual(composer2.rememberedValue(), i2)) {
                        ComposeSupport.updateCompositeKeyHash(i2, composer2, i2, setKeyHash);
                    }
                    Function2 setModifier = ComposeNode.SET_MODIFIER;
                    ComposeSetter.set(composer2, setModifier, cardResolvedModifier);
                    // The two branches use distinct replaceable-group keys, so switching between a
                    // loaded bitmap and the placeholder replaces the subtree instead of reusing
                    // mismatched slots.
                    if (bitmapPainter != null) {
                        composer2.startReplaceableGroup(-233114903);
                        // Draws the bitmap with the crop content scale, passing the book title as
                        // the second argument.
                        FlagFactory.image(bitmapPainter, book.title, androidx.compose.foundation.layout.d.c, ContentScales.CROP, null, composer2, 24960, 232);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceableGroup(-232869724);
                        androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d.c;
                        // The placeholder box centres its child, so the single letter sits in the
                        // middle of the card.
                        BoxMeasurePolicy placeholderPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                        int i3 = composer2.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap placeholderDensity = composer2.getCurrentCompositionLocalMap();
                        Modifier placeholderModifier = FutureFactory.resolveModifier(composer2, fillElement);
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(cardConstructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeSetter.set(composer2, setMeasurePolicy, placeholderPolicy);
                        ComposeSetter.set(composer2, setDensity, placeholderDensity);
                        if (composer2.getInserting() || !CommonUtils.areEqual(composer2.rememberedValue(), i3)) {
                            ComposeSupport.updateCompositeKeyHash(i3, composer2, i3, setKeyHash);
                        }
                        ComposeSetter.set(composer2, setModifier, placeholderModifier);
                        // Takes the first character of the title; for example, a title of "Dune"
                        // shows "D" in titleMedium style.
                        String initial = StringUtils.take(1, book.title);
                        TextStyle titleStyle = composer2.consume(MaterialLocals.typography()).getTitleMedium();
                        Renderer.text(initial, null, CommonUtils.color(4289963924L), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 384, 0, 65530);
                        // The placeholder node is closed before its group ends, so that node and
                        // group nesting stay matched.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    }
                    BoxAlignment centerStart = Alignments.centerStart;
                    androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                    // The gradient strip is aligned to the centre of the start edge and is 0.115 ×
                    // fC wide. For example, fC = 200 gives a width of 23.
                    Modifier combinableA2 = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(boxScope.a(modifier2, centerStart), 1.0f), 0.115f * fC);
                    // Five colour stops run from 0 to 1: shadow at alpha 0.28, shadow at 0.12,
                    // glare at 0.1 in the middle, shadow at 0.06, then fully clear at the far end.
                    Pair[] pairArr = new Pair[5];
                    pairArr[0] = new Pair(Float.valueOf(0.0f), Color2.box(Color2.withAlpha(0.28f, Color2.shadowColor)));
                    pairArr[1] = new Pair(Float.valueOf(0.35f), Color2.box(Color2.withAlpha(0.12f, Color2.shadowColor)));
                    pairArr[2] = new Pair(Float.valueOf(0.55f), Color2.box(Color2.withAlpha(0.1f, Color2.glareColor)));
                    pairArr[3] = new Pair(Float.valueOf(0.75f), Color2.box(Color2.withAlpha(0.06f, Color2.shadowColor)));
                    pairArr[4] = new Pair(Float.valueOf(1.0f), Color2.box(Color2.clearColor));
                    BoxLayout.box(androidx.compose.foundation.a.a(combinableA2, EmptyMarker2.horizontalGradient(pairArr)), composer2, 0);
                    // The thin glare strip is shifted from the start edge by fC × 0.96 × 0.048.
                    // For example, fC = 200 gives an offset of 9.216, placing the strip a little
                    // inside the shaded band.
                    Modifier combinableB2 = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.a.i(boxScope.a(modifier2, centerStart), fC * 0.96f * 0.048f, 0.0f, 2), 1.0f), 1.0f);
                    BoxLayout.box(androidx.compose.foundation.a.b(combinableB2, Color2.withAlpha(0.12f, Color2.glareColor), edgeShape2), composer2, 0);
                    // Closes the card node, which holds the cover or placeholder and both strips.
                    composer2.endNode();
                }
                return unit;
            case 5:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                Context context2 = (Context) this.second;
                MutableState mutableState = (MutableState) this.third;
                ColumnScope weightModifier2 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The restore action is keyed only on the identities of the scope and the
                    // context. A different mutableState instance alone keeps the previously
                    // remembered CapturedAction.
                    boolean changedInstance = composer5.changedInstance(coroutineScope2) | composer5.changedInstance(context2);
                    Object rememberedValue8 = composer5.rememberedValue();
                    if (changedInstance || rememberedValue8 == expandingRawSet) {
                        rememberedValue8 = new CapturedAction(coroutineScope2, context2, mutableState, (byte) 7);
                        composer5.updateRememberedValue(rememberedValue8);
                    }
                    // A single clickable settings row whose title and subtitle are fixed Chinese
                    // text; the remembered action runs on tap.
                    ComposeHelpersKt.SettingsItem("恢复内置图源", null, "把删除过的内置源找回来（包子漫画 / 漫画栈）", null, null, (kotlin.jvm.functions.Function0) rememberedValue8, true, false, 0L, false, composer5, 1573254, 922);
                }
                return unit;
            case 7:
                NoArgAction noArgAction3 = (NoArgAction) this.first;
                NoArgAction noArgAction4 = (NoArgAction) this.second;
                State mutableState2 = (MutableState) this.third;
                ColumnScope weightModifier4 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                if ((intValue7 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The stored Long is a size in bytes. While it is still null, the subtitle
                    // shows the counting placeholder instead of a formatted size. For example, a
                    // value of 1048576 is formatted by ReaderComposeUtils.formatFileSize into the
                    // "内部占用共" subtitle.
                    Long l2 = (Long) mutableState2.getValue();
                    ComposeHelpersKt.SettingsItem("存储分析", null, l2 != null ? "内部占用共 " + ReaderComposeUtils.formatFileSize(l2.longValue()) : "统计中…", null, null, noArgAction3, true, true, 0L, false, composer7, 14155782, 794);
                    TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                    // While the trial is active, the subtitle explains that the feature is
                    // unavailable, and the final flag passed to SettingsItem is false. Once the
                    // trial ends, the flag becomes true and the normal task description is shown.
                    ComposeHelpersKt.SettingsItem("超分队列", null, TrialLimiter.isTrialActive() ? "仲夏版不可用，激活正式版后开放" : "整本超分渲染任务：进度、续传、删除与导出", null, null, noArgAction4, true, false, 0L, !TrialLimiter.isTrialActive(), composer7, 1572870, 410);
                }
                return unit;
            case 6:
                ReaderPrefs readerPrefs = (ReaderPrefs) this.first;
                Function1 function13 = (Function1) this.second;
                NoArgAction noArgAction2 = (NoArgAction) this.third;
                ColumnScope weightModifier3 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                if ((intValue6 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The option labels map to the stored codes "lr" and "tb". The current
                    // readerPrefs.tapZoneMode selects among these codes, and the converting
                    // callback passes the chosen one on to function13.
                    List listOf = CollectionUtils.listOf(new Pair[]{new Pair("左右", "lr"), new Pair("上下", "tb")});
                    String str4 = readerPrefs.tapZoneMode;
                    boolean changed6 = composer6.changed(function13);
                    Object rememberedValue9 = composer6.rememberedValue();
                    if (changed6 || rememberedValue9 == expandingRawSet) {
                        rememberedValue9 = new ConvertingCallback(function13, (byte) 21);
                        composer6.updateRememberedValue(rememberedValue9);
                    }
                    ColorizeSettingsPanels.OptionList("点击翻页", listOf, str4, (Function1) rememberedValue9, composer6, 54);
                    ProvidableCompositionLocal valueFactory6 = MaterialLocals.typography();
                    TextStyle textStyle6 = ((Typography) composer6.consume(valueFactory6)).getBodyMedium();
                    ProvidableCompositionLocal valueFactory7 = BookStateKey.KEY;
                    long linkColor = ((BookState) composer6.consume(valueFactory7)).highlight;
                    Modifier fillMaxWidth = androidx.compose.foundation.layout.d.f(modifier2, 1.0f);
                    // The interaction source is created only when the slot is empty. It is not
                    // keyed on anything, so it lives as long as this group does.
                    Object rememberedValue10 = composer6.rememberedValue();
                    if (rememberedValue10 == expandingRawSet) {
                        rememberedValue10 = Strings.rememberInteractionSource(composer6);
                    }
                    // The text is clickable and runs noArgAction2. It is drawn in the book-state
                    // highlight colour with bodyMedium style, across the modifier built from the
                    // factor 1.0.
                    Renderer.text("翻页热区设置", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.e(fillMaxWidth, (MutableInteractionSource) rememberedValue10, null, false, null, noArgAction2, 28), 16.0f, 4.0f), linkColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle6, composer6, 6, 0, 65528);
                }
                return unit;
            // Case 0 stands unchanged in ComposedScreenLambdaOtherKinds.java (out of the build) until what it
            // needs is in.
            case 0:
                throw new IllegalStateException("ComposedScreenLambda variant 0 is in ComposedScreenLambdaOtherKinds.java");
            case 1:
                List list = (List) this.first;
                Set set = (Set) this.second;
                Function1 function1 = (Function1) this.third;
                RowScope layoutScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Emits one chip per string, in list order. A string present in the set is
                    // drawn as selected; an empty list emits nothing.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        boolean contains = set.contains(str);
                        Modifier clip = ComparisonUtil.clip(modifier2, ShapeFactory.dp(18.0f));
                        ProvidableCompositionLocal valueFactory;
                        long backgroundColor;
                        // Selected chips read the highlight colour and others read surface. Both
                        // branches bind valueFactory to the same local, which the text-colour code
                        // below relies on.
                        if (contains) {
                            composer.startReplaceableGroup(-916530297);
                            valueFactory = BookStateKey.KEY;
                            backgroundColor = ((BookState) composer.consume(valueFactory)).highlight;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-916528265);
                            valueFactory = BookStateKey.KEY;
                            backgroundColor = ((BookState) composer.consume(valueFactory)).surface;
                            composer.endReplaceGroup();
                        }
                        Modifier background = androidx.compose.foundation.a.b(clip, backgroundColor, ComposeHelpersKt.cornerShape);
                        // Each chip asks for its own interaction source slot, created only when
                        // that slot is empty.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == expandingRawSet) {
                            rememberedValue = Strings.rememberInteractionSource(composer);
                        }
                        MutableInteractionSource pageEventBus2 = (MutableInteractionSource) rememberedValue;
                        // The tap action is keyed on both the callback and the chip string, so
                        // each chip's StringCallbackAction passes its own string to function1.
                        boolean changed = composer.changed(function1) | composer.changed(str);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed || rememberedValue2 == expandingRawSet) {
                            rememberedValue2 = new StringCallbackAction(function1, str, (byte) 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // The clickable is applied after the clip and background, so the whole
                        // rounded chip reacts to taps. It is then padded with the values 14 and 7.
                        Modifier l = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.e(background, pageEventBus2, null, false, null, (NoArgAction) rememberedValue2, 28), 14.0f, 7.0f);

                        BoxMeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
                        int i = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap currentDensity = composer.getCurrentCompositionLocalMap();
                        Modifier combinableResolveModifier = FutureFactory.resolveModifier(composer, l);
                        Constants3.Defaults.getClass();
                        Applier constructor = ComposeNode.CONSTRUCTOR;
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
                        if (composer.getInserting() || !CommonUtils.areEqual(composer.rememberedValue(), i)) {
                            ComposeSupport.updateCompositeKeyHash(i, composer, i, key3);
                        }
                        ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, combinableResolveModifier);
                        ProvidableCompositionLocal valueFactory3 = MaterialLocals.typography();
                        TextStyle textStyle = ((Typography) composer.consume(valueFactory3)).getBodyMedium();
                        // Text colour has three cases. A selected chip uses onHighlight. An
                        // unselected chip in dark theme uses dimText at alpha 0.85. An unselected
                        // chip in light theme uses the plain text colour.
                        composer.startReplaceableGroup(1298590791);
                        long textColor;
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
                        // Ends the chip's box node once the label is emitted inside it, one node
                        // per iteration.
                        composer.endNode();
                    }
                }
                return unit;
            case 3:
                List list2 = (List) this.first;
                SearchState searchState = (SearchState) this.second;
                Function1 function12 = (Function1) this.third;
                RowScope layoutScope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Only the strings that ListUtils.filterByQuery keeps for the current query
                    // become chips. Each chip is drawn unselected, and its tap passes that string
                    // to function12.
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
                    // The row spans the factor 1.0 and is padded with the values 16 and 12. It is
                    // laid out with a centre vertical alignment.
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
                    // A running task gets a small circular indicator followed by an 8-unit spacer.
                    // Other states emit an empty group, so the group structure is the same either
                    // way.
                    if (task.getRunning()) {
                        composer4.startReplaceableGroup(-1747212059);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier2, 14.0f), 0L, 1.5f, 0L, 0, composer4, 390, 26);
                        AppUtils.Spacer(composer4, androidx.compose.foundation.layout.d.r(modifier2, 8.0f));
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceableGroup(-1747037157);
                        composer4.endReplaceGroup();
                    }
                    // The status prefix is chosen by state: running, then paused, then cached.
                    // Each variant combines the done count with the size of the chapter list.
                    String strFormat = task.getRunning() ? Strings.format("下载中 ", "/", task.getDoneCount(), " 章", task.getChapters().size()) : task.getPaused() ? Strings.format("已暂停 · ", "/", task.getDoneCount(), " 章", task.getChapters().size()) : Strings.format("已缓存 ", "/", task.getDoneCount(), " 章", task.getChapters().size());
                    ProvidableCompositionLocal valueFactory4 = MaterialLocals.typography();
                    TextStyle textStyle4 = ((Typography) composer4.consume(valueFactory4)).getBodyMedium();
                    ProvidableCompositionLocal valueFactory5 = BookStateKey.KEY;
                    long statusColor = ((BookState) composer4.consume(valueFactory5)).primaryText;
                    if (1.0f > 0.0f) {
                        // The status text takes weight 1, so it fills the space left beside the
                        // optional indicator and button.
                        Renderer.text(strFormat, new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), statusColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer4, 0, 0, 65528);
                        // The detail line appears only when a page total or a byte count is known.
                        // For example, 12 of 40 pages and 2048 bytes give "12/40 张 · " followed by
                        // the formatted size. With bytes alone, the separator is left out because
                        // the builder is still empty.
                        if (task.getPagesTotal() > 0 || task.getBytes() > 0) {
                            composer4.startReplaceableGroup(-1746338045);
                            StringBuilder sb = new StringBuilder();
                            if (task.getPagesTotal() > 0) {
                                sb.append(task.getPagesDone() + "/" + task.getPagesTotal() + " 张");
                            }
                            if (task.getBytes() > 0) {
                                if (sb.length() > 0) {
                                    sb.append(" · ");
                                }
                                sb.append(ReaderComposeUtils.formatFileSize(task.getBytes()));
                            }
                            String string = sb.toString();
                            TextStyle textStyle5 = ((Typography) composer4.consume(valueFactory4)).getBodySmall();
                            Renderer.text(string, null, ((BookState) composer4.consume(valueFactory5)).text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle5, composer4, 0, 0, 65530);
                            composer4.endReplaceGroup();
                        } else {
                            composer4.startReplaceableGroup(-1745551141);
                            composer4.endReplaceGroup();
                        }
                        // Running and paused tasks each get a button built from a DownloadAction
                        // with codes 1 and 2 respectively. Each action is keyed on the context
                        // instance and str3, and finished tasks get no button.
                        if (task.getRunning()) {
                            composer4.startReplaceableGroup(-1745453615);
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
                        // Closes the row node before the progress bar, so the bar is emitted as a
                        // sibling below the row rather than inside it.
                        composer4.endNode();
                        // The bar appears only when the page total is positive, which also
                        // guarantees that the division below never divides by zero.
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
                            // The fill uses pagesDone / pagesTotal clamped to the range 0 to 1.
                            // For example, 30 of 120 pages gives 0.25, and a done count above the
                            // total is held at 1.
                            BoxLayout.box(androidx.compose.foundation.a.b(ComparisonUtil.clip(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(modifier2, MathUtils.clamp((float) task.getPagesDone() / task.getPagesTotal(), 0.0f, 1.0f)), 1.0f), ShapeFactory.dp(2.0f)), ((BookState) composer4.consume(valueFactory5)).highlight, edgeShape), composer4, 0);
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
                    // Each optional button sits in a group keyed by whether its action is present.
                    // When the action is null, the group stays empty, so the slot layout still
                    // changes when the button appears or disappears.
                    if (noArgAction5 == null) {
                        composer8.startReplaceableGroup(1034296187);
                        composer8.endReplaceGroup();
                    } else {
                        composer8.startReplaceableGroup(1034296188);
                        FlagFactory.iconButton(noArgAction5, null, false, null, null, null, TopBarActionIcons.firstIcon, composer8, 805306368, 510);
                        composer8.endReplaceGroup();
                    }
                    // Both paths here start a group that the single endReplaceGroup after the if
                    // closes, so exactly one start is paired with that end.
                    if (noArgAction6 == null) {
                        composer8.startReplaceableGroup(1034365627);
                    } else {
                        composer8.startReplaceableGroup(1034365628);
                        FlagFactory.iconButton(noArgAction6, null, false, null, null, null, TopBarActionIcons.secondIcon, composer8, 805306368, 510);
                    }
                    composer8.endReplaceGroup();
                    // The third button is always emitted, and its action is passed as captured.
                    FlagFactory.iconButton(noArgAction7, null, false, null, null, null, TopBarActionIcons.thirdIcon, composer8, 805306368, 510);
                }
                return unit;
            default:
                State mutableState3 = (MutableState) this.first;
                ManagedActivityResultLauncher permissionLauncher = (ManagedActivityResultLauncher) this.second;
                State readableState = (State) this.third;
                ColumnScope weightModifier5 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                if ((intValue9 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Walks the current list held in the state while counting its index. The index
                    // overflow check only fires if the count wraps past Integer.MAX_VALUE.
                    Iterator it2 = ((List) mutableState3.getValue()).iterator();
                    int i6 = 0;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        RepoEntity repoEntity = (RepoEntity) next;
                        // The permission flag is looked up by entry id. Only an explicit FALSE is
                        // treated as read-only, so a missing entry or TRUE counts as writable.
                        Boolean boolValueOf = (Boolean) ((Map) readableState.getValue()).get(repoEntity.id);
                        StringBuilder sb2 = new StringBuilder();
                        int i8 = repoEntity.bookCount;
                        // The book count is prepended only when it is positive. For example, 3
                        // books marked read-only give "3 本 · 只读（无写权限）". Zero books marked writable
                        // give " · 可写入", with the separator still leading.
                        if (i8 > 0) {
                            sb2.append(i8 + " 本");
                        }
                        sb2.append(CommonUtils.areEqual(boolValueOf, Boolean.FALSE) ? " · 只读（无写权限）" : " · 可写入");
                        String string2 = sb2.toString();
                        String str5 = repoEntity.name;
                        // This is false only for the last index of the list, re-read from the
                        // state, and true for every earlier row.
                        boolean z = i6 != CollectionUtils.lastIndex((List) mutableState3.getValue());
                        long itemTint;
                        // Read-only rows use the book-state warn colour, and other rows use
                        // Color2.defaultColor.
                        if (CommonUtils.areEqual(boolValueOf, Boolean.FALSE)) {
                            composer9.startReplaceableGroup(1065638119);
                            itemTint = composer9.consume(BookStateKey.KEY).warn;
                            composer9.endReplaceGroup();
                        } else {
                            composer9.startReplaceableGroup(1065639597);
                            composer9.endReplaceGroup();
                            itemTint = Color2.defaultColor;
                        }
                        NoArgAction action;
                        // Only read-only rows get an action. It is keyed on the launcher and entry
                        // instances and wraps both in a DispatchAction2 with code 17. Writable
                        // rows pass a null action.
                        if (CommonUtils.areEqual(boolValueOf, Boolean.FALSE)) {
                            composer9.startReplaceableGroup(-1324834382);
                            boolean changedInstance2 = composer9.changedInstance(permissionLauncher) | composer9.changedInstance(repoEntity);
                            Object rememberedValue11 = composer9.rememberedValue();
                            if (changedInstance2 || rememberedValue11 == expandingRawSet) {
                                rememberedValue11 = new DispatchAction2(permissionLauncher, repoEntity, (byte) 17);
                                composer9.updateRememberedValue(rememberedValue11);
                            }
                            action = (NoArgAction) rememberedValue11;
                            composer9.endReplaceGroup();
                        } else {
                            composer9.startReplaceableGroup(-1324722597);
                            composer9.endReplaceGroup();
                            action = null;
                        }
                        // The read-only icon and the action are present together or absent
                        // together, both driven by the same FALSE check.
                        ComposeHelpersKt.SettingsItem(str5, null, string2, null, CommonUtils.areEqual(boolValueOf, Boolean.FALSE) ? PageTurnUtils.readOnlyIcon : null, action, false, z, itemTint, false, composer9, 0, 586);
                        i6 = i7;
                    }
                }
                return unit;
        }
    }
}
