/*
 * Composable body of a book details screen; Compose calls it with a Composer and change flags. It
 * draws an optional blurred cover backdrop, then a main column with a top bar whose content is
 * built by ReaderScreenLambda from the captured callbacks and states. Below the bar sits a content
 * section holding a clickable cover and an info column: title, chapter count with last-read date,
 * author and dynasty, progress, a load button and a bookmark toggle. Each layout node is emitted
 * by hand in the same order: start a reusable node, create or reuse it, then set measure policy,
 * composition locals, key hash and modifier. Book fields are read from bookState each time they
 * are used, so a null book yields empty text and skipped sections.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.database.AppDatabase;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

/**
 * Acts as a two-argument function (Composer, change flags). It returns Unit after emitting the
 * screen, or returns early when Compose lets it skip.
 */
public final class BookInfoContent implements Function2 {

    public final Bitmap coverBitmap;
    public final NoArgAction onBackClick;
    public final String bookTitle;
    public final Function1 onItemClick;
    /**
     * Despite its name, this is a CoroutineScope. It is passed on to ReaderScreenLambda and
     * BookLoadAction, and it also keys the remembered load action.
     */
    public final CoroutineScope viewModel;
    public final AppDatabase database;
    public final String bookPath;
    public final Context context;
    /**
     * States read during composition, such as bookState, chaptersState, columnsState and
     * darkModeState, make this body recompose when they change. The others are only forwarded to
     * the top bar lambda.
     */
    public final MutableState readingProgressState;
    public final NoArgAction onOpenClick;
    public final NoArgAction onDownloadClick;
    public final boolean isOffline;
    public final boolean isFavorite;
    public final boolean isLoading;
    public final NoArgAction onShareClick;
    public final MutableState bookState;
    public final MutableState progressState;
    public final MutableState chaptersState;
    public final MutableState tagsState;
    public final MutableState ratingState;
    public final MutableState downloadState;
    public final MutableState sourceState;
    public final MutableState errorState;
    public final MutableState refreshState;
    /**
     * Nullable: a null handler disables both the cover click and the bookmark toggle.
     */
    public final BookmarkHandler bookmarkHandler;
    public final Function1 onFinish;
    public final MutableState columnsState;
    public final MutableState darkModeState;

    /**
     * Only stores its arguments. Nothing is read or composed until invoke runs.
     */
    public BookInfoContent(
            Bitmap coverBitmap,
            NoArgAction onBackClick,
            String bookTitle,
            Function1 onItemClick,
            CoroutineScope viewModel,
            AppDatabase database,
            String bookPath,
            Context context,
            MutableState readingProgressState,
            NoArgAction onOpenClick,
            NoArgAction onDownloadClick,
            boolean isOffline,
            boolean isFavorite,
            boolean isLoading,
            NoArgAction onShareClick,
            MutableState bookState,
            MutableState progressState,
            MutableState chaptersState,
            MutableState tagsState,
            MutableState ratingState,
            MutableState downloadState,
            MutableState sourceState,
            MutableState errorState,
            MutableState refreshState,
            BookmarkHandler bookmarkHandler,
            Function1 onFinish,
            MutableState columnsState,
            MutableState darkModeState) {
        this.coverBitmap = coverBitmap;
        this.onBackClick = onBackClick;
        this.bookTitle = bookTitle;
        this.onItemClick = onItemClick;
        this.viewModel = viewModel;
        this.database = database;
        this.bookPath = bookPath;
        this.context = context;
        this.readingProgressState = readingProgressState;
        this.onOpenClick = onOpenClick;
        this.onDownloadClick = onDownloadClick;
        this.isOffline = isOffline;
        this.isFavorite = isFavorite;
        this.isLoading = isLoading;
        this.onShareClick = onShareClick;
        this.bookState = bookState;
        this.progressState = progressState;
        this.chaptersState = chaptersState;
        this.tagsState = tagsState;
        this.ratingState = ratingState;
        this.downloadState = downloadState;
        this.sourceState = sourceState;
        this.errorState = errorState;
        this.refreshState = refreshState;
        this.bookmarkHandler = bookmarkHandler;
        this.onFinish = onFinish;
        this.columnsState = columnsState;
        this.darkModeState = darkModeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // The low two bits of the flags equal 2 when no argument changed. For example, flags 6
        // gives 6 & 3 = 2 and may skip, while flags 7 gives 3 and always recomposes. Skipping also
        // needs the composer to allow it, and then the previous output is kept.
        if ((flags & 0x3) == 0x2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier.Companion base = Modifier.Companion;
        Modifier boxFill = androidx.compose.foundation.layout.d.f(base, 1.0f);
        MeasurePolicy boxMeasure = BoxLayout.measurePolicy(UiDefaults.boxAlignment, false);
        // The key hash and local map are read before the node starts so they describe this call
        // site. They are written into the node further down.
        int compositeKeyHash0 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap density0 = composer.getCurrentCompositionLocalMap();
        Modifier mod0 = ModifierMaterializer.materialize(composer, boxFill);
        ComposeNode.Companion.getClass();
        Applier applier0 = NodeSetters.nodeFactory;
        // Emits the outer box node. On first composition (inserting) a new node is created;
        // afterwards the existing node is reused and only changed properties are set.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(applier0);
        } else {
            composer.useNode();
        }
        Function2 reconcile0 = NodeSetters.setMeasurePolicy;
        ComposeSetter.set(composer, reconcile0, boxMeasure);
        Function2 reconcile1 = NodeSetters.setLocals;
        ComposeSetter.set(composer, reconcile1, density0);
        Function2 reconcile2 = NodeSetters.setKeyHash;
        // The key hash is rewritten only when inserting or when the remembered value differs.
        // Otherwise this write is skipped on each recomposition.
        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash0)) {
            Lerp.applyKeyHash(compositeKeyHash0, composer, compositeKeyHash0, reconcile2);
        }
        Function2 reconcile3 = NodeSetters.setModifier;
        ComposeSetter.set(composer, reconcile3, mod0);

        Bitmap coverBitmapLocal = this.coverBitmap;
        // rememberedValue returns this sentinel when a slot holds nothing yet. Each remember block
        // below compares against it to detect its first composition.
        Object colorDefaults0 = ComposerDefaults.EMPTY;
        androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;

        // The backdrop is drawn only when a bitmap exists. Both branches open a replaceable group
        // with its own key, so Compose can tell them apart when the bitmap appears or disappears.
        if (coverBitmapLocal != null) {
            composer.startReplaceableGroup(1735412282);

            BookState bookState0 = (BookState) composer.consume(BookStateKey.LOCAL);
            // The tint color from the BookState local keys the remembered draw lambda below.
            long longPressElevation = bookState0.tintColor;
            float cornerSize0 = ReaderComposables.coverCorner(true, composer, 6);
            BitmapPainter painter0 = BitmapPainters.of(AndroidImageBitmap_androidKt.asImageBitmap(coverBitmapLocal));

            boolean isWarmMode0 = ((Boolean) composer.consume(ThemeDefaults.darkModeLocal)).booleanValue();
            // In dark mode the backdrop gets CoverFilters.dimFilter; in light mode no filter is
            // applied.
            ColorFilter filter0 = isWarmMode0 ? CoverFilters.dimFilter : null;

            // The backdrop fills the enclosing box scope, is blurred by 12 and is rounded with
            // half the cover corner size. For example, a corner of 16 gives a rounding of 8.
            Modifier coverMod = ScreenParts.blur(boxScope.b(), 12.0f);
            Modifier coverMod2 = CommonUtils.roundedClip(coverMod, cornerSize0 * 0.5f);

            // The AppTask draw lambda is rebuilt only when the tint changes or on first use.
            // Otherwise the stored instance is reused, so the draw modifier stays equal across
            // recompositions.
            boolean changedElevation = composer.changed(longPressElevation);
            Object rememberedValue0 = composer.rememberedValue();
            if (changedElevation || rememberedValue0 == colorDefaults0) {
                rememberedValue0 = new AppTask((byte) 6, longPressElevation);
                composer.updateRememberedValue(rememberedValue0);
            }

            Modifier coverMod3 = androidx.compose.ui.draw.a.c(coverMod2, (Function1) rememberedValue0);
            // The image has no content description. It is drawn with the cover content scale and
            // the optional dim filter.
            UiKit.image(painter0, null, coverMod3, ContentScales.coverScale, filter0, composer, 24624, 0xa8);

            composer.endReplaceGroup();
        } else {
            // An empty group under a distinct key keeps the slot table aligned when there is no
            // bitmap.
            composer.startReplaceableGroup(1736895105);
            composer.endReplaceGroup();
        }

        VerticalSpacing columnArrangement = Arrangements.top;
        HorizontalAlign columnAlign = UiDefaults.columnAlignment;
        // Measure policy of the main column, which stacks the top bar above the content section.
        androidx.compose.ui.layout.MeasurePolicy columnMeasure0 = StackLayout.measurePolicy(columnArrangement, columnAlign, composer, 0x0);
        int compositeKeyHash1 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap density1 = composer.getCurrentCompositionLocalMap();
        Modifier mod1 = ModifierMaterializer.materialize(composer, base);
        // Same emission sequence as the outer box, here for the main column nested inside it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(applier0);
        } else {
            composer.useNode();
        }
        ComposeSetter.set(composer, reconcile0, columnMeasure0);
        ComposeSetter.set(composer, reconcile1, density1);
        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash1)) {
            Lerp.applyKeyHash(compositeKeyHash1, composer, compositeKeyHash1, reconcile2);
        }
        ComposeSetter.set(composer, reconcile3, mod1);
        Modifier sel = ScreenParts.barModifier(composer, base);
        String title0 = this.bookTitle;
        Function1 onItemClick0 = this.onItemClick;

        CoroutineScope viewModel0 = this.viewModel;
        AppDatabase db0 = this.database;
        String bookPath0 = this.bookPath;
        Context context0 = this.context;
        MutableState readingProgress0 = this.readingProgressState;
        NoArgAction onOpenClick0 = this.onOpenClick;
        NoArgAction onDownloadClick0 = this.onDownloadClick;
        boolean isOffline0 = this.isOffline;
        boolean isFavorite0 = this.isFavorite;
        boolean isLoading0 = this.isLoading;
        NoArgAction onShareClick0 = this.onShareClick;
        MutableState bookStateRef = this.bookState;
        MutableState progressState0 = this.progressState;
        MutableState chaptersState0 = this.chaptersState;
        MutableState tagsState0 = this.tagsState;
        MutableState ratingState0 = this.ratingState;
        MutableState downloadState0 = this.downloadState;
        MutableState sourceState0 = this.sourceState;
        MutableState errorState0 = this.errorState;
        MutableState refreshState0 = this.refreshState;

        // Every captured callback and state the top bar needs is forwarded unchanged into this
        // content lambda.
        ReaderScreenLambda lambda0 = new ReaderScreenLambda(
                title0,
                onItemClick0,
                viewModel0,
                db0,
                bookPath0,
                context0,
                readingProgress0,
                onOpenClick0,
                onDownloadClick0,
                isOffline0,
                isFavorite0,
                isLoading0,
                onShareClick0,
                bookStateRef,
                progressState0,
                chaptersState0,
                tagsState0,
                ratingState0,
                downloadState0,
                sourceState0,
                errorState0,
                refreshState0);
        // Wrapped as a composable lambda under a fixed key so the composer can track it across
        // recompositions.
        androidx.compose.runtime.internal.ComposableLambda content1 = ComposableLambdas.composableLambda(608798245, lambda0, composer);

        NoArgAction slot0 = this.onBackClick;
        String slot1 = "";
        // The top bar receives the bar modifier, onBackClick and the content lambda.
        ScreenParts.topBar(slot1, sel, slot0, false, content1, composer, 0x6006, 0x8);

        Modifier scrollMod = androidx.compose.foundation.layout.a.l(
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d.f(base, 1.0f)),
                16.0f,
                20.0f);

        // Children of the content section are spaced 16 apart.
        ArrangementValue arrangement0 = Arrangements.spacedAligned(16.0f, true, ComposeKey.spacedAlignment);
        androidx.compose.ui.layout.MeasurePolicy columnMeasure = ColumnLayout.measurePolicy(arrangement0, UiDefaults.rowAlignment, composer, 0x6);
        int compositeKeyHash2 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
        Modifier mod2 = ModifierMaterializer.materialize(composer, scrollMod);
        // Emits the content section node inside the main column. It holds the cover box and, after
        // it, the info column.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(applier0);
        } else {
            composer.useNode();
        }
        ComposeSetter.set(composer, reconcile0, columnMeasure);
        ComposeSetter.set(composer, reconcile1, density2);
        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash2)) {
            Lerp.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, reconcile2);
        }
        ComposeSetter.set(composer, reconcile3, mod2);
        // The cover box is 110 by 150 and clipped to a rounded shape of 8, matching the 110 and
        // 150 passed to bookCover below.
        Modifier coverWrapMod = androidx.compose.foundation.layout.d.o(base, 110.0f, 150.0f);
        Modifier coverClipped = Clipping.clip(coverWrapMod, Shapes.rounded(8.0f));

        // The cover click is enabled only when a handler exists. Its action is remembered and
        // keyed on both handler and onFinish, so it is rebuilt when either one changes.
        BookmarkHandler handler0 = this.bookmarkHandler;
        boolean hasHandler = handler0 != null;
        boolean changedHandler = composer.changed(handler0);
        Function1 onFinishRef = this.onFinish;
        // changedInstance compares the onFinish lambda by identity rather than by equals.
        changedHandler |= composer.changedInstance(onFinishRef);
        Object coverClickLambda0 = composer.rememberedValue();
        if (changedHandler || coverClickLambda0 == colorDefaults0) {
            coverClickLambda0 = new BookmarkAction(handler0, onFinishRef, (byte) 2);
            composer.updateRememberedValue(coverClickLambda0);
        }

        // Makes the clipped cover clickable, with hasHandler as the enabled flag and the
        // remembered BookmarkAction of kind 2 as the click action.
        Modifier coverClick = androidx.compose.foundation.a.f(
                coverClipped,
                hasHandler,
                null,
                (NoArgAction) coverClickLambda0,
                6);

        MeasurePolicy coverBoxMeasure = BoxLayout.measurePolicy(UiDefaults.boxAlignment, false);
        int compositeKeyHash3 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
        Modifier coverClickMod = ModifierMaterializer.materialize(composer, coverClick);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(applier0);
        } else {
            composer.useNode();
        }
        ComposeSetter.set(composer, reconcile0, coverBoxMeasure);
        ComposeSetter.set(composer, reconcile1, density3);
        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash3)) {
            Lerp.applyKeyHash(compositeKeyHash3, composer, compositeKeyHash3, reconcile2);
        }
        ComposeSetter.set(composer, reconcile3, coverClickMod);

        // Chooses one of three cover renderers. The flat style is used if enabled and in light
        // mode. The scaled style is used if enabled and in light mode. Every other case uses the
        // default bookCover. Dark mode always ends in the default branch, because both style
        // checks negate the dark-mode local.
        composer.startReplaceableGroup(1405886499);
        boolean isWarmBranch;
        if (CoverStyles.useFlatCover()) {
            // The dark-mode local is consumed only inside this keyed group. The other branch opens
            // an empty group with a different key, so the two paths never share slots.
            composer.startReplaceableGroup(1405887484);
            boolean darkMode0 = ((Boolean) composer.consume(ThemeDefaults.darkModeLocal)).booleanValue();
            isWarmBranch = !darkMode0;
            composer.endReplaceGroup();
        } else {
            composer.startReplaceableGroup(632840281);
            composer.endReplaceGroup();
            isWarmBranch = false;
        }

        if (isWarmBranch) {
            composer.startReplaceableGroup(632938556);
            // A null book gives a null cover URL, an empty title and no badge.
            OnlineBookInfo book0 = (OnlineBookInfo) bookStateRef.getValue();
            String coverPath0 = book0 != null ? book0.coverUrl : null;
            String bookTitle0;
            {
                OnlineBookInfo book1 = (OnlineBookInfo) bookStateRef.getValue();
                bookTitle0 = book1 != null ? book1.title : null;
                if (bookTitle0 == null) bookTitle0 = "";
            }
            Modifier coverSize = androidx.compose.foundation.layout.d.r(base, 108.0f);
            OnlineBookInfo book2 = (OnlineBookInfo) bookStateRef.getValue();
            // The badge flag is true whenever updateMark is non-null, whatever its value.
            boolean showBadge = (book2 != null ? book2.updateMark : null) != null;
            ImageComposables.TitledImage(coverPath0, bookTitle0, coverSize, false, 0.0f, false, 0, showBadge, null, null, composer, 0x180, 0x378);
            composer.endReplaceGroup();
        } else {
            boolean showNeon1;
            if (CoverStyles.useScaledCover()) {
                composer.startReplaceableGroup(1405905852);
                boolean darkMode1 = ((Boolean) composer.consume(ThemeDefaults.darkModeLocal)).booleanValue();
                showNeon1 = !darkMode1;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(633409689);
                composer.endReplaceGroup();
                showNeon1 = false;
            }

            if (showNeon1) {
                composer.startReplaceableGroup(633512707);

                OnlineBookInfo book3 = (OnlineBookInfo) bookStateRef.getValue();
                String coverPath2 = book3 != null ? book3.coverUrl : null;

                String bookTitle1;
                {
                    OnlineBookInfo book4 = (OnlineBookInfo) bookStateRef.getValue();
                    bookTitle1 = book4 != null ? book4.title : null;
                    if (bookTitle1 == null) bookTitle1 = "";
                }

                // The size scales with the current ScaledCover factor. For example, a factor of
                // 0.8 gives 150 × 0.8 = 120.
                Modifier fillSize = androidx.compose.foundation.layout.d.r(base, 150.0f * ScaledCover.current().factor);

                OnlineBookInfo book5 = (OnlineBookInfo) bookStateRef.getValue();
                boolean showBadge2 = (book5 != null ? book5.updateMark : null) != null;

                ScaledCover.cover(coverPath2, bookTitle1, fillSize, false, 0.0f, false, 0, showBadge2, null, null, composer, 0x0, 0x378);

                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(634053006);

                OnlineBookInfo book6 = (OnlineBookInfo) bookStateRef.getValue();
                String coverPath3 = book6 != null ? book6.coverUrl : null;

                String bookTitle2;
                {
                    OnlineBookInfo book7 = (OnlineBookInfo) bookStateRef.getValue();
                    bookTitle2 = book7 != null ? book7.title : null;
                    if (bookTitle2 == null) bookTitle2 = "";
                }

                float width0 = 110.0f;
                float height0 = 150.0f;
                // columnsState and darkModeState are read only in this branch, so only the default
                // cover recomposes on their changes.
                int columnsCount = ((Number) columnsState.getValue()).intValue();
                Boolean darkMode2 = (Boolean) darkModeState.getValue();

                // The default cover gets fixed 110 by 150 dimensions and the backdrop bitmap,
                // which may be null.
                ReaderComposables.bookCover(coverPath3, bookTitle2, width0, height0, columnsCount, darkMode2, coverBitmapLocal, composer, 0xd80, 0x0);

                OnlineBookInfo book8 = (OnlineBookInfo) bookStateRef.getValue();
                boolean showBadge3 = (book8 != null ? book8.updateMark : null) != null;

                // With an updateMark, a dot is aligned inside the cover box by badgeAlignment with
                // a 6 offset. Otherwise an empty group keeps the slots aligned.
                if (showBadge3) {
                    composer.startReplaceableGroup(634310585);
                    Modifier alignedMod = boxScope.a(base, UiDefaults.badgeAlignment);
                    Modifier markerMod = androidx.compose.foundation.layout.a.k(alignedMod, 6.0f);
                    Badges.updateDot(markerMod, composer, 0x0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(634441281);
                    composer.endReplaceGroup();
                }

                composer.endReplaceGroup();
            }
        }

        // Closes the style-selection group, then ends the cover box node.
        composer.endReplaceGroup();
        composer.endNode();

        Modifier infoMod = androidx.compose.foundation.layout.d.c(base, 1.0f);
        float weight0 = 1.0f;
        boolean hasWeight = true;
        // The weight is fixed at 1.0, so this check passes and the clamp leaves it unchanged. A
        // weight of 0 or NaN would reach Errors.illegalArgument and return null. A weight above
        // Float.MAX_VALUE would be clamped to it.
        if (!(weight0 > 0.0)) {
            String msg = Lerp.concat("invalid weight ", weight0, "; must be greater than zero");
            Errors.illegalArgument(msg);
            return null;
        }
        if (!((weight0 > Float.MAX_VALUE) ? false : true)) {
            weight0 = Float.MAX_VALUE;
        }

        // The weight element has fill set and is chained onto the info column's modifier.
        LayoutWeightElement weightElem0 = new LayoutWeightElement(weight0, hasWeight);
        Modifier infoWeighted = infoMod.then(weightElem0);
        androidx.compose.ui.layout.MeasurePolicy infoMeasure = StackLayout.measurePolicy(columnArrangement, columnAlign, composer, 0x0);
        int compositeKeyHash4 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap density4 = composer.getCurrentCompositionLocalMap();
        Modifier mod4 = ModifierMaterializer.materialize(composer, infoWeighted);
        // Emits the info column node inside the content section, next to the cover box.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(applier0);
        } else {
            composer.useNode();
        }
        ComposeSetter.set(composer, reconcile0, infoMeasure);
        ComposeSetter.set(composer, reconcile1, density4);
        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash4)) {
            Lerp.applyKeyHash(compositeKeyHash4, composer, compositeKeyHash4, reconcile2);
        }
        ComposeSetter.set(composer, reconcile3, mod4);
        OnlineBookInfo book9 = (OnlineBookInfo) bookStateRef.getValue();
        // bookHeader receives the book as read, which may be null.
        ReaderComposables.bookHeader(book9, composer, 0x0);

        OnlineBookInfo book10 = (OnlineBookInfo) bookStateRef.getValue();
        String bookTitle3;
        {
            bookTitle3 = book10 != null ? book10.title : null;
            if (bookTitle3 == null) bookTitle3 = "";
        }
        TextStyle titleStyled = UiDefaults.typography(composer).titleStyle;

        Texts.text(bookTitle3, null, UiDefaults.colorScheme(composer).primaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyled, composer, 0, 0, 65530);
        Modifier titleGap = androidx.compose.foundation.layout.d.h(base, 8.0f);
        Spacers.spacer(composer, titleGap);
        Integer chapterCount1;
        {
            // chaptersState must hold a non-null List. Its size is the chapter count even when no
            // book is loaded.
            List chapters = (List) chaptersState0.getValue();
            chapterCount1 = chapters.size();
        }
        String displayTitle1;
        OnlineBookInfo statusSource = (OnlineBookInfo) bookStateRef.getValue();
        // A null book, or a lastReadTime of 0 or less, counts as unread and shows a fixed
        // placeholder label. For example, a lastReadTime of 0 shows the label, not a date.
        long lastReadAt = statusSource != null ? statusSource.lastReadTime : 0L;
        boolean hasReadTime = lastReadAt > 0L;
        if (hasReadTime) {
            // DateFormat style 2 is MEDIUM in the default locale. The time is read as milliseconds
            // since the epoch.
            DateFormat df = DateFormat.getDateInstance(2);
            OnlineBookInfo book11 = (OnlineBookInfo) bookStateRef.getValue();
            long time0 = book11.lastReadTime;
            Date date0 = new Date(time0);
            displayTitle1 = df.format(date0);
        } else {
            displayTitle1 = "\u672a\u8bfb";
        }
        Object[] args1 = new Object[]{chapterCount1, displayTitle1};
        // The status line fills %d with the chapter count and %s with the date or placeholder. For
        // example, 12 chapters with no read time puts 12 first and the placeholder last.
        String statusLabel = String.format("%d \u7ae0 \u00b7 %s", Arrays.copyOf(args1, 2));
        TextStyle iconStyled = UiDefaults.typography(composer).bodyStyle;
        Texts.text(statusLabel, null, UiDefaults.colorScheme(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, iconStyled, composer, 0, 0, 65530);

        // The author/dynasty line is shown when at least one of them is not blank.
        OnlineBookInfo book12 = (OnlineBookInfo) bookStateRef.getValue();
        String authorName = book12 != null ? book12.author : null;
        boolean hasAuthorOrDynasty = authorName != null && !StringChecks.isBlank(authorName);
        if (!hasAuthorOrDynasty) {
            OnlineBookInfo book13 = (OnlineBookInfo) bookStateRef.getValue();
            String dynasty0 = book13 != null ? book13.dynasty : null;
            hasAuthorOrDynasty = dynasty0 != null && !StringChecks.isBlank(dynasty0);
        }
        if (!hasAuthorOrDynasty) {
            composer.startReplaceableGroup(192282129);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceableGroup(191652674);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.h(base, 4.0f));

            OnlineBookInfo authorSource = (OnlineBookInfo) bookStateRef.getValue();
            String displayAuthor;
            // Each part becomes null when it is missing or blank, so listOfNotNull keeps only real
            // values. For example, an author with a blank dynasty yields the author alone, without
            // a separator.
            if (authorSource == null || (displayAuthor = authorSource.author) == null || StringChecks.isBlank(displayAuthor)) {
                displayAuthor = null;
            }

            OnlineBookInfo dynastySource = (OnlineBookInfo) bookStateRef.getValue();
            String displayDynasty;
            if (dynastySource == null || (displayDynasty = dynastySource.dynasty) == null || StringChecks.isBlank(displayDynasty)) {
                displayDynasty = null;
            }

            String metaLine0 = Joiner.joinToString(Lists.listOfNotNull(new String[]{displayAuthor, displayDynasty}), " \u00b7 ", null, null, null, 0x3e);
            TextStyle metaStyled = UiDefaults.typography(composer).captionStyle;
            Texts.text(metaLine0, null, UiDefaults.colorScheme(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, metaStyled, composer, 0, 3072, 57338);
            composer.endReplaceGroup();
        }

        // The progress line appears only when a book is loaded. A null book opens an empty group
        // under its own key.
        OnlineBookInfo progressSource = (OnlineBookInfo) bookStateRef.getValue();
        if (progressSource == null) {
            composer.startReplaceableGroup(192466392);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceableGroup(192466393);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.h(base, 4.0f));

            float progress0 = progressSource.progress;
            int chapterTotal = ((List) chaptersState0.getValue()).size();
            Integer chapterCountValue1 = chapterTotal;
            // A non-empty loaded chapter list takes precedence over the book's own count. For
            // example, with 0 loaded chapters and a chapterCount of 40, ProgressText.format gets
            // 40 and the book's progress.
            if (chapterTotal <= 0) {
                chapterCountValue1 = null;
            }

            String progressText = ProgressText.format(chapterCountValue1 != null ? chapterCountValue1.intValue() : progressSource.chapterCount, progress0);
            TextStyle progressStyled = UiDefaults.typography(composer).captionStyle;

            Texts.text(progressText, null, UiDefaults.colorScheme(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, progressStyled, composer, 0, 3072, 57338);

            composer.endReplaceGroup();
        }

        // A spacer built with FillModifiers.fill sits between the text block and the chips column.
        Modifier infoSpacer = FillModifiers.fill(base);
        Spacers.spacer(composer, infoSpacer);

        Modifier allChipsMod = androidx.compose.foundation.layout.d.f(base, 1.0f);
        Modifier allChipsPadded = androidx.compose.foundation.layout.a.i(allChipsMod, 0.0f, 12.0f, 1);
        androidx.compose.ui.layout.MeasurePolicy chipsColumnMeasure = ColumnLayout.measurePolicy(Arrangements.center, UiDefaults.chipsAlignment, composer, 0x36);
        int compositeKeyHash5 = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap density5 = composer.getCurrentCompositionLocalMap();
        Modifier mod5 = ModifierMaterializer.materialize(composer, allChipsPadded);
        // Emits the chips column node inside the info column. It holds the load button and the
        // bookmark toggle.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(applier0);
        } else {
            composer.useNode();
        }
        ComposeSetter.set(composer, reconcile0, chipsColumnMeasure);
        ComposeSetter.set(composer, reconcile1, density5);
        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash5)) {
            Lerp.applyKeyHash(compositeKeyHash5, composer, compositeKeyHash5, reconcile2);
        }
        ComposeSetter.set(composer, reconcile3, mod5);

        OnlineBookInfo book14 = (OnlineBookInfo) bookStateRef.getValue();
        // The load button appears only when the book has no sourceMark; a null book counts as
        // having none.
        if ((book14 != null ? book14.sourceMark : null) == null) {
            composer.startReplaceableGroup(-1213155806);

            // The load action is rebuilt when the scope, database or path changes. It is handed
            // bookState, chaptersState and tagsState along with them.
            boolean changedCtx = composer.changed(viewModel0) | composer.changed(db0) | composer.changedInstance(bookPath0);
            Object tagsLambda = composer.rememberedValue();
            if (changedCtx || tagsLambda == colorDefaults0) {
                tagsLambda = new BookLoadAction(viewModel0, db0, bookPath0, bookStateRef, chaptersState0, tagsState0, (byte) 0);
                composer.updateRememberedValue(tagsLambda);
            }

            // The button content is a composable lambda built from bookState, so its label follows
            // the book state.
            StateContent tagListContent = new StateContent(bookStateRef, (byte) 13);
            androidx.compose.runtime.internal.ComposableLambda tagChipContent0 = ComposableLambdas.composableLambda(1168520949, tagListContent, composer);

            TextButtons.button(
                    (NoArgAction) tagsLambda,
                    null,
                    false,
                    null,
                    tagChipContent0,
                    composer,
                    0x30000,
                    0x1e);

            composer.endReplaceGroup();
        } else {
            composer.startReplaceableGroup(-1211599947);
            composer.endReplaceGroup();
        }

        // Uses the same keys as the cover click but is a separate BookmarkAction of kind 3, stored
        // in its own remember slot.
        boolean changedToggle = composer.changed(handler0) | composer.changedInstance(onFinishRef);
        Object toggleLambda = composer.rememberedValue();
        if (changedToggle || toggleLambda == colorDefaults0) {
            toggleLambda = new BookmarkAction(handler0, onFinishRef, (byte) 3);
            composer.updateRememberedValue(toggleLambda);
        }

        NoArgAction toggleAction = (NoArgAction) toggleLambda;
        // The toggle is enabled only when a handler exists, like the cover click.
        boolean enabled0 = handler0 != null;
        int buttonFlags0 = 817889280;
        int buttonFlags1 = 0x17a;

        // Content padding for the toggle button, built from the values 10, 6, 10 and 6.
        PaddingValues dpaddings = new Padding(10.0f, 6.0f, 10.0f, 6.0f);

        UiKit.button(
                toggleAction,
                null,
                enabled0,
                null,
                null,
                dpaddings,
                Arrangements.toggleLabel,
                composer,
                buttonFlags0,
                buttonFlags1);

        // Closes, in reverse order of opening, the chips column, info column, content section,
        // main column and outer box. Removing one would leave the composer's node stack
        // unbalanced.
        composer.endNode();
        composer.endNode();
        composer.endNode();
        composer.endNode();
        composer.endNode();

        return Unit.INSTANCE;
    }
}
