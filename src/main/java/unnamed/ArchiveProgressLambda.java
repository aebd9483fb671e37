/*
 * Compose content lambda whose behaviour is chosen by kind. Kind 0 renders a lazy-list item that
 * wraps a kind-1 copy of itself in a SectionContainer. Any other kind renders one book's
 * render-task card. The card is a column containing a row with a status line and per-status action
 * buttons, then an info line with archive name, model, resolution and produced size, then chapter
 * progress with a linear bar and the current chapter. Values come from the nullable task first,
 * then the manifest in metaState, then the fallbackTitle and defaultDpi states.
 */
package unnamed;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;

public final class ArchiveProgressLambda implements Function3 {
    /**
     * 0 selects the outer list-item content; every other value draws the card body.
     */
    public final byte kind;
    /**
     * ChapterItem elements; only those whose index is in selectedIds count toward progress.
     */
    public final ArrayList chapters;
    /**
     * May be null, meaning no task exists for the book; every status-dependent branch then takes
     * its null path.
     */
    public final Task task;
    public final Context context;
    /**
     * Used only when task is null, where it picks the status label and hides the capture button.
     */
    public final boolean cached;
    public final String bookId;
    public final MutableState outputState;
    /**
     * Holds an SrManifest or null; a non-null value enables the capture button and supplies the
     * model id and cap fallbacks.
     */
    public final MutableState metaState;
    public final Set selectedIds;
    public final MutableState fallbackTitle;
    /**
     * Read as a Number and used as the cap when neither the task nor a non-negative manifest cap
     * is available.
     */
    public final MutableState defaultDpi;
    /**
     * Long byte count or null; the produced-size text is appended only when it is non-null.
     */
    public final MutableState outputSize;

    public ArchiveProgressLambda(ArrayList chapters, Task task, Context context, boolean cached, String bookId, MutableState outputState, MutableState metaState, Set selectedIds, MutableState fallbackTitle, MutableState defaultDpi, MutableState outputSize, byte kind) {
        this.kind = kind;
        this.chapters = chapters;
        this.task = task;
        this.context = context;
        this.cached = cached;
        this.bookId = bookId;
        this.outputState = outputState;
        this.metaState = metaState;
        this.selectedIds = selectedIds;
        this.fallbackTitle = fallbackTitle;
        this.defaultDpi = defaultDpi;
        this.outputSize = outputSize;
    }

    /**
     * Receiver is a LazyItemScope for kind 0 and a ColumnScope otherwise. Flags are the Compose
     * change bits, and the return value is always Unit unless an enum branch is unmatched.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                itemScope.getClass();
                // Skips the body only when the change bits report no relevant change and the
                // composer allows skipping; the group is then left exactly as composed before.
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The inner copy shares every captured value and differs only in kind. Because
                    // it is remembered under a fixed key, the section keeps the same content
                    // lambda across recompositions.
                    ArchiveProgressLambda content = new ArchiveProgressLambda(this.chapters, this.task, this.context, this.cached, this.bookId, this.outputState, this.metaState, this.selectedIds, this.fallbackTitle, this.defaultDpi, this.outputSize, (byte) 1);
                    ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(1492587788, content, composer), composer, 48, 1);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                scope.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // Column holding the status row and the progress lines
                    Modifier columnModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(companion, 1.0f), 16, 12);
                    // The column node is emitted by hand in a fixed order: start a reusable node,
                    // create or reuse it, set the measure policy and locals, then update the key
                    // hash, then set the modifier. endNode near the end closes it.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.horizontalBiasStart, composer, 0);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.SetMeasurePolicy, columnPolicy);
                    ComposeSetter.set(composer, ComposeNode.SetDensity, columnLocals);
                    // The compound key hash is written only on insertion or when the stored value
                    // differs, which avoids redundant writes on recomposition.
                    if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        IntAppender.appendIfChanged(columnKeyHash, composer, columnKeyHash, ComposeNode.SetKey);
                    }
                    ComposeSetter.set(composer, ComposeNode.SetModifier, columnMaterialized);
                    // Row with status text and action buttons
                    Alignment.Vertical rowAlignment = Alignments.verticalBiasCenter;
                    // The row node follows the same emission sequence as the column; it is closed
                    // by the first endNode, before the chapter lines are added.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, rowAlignment, composer, 48);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.SetMeasurePolicy, rowPolicy);
                    ComposeSetter.set(composer, ComposeNode.SetDensity, rowLocals);
                    if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        IntAppender.appendIfChanged(rowKeyHash, composer, rowKeyHash, ComposeNode.SetKey);
                    }
                    ComposeSetter.set(composer, ComposeNode.SetModifier, rowMaterialized);
                    Task itemHolder = this.task;
                    // The spinner is drawn only while the task is RUNNING. Both branches open a
                    // replace group with its own key so the slot table stays aligned whichever
                    // branch runs.
                    if ((itemHolder != null ? itemHolder.status : null) == DownloadState2.RUNNING) {
                        composer.startReplaceGroup(-893248402);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(companion, 14), 0L, 1.5f, 0L, 0, composer, 390, 26);
                        AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.r(companion, 8));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-893050436);
                        composer.endReplaceGroup();
                    }
                    DownloadState2 taskStatus = itemHolder != null ? itemHolder.status : null;
                    boolean cached = this.cached;
                    String statusText;
                    // With no task, the label depends only on cached: true gives the same
                    // completed label as DONE, and false gives the resumable-cache label.
                    if (taskStatus == null) {
                        statusText = cached ? "整本完成" : "已缓存（可续传）";
                    } else {
                        switch (taskStatus) {
                            case QUEUED:
                                statusText = "排队中";
                                break;
                            case RUNNING:
                                // RUNNING and PAUSED both report donePages() against
                                // getTotalPages() and differ only in the prefix text.
                                statusText = AnimatorHelper.formatProgress("渲染中 ", "/", itemHolder.donePages(), " 页", itemHolder.getTotalPages());
                                break;
                            case PAUSED:
                                statusText = AnimatorHelper.formatProgress("已暂停 · ", "/", itemHolder.donePages(), " 页", itemHolder.getTotalPages());
                                break;
                            case FAILED:
                                String errorMessage = itemHolder.error;
                                // A null error message is replaced by the unknown-error text, so
                                // the label is never built from null.
                                statusText = "失败：".concat(errorMessage == null ? "未知错误" : errorMessage);
                                break;
                            case DONE:
                                statusText = "整本完成";
                                break;
                            default:
                                // Guards against an unmatched enum constant; the lambda then
                                // returns null instead of Unit.
                                Errors.noWhenBranchMatched();
                                return null;
                        }
                    }
                    TextStyle textStyle = composer.consume(MaterialLocals.typography()).getBodyMedium();
                    long statusColor;
                    // Only FAILED uses the errorColor from the BookStateKey local; a null task or
                    // any other status uses normalColor.
                    if ((itemHolder != null ? itemHolder.status : null) == DownloadState2.FAILED) {
                        composer.startReplaceGroup(-892178003);
                        statusColor = composer.consume(BookStateKey.key).errorColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-892061722);
                        statusColor = composer.consume(BookStateKey.key).normalColor;
                        composer.endReplaceGroup();
                    }
                    // weight must be positive
                    if (!(1.0f > 0.0)) {
                        Errors.illegalArgument(IntAppender.concatWithFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                        return null;
                    }
                    // Weight 1 with fill makes the status text take all leftover row width, which
                    // pushes the buttons after it to the row's end.
                    ActionButton.Text(statusText, new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), statusColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
                    DownloadState2 buttonStatus = itemHolder != null ? itemHolder.status : null;
                    String bookId = this.bookId;
                    Object empty = Colors.EMPTY;
                    // At most one status button is shown: QUEUED and RUNNING share action code 2,
                    // PAUSED uses 3, and FAILED uses 4. DONE and a null task show none, but still
                    // open an empty group.
                    if (buttonStatus == null) {
                        composer.startReplaceGroup(663990378);
                        composer.endReplaceGroup();
                    } else {
                        switch (buttonStatus) {
                            case QUEUED:
                            case RUNNING:
                                composer.startReplaceGroup(663975180);
                                boolean pauseChanged = composer.changed(bookId);
                                Object pauseAction = composer.rememberedValue();
                                // The action is rebuilt only when bookId changed or the slot is
                                // still empty, so the same instance is reused while the book stays
                                // the same.
                                if (pauseChanged || pauseAction == empty) {
                                    pauseAction = new SrTaskAction(bookId, (byte) 2);
                                    composer.updateRememberedValue(pauseAction);
                                }
                                ComposeHelper.textButton((Function0) pauseAction, null, false, null, null, null, ChapterStore.action2, composer, 805306368, 510);
                                composer.endReplaceGroup();
                                break;
                            case PAUSED:
                                composer.startReplaceGroup(663980941);
                                boolean resumeChanged = composer.changed(bookId);
                                Object resumeAction = composer.rememberedValue();
                                if (resumeChanged || resumeAction == empty) {
                                    resumeAction = new SrTaskAction(bookId, (byte) 3);
                                    composer.updateRememberedValue(resumeAction);
                                }
                                ComposeHelper.textButton((Function0) resumeAction, null, false, null, null, null, ChapterStore.action3, composer, 805306368, 510);
                                composer.endReplaceGroup();
                                break;
                            case FAILED:
                                composer.startReplaceGroup(663986733);
                                boolean retryChanged = composer.changed(bookId);
                                Object retryAction = composer.rememberedValue();
                                if (retryChanged || retryAction == empty) {
                                    retryAction = new SrTaskAction(bookId, (byte) 4);
                                    composer.updateRememberedValue(retryAction);
                                }
                                ComposeHelper.textButton((Function0) retryAction, null, false, null, null, null, ChapterStore.action4, composer, 805306368, 510);
                                composer.endReplaceGroup();
                                break;
                            default:
                                composer.startReplaceGroup(663990378);
                                composer.endReplaceGroup();
                                break;
                        }
                    }
                    MutableState outputState = this.outputState;
                    // The capture button appears only when there is no task, the book is not
                    // cached, and a manifest is loaded.
                    if (itemHolder != null || cached || this.metaState.getValue() == null) {
                        composer.startReplaceGroup(-890409732);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-890821040);
                        // The three change checks are combined with a non-short-circuit OR so that
                        // each one is evaluated and records its slot.
                        boolean captureChanged = composer.changedInstance(this.context) | composer.changed(bookId) | composer.changed(outputState);
                        Object captureAction = composer.rememberedValue();
                        if (captureChanged || captureAction == empty) {
                            captureAction = new CapturedAction(this.context, bookId, outputState, (byte) 16);
                            composer.updateRememberedValue(captureAction);
                        }
                        ComposeHelper.textButton((Function0) captureAction, null, false, null, null, null, ChapterStore.captureAction, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    }
                    // Action code 5 is offered for any existing task that is not DONE, which
                    // includes QUEUED, RUNNING, PAUSED and FAILED tasks.
                    if (itemHolder != null && itemHolder.status != DownloadState2.DONE) {
                        composer.startReplaceGroup(-890315027);
                        boolean cancelChanged = composer.changed(bookId);
                        Object cancelAction = composer.rememberedValue();
                        if (cancelChanged || cancelAction == empty) {
                            cancelAction = new SrTaskAction(bookId, (byte) 5);
                            composer.updateRememberedValue(cancelAction);
                        }
                        ComposeHelper.textButton((Function0) cancelAction, null, false, null, null, null, ChapterStore.action5, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-890177604);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    // The filter keeps the original chapter order, and that order determines
                    // position and the current chapter below.
                    ArrayList selected = new ArrayList();
                    for (Object chapter : this.chapters) {
                        if (this.selectedIds.contains(((ChapterItem) chapter).index)) {
                            selected.add(chapter);
                        }
                    }
                    // first selected chapter that is not finished yet
                    Iterator it = selected.iterator();
                    Object current;
                    while (true) {
                        if (!it.hasNext()) {
                            current = null;
                            break;
                        }
                        current = it.next();
                        ChapterItem chapterItem = (ChapterItem) current;
                        // A chapter is unfinished when it has a positive total and fewer pages
                        // done than total. For example, with selected chapters having (done,total)
                        // = (10,10), (0,0) and (3,8), the third chapter is current. A zero total
                        // is never current.
                        if (chapterItem.total > 0 && chapterItem.done < chapterItem.total) {
                            break;
                        }
                    }
                    ChapterItem currentChapter = (ChapterItem) current;
                    String modelId = itemHolder != null ? itemHolder.modelId : null;
                    // The model id is resolved in priority order: the task's modelId, then the
                    // manifest's resolveModelId() when it is non-empty, then the fallbackTitle
                    // state.
                    if (modelId == null) {
                        SrManifest offlineManifest = (SrManifest) this.metaState.getValue();
                        String resolveModelId = offlineManifest != null ? offlineManifest.resolveModelId() : null;
                        modelId = (offlineManifest == null || resolveModelId.length() <= 0) ? null : resolveModelId;
                        if (modelId == null) {
                            modelId = (String) this.fallbackTitle.getValue();
                        }
                    }
                    int cap;
                    // The cap comes from the task when a task exists. Otherwise a manifest cap of
                    // 0 or more is used, and in every remaining case the defaultDpi state is used.
                    if (itemHolder != null) {
                        cap = itemHolder.cap;
                    } else {
                        SrManifest offlineManifest2 = (SrManifest) this.metaState.getValue();
                        Integer manifestCap = offlineManifest2 != null ? Integer.valueOf(offlineManifest2.cap) : null;
                        if (manifestCap != null && manifestCap.intValue() >= 0) {
                            cap = manifestCap.intValue();
                        } else {
                            cap = ((Number) this.defaultDpi.getValue()).intValue();
                        }
                    }
                    String normalizeTitle = ResultKt.normalizeTitle(modelId);
                    // A cap of 0 or less selects the original×2 label, 1 to 1280 selects 2K, and
                    // anything above selects 4K. For example, 1280 gives 2K and 1281 gives 4K.
                    String resolution = cap <= 0 ? "原图x2" : cap <= 1280 ? "2K 高清" : "4K 超清";
                    HtpAccelerator htpAccelerator = HtpAccelerator.INSTANCE;
                    // The archive name depends on the resolved model id and on whether the NPU is
                    // enabled for this context.
                    String buildArchiveName = ResultKt.buildArchiveName(modelId, HtpAccelerator.isNpuEnabled(this.context));
                    Long producedSize = (Long) this.outputSize.getValue();
                    // The size segment is an empty string when outputSize is null, so the line
                    // never shows a missing size.
                    String concatAll = AnimatorHelper.concatAll(buildArchiveName, producedSize != null ? " · 已产生 ".concat(ReaderComposeUtils.formatFileSize(producedSize.longValue())) : "", AnimatorHelper.concatPrefix("档位 ", normalizeTitle, " · 输出分辨率 ", resolution, " · 引擎 "));
                    TextStyle textStyle2 = composer.consume(MaterialLocals.typography()).getBodySmall();
                    long subtextColor = composer.consume(BookStateKey.key).subtextColor;
                    ActionButton.Text(concatAll, androidx.compose.foundation.layout.a.o(companion, 0.0f, 8, 0.0f, 0.0f, 13), subtextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 65528);
                    int doneCount;
                    if (selected.isEmpty()) {
                        doneCount = 0;
                    } else {
                        doneCount = 0;
                        for (Object chapter : selected) {
                            ChapterItem chapterItem3 = (ChapterItem) chapter;
                            // A finished chapter has a positive total and done ≥ total. A negative
                            // counter indicates int overflow, which is reported through
                            // throwCountOverflow.
                            if (chapterItem3.total > 0 && chapterItem3.done >= chapterItem3.total && ++doneCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Position is the 1-based index of the current chapter within selected, or the
                    // finished count when no chapter is unfinished. For example, with 5 selected
                    // chapters and the current one at index 2, position is 3. With none current
                    // and 4 finished, position is 4.
                    int position = currentChapter != null ? selected.indexOf(currentChapter) + 1 : doneCount;
                    // The chapter progress text and bar are skipped entirely when nothing is
                    // selected, which also avoids a progress line against a total of 0.
                    if (selected.isEmpty()) {
                        composer.startReplaceGroup(1164388992);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1163701877);
                        String chapterProgress = AnimatorHelper.formatProgress("章节进度 ", "/", position, " 章", selected.size());
                        TextStyle textStyle3 = composer.consume(MaterialLocals.typography()).getBodySmall();
                        long subtextColor2 = composer.consume(BookStateKey.key).subtextColor;
                        ActionButton.Text(chapterProgress, androidx.compose.foundation.layout.a.o(companion, 0.0f, 8, 0.0f, 0.0f, 13), subtextColor2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 48, 0, 65528);
                        // The DeferredAction carrying position and the selected list is rebuilt
                        // whenever either one changes, and it is passed to the linear indicator as
                        // its progress supplier.
                        boolean progressChanged = composer.changed(position) | composer.changedInstance(selected);
                        Object progress = composer.rememberedValue();
                        if (progressChanged || progress == empty) {
                            progress = new DeferredAction((byte) 2, position, selected);
                            composer.updateRememberedValue(progress);
                        }
                        ProgressIndicators.linear((Function0) progress, androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(companion, 1.0f), 0.0f, 4, 0.0f, 0.0f, 13), 0L, 0L, 0, 0.0f, null, composer, 48, 124);
                        composer.endReplaceGroup();
                    }
                    if (currentChapter == null) {
                        composer.startReplaceGroup(1164443706);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1164443707);
                        String chapterTitle = currentChapter.title;
                        // A null or blank title is replaced by a label built from index + 1, so
                        // index 0 is shown as chapter 1.
                        if (StringUtils.isNullOrBlank(chapterTitle)) {
                            chapterTitle = AnimatorHelper.formatChapter("第 ", currentChapter.index + 1, " 章");
                        }
                        // Builds the current-chapter line from the title, the pages done and,
                        // through joinPageSuffix, the chapter's total with the page suffix.
                        String currentLine = ErrorLog.joinPageSuffix(" 页", currentChapter.total, new StringBuilder("当前：").append(chapterTitle).append(" · ").append(currentChapter.done).append("/"));
                        TextStyle textStyle4 = composer.consume(MaterialLocals.typography()).getBodySmall();
                        long subtextColor3 = composer.consume(BookStateKey.key).subtextColor;
                        ActionButton.Text(currentLine, androidx.compose.foundation.layout.a.o(companion, 0.0f, 6, 0.0f, 0.0f, 13), subtextColor3, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    }
                    // Closes the column node opened at the top of this branch; it pairs with the
                    // earlier endNode that closed the row.
                    composer.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
