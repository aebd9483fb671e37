/*
 * Composable body of an animated toolbar. It emits a Row holding an icon button wired to onClick,
 * a weighted Box with the title and an optional subtitle, a clickable bookmark icon Box, and,
 * while loadingState holds a value, a menu button with its dropdown. The class is a Function3
 * called with the AnimatedVisibilityScope, the Composer and the change flags, and all other input
 * comes through its final fields. Most of those fields are only forwarded to BookmarkAction,
 * AddBookmarkAction or ReaderMenuContent. Callbacks and states are kept in the composer's
 * remembered slots and rebuilt only when their keyed inputs change, and layout nodes must be
 * opened and closed in strict nesting order.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The captured fields act as this function's parameters, since a Function3 receives only the
 * scope, the composer and the flags.
 */
public final class BookmarkToolbar implements Function3 {
    /**
     * Base content colour: used as is for the title and the unbookmarked icon, at 0.75 alpha for
     * the subtitle and at 0.35 alpha for a disabled icon.
     */
    public final long tint;
    public final Function0 onClick;
    /**
     * When false the bookmark icon is dimmed; the flag also goes to the cover's click modifier and
     * to the menu content.
     */
    public final boolean enabled;
    /**
     * Picks the filled or outlined icon, the content description and the primary tint, and is one
     * key for rebuilding the bookmark action.
     */
    public final boolean bookmarked;
    public final Context context;
    public final ReaderSettings book;
    public final CoroutineScope repository;
    public final AppDatabase database;
    public final CoverCache noteStore;
    /**
     * Painted behind the whole toolbar together with the shared corner shape.
     */
    public final long backgroundColor;
    public final ChapterProvider navigator;
    /**
     * A non-null String here replaces the book's own title; null falls back to book.getTitle().
     */
    public final MutableState titleState;
    public final MutableState pageState;
    public final MutableState progressState;
    public final MutableLongState listState;
    public final MutableState sizeState;
    public final MutableState countState;
    public final MutableState pendingState;
    public final MutableState errorState;
    public final boolean visible;
    public final MutableState favoriteState;
    /**
     * Its value is drawn as a second line only when it differs from the displayed title; it is
     * also handed to AddBookmarkAction.
     */
    public final MutableState subtitleState;
    public final MutableState pressState;
    public final MutableState hoverState;
    /**
     * Read as a PageInfo2: the menu button and dropdown are composed only while it is non-null.
     */
    public final MutableState loadingState;
    public final IntState flagState;
    public final MutableState reviewState;
    public final MutableState markState;
    public final MutableState noteState;
    public final MutableState chapterState;
    public final String label;
    public final boolean highlighted;
    public final EffectiveReaderSettings shape;
    public final boolean expanded;
    public final MutableState menuState;
    public final MutableState sortState;
    public final IntState filterState;
    public final MutableState tagState;
    public final MutableState searchState;
    public final MutableState sortOrderState;
    public final MutableState viewState;
    public final MutableState scrollPosState;
    public final MutableState offsetState;
    public final IntState limitState;
    public final IntState countFlag;
    public final IntState indexState;
    public final MutableState anchorState;
    public final MutableState titleFontState;
    public final IntState lockState;
    public final MutableState themeState;
    public final MutableState widthState;
    public final MutableState heightState;
    public final MutableState paddingState;

    /**
     * Argument order differs from field order: backgroundColor comes first and tint tenth, so
     * positional callers must follow this signature, not the field list.
     */
    public BookmarkToolbar(long backgroundColor, Function0 onClick, boolean enabled, boolean bookmarked, Context context, ReaderSettings book, CoroutineScope repository, AppDatabase database, CoverCache noteStore, long tint, ChapterProvider navigator, MutableState titleState, MutableState pageState, MutableState progressState, MutableLongState listState, MutableState sizeState, MutableState countState, MutableState pendingState, MutableState errorState, boolean visible, MutableState favoriteState, MutableState subtitleState, MutableState pressState, MutableState hoverState, MutableState loadingState, IntState flagState, MutableState reviewState, MutableState markState, MutableState noteState, MutableState chapterState, String label, boolean highlighted, EffectiveReaderSettings shape, boolean expanded, MutableState menuState, MutableState sortState, IntState filterState, MutableState tagState, MutableState searchState, MutableState sortOrderState, MutableState viewState, MutableState scrollPosState, MutableState offsetState, IntState limitState, IntState countFlag, IntState indexState, MutableState anchorState, MutableState titleFontState, IntState lockState, MutableState themeState, MutableState widthState, MutableState heightState, MutableState paddingState) {
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.enabled = enabled;
        this.bookmarked = bookmarked;
        this.context = context;
        this.book = book;
        this.repository = repository;
        this.database = database;
        this.noteStore = noteStore;
        this.tint = tint;
        this.navigator = navigator;
        this.titleState = titleState;
        this.pageState = pageState;
        this.progressState = progressState;
        this.listState = listState;
        this.sizeState = sizeState;
        this.countState = countState;
        this.pendingState = pendingState;
        this.errorState = errorState;
        this.visible = visible;
        this.favoriteState = favoriteState;
        this.subtitleState = subtitleState;
        this.pressState = pressState;
        this.hoverState = hoverState;
        this.loadingState = loadingState;
        this.flagState = flagState;
        this.reviewState = reviewState;
        this.markState = markState;
        this.noteState = noteState;
        this.chapterState = chapterState;
        this.label = label;
        this.highlighted = highlighted;
        this.shape = shape;
        this.expanded = expanded;
        this.menuState = menuState;
        this.sortState = sortState;
        this.filterState = filterState;
        this.tagState = tagState;
        this.searchState = searchState;
        this.sortOrderState = sortOrderState;
        this.viewState = viewState;
        this.scrollPosState = scrollPosState;
        this.offsetState = offsetState;
        this.limitState = limitState;
        this.countFlag = countFlag;
        this.indexState = indexState;
        this.anchorState = anchorState;
        this.titleFontState = titleFontState;
        this.lockState = lockState;
        this.themeState = themeState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.paddingState = paddingState;
    }

    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object composer2, Object changed) {
        // Shared by both remembered mutable states below, so writing a value equal to the current
        // one is not treated as a change.
        SnapshotMutationPolicy structuralEqualityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        AnimatedVisibilityScope animatedContent = (AnimatedVisibilityScope) $this$AnimatedVisibility;
        Composer composer = (Composer) composer2;
        int flags = (Integer) changed;
        // Null check on the scope: getClass throws NullPointerException for null.
        animatedContent.getClass();
        Unit unit = Unit.INSTANCE;
        // Skip path: when the flags masked with 17 equal 16 and the composer allows skipping,
        // nothing is re-emitted and the group's previous output is kept.
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        Modifier.Companion modifier = Modifier.Companion;
        Modifier fillWidth = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
        EdgeShape roundedCorners = ComposeHelpersKt.cornerShape;

        // a.b receives the full-width modifier, backgroundColor and the shared corner shape, and
        // status-bar padding is applied to that result.
        Modifier composed = BookCoverUi.statusBarsPadding(androidx.compose.foundation.a.b(fillWidth, backgroundColor, roundedCorners));
        Modifier padding = androidx.compose.foundation.layout.a.o(composed, 0F, 10f, 0f, 0f, 13);
        Modifier sized = androidx.compose.foundation.layout.d.h(padding, 64f);
        Object empty = ComposerCompanion.EMPTY;
        // The pointer handler is created once and reused; pointerInput is keyed on Unit, which
        // never changes, so the same key is passed on every composition.
        Object callback = composer.rememberedValue();
        if (callback == empty) {
            callback = new SuspendBlock(2, null, (byte) 6);
            composer.updateRememberedValue(callback);
        }
        Modifier isCurrentPage = PointerInputModifiers.pointerInput(sized, unit, (Function2) callback);
        Modifier withClick = androidx.compose.foundation.layout.a.m(isCurrentPage, 4f, 0f, 2);
        VerticalAlignment verticalAlignment = Alignments.ROW_ALIGNMENT;
        MeasurePolicy rowPolicy = ColumnLayout.rowMeasurePolicy(AnimatedSwitch.HORIZONTAL_ARRANGEMENT, verticalAlignment, composer, 48);
        // The key hash and composition-local map are read before the node starts, so the Row node
        // records the values of this call site.
        int currentCompositeKeyHash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = FutureFactory.materialize(composer, withClick);
        Constants3.COMPANION.getClass();
        ComposeApplier applier = ComposeNode.CONSTRUCTOR;
        // Opens the Row node, which stays open until the last endNode before return; the title
        // Box, bookmark Box and menu Box are emitted inside it as children.
        composer.startReusableNode();
        // A node is created only on first insertion; on recomposition the existing node is reused
        // and the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(applier);
        } else {
            composer.useNode();
        }
        Function2 measurePolicySetter = ComposeNode.SET_MEASURE_POLICY;
        ComposeSetter.set(composer, measurePolicySetter, rowPolicy);

        Function2 densitySetter = ComposeNode.SET_LOCAL_MAP;
        ComposeSetter.set(composer, densitySetter, density);

        Function2 compositeKeySetter = ComposeNode.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only for a new node or when the remembered hash differs,
        // avoiding a redundant update on every recomposition.
        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), currentCompositeKeyHash)) {
            Lerp.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeySetter);
        }
        Function2 modifierSetter = ComposeNode.SET_MODIFIER;
        ComposeSetter.set(composer, modifierSetter, rowModifier);
        long tint = this.tint;
        // The fixed key keeps the icon lambda's identity stable across recompositions; the icon is
        // drawn with tint.
        androidx.compose.runtime.internal.ComposableLambda backIcon = ComposableLambdas.rememberLambda(-796812204, new MenuIconContent((byte) 3, tint), composer);
        IconButtons.iconButton(onClick, null, false, null, backIcon, composer, 196608, 30);
        callback = composer.rememberedValue();
        if (callback == empty) {
            callback = MutableStates.mutableStateOf(0, structuralEqualityPolicy);
            composer.updateRememberedValue(callback);
        }
        MutableState counterState = (MutableState) callback;
        // The weight is the constant 1.0, which passes the greater-than-zero check, so this branch
        // builds the rest of the row; a non-positive weight would reach the invalid-weight
        // exception instead.
        if (1.0f > 0.0) {
            // The LayoutWeightElement carries a weight of 1.0, capped at Float.MAX_VALUE, with
            // fill set to true.
            Modifier weighted = androidx.compose.foundation.layout.d.c(new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), 1.0f);
            Alignment boxAlignment = Alignments.BOX_ALIGNMENT;
            MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(boxAlignment, false);
            int currentCompositeKeyHash2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = FutureFactory.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, measurePolicySetter, measurePolicy);
            ComposeSetter.set(composer, densitySetter, density2);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), currentCompositeKeyHash2)) {
                Lerp.setCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, compositeKeySetter);
            }
            ComposeSetter.set(composer, modifierSetter, boxModifier);
            MutableState titleSource = this.titleState;
            String title = (String) titleSource.getValue();
            ReaderSettings book = this.book;
            // Title fallback: titleState wins when non-null, otherwise the book's stored title;
            // the same rule is repeated below for the subtitle comparison.
            if (title == null) {
                title = book.getTitle();
            }
            ProvidableCompositionLocal typographyLocal = MaterialLocals.typography();
            // The title style starts from the theme's titleMedium, read through the typography
            // composition local, with two sp values, 22.5 and 27, replacing fields of that style.
            TextStyle textStyle = TextStyleSpec.copyDefault(((Typography) composer.consume(typographyLocal)).getTitleMedium(), 0L, MathUtils.toSp(22.5), null, null, 0L, MathUtils.toSpInt(27), null, 16646141);
            Alignment titleAlignment = Alignments.TITLE_ALIGNMENT;
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // The title uses TITLE_ALIGNMENT and the subtitle SUBTITLE_ALIGNMENT inside the same
            // weighted Box, so both lines share one parent.
            Modifier titleModifier = boxScope.a(modifier, titleAlignment);
            Context context = this.context;
            // The title's tap gesture (BookImportLauncher) is in BookmarkToolbarOtherKinds.java until it compiles.
            ChapterProvider navigator = this.navigator;
            Renderer.text(title, titleModifier, tint, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288);
            MutableState subtitleState = this.subtitleState;
            String subtitle = (String) subtitleState.getValue();
            String currentTitle = (String) titleSource.getValue();
            // The subtitle is drawn only when it differs, null-safely, from the effective title.
            // Example: titleState null, book title "Book A", subtitle "Book A" gives one line;
            // subtitle "Part One" adds a second.
            if (!SharedUtils.objectsEqualNullSafe(subtitle, currentTitle == null ? book.getTitle() : currentTitle)) {
                // Distinct replace-group keys let the composer tell which branch ran last time;
                // the else branch opens an empty group so the group structure stays parallel.
                composer.startReplaceGroup(1507431264);
                String subtitleText = (String) subtitleState.getValue();
                TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                // The subtitle colour is tint with alpha 0.75, drawn in the theme's titleSmall
                // style.
                long copy = Color2.copyAlpha(0.75f, tint);
                Renderer.text(subtitleText, boxScope.a(modifier, Alignments.SUBTITLE_ALIGNMENT), copy, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, 0, 3120, 55288);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1507857669);
                composer.endReplaceGroup();
            }
            // Closes the weighted title Box; the bookmark icon Box below becomes its next sibling
            // inside the Row.
            composer.endNode();
            Modifier bookCover = androidx.compose.foundation.layout.d.n(modifier, 48f);
            boolean bookmarked = this.bookmarked;
            // The non-short-circuit | makes every changed() call run on each composition, since
            // each compares against and updates its own slot; skipping one would shift the slots
            // read after it.
            boolean shouldPersist = composer.changed(bookmarked) | composer.changed(context);
            callback = composer.rememberedValue();
            // BookmarkAction is rebuilt on first composition or when bookmarked or context
            // changed; pressState and hoverState are captured by reference and are not keys.
            if (shouldPersist || callback == empty) {
                callback = new BookmarkAction(bookmarked, context, this.pressState, this.hoverState);
                composer.updateRememberedValue(callback);
            }
            Function0 onBookmarkClick = (Function0) callback;
            // AddBookmarkAction is keyed on book, context, repository, database and noteStore
            // only; the state holders it receives are not keys, so a new state object alone does
            // not rebuild it.
            boolean changed1 = composer.changed(book) | composer.changed(context);
            CoroutineScope repository = this.repository;
            boolean shouldLock = changed1 | composer.changed(repository);
            AppDatabase database = this.database;
            boolean changed2 = shouldLock | composer.changed(database);
            CoverCache noteStore = this.noteStore;
            changed2 |= composer.changed(noteStore);
            callback = composer.rememberedValue();
            if (changed2 || callback == empty) {
                callback = new AddBookmarkAction(book, context, repository, this.loadingState, subtitleState, this.flagState, this.reviewState, this.markState, this.noteState, this.pressState, this.chapterState, database, this.favoriteState, noteStore);
                composer.updateRememberedValue(callback);
            }
            Function0 onBookmarkLongClick = (Function0) callback;
            boolean enabled = this.enabled;
            // The cover modifier receives enabled and both remembered actions, onBookmarkClick
            // before onBookmarkLongClick, with 46 as the last argument.
            Modifier clickable = androidx.compose.foundation.a.i(bookCover, enabled, onBookmarkClick, onBookmarkLongClick, 46);
            MeasurePolicy iconPolicy = BoxMeasure.boxMeasurePolicy(Alignments.ICON_ALIGNMENT, false);
            int currentCompositeKeyHash3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
            Modifier iconBoxModifier = FutureFactory.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, measurePolicySetter, iconPolicy);
            ComposeSetter.set(composer, densitySetter, density3);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), currentCompositeKeyHash3)) {
                Lerp.setCompositeKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, compositeKeySetter);
            }
            ComposeSetter.set(composer, modifierSetter, iconBoxModifier);
            ImageVector icon;
            // Bookmarked pages use the filled icon from ComposableLambdas.
            if (bookmarked) {
                icon = ComposableLambdas.filledBookmarkIcon();
            } else {
                // The outlined icon is built once and cached.
                icon = AnimatedSwitch.bookmarkBorderIcon;
                // A null static field means the vector has not been built yet; once assigned,
                // later compositions skip this block.
                if (icon == null) {
                    // Size and viewport are both 24 by 24, and the path is filled with solid
                    // black.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.BookmarkBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    SolidColor solidColor = new SolidColor(Color2.BLACK);
                    PathBuilder path = new PathBuilder((byte) 1);
                    // Outer subpath: the top runs from (17,3) to (7,3), the left side drops 16 to
                    // (5,21), then relative moves of (7,-3) and (7,3) reach the notch at (12,18)
                    // and the corner (19,21) before rising to (19,5).
                    path.moveTo(17.0f, 3.0f);
                    path.lineTo(7.0f, 3.0f);
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.verticalLineToRelative(16.0f);
                    path.lineToRelative(7.0f, -3.0f);
                    path.lineToRelative(7.0f, 3.0f);
                    path.lineTo(19.0f, 5.0f);
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.close();
                    // The inner subpath runs the opposite way round, from (17,18) via (12,15.82)
                    // and (7,18) up to (7,5), right 10 to (17,5) and down 13 back to (17,18),
                    // outlining the hollow centre.
                    path.moveTo(17.0f, 18.0f);
                    path.lineToRelative(-5.0f, -2.18f);
                    path.lineTo(7.0f, 18.0f);
                    path.lineTo(7.0f, 5.0f);
                    path.horizontalLineToRelative(10.0f);
                    path.verticalLineToRelative(13.0f);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, solidColor);
                    icon = builder.build();
                    AnimatedSwitch.bookmarkBorderIcon = icon;
                }
            }
            // The content description switches with bookmarked, so accessibility services announce
            // the current state.
            String description = bookmarked
                    ? "\u672c\u9875\u5df2\u4e66\u7b7e\uff0c\u70b9\u51fb\u79fb\u9664\uff1b\u957f\u6309\u6dfb\u52a0\u7b14\u8bb0"
                    : "\u6dfb\u52a0\u4e66\u7b7e\uff0c\u957f\u6309\u6dfb\u52a0\u7b14\u8bb0";
            long iconTint;
            // Tint priority: disabled wins over bookmarked and gives tint at 0.35 alpha; an
            // enabled bookmarked icon takes the theme's primary colour; otherwise plain tint.
            if (!enabled) {
                composer.startReplaceGroup(-142741145);
                composer.endReplaceGroup();
                iconTint = Color2.copyAlpha(0.35f, tint);
            } else if (bookmarked) {
                composer.startReplaceGroup(-142738213);
                // The theme colours are consumed inside this replace group, so that
                // composition-local read belongs to this branch only.
                iconTint = ((ThemeColors) composer.consume(ThemeColorsLocal.LOCAL_COLORS)).primary;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-142736807);
                composer.endReplaceGroup();
                iconTint = tint;
            }
            ReaderTextComposables.icon(icon, description, null, iconTint, composer, 0, 4);
            composer.endNode();
            // While loadingState is null this group is replaced by an empty one, which drops its
            // remembered slots; menuExpandedState then starts again at false when the menu
            // returns.
            if ((PageInfo2) this.loadingState.getValue() != null) {
                composer.startReplaceGroup(1526119267);
                callback = composer.rememberedValue();
                if (callback == empty) {
                    // The menu's open flag starts false and lives in this group's remembered slot.
                    callback = MutableStates.mutableStateOf(Boolean.FALSE, structuralEqualityPolicy);
                    composer.updateRememberedValue(callback);
                }
                MutableState menuExpandedState = (MutableState) callback;
                MeasurePolicy menuPolicy = BoxMeasure.boxMeasurePolicy(boxAlignment, false);
                int currentCompositeKeyHash4 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap density4 = composer.getCurrentCompositionLocalMap();
                Modifier menuBoxModifier = FutureFactory.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, measurePolicySetter, menuPolicy);
                ComposeSetter.set(composer, densitySetter, density4);
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), currentCompositeKeyHash4)) {
                    Lerp.setCompositeKeyHash(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, compositeKeySetter);
                }
                ComposeSetter.set(composer, modifierSetter, menuBoxModifier);
                callback = composer.rememberedValue();
                if (callback == empty) {
                    // The mode-6 toggle over menuExpandedState is the menu button's action, and
                    // the mode-7 one below goes to the menu itself; both are created once, since
                    // no key is checked.
                    callback = new StateToggle(menuExpandedState, (byte) 6);
                    composer.updateRememberedValue(callback);
                }
                IconButtons.iconButton((Function0) callback, null, false, null, ComposableLambdas.rememberLambda(1940053429, new MenuIconContent((byte) 4, tint), composer), composer, 196614, 30);
                // Reading the flag here subscribes this scope, so a write to menuExpandedState
                // recomposes it with the new expanded value.
                boolean menuExpanded = (Boolean) menuExpandedState.getValue();
                callback = composer.rememberedValue();
                if (callback == empty) {
                    callback = new StateToggle(menuExpandedState, (byte) 7);
                    composer.updateRememberedValue(callback);
                }
                // The menu content receives almost every field, including the menu's own expanded
                // state; most toolbar fields exist only to be forwarded here.
                DropdownMenus.menu(menuExpanded, (Function0) callback, null, 0L, null, null, null, 0L, 0.0f,
                        ComposableLambdas.rememberLambda(1047407485,
                        new ReaderMenuContent(repository, context, label, database, highlighted, book, shape, navigator, enabled, bookmarked, expanded, visible,
                        this.loadingState, menuExpandedState, this.reviewState, menuState, this.flagState, sortState, this.favoriteState, filterState, tagState,
                        searchState, sortOrderState, viewState, scrollPosState, offsetState, this.progressState, this.pageState, limitState, countFlag, indexState,
                        anchorState, this.listState, this.sizeState, this.countState, this.pendingState, this.errorState, this.pressState, this.hoverState,
                        titleFontState, lockState, themeState, widthState, heightState, paddingState), composer), composer, 48);
                // Closes the menu Box, then its replace group, mirroring the order in which they
                // were opened.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1537597451);
                composer.endReplaceGroup();
            }
            // Closes the Row; each startReusableNode above is matched by exactly one endNode on
            // every path that reaches here.
            composer.endNode();
            return unit;
        }
        Preconditions.throwIllegalArgument(Lerp.concat("invalid weight ", 1.0f, "; must be greater than zero"));
        return null;
    }
}
