/*
 * Renders one of several Compose content blocks, picked by the variant byte, and each block reads
 * the same MutableState to choose a label, a placeholder hint, a progress indicator or a chip
 * selection. invoke receives the slot's scope or inner content, the Composer and the change-flag
 * bits. Each rendering case first checks those bits so that unchanged content can be skipped.
 * Cases that need a callback create it once, store it as the Composer's remembered value and reuse
 * it on later recompositions. The state's value type differs per variant: non-null String,
 * nullable String, Boolean or nullable Boolean.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.layout.d;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.material3.Typography;

/* Composable content lambdas for several screens; the content is chosen by {@code variant}. */
public final class PageActionsLambda implements Function3 {
    /**
     * Selects the branch of invoke; bytes without their own case, such as 21 or negative values,
     * fall to the default branch.
     */
    public final byte variant;
    /**
     * Shared input for every branch; its value is cast to the type that branch expects, so a value
     * of another type fails with ClassCastException.
     */
    public final MutableState state;

    public PageActionsLambda(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        // Empty selection used by the chip cases when the state holds null.
        Set set = EmptySet.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        // Compared against rememberedValue to tell that no callback has been stored yet for this
        // slot.
        Object emptyMarker2 = Colors.EMPTY;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Starts true and is cleared by a case when the state text is non-empty or non-blank; case
        // 18 never changes it and passes it on as true.
        boolean z = true;
        switch (b) {
            case 0:
                Function2 function2 = (Function2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Fails fast with NullPointerException if the inner content lambda is null.
                function2.getClass();
                // When the caller sent no change information for the content lambda (bits 1 and 2
                // clear), the composer is asked and 4 (changed) or 2 (unchanged) is merged in; for
                // example, flags 0 become 2 when the same instance is passed again.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(function2) ? 4 : 2;
                }
                // Skips only when the masked flags equal 18, that is bits 1 and 4 set and bit 0
                // clear, and the composer allows skipping; with flags 2 from the step above, 2 &
                // 19 is 2, so the body still runs unless bit 16 was also passed in.
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The hint is drawn only for an empty string; calling length() on a null value
                    // would throw, so this case needs a non-null String state.
                    if (((String) mutableState.getValue()).length() != 0) {
                        z = false;
                    }
                    if (z) {
                        // Both branches open a replace group with their own key, so the composer
                        // can tell the hint and no-hint layouts apart across recompositions.
                        composer.startReplaceGroup(-1203780130);
                        Typography typography = composer.consume(MaterialLocals.typography());
                        TextStyle textStyle = typography.getBodyMedium();
                        ContentColor colors = composer.consume(LocalContentColor.key);
                        long j = colors.hintColor;
                        // The hint uses the body-medium style and the content colour's hintColor.
                        Renderer.render("搜索笔记、书名、章节", null, j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1203521776);
                        composer.endReplaceGroup();
                    }
                    // The inner content is drawn after the hint and receives only its own change
                    // bits (mask 14), with bit 0 and bit 4 dropped.
                    function2.invoke(composer, Integer.valueOf(intValue & 14));
                }
                return unit;
            case 1:
                RowScope bookContext = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                bookContext.getClass();
                // With a scope parameter the skip test is (flags & 17) == 16, so bit 4 must be set
                // and bit 0 clear before the composer decides; flags 16 skip, while flags 0 or 17
                // run the body.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A blank state text picks the first label and any other text the second; the
                    // label uses the label-medium style, the content colour's textColor and a size
                    // from MathUtils.dpToLong(13).
                    if (!StringUtils.isBlank((String) mutableState.getValue())) {
                        z = false;
                    }
                    String str = z ? "添加笔记" : "编辑笔记";
                    TextStyle bodyMedium = composer2.consume(MaterialLocals.typography()).getLabelMedium();
                    ContentColor colors2 = composer2.consume(LocalContentColor.key);
                    long dpToLong = MathUtils.dpToLong(13);
                    Renderer.render(str, null, colors2.textColor, dpToLong, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer2, 3072, 0, 65522);
                }
                return unit;
            case 2:
                RowScope bookContext2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                bookContext2.getClass();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // While CoroutineUtils.isPending reports true for the state, a progress
                    // indicator sized with 16.0f and a call to AppUtils.applyCompositionState with
                    // 6.0f come before the label; otherwise an empty group keeps the group
                    // structure consistent.
                    if (CoroutineUtils.isPending(mutableState)) {
                        composer3.startReplaceGroup(2096138745);
                        ProgressIndicators.show(d.n(modifier, 16.0f), 0L, 2.0f, 0L, 0, composer3, 390, 26);
                        AppUtils.applyCompositionState(composer3, d.r(modifier, 6.0f));
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(2096413591);
                        composer3.endReplaceGroup();
                    }
                    // The label is rendered after the optional indicator and does not depend on
                    // the state.
                    Renderer.render("保存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return unit;
            case 3:
                RowScope bookContext3 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                bookContext3.getClass();
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Same rule as case 1: a blank text picks the first title and any other text
                    // picks the second.
                    if (!StringUtils.isBlank((String) mutableState.getValue())) {
                        z = false;
                    }
                    String str2 = z ? "添加笔记" : "编辑笔记";
                    TextStyle bodyMedium2 = composer4.consume(MaterialLocals.typography()).getLabelMedium();
                    ContentColor colors3 = composer4.consume(LocalContentColor.key);
                    long dpToLong2 = MathUtils.dpToLong(13);
                    Renderer.render(str2, null, colors3.textColor, dpToLong2, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium2, composer4, 3072, 0, 65522);
                }
                return unit;
            case 4:
                RowScope bookContext4 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                bookContext4.getClass();
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same layout as case 2, with different group keys, so the indicator group
                    // appears only while the state is pending.
                    if (CoroutineUtils.isPending(mutableState)) {
                        composer5.startReplaceGroup(1860037860);
                        ProgressIndicators.show(d.n(modifier, 16.0f), 0L, 2.0f, 0L, 0, composer5, 390, 26);
                        AppUtils.applyCompositionState(composer5, d.r(modifier, 6.0f));
                        composer5.endReplaceGroup();
                    } else {
                        composer5.startReplaceGroup(1860335770);
                        composer5.endReplaceGroup();
                    }
                    Renderer.render("保存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return unit;
            case 5:
                Function2 function22 = (Function2) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                function22.getClass();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changedInstance(function22) ? 4 : 2;
                }
                if ((intValue6 & 19) == 18 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Same placeholder pattern as case 0 with a different hint text; the state
                    // must hold a non-null String.
                    if (((String) mutableState.getValue()).length() != 0) {
                        z = false;
                    }
                    if (z) {
                        composer6.startReplaceGroup(120783348);
                        Typography typography2 = composer6.consume(MaterialLocals.typography());
                        TextStyle textStyle2 = typography2.getBodyMedium();
                        ContentColor colors4 = composer6.consume(LocalContentColor.key);
                        long j2 = colors4.hintColor;
                        Renderer.render("输入漫画名搜索", null, j2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer6, 6, 0, 65530);
                        composer6.endReplaceGroup();
                    } else {
                        composer6.startReplaceGroup(121058163);
                        composer6.endReplaceGroup();
                    }
                    // As in case 0, the inner content runs whether or not the hint was drawn.
                    function22.invoke(composer6, Integer.valueOf(intValue6 & 14));
                }
                return unit;
            case 6:
                Modifier modifier2 = (Modifier) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                modifier2.getClass();
                if ((intValue7 & 6) == 0) {
                    // The modifier is compared with changed(), which checks equality, rather than
                    // with changedInstance(), which checks identity.
                    intValue7 |= composer7.changed(modifier2) ? 4 : 2;
                }
                if ((intValue7 & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The two labels are rebuilt on each run of the body; the order matters
                    // because the selection below refers to them by text.
                    List listOf = CollectionUtils.listOf(new String[]{"已收藏", "未收藏"});
                    Boolean bool = (Boolean) mutableState.getValue();
                    // null selects nothing, TRUE selects the first label and FALSE the second, so
                    // the selection set holds at most one entry.
                    Set hashSet = bool != null ? SharedSets.singletonSet(!bool.booleanValue() ? "未收藏" : "已收藏") : set;
                    Object consume = composer7.rememberedValue();
                    // The FilterAction callback is created only when nothing is remembered yet and
                    // is reused afterwards, so Chips receives the same instance on each
                    // recomposition.
                    if (consume == emptyMarker2) {
                        consume = new FilterAction(mutableState, (byte) 29);
                        composer7.updateRememberedValue(consume);
                    }
                    // (intValue7 << 6) & 896 moves the modifier's change bits from bits 1–3 into
                    // bits 7–9, the slot of Chips' third parameter; for example, 4 becomes 256.
                    // The constant supplies the flags for the other arguments.
                    ComposeUtils2.Chips(listOf, hashSet, modifier2, true, (Function1) consume, composer7, (intValue7 << 6) & 896 | 27654, 0);
                }
                return unit;
            case 7:
                Modifier modifier3 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                modifier3.getClass();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changed(modifier3) ? 4 : 2;
                }
                if ((intValue8 & 19) == 18 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    List statusLabels = LibraryFilter.statusLabels;
                    String str3 = (String) mutableState.getValue();
                    // A null status selects no chip; any non-null string becomes the only selected
                    // entry, even when it is not one of statusLabels.
                    Set hashSet2 = str3 != null ? SharedSets.singletonSet(str3) : set;
                    Object consume2 = composer8.rememberedValue();
                    // ScanFunction is remembered the same way as the callback in case 6.
                    if (consume2 == emptyMarker2) {
                        consume2 = new ScanFunction(mutableState, (byte) 0);
                        composer8.updateRememberedValue(consume2);
                    }
                    // The shift of the modifier's change bits works as in case 6; only the
                    // constant for the other arguments differs.
                    ComposeUtils2.Chips(statusLabels, hashSet2, modifier3, true, (Function1) consume2, composer8, (intValue8 << 6) & 896 | 27648, 0);
                }
                return unit;
            case 8:
                ColumnScope weightModifier = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                weightModifier.getClass();
                if ((intValue9 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    Object consume3 = composer9.rememberedValue();
                    if (consume3 == emptyMarker2) {
                        // The action is a StateResetAction with variant 19, which sets the state
                        // to null when invoked; it is remembered so the same action is passed each
                        // time.
                        consume3 = new StateResetAction(mutableState, (byte) 19);
                        composer9.updateRememberedValue(consume3);
                    }
                    ComposeHelpersKt.SettingsItem("取消", null, null, null, null, (NoArgAction) consume3, false, false, 0L, false, composer9, 196614, 990);
                }
                return unit;
            case 9:
                Function2 function23 = (Function2) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                function23.getClass();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer10.changedInstance(function23) ? 4 : 2;
                }
                if ((intValue10 & 19) == 18 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Same placeholder pattern as case 0; the hint appears only for an empty
                    // string.
                    if (((String) mutableState.getValue()).length() != 0) {
                        z = false;
                    }
                    if (z) {
                        composer10.startReplaceGroup(1474449699);
                        Typography typography3 = composer10.consume(MaterialLocals.typography());
                        TextStyle textStyle3 = typography3.getBodyMedium();
                        ContentColor colors5 = composer10.consume(LocalContentColor.key);
                        long j3 = colors5.hintColor;
                        Renderer.render("搜索书名、作者、标签", null, j3, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer10, 6, 0, 65530);
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(1474708053);
                        composer10.endReplaceGroup();
                    }
                    // The inner content always runs after the optional hint, with only its own
                    // change bits.
                    function23.invoke(composer10, Integer.valueOf(intValue10 & 14));
                }
                return unit;
            case 10:
                Function2 function24 = (Function2) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                function24.getClass();
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer11.changedInstance(function24) ? 4 : 2;
                }
                if ((intValue11 & 19) == 18 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (((String) mutableState.getValue()).length() != 0) {
                        z = false;
                    }
                    if (z) {
                        composer11.startReplaceGroup(-1821657977);
                        Typography typography4 = composer11.consume(MaterialLocals.typography());
                        TextStyle textStyle4 = typography4.getBodyMedium();
                        ContentColor colors6 = composer11.consume(LocalContentColor.key);
                        long j4 = colors6.hintColor;
                        // The hint text differs from cases 0, 5 and 9, but the style and colour
                        // come from the same theme values.
                        Renderer.render("搜索漫画名", null, j4, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer11, 6, 0, 65530);
                        composer11.endReplaceGroup();
                    } else {
                        composer11.startReplaceGroup(-1821404428);
                        composer11.endReplaceGroup();
                    }
                    function24.invoke(composer11, Integer.valueOf(intValue11 & 14));
                }
                return unit;
            case 11:
                androidx.compose.foundation.lazy.LazyItemScope aVar = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                aVar.getClass();
                if ((intValue12 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // The state string is passed on as it is; what happens for a null value is
                    // left to ShowMessageOrLoading.
                    OnlineChapterComposablesKt.ShowMessageOrLoading((String) mutableState.getValue(), composer12, 0);
                }
                return unit;
            case 12:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                columnScope.getClass();
                if ((intValue13 & 17) == 16 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // Same as case 11, but for a column scope instead of a lazy item scope.
                    OnlineChapterComposablesKt.ShowMessageOrLoading((String) mutableState.getValue(), composer13, 0);
                }
                return unit;
            case 13:
                // Kind 13 is in PageActionsLambdaOtherKinds.java until it compiles (see its row).
                throw new IllegalStateException("PageActionsLambda kind 13");
            case 14:
                RowScope bookContext5 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                bookContext5.getClass();
                if ((intValue15 & 17) == 16 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // A Boolean state picks between two labels at a size from
                    // MathUtils.dpToLong(12); a null value would throw when unboxed.
                    String str4 = ((Boolean) mutableState.getValue()).booleanValue() ? "收起" : "参数";
                    long dpToLong3 = MathUtils.dpToLong(12);
                    Renderer.render(str4, null, 0L, dpToLong3, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 3072, 0, 131062);
                }
                return unit;
            case 15:
                // Kind 15 is in PageActionsLambdaOtherKinds.java until it compiles (see its row).
                throw new IllegalStateException("PageActionsLambda kind 15");
            case 16:
                // Kind 16 is in PageActionsLambdaOtherKinds.java until it compiles (see its row).
                throw new IllegalStateException("PageActionsLambda kind 16");
            case 17:
                // Kind 17 is in PageActionsLambdaOtherKinds.java until it compiles (see its row).
                throw new IllegalStateException("PageActionsLambda kind 17");
            case 18:
                ColumnScope weightModifier3 = (ColumnScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                weightModifier3.getClass();
                if ((intValue19 & 17) == 16 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                    // isTrialActive is read for both the description and the enabled flag, so
                    // during a trial the item shows the first text and is disabled.
                    String str5 = TrialLimiter.isTrialActive() ? "试用版不可用，激活正式版后可设置" : "开 = 成员书不出现在首页「全部」「继续」（收藏与本书架不受影响）";
                    boolean enabled = !TrialLimiter.isTrialActive();
                    // The fifth argument is a StateContentLambda over the same state, wrapped as a
                    // composable lambda with a fixed key.
                    ComposeHelpersKt.SettingsItem("在全部/继续中隐藏", null, str5, null, ComposableLambdas.create(-551908216, new StateContentLambda(mutableState, (byte) 15), composer19), null, false, z, 0L, enabled, composer19, 12607494, 362);
                    String str6 = "长按首页「书架」tab 开关——开启后已隐藏或上锁的书架彻底不显示";
                    // The second item has no action and is passed false for its enabled flag.
                    ComposeHelpersKt.SettingsItem("隐私模式", null, str6, null, null, null, false, false, 0L, false, composer19, 390, 1018);
                }
                return unit;
            case 19:
                RowScope bookContext6 = (RowScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                bookContext6.getClass();
                if ((intValue20 & 17) == 16 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // The Boolean state switches between two labels; a null value would throw when
                    // unboxed.
                    String str7 = ((Boolean) mutableState.getValue()).booleanValue() ? "收起高级设置 ︿" : "高级设置 ﹀";
                    Renderer.render(str7, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                }
                return unit;
            case 20:
                RowScope bookContext7 = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                bookContext7.getClass();
                if ((intValue21 & 17) == 16 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // The indicator follows BookCoverUi.isFlagSet, while the label follows the
                    // Boolean value directly, so both read the same state.
                    if (BookCoverUi.isFlagSet(mutableState)) {
                        composer21.startReplaceGroup(-495394330);
                        ProgressIndicators.show(d.n(modifier, 16.0f), 0L, 2.0f, 0L, 0, composer21, 390, 26);
                        composer21.endReplaceGroup();
                    } else {
                        composer21.startReplaceGroup(-495174261);
                        composer21.endReplaceGroup();
                    }
                    // The state must hold a non-null Boolean, or unboxing throws.
                    String str8 = ((Boolean) mutableState.getValue()).booleanValue() ? " 测试中…" : "下一步";
                    Renderer.render(str8, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                }
                return unit;
            default:
                // Covers 21 and any variant without its own case, with a Boolean state choosing
                // between two labels.
                RowScope bookContext8 = (RowScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                bookContext8.getClass();
                if ((intValue22 & 17) == 16 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    String str9 = ((Boolean) mutableState.getValue()).booleanValue() ? "清除中…" : "清除";
                    Renderer.render(str9, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                }
                return unit;
        }
    }
}
