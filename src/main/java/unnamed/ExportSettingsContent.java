/*
 * Compose content lambda for export settings, with $flag choosing between two bodies. Flag 0 runs
 * as a lazy list item: it draws a section label, then a SectionContainer whose content is a new
 * instance with flag 1 built from the same captured values. The other body lays out a column with
 * the model and resolution selectors, a chapter range summary, a help text, the export button and
 * an optional range label. Selections are read from the captured MutableState objects, and the
 * same states are handed to the export action.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;

public final class ExportSettingsContent
implements Function3 {
    public final MutableState $chapterList$delegate;
    /**
     * Chooses the body in invoke: 0 for the list item, any other value for the column content.
     */
    public final byte $flag;
    public final CoroutineScope $exportScope;
    public final Context $context;
    /**
     * When true, both selectors and the export button are disabled.
     */
    public final boolean $isLocked;
    public final boolean $isWide;
    public final MutableState $isExporting$delegate;
    public final MutableState $endOriginalPage$delegate;
    public final MutableState $exportPageRangeLabel$delegate;
    public final MutableState $selectedResolution$delegate;
    public final MutableState $startOriginalPage$delegate;
    public final MutableState $selectedModel$delegate;
    public final Set $selectedChapterIds;
    public final MutableState $statusBarVisible$delegate;
    public final MutableState $outputFilePath$delegate;
    public final String $title;

    public ExportSettingsContent(boolean bl, MutableState mutableState, MutableState mutableState2, Set set, CoroutineScope coroutineScope2, Context context, String string, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, boolean bl2, MutableState mutableState9, byte by) {
        this.$flag = by;
        this.$isLocked = bl;
        this.$selectedModel$delegate = mutableState;
        this.$selectedResolution$delegate = mutableState2;
        this.$selectedChapterIds = set;
        this.$exportScope = coroutineScope2;
        this.$context = context;
        this.$title = string;
        this.$chapterList$delegate = mutableState3;
        this.$statusBarVisible$delegate = mutableState4;
        this.$isExporting$delegate = mutableState5;
        this.$exportPageRangeLabel$delegate = mutableState6;
        this.$startOriginalPage$delegate = mutableState7;
        this.$endOriginalPage$delegate = mutableState8;
        this.$isWide = bl2;
        this.$outputFilePath$delegate = mutableState9;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$flag) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope)object;
                Composer composer = (Composer)object2;
                int changed = (Integer)object3;
                // Compose's usual skip check: when the changed bits show nothing that needs
                // recomposing and the composer is skipping, the group is left as it is.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeHelpersKt.AlignedLabel("渲染配置", androidx.compose.foundation.layout.a.o(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), composer, 54, 4);
                    // The inner lambda copies every captured field but passes flag 1, so the
                    // container's content runs the column body below.
                    ComposeHelpersKt.SectionContainer(null, ComposableLambdas.composableLambda(-1994133071, new ExportSettingsContent(this.$isLocked, this.$selectedModel$delegate, this.$selectedResolution$delegate, this.$selectedChapterIds, this.$exportScope, this.$context, this.$title, this.$chapterList$delegate, this.$statusBarVisible$delegate, this.$isExporting$delegate, this.$exportPageRangeLabel$delegate, this.$startOriginalPage$delegate, this.$endOriginalPage$delegate, this.$isWide, this.$outputFilePath$delegate, (byte)1), composer), composer, 48, 1);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope weightModifier = (androidx.compose.foundation.layout.ColumnScope)object;
                Composer composer = (Composer)object2;
                int changed = (Integer)object3;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier columnModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 16.0f, 12.0f);
                    MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(TextSink.columnTop, Alignments.start, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = FutureFactory.materializeModifier(composer, columnModifier);
                    Function0 nodeFactory = NodeUpdaters.constructor;
                    // The column node is created only while inserting; on recomposition the
                    // existing node is reused and its properties are updated below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, NodeUpdaters.setMeasurePolicy, measurePolicy);
                    Updaters.set(composer, NodeUpdaters.setLocalMap, localMap);
                    KeyHashUpdater keyHashUpdater = NodeUpdaters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so it is not rewritten on every recomposition.
                    if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeKeyHelper.updateKeyHash(keyHash, composer, keyHash, keyHashUpdater);
                    }
                    Updaters.set(composer, NodeUpdaters.setModifier, materializedModifier);
                    ProvidableCompositionLocal typographyKey = MaterialLocals.typography();
                    // Heading for the model selector, styled with bodyLarge from the current
                    // Typography.
                    Renderer.text("超分档位", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(typographyKey)).getBodyLarge(), composer, 6, 0, 65534);
                    // Each pair holds a shown label and a model key; the selected key is read from
                    // $selectedModel$delegate.
                    List list = CollectionUtils.listOf(new Pair[]{new Pair("锐化", "sharp"), new Pair("极速", "speed"), new Pair("均衡", "balance"), new Pair("细节", "detail"), new Pair("画质", "quality")});
                    MutableState modelState = this.$selectedModel$delegate;
                    String selectedModel = (String)modelState.getValue();
                    Modifier modelModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    boolean isLocked = this.$isLocked;
                    // Both selectors share this flag, so locking disables the model choice and the
                    // resolution choice together.
                    boolean enabled = !isLocked;
                    boolean modelChanged = composer.changed(modelState);
                    Object modelHandler = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;
                    // The change handler is remembered and rebuilt only when the model state
                    // object changes or the slot is still empty.
                    if (modelChanged || modelHandler == empty) {
                        modelHandler = new ChangeHandler(modelState, (byte)15);
                        composer.updateRememberedValue(modelHandler);
                    }
                    ComposeHelpersKt.SegmentedControl(list, selectedModel, modelModifier, enabled, (Function1)modelHandler, composer, 390, 0);
                    TextStyle textStyle = ((Typography)composer.consume(typographyKey)).getBodyLarge();
                    Renderer.text("输出分辨率", androidx.compose.foundation.layout.a.o(modifier, 0.0f, 14.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65532);
                    // Each option pairs a label with an int value matched against the int held in
                    // $selectedResolution$delegate; the third option uses 0.
                    Pair[] resolutions = new Pair[3];
                    resolutions[0] = new Pair("2K 高清", 1280);
                    resolutions[1] = new Pair("4K 超清", 2048);
                    resolutions[2] = new Pair("原图x2（推荐）", 0);
                    List list3 = CollectionUtils.listOf(resolutions);
                    MutableState resolutionState = this.$selectedResolution$delegate;
                    // The state is read as a Number and unboxed, so it must hold a numeric value
                    // for this cast to succeed.
                    Integer selectedResolution = ((Number)resolutionState.getValue()).intValue();
                    Modifier resolutionModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    boolean resolutionChanged = composer.changed(resolutionState);
                    Object resolutionHandler = composer.rememberedValue();
                    if (resolutionChanged || resolutionHandler == empty) {
                        resolutionHandler = new ChangeHandler(resolutionState, (byte)16);
                        composer.updateRememberedValue(resolutionHandler);
                    }
                    ComposeHelpersKt.SegmentedControl(list3, selectedResolution, resolutionModifier, enabled, (Function1)resolutionHandler, composer, 390, 0);
                    Set chapterIds = this.$selectedChapterIds;
                    String string2;
                    // An empty selection shows a prompt to pick chapters. A selection at least as
                    // large as a non-empty chapter list shows the total; for example, 10 selected
                    // of 10 gives the all-chapters text with 10. Any other case, such as 3 of 10,
                    // builds a queue text from both counts through concatParts.
                    if (chapterIds.isEmpty()) {
                        string2 = "未选择章节（点此选择要渲染的章节）";
                    } else {
                        int size = chapterIds.size();
                        MutableState chapterList = this.$chapterList$delegate;
                        string2 = size >= ((List)chapterList.getValue()).size() && !((List)chapterList.getValue()).isEmpty() ? AnimatorHelper.concat("全部章节（共 ", ((List)chapterList.getValue()).size(), " 章）") : AnimatorHelper.concatParts("队列 ", "/", chapterIds.size(), " 章（整本角标与导出需全部章完成）", ((List)chapterList.getValue()).size());
                    }
                    Modifier rangeModifier = androidx.compose.foundation.layout.a.o(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13);
                    Object rangeAction = composer.rememberedValue();
                    // Remembered with no keys, so this action is built once per slot and keeps the
                    // first $statusBarVisible$delegate it captured.
                    if (rangeAction == empty) {
                        rangeAction = new StatusAction(this.$statusBarVisible$delegate, (byte)24);
                        composer.updateRememberedValue(rangeAction);
                    }
                    ComposeHelpersKt.SettingsItem("渲染范围", rangeModifier, string2, null, null, (Function0)rangeAction, true, false, 0L, false, composer, 1769526, 920);
                    TextStyle textStyle2 = ((Typography)composer.consume(typographyKey)).getBodySmall();
                    ProvidableCompositionLocal valueFactory = LocalContentColor.KEY;
                    // The help text uses the secondary color from LocalContentColor, while the
                    // range label further down uses the primary color.
                    long secondaryColor = ((ContentColor)composer.consume(valueFactory)).secondary;
                    String string3 = "成品页分辨率：2K 高清长边约 2560、4K 超清约 4096、原图x2 = 原图长边×2（页面较小时输出随之更小）；分辨率越高渲染越耗时、磁盘占用越大。原图x2 中超过 4K 的页面自动按 4K 处理——超过 4K 意义不大。整本渲染不跳过大图；渲染期间打开阅读器自动让路暂停，退出后续跑。切换档位/分辨率/NPU 会使已有超分缓存不再命中（旧缓存不删除，可在下方清除）。";
                    // Fixed help text about the resolution choices and the render cache, drawn in
                    // the smaller bodySmall style.
                    Renderer.text(string3, androidx.compose.foundation.layout.a.o(modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13), secondaryColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 65528);
                    MutableState exportingState = this.$isExporting$delegate;
                    // Export is allowed only when the screen is not locked, no export is running
                    // and at least one chapter is selected.
                    boolean canExport = !isLocked && !(Boolean)exportingState.getValue() && !((Collection)chapterIds).isEmpty();
                    Modifier buttonModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 14.0f, 0.0f, 0.0f, 13);
                    CoroutineScope exportScope = this.$exportScope;
                    boolean scopeChanged = composer.changedInstance(exportScope);
                    Context context = this.$context;
                    boolean inputsChanged = scopeChanged | composer.changedInstance(context);
                    String title = this.$title;
                    // The export action is rebuilt when the scope, context, title, resolution
                    // state or chapter set instance changes; the other captured states are not
                    // part of this check.
                    boolean anyChanged = inputsChanged | composer.changed(title) | composer.changed(resolutionState) | composer.changedInstance(chapterIds);
                    Object exportAction = composer.rememberedValue();
                    MutableState rangeLabelState = this.$exportPageRangeLabel$delegate;
                    if (anyChanged || exportAction == empty) {
                        // SwitchAction receives every state the export uses, including the
                        // exporting flag, the range label and the start and end page states.
                        SwitchAction switchAction = new SwitchAction(exportScope, exportingState, rangeLabelState, context, title, chapterIds, resolutionState, this.$startOriginalPage$delegate, this.$endOriginalPage$delegate);
                        composer.updateRememberedValue(switchAction);
                        exportAction = switchAction;
                    }
                    // The button label is another composable lambda that is given the exporting
                    // flag, the output path state and $isWide.
                    FlagFactory.Button((Function0)exportAction, buttonModifier, canExport, null, null, null, null, null, ComposableLambdas.composableLambda(-594197737, new StatusLabelContent((byte)2, exportingState, this.$outputFilePath$delegate, this.$isWide), composer), composer, 805306416, 504);
                    // Null means there is no range label to show, so only an empty group is
                    // emitted.
                    String string4 = (String)rangeLabelState.getValue();
                    // Each branch opens a replaceable group with its own key, so switching between
                    // no label and a label keeps the slot table consistent.
                    if (string4 == null) {
                        composer.startReplaceableGroup(-294388967);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-294388966);
                        TextStyle textStyle3 = ((Typography)composer.consume(typographyKey)).getBodySmall();
                        long primaryColor = ((ContentColor)composer.consume(valueFactory)).primary;
                        Renderer.text(string4, androidx.compose.foundation.layout.a.o(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), primaryColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    }
                    // Closes the node opened by startReusableNode, after all of its children have
                    // been emitted.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
