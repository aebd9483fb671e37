/*
 * Composes one row of a lazy list. invoke takes the item scope, index, composer and change bits,
 * then looks up the BookmarkRow at that index in itemsState. It emits a row node with a cover
 * image, a spacer and a weighted text column. The column shows a caption from the chapter title
 * and one-based page number, the note when it has text, and the creation time. The row modifier
 * takes a remembered DispatchAction2 over the bookmark and selectionState, plus a
 * ReaderPageLambda3 fed from the other fields. Node starts and ends must stay paired in the order
 * shown.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.database.AppDatabase;

import java.util.Date;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;

/**
 * Lazy list item content for one bookmark row: a clickable row with the
 * cover thumbnail, the chapter/page caption, an optional note and the
 * creation time.
 */
public final class PageThumbnailItem implements FourArgFunction {

    public final CoroutineScope dispatcher;

    public final ReadingSettings clock;

    public final Context context;

    public final View rootView;

    public final ChapterProvider scopeHolder;

    public final IntState alignState;

    public final LoadRequest controller;

    public final MutableState stateA;

    public final MutableState stateB;

    /**
     * Used only to resolve the cover path from the bookmark id.
     */
    public final CoverCache fileResolver;

    public final MutableState stateZ;

    public final MutableState stateY;

    public final boolean spacingState;

    public final MutableState stateX;

    public final MutableState stateW;

    public final MutableState stateV;

    public final MutableState indexState;

    public final MutableState readingModes;

    public final MutableState stateT0;

    public final MutableState stateH0;

    public final AppDatabase database;

    public final MutableState stateE0;

    public final MutableState stateD0;

    public final MutableState stateC0;

    public final MutableState stateG;

    public final IntState stateP;

    public final IntState stateO;

    public final MutableState stateL;

    public final MutableState stateK;

    public final MutableState stateI;

    public final MutableState annotationState;

    public final MutableState scrollOffset;

    public final Map labels;

    public final MutableState stateH;

    public final MutableState prefs;

    public final MutableState zoomState;

    public final MutableState visibleFlag;

    public final int[] sizes;

    public final MutableState stateB0;

    public final MutableState stateF0;

    public final MutableState stateG0;

    public final PageCallbackRef navigationState;

    public final MutableState pageSizeState;

    /**
     * Must hold a List of BookmarkRow; invoke casts both the list and the element it fetches by
     * index.
     */
    public final MutableState itemsState;

    public final MutableState optionD;

    public final MutableState optionC;

    public final MutableState optionB;

    public final MutableState optionA;

    /**
     * Captured by the remembered DispatchAction2, not passed to ReaderPageLambda3.
     */
    public final MutableState selectionState;

    public final MutableLongState timeSource;

    /**
     * Parameter order does not follow field order; check call sites against this list.
     */
    public PageThumbnailItem(MutableState itemsState, MutableState selectionState, View rootView, MutableState pageSizeState, MutableState scrollOffset, MutableState zoomState, int[] sizes, Map labels, CoroutineScope dispatcher, MutableState optionA, MutableState optionB, MutableState optionC, MutableState optionD, ReadingSettings clock, Context context, MutableState prefs, AppDatabase database, LoadRequest controller, MutableState indexState, MutableState stateV, MutableState stateW, MutableState stateX, MutableState stateY, MutableState stateZ, MutableState stateA, MutableState stateB, IntState alignState, MutableState stateC0, boolean spacingState, MutableState stateD0, MutableState visibleFlag, MutableState annotationState, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateK, MutableState stateL, IntState stateO, IntState stateP, MutableState readingModes, ChapterProvider scopeHolder, MutableLongState timeSource, MutableState stateH0, MutableState stateT0, MutableState stateB0, MutableState stateE0, MutableState stateF0, MutableState stateG0, PageCallbackRef navigationState, CoverCache fileResolver) {
        this.itemsState = itemsState;
        this.selectionState = selectionState;
        this.rootView = rootView;
        this.pageSizeState = pageSizeState;
        this.scrollOffset = scrollOffset;
        this.zoomState = zoomState;
        this.sizes = sizes;
        this.labels = labels;
        this.dispatcher = dispatcher;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.clock = clock;
        this.context = context;
        this.prefs = prefs;
        this.database = database;
        this.controller = controller;
        this.indexState = indexState;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA = stateA;
        this.stateB = stateB;
        this.alignState = alignState;
        this.stateC0 = stateC0;
        this.spacingState = spacingState;
        this.stateD0 = stateD0;
        this.visibleFlag = visibleFlag;
        this.annotationState = annotationState;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateO = stateO;
        this.stateP = stateP;
        this.readingModes = readingModes;
        this.scopeHolder = scopeHolder;
        this.timeSource = timeSource;
        this.stateH0 = stateH0;
        this.stateT0 = stateT0;
        this.stateB0 = stateB0;
        this.stateE0 = stateE0;
        this.stateF0 = stateF0;
        this.stateG0 = stateG0;
        this.navigationState = navigationState;
        this.fileResolver = fileResolver;
    }

    @Override
    public final Object invoke(Object $this$item, Object index2, Object composer2, Object changed) {
        // The four arguments arrive untyped and are cast; a wrong type throws ClassCastException,
        // and a null index or flag value throws on unboxing.
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) $this$item;
        int index = (Integer) index2;
        Composer composer = (Composer) composer2;
        int changed2 = (Integer) changed;
        // Throws NullPointerException if the item scope is null; the scope is not used further.
        itemScope.getClass();
        // If the caller set neither 0x30 bit, the composer is asked about the index and 32 or 16
        // is ORed in. Skipping needs the value masked with 0x91 to equal 0x90 and the composer to
        // be skipping. Example: changed 0x80 with an unchanged index gives 0x90 and may skip; a
        // changed index gives 0xA0, masks to 0x80, and recomposes.
        if ((((changed2 & 0x30) == 0 ? changed2 | (composer.changed(index) ? 32 : 16) : changed2) & 0x91) == 144
                && composer.getSkipping()) {
            // Skips the whole row group and keeps what was composed before.
            composer.skipToGroupEnd();
        } else {
            // List.get throws IndexOutOfBoundsException when the index is outside the current
            // list.
            BookmarkRow bookmark = (BookmarkRow) ((List) this.itemsState.getValue()).get(index);
            VerticalAlignment verticalAlignment = Alignments.verticalBiasCenter;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier marginSmall = androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 60.0F,
                    0.0F, 2);
            boolean bookmarkChanged = composer.changed(bookmark);
            // The action is rebuilt only when the bookmark changed or nothing is remembered yet,
            // so recompositions with the same bookmark reuse one instance.
            Object onClick$iv = composer.rememberedValue();
            if (bookmarkChanged || onClick$iv == ComposerConstants.EMPTY) {
                onClick$iv = new DispatchAction2(bookmark, this.selectionState, (byte) 9);
                composer.updateRememberedValue(onClick$iv);
            }
            // ReaderPageLambda3 is built anew on every composition of this row. It gets the
            // bookmark and every field except itemsState, selectionState and fileResolver, and its
            // argument order must match its constructor.
            Modifier actionPadding = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.i(marginSmall, false, (Function0) onClick$iv,
                    new ReaderPageLambda3(bookmark, this.rootView, this.pageSizeState, this.scrollOffset, this.zoomState, this.sizes, this.labels, this.dispatcher, this.optionA, this.optionB, this.optionC, this.optionD, this.clock, this.context, this.prefs, this.database, this.controller, this.indexState, this.stateV, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA, this.stateB, this.alignState, this.stateC0, this.spacingState, this.stateD0, this.visibleFlag, this.annotationState, this.stateG, this.stateH, this.stateI, this.stateK, this.stateL, this.stateO, this.stateP, this.readingModes, this.scopeHolder, this.timeSource, this.stateH0, this.stateT0, this.stateB0, this.stateE0, this.stateF0, this.stateG0, this.navigationState),
                    47), 16.0F, 8.0F, 16.0F, 8.0F);

            // Outer row: thumbnail, spacer and a weighted text column.
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(ComposeUtils2.start, verticalAlignment, composer, 48);
            // Row node: the key hash and composition locals are read before startNode, then the
            // node is created when inserting or reused otherwise.
            int node = composer.getCompoundKeyHash();
            CompositionLocalMap cc = composer.getCurrentCompositionLocalMap();
            Modifier modifierResult = FutureFactory.materialize(composer, actionPadding);
            UiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNode.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
            // The measure policy, locals, key hash and modifier are applied in this order once the
            // node is chosen.
            NodeUpdater.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeNode.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, cc);
            Function2 setKeyHash = ComposeNode.setCompositeKeyHash;
            // The key hash is rewritten only on insert or when the remembered value differs from
            // it.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), node)) {
                ComposeHelpers.updateCompositeKeyHash(node, composer, node, setKeyHash);
            }
            Function2 setModifier = ComposeNode.setModifier;
            NodeUpdater.set(composer, setModifier, modifierResult);
            // Reads the id, page index and chapter title from the bookmark once, for the cover and
            // caption below.
            long bookId = bookmark.id;
            int pageIndex = bookmark.pageIndex;
            String chapterTitle = bookmark.chapterTitle;
            // bookmarkFile is keyed by the bookmark id; its absolute path is what coverImage
            // receives.
            String absolutePath = this.fileResolver.bookmarkFile(bookId).getAbsolutePath();
            float weight = 1.0F;
            FutureFactory.coverImage(absolutePath, 40.0F, 56.0F, 6.0F, false, composer, 3504, 16);
            AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 12.0F));
            // The weight must be positive, or Preconditions.fail runs and invoke returns null;
            // with the literal 1.0F the check passes.
            if (!(1.0F > 0.0)) {
                Preconditions.fail(ComposeHelpers.join("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            // A weight above Float.MAX_VALUE would be clamped; 1.0F passes through as the local
            // weight.
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);

            // Text column.
            MeasurePolicy columnPolicy = BoxMeasure.measurePolicy(ComposeUtils2.top, Alignments.horizontalBiasStart, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = FutureFactory.materialize(composer, element);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocals);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), columnKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnModifier);
            // The caption uses the one-based page number, so pageIndex 4 shows 5. A non-empty
            // chapter title is put in front with a separator; a null or empty title leaves only
            // the page text.
            String caption = !StringUtils.isNullOrEmpty(chapterTitle)
                    ? new StringBuilder(chapterTitle).append(" \u00b7 \u7b2c ").append(pageIndex + 1).append(" \u9875").toString()
                    : AnimatorHelper.join("\u7b2c ", pageIndex + 1, " \u9875");
            CompositionLocal typographyKey = MaterialLocals.typography();
            // The body medium style comes from the typography read through the composition local.
            TextFactory.text(caption, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    ((Typography) composer.consume(typographyKey)).getBodyMedium(), composer, 0, 3120, 55294);
            // Replaceable groups with distinct keys on both branches keep the slot structure
            // consistent whether or not a note is shown; the else branch opens and closes an empty
            // group.
            if (!StringUtils.isNullOrEmpty(bookmark.note)) {
                composer.startReplaceableGroup(-795630040);
                String note = bookmark.note;
                TextStyle captionAlt = ((Typography) composer.consume(typographyKey)).getBodySmall();
                // The note color is the mutedText of the current LocalContentColor value.
                long color = composer.consume(LocalContentColor.key).mutedText;
                TextFactory.text(note, androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), color, 0L, null, null,
                        null, 0L, null, 0L, 2, false, 2, 0, null, captionAlt, composer, 48, 3120, 55288);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-795046372);
                composer.endReplaceGroup();
            }
            // Date reads createdAt as milliseconds since the epoch; the pattern gives two-digit
            // month and day, then 24-hour hours and minutes.
            String dateText = DateFormat.format("MM-dd HH:mm", new Date(bookmark.createdAt)).toString();
            TextStyle caption22 = ((Typography) composer.consume(typographyKey)).getLabelSmall();
            // Passes 0.7F and the muted color to Color2.withAlpha for the time text.
            long opacity = Color2.withAlpha(0.7F, composer.consume(LocalContentColor.key).mutedText);
            TextFactory.text(dateText, androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), opacity, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, caption22, composer, 48, 0, 65528);
            // Closes the column first, then the row, matching the two startNode calls in reverse.
            composer.endNode();
            composer.endNode();
        }
        // Unit.INSTANCE is returned whether the row was skipped or composed; only the failed
        // weight check returns null.
        return Unit.INSTANCE;
    }
}
