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
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Captures are stored in argument order and the variant byte comes last. Each case casts
     * first, second and third to its own types.
     */
    public ComposedScreenLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // This sentinel marks a remembered slot that has not been written yet.
        Object expandingRawSet = EmptyMarker2.EMPTY;
        Modifier.Companion modifier2 = Modifier.Companion;
        // Cases 0–8 each handle one captured lambda. Variant 9 or any other value falls to
        // default.
        switch (this.variant) {
            case 2:
                NoArgAction noArgAction = (NoArgAction) this.first;
                ImageBitmap bitmapPainter = (ImageBitmap) this.second;
                ChapterListEntry book = (ChapterListEntry) this.third;
                androidx.compose.foundation.layout.c cVar = androidx.compose.foundation.layout.c.of(obj);
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // The lambda's first parameter is checked here. If bits 1–2 of the mask are unset,
                // the composer is asked whether cVar changed: 4 if it did, 2 if not. The body is
                // skipped only when the result masked with 19 equals 18. For example, a mask of 16
                // with cVar unchanged gives 18, so it skips. With cVar changed it gives 20, which
                // masked is 16, so it runs.
                if ((((intValue2 & 6) == 0 ? intValue2 | (composer2.changed(cVar) ? 4 : 2) : intValue2) & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    float fC = cVar.c();
                    Modifier combinableC = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(modifier2, 0.955f), 0.985f);
                    boolean changed2 = composer2.changed(noArgAction);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed2 || rememberedValue3 == expandingRawSet) {
                        rememberedValue3 = new ActionDispatcher(noArgAction, (byte) 10);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Modifier combinableA = androidx.compose.ui.graphics.a.a(combinableC, (Function1) rememberedValue3);

                    BoxLayout.box(androidx.compose.foundation.a.b(combinableA, BookshelfUi.shelfColorAccent, ShapeFactory.dp(6.0f)), composer2, 0);
                    Modifier combinableB = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(modifier2, 0.96f), 0.975f);
                    boolean zChanged = composer2.changed(noArgAction) | composer2.changed(fC);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (zChanged || rememberedValue4 == expandingRawSet) {
                        // fC is part of the key here, so a new fC value produces a new
                        // ScaleAction.
                        rememberedValue4 = new ScaleAction(noArgAction, fC, (byte) 0);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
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
                    if (composer2.getInserting() || !CommonUtils.areEqual(composer2.rememberedValue(), i2)) {
                        ComposeSupport.updateCompositeKeyHash(i2, composer2, i2, setKeyHash);
                    }
                    Function2 setModifier = ComposeNode.SET_MODIFIER;
                    ComposeSetter.set(composer2, setModifier, cardResolvedModifier);
                    // Without a bitmap, a centered placeholder node shows the first character of
                    // the book title in place of the image.
                    if (bitmapPainter != null) {
                        composer2.startReplaceableGroup(-233114903);
                        FlagFactory.image(bitmapPainter, book.title, androidx.compose.foundation.layout.d.c, ContentScales.CROP, null, composer2, 24960, 232);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceableGroup(-232869724);
                        androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d.c;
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
                        String initial = StringUtils.take(1, book.title);
                        TextStyle titleStyle = ((Typography) composer2.consume(MaterialLocals.typography())).getTitleMedium();
                        Renderer.text(initial, null, CommonUtils.color(4289963924L), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 384, 0, 65530);
                        // The first call closes the placeholder node and the second closes the
                        // group opened for this branch. They must stay in this order.
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    }
                    BoxAlignment centerStart = Alignments.centerStart;
                    androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                    // The strip width scales with fC. For example, fC = 100 gives 0.115 × 100 =
                    // 11.5.
                    Modifier combinableA2 = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(boxScope.a(modifier2, centerStart), 1.0f), 0.115f * fC);
                    // Stops run from 0 to 1 in ascending order. The last stop is fully clear, so
                    // the shading fades out across the strip.
                    Pair[] pairArr = new Pair[5];
                    pairArr[0] = new Pair(Float.valueOf(0.0f), Color2.box(Color2.withAlpha(0.28f, Color2.shadowColor)));
                    pairArr[1] = new Pair(Float.valueOf(0.35f), Color2.box(Color2.withAlpha(0.12f, Color2.shadowColor)));
                    pairArr[2] = new Pair(Float.valueOf(0.55f), Color2.box(Color2.withAlpha(0.1f, Color2.glareColor)));
                    pairArr[3] = new Pair(Float.valueOf(0.75f), Color2.box(Color2.withAlpha(0.06f, Color2.shadowColor)));
                    pairArr[4] = new Pair(Float.valueOf(1.0f), Color2.box(Color2.clearColor));
                    BoxLayout.box(androidx.compose.foundation.a.a(combinableA2, EmptyMarker2.horizontalGradient(pairArr)), composer2, 0);
                    // The offset is fC × 0.96 × 0.048. For example, fC = 100 gives about 4.608.
                    Modifier combinableB2 = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.a.i(boxScope.a(modifier2, centerStart), fC * 0.96f * 0.048f, 0.0f, 2), 1.0f), 1.0f);
                    BoxLayout.box(androidx.compose.foundation.a.b(combinableB2, Color2.withAlpha(0.12f, Color2.glareColor), edgeShape2), composer2, 0);
                    // This closes the card node started above. Both image branches emit their
                    // content inside it.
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
                    // The callback key is the scope and the context. mutableState is captured but
                    // not compared.
                    boolean changedInstance = composer5.changedInstance(coroutineScope2) | composer5.changedInstance(context2);
                    Object rememberedValue8 = composer5.rememberedValue();
                    if (changedInstance || rememberedValue8 == expandingRawSet) {
                        rememberedValue8 = new CapturedAction(coroutineScope2, context2, mutableState, (byte) 7);
                        composer5.updateRememberedValue(rememberedValue8);
                    }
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
                    // A null size means the total is still being computed, so placeholder text is
                    // shown.
                    Long l2 = (Long) mutableState2.getValue();
                    ComposeHelpersKt.SettingsItem("存储分析", null, l2 != null ? "内部占用共 " + ReaderComposeUtils.formatFileSize(l2.longValue()) : "统计中…", null, null, noArgAction3, true, true, 0L, false, composer7, 14155782, 794);
                    TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                    // While the trial is active, the subtitle switches to the unavailable notice
                    // and the final flag is false.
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
                    // Labels map to stored values: 左右 to "lr" and 上下 to "tb". The current
                    // tapZoneMode selects the highlighted option.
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
                    Object rememberedValue10 = composer6.rememberedValue();
                    if (rememberedValue10 == expandingRawSet) {
                        rememberedValue10 = Strings.rememberInteractionSource(composer6);
                    }
                    Renderer.text("翻页热区设置", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.e(fillMaxWidth, (MutableInteractionSource) rememberedValue10, null, false, null, noArgAction2, 28), 16.0f, 4.0f), linkColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle6, composer6, 6, 0, 65528);
                }
                return unit;
            // Cases 0, 1, 3, 4 and 8 stand unchanged in ComposedScreenLambdaOtherKinds.java (out
            // of the build) until what they need is in.
            case 0:
            case 1:
            case 3:
            case 4:
            case 8:
                throw new IllegalStateException("ComposedScreenLambda variant " + this.variant + " is in ComposedScreenLambdaOtherKinds.java");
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
                    // An empty list emits no items.
                    Iterator it2 = ((List) mutableState3.getValue()).iterator();
                    int i6 = 0;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        int i7 = i6 + 1;
                        // The index is checked before use and overflows to a negative value only
                        // past Integer.MAX_VALUE. In that case iteration stops with an exception.
                        if (i6 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        RepoEntity repoEntity = (RepoEntity) next;
                        // Only an explicit FALSE counts as read-only. A missing entry (null) is
                        // treated the same as writable.
                        Boolean boolValueOf = (Boolean) ((Map) readableState.getValue()).get(repoEntity.id);
                        StringBuilder sb2 = new StringBuilder();
                        int i8 = repoEntity.bookCount;
                        // A zero or negative book count leaves the prefix out. The result then
                        // starts with the separator, as in " · 可写入", while 5 books gives "5 本 ·
                        // 可写入".
                        if (i8 > 0) {
                            sb2.append(i8 + " 本");
                        }
                        sb2.append(CommonUtils.areEqual(boolValueOf, Boolean.FALSE) ? " · 只读（无写权限）" : " · 可写入");
                        String string2 = sb2.toString();
                        String str5 = repoEntity.name;
                        // This is false only for the final repository. The list is re-read from
                        // the state on each pass.
                        boolean z = i6 != CollectionUtils.lastIndex((List) mutableState3.getValue());
                        long itemTint;
                        // Read-only repositories take the warn color. Others fall back to the
                        // default color.
                        if (CommonUtils.areEqual(boolValueOf, Boolean.FALSE)) {
                            composer9.startReplaceableGroup(1065638119);
                            itemTint = ((BookState) composer9.consume(BookStateKey.KEY)).warn;
                            composer9.endReplaceGroup();
                        } else {
                            composer9.startReplaceableGroup(1065639597);
                            composer9.endReplaceGroup();
                            itemTint = Color2.defaultColor;
                        }
                        NoArgAction action;
                        // Only read-only repositories get a click action. The action is rebuilt
                        // when the launcher or the repository instance changes.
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
                        ComposeHelpersKt.SettingsItem(str5, null, string2, null, CommonUtils.areEqual(boolValueOf, Boolean.FALSE) ? PageTurnUtils.readOnlyIcon : null, action, false, z, itemTint, false, composer9, 0, 586);
                        i6 = i7;
                    }
                }
                return unit;
        }
    }
}
