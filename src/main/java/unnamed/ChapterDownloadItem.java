/*
 * Renders one row of a chapter download list inside a lazy list, as a four-argument composable
 * lambda that takes the item scope, the row index, the composer and change flags. It reads the
 * chapter list and the chapter-to-file map from shared mutable state. From these and the active
 * task it works out whether this row is being downloaded, waiting behind the active task, or
 * already saved. The row shows a divider above every row but the first, a progress spinner for the
 * running chapter, the title and a status caption. While no task is queued or running it also
 * shows a download or saved-file button. Clicks build a DispatchAction or a BackgroundTask from
 * the captured context, book id, scope and state holders.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.io.File;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.material3.Typography;

public final class ChapterDownloadItem implements FourArgFunction {

    /**
     * May be null when no download is in progress; every read of its status below checks for that
     * first.
     */
    public final DownloadTask activeTask;
    public final MutableState chaptersState;
    public final MutableState fileMapState;
    public final Context context;
    public final String bookId;
    public final CoroutineScope storage;
    public final MutableState statusState;
    public final MutableState queueState;
    public final IntState mirror;

    public ChapterDownloadItem(DownloadTask activeTask, MutableState chaptersState, MutableState fileMapState, Context context, String bookId, CoroutineScope storage, MutableState statusState, MutableState queueState, IntState mirror) {
        this.activeTask = activeTask;
        this.chaptersState = chaptersState;
        this.fileMapState = fileMapState;
        this.context = context;
        this.bookId = bookId;
        this.storage = storage;
        this.statusState = statusState;
        this.queueState = queueState;
        this.mirror = mirror;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Integer) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // Throws NullPointerException when the scope is null; the scope is otherwise unused.
        scope.getClass();
        // When the caller has not yet recorded whether the index changed, sets bit 32 if it did
        // and bit 16 if it did not.
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // The whole row is skipped only when the flags mark the inputs unchanged and the composer
        // allows skipping; otherwise it is rebuilt.
        if ((flags & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Throws IndexOutOfBoundsException if index is outside the current chapter list, so
            // the list's item count must come from the same state.
            Chapter2 chapter = (Chapter2) ((List) this.chaptersState.getValue()).get(index);
            // The map is keyed by chapter.index, not by list position; a missing key means the
            // chapter has no saved file.
            File file = (File) ((Map) this.fileMapState.getValue()).get(chapter.index);
            // The active task's currentIndex is compared with the list position here, not with
            // chapter.index.
            boolean isRunning = this.activeTask != null && this.activeTask.status == DownloadState2.RUNNING && this.activeTask.currentIndex == index;
            DownloadTask downloadTask = this.activeTask;
            // Example: with a running task at currentIndex 3, row 3 is running, rows 4 and above
            // are queued, and rows 0 to 2 are neither.
            boolean isQueued = downloadTask != null && (downloadTask.status == DownloadState2.QUEUED || this.activeTask.status == DownloadState2.RUNNING) && downloadTask.currentIndex < index;
            Modifier.Companion noOpModifier = Modifier.Companion;
            DownloadState2 downloadState = this.activeTask != null ? this.activeTask.status : null;
            DownloadState2 downloadState2 = DownloadState2.QUEUED;
            // isBusy is true whenever the task is queued or running, whichever row this is, so it
            // hides the buttons on every row.
            boolean isBusy = downloadState == downloadState2 || (this.activeTask != null ? this.activeTask.status : null) == DownloadState2.RUNNING;
            // Rows after the first get a divider coloured with the dividerColor of
            // LocalContentColor.
            if (index > 0) {
                composer.startReplaceGroup(-932243229);
                BaseBarcodeResult.divider(androidx.compose.foundation.layout.a.o(noOpModifier, 16, 0, 0, 0, 14), 0.0f, ((ContentColor) composer.consume(LocalContentColor.local)).dividerColor, composer, 54, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-931932826);
                composer.endReplaceGroup();
            }
            float f = 1.0F;
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(noOpModifier, 1.0f), 44, 0.0f, 2), 16.0F, 4.0F);
            VerticalAlignment verticalAlignment = Alignments.verticalBiasCenter;
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, verticalAlignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = FutureFactory.materializeModifier(composer, rowModifier);
            ComposeNode.Defaults.getClass();
            Applier applier = ComposeNodeCompanion.constructor;
            // Starts the row's layout node, creating a fresh node on first composition and reusing
            // the existing one on recomposition; endNode below closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNodeCompanion.setMeasurePolicy, measurePolicy);
            ComposeSetter.set(composer, ComposeNodeCompanion.setCompositionLocalMap, localMap);
            Function2 keyHashSetter = ComposeNodeCompanion.setCompoundKeyHash;
            // The compound key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
                Lerp.updateCompoundKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposeSetter.set(composer, ComposeNodeCompanion.setModifier, materializedModifier);
            // Only the running chapter gets a circular progress indicator ahead of its title.
            if (isRunning) {
                composer.startReplaceGroup(-338865256);
                ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(noOpModifier, 12), 0L, 1.5f, 0L, 0, composer, 390, 26);
                AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 8));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-338701886);
                composer.endReplaceGroup();
            }
            String str = chapter.title;
            // A blank title falls back to a one-based numbered label: chapter.index 0 gives "第 1
            // 章".
            if (StringUtils.isBlank(str)) {
                str = Strings.concat("第 ", chapter.index + 1, " 章");
            }
            TextStyle bodyStyle = ((Typography) composer.consume(MaterialLocals.typography())).getBodyMedium();
            // The title's weight of 1.0 passes this positive-weight check; a zero or negative
            // weight would throw IllegalArgumentException.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument(Lerp.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            // The title takes layout weight 1.0, so it fills the width the other row elements
            // leave; the weight is capped at Float.MAX_VALUE.
            Renderer.text(str, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f, true), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 3120, 55292);
            // Caption priority is running, then queued, then saved, else none. For a running task
            // with 512 of 2048 bytes, 512 * 100 / 2048 gives "25% · " plus the formatted total.
            // With no known total it shows "连接中…". Queued rows show "排队中", and saved rows show a
            // check mark with the file size.
            String statusText = isRunning ? downloadTask.progressTotal > 0L ? downloadTask.progressBytes * 100L / downloadTask.progressTotal + "% · " + ReaderComposeUtils.formatFileSize(downloadTask.progressTotal) : "连接中…" : isQueued ? "排队中" : file != null ? "✓ ".concat(ReaderComposeUtils.formatFileSize(file.length())) : null;
            // A null caption emits only an empty group, so no caption element is laid out.
            if (statusText == null) {
                composer.startReplaceGroup(-337580989);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-337580988);
                TextStyle captionStyle = ((Typography) composer.consume(MaterialLocals.typography())).getBodySmall();
                long j = ((ContentColor) composer.consume(LocalContentColor.local)).secondaryTextColor;
                Renderer.text(statusText, androidx.compose.foundation.layout.a.o(noOpModifier, 8, 0, 0, 0, 14), j, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 48, 3072, 57336);
                composer.endReplaceGroup();
            }
            // Buttons appear only while no task is queued or running.
            if (!isBusy) {
                composer.startReplaceGroup(-337090661);
                Context context = this.context;
                // A chapter with no saved file gets the download button, whose click action
                // captures the context, book id, chapter and statusState.
                if (file == null && !isQueued && !isRunning) {
                    composer.startReplaceGroup(-337007085);
                    PaddingInsets padding = new PaddingInsets(10.0f, 0.0f, 10.0f, 0.0f);
                    Modifier buttonModifier = androidx.compose.foundation.layout.d.j(noOpModifier, 36, 0.0f, 2);
                    boolean invalid = composer.changedInstance(context) | composer.changed(this.bookId) | composer.changedInstance(chapter);
                    Object onClick = composer.rememberedValue();
                    // The remembered click action is rebuilt when the context, bookId or chapter
                    // changes, or when nothing has been remembered yet; otherwise the same
                    // instance is reused across recompositions.
                    if (invalid || onClick == Colors.EMPTY) {
                        onClick = new DispatchAction(context, this.bookId, chapter, this.statusState, (byte) 0);
                        composer.updateRememberedValue(onClick);
                    }
                    FlagFactory.textButton((NoArgAction) onClick, buttonModifier, false, null, null, padding, PageTurnUtils.downloadButtonLabel, composer, 817889328, 380);
                    composer.endReplaceGroup();
                } else if (file != null) {
                    composer.startReplaceGroup(-336337764);
                    PaddingInsets padding = new PaddingInsets(10.0f, 0.0f, 10.0f, 0.0f);
                    Modifier buttonModifier = androidx.compose.foundation.layout.d.j(noOpModifier, 36, 0.0f, 2);
                    // Here the remembered action depends on the scope instead of bookId; a change
                    // to queueState or mirror alone does not rebuild it.
                    boolean invalid = composer.changedInstance(this.storage) | composer.changedInstance(context) | composer.changedInstance(chapter);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Colors.EMPTY) {
                        onClick = new BackgroundTask(this.storage, context, chapter, this.queueState, this.mirror);
                        composer.updateRememberedValue(onClick);
                    }
                    FlagFactory.textButton((NoArgAction) onClick, buttonModifier, false, null, null, padding, PageTurnUtils.savedButtonLabel, composer, 817889328, 380);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-335691166);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-335669342);
                composer.endReplaceGroup();
            }
            // Closes the node started by startReusableNode; the two must stay paired on every path
            // through the row.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
