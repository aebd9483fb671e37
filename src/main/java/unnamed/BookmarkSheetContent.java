/*
 * Emits a Jetpack Compose UI tree, through a Kotlin two-argument function that takes a Composer
 * and change flags, in one of two arrangements chosen by isWideLayout. Both arrangements read the
 * same shared MutableState holders (preview bitmap, loading flag, layout pair, split page list,
 * selected index, label) during composition, so writes to them elsewhere schedule recomposition.
 * They also hand those same holders to remembered callback objects that act on them later. The
 * selected index decides which option entry shows as selected and which status message appears,
 * and a non-null bookmark adds a keep-current option and one extra action. Every node started here
 * is closed in matching order, and each conditional piece sits in its own keyed replace group.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocal;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import android.graphics.Bitmap;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Composable body in object form: the runtime calls invoke with a Composer and an int of change
 * bits, and all inputs arrive through the constructor, so a new instance must be built whenever
 * any captured callback or state holder changes identity.
 */
public final class BookmarkSheetContent implements Function2 {

    /**
     * When null, both layouts show the first of their two title strings, omit the keep-current
     * option and omit the extra bookmark action; when non-null it is also compared with
     * changedInstance to decide whether the remembered ToggleBookmarkLambda must be rebuilt.
     */
    public final BookmarkRow bookmark;

    /**
     * Read as a Bitmap and passed to pageThumbnail; it is also handed to JobLauncher, so the
     * confirm action can work on the same holder the preview reads from.
     */
    public final MutableState previewBitmap;

    /**
     * Unboxed to a primitive boolean, so the holder must never contain null or the unboxing
     * throws; a true value also puts the status row into its loading branch, which takes
     * precedence over any selection message.
     */
    public final MutableState isLoading;

    /**
     * Cast to kotlin.Pair for pageThumbnail and shared with JobLauncher; the pair's contents are
     * never inspected here.
     */
    public final MutableState layoutInfo;

    /**
     * Its size is the upper bound for a valid selection: the status message naming a selection
     * appears only when 1 <= selectedIndex <= size, so an empty list always leads to the hint
     * branch.
     */
    public final MutableState splitPages;

    public final MutableState label;

    /**
     * Never read here directly; it is captured, together with label and zoomState, by the
     * remembered BookmarkStateLambda instances.
     */
    public final MutableState pageState;

    public final MutableState zoomState;

    /**
     * Used three ways: as the direct action of the dismiss control, as a change key for every
     * remembered callback that captures it, and wrapped inside ToggleStateAction,
     * ToggleBookmarkLambda and JobLauncher.
     */
    public final Function0 onBookmarkClick;

    public final Function1 onPageSelect;

    /**
     * Read as a Boolean; its negation is passed to the dismiss, bookmark and confirm controls, so
     * all three get false while this holder is true.
     */
    public final MutableState splitModeState;

    /**
     * Compared with changedInstance rather than changed, and captured by JobLauncher, so a
     * different scope instance forces the confirm callback to be rebuilt.
     */
    public final CoroutineScope pageNavigator;

    /**
     * Integer holder with three kinds of value seen in the comparisons below: 0 marks the
     * whole-page option, -1 marks the keep-current option, and a value from 1 up to
     * splitPages.size() marks a chosen split entry and is shown in the status text.
     */
    public final MutableState selectedIndex;

    /**
     * Two-argument callback compared with composer.changed and forwarded to JobLauncher; it is not
     * invoked directly here.
     */
    public final Function2 content;

    /**
     * Fixed for the lifetime of the instance; it picks which replace group invoke emits, so
     * changing layouts needs a new instance and the runtime then discards the other branch's
     * slots.
     */
    public final boolean isWideLayout;

    /**
     * Parameters come in a different order from the field declarations, so callers must match this
     * signature's positions and not the field order.
     */
    public BookmarkSheetContent(boolean isWideLayout, MutableState previewBitmap, MutableState isLoading, MutableState layoutInfo, MutableState splitPages, MutableState selectedIndex, MutableState label, MutableState pageState, MutableState zoomState, BookmarkRow bookmark, Function0 onBookmarkClick, MutableState splitModeState, Function1 onPageSelect, CoroutineScope pageNavigator, Function2 content) {
        this.isWideLayout = isWideLayout;
        this.previewBitmap = previewBitmap;
        this.isLoading = isLoading;
        this.layoutInfo = layoutInfo;
        this.splitPages = splitPages;
        this.selectedIndex = selectedIndex;
        this.label = label;
        this.pageState = pageState;
        this.zoomState = zoomState;
        this.bookmark = bookmark;
        this.onBookmarkClick = onBookmarkClick;
        this.splitModeState = splitModeState;
        this.onPageSelect = onPageSelect;
        this.pageNavigator = pageNavigator;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // These shared constants are fetched once before the branch so that both layouts pass the
        // same instances to the measure-policy builders below.
        pc spacedAlignment = pc.l;
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        jq center = d71.l;
        iq start = d71.n;
        yj top = ho2.d_2;
        kq center2 = d71.f;
        xj hStart = ho2.b;
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            st2 companion = st2.a;
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Sentinel for a remembered slot that has never been filled; each remember block below
            // compares against it by identity, so its callback object is created only on the first
            // composition of that slot unless an explicit changed check also forces it.
            Object empty = Composer.Companion.getEmpty();
            // The two branches use different replace-group keys, so switching layouts never reuses
            // slots or nodes from the other branch.
            if (this.isWideLayout) {
                composer.startReplaceGroup(187214306);
                // Opens the outermost node of the wide layout; it stays open until the final
                // endNode calls, after both panes have been emitted inside it.
                Modifier fillMaxSize = BookCoverUi.applyOuterModifier(androidx.compose.foundation.layout.d.c);
                jq alignTop = d71.k;
                l84 maybeCachedBoxMeasurePolicy = j84.b(hStart, alignTop, composer, 0);
                int compoundKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                ComposeUiNode.Companion.getClass();
                Function0 applier = mj0.b;
                composer.startReusableNode();
                // While inserting (first composition at this position) a fresh node is created
                // from the factory; otherwise the existing node is reused. The measure policy,
                // locals, key hash and modifier are written in that order after either path.
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = mj0.f;
                a82.S(composer, setMeasurePolicy, maybeCachedBoxMeasurePolicy);
                Function2 setCompositionLocalMap = mj0.e;
                a82.S(composer, setCompositionLocalMap, localDensity);
                Function2 setCompositeKeyHash = mj0.g;
                // The compound key hash is written on insertion, or when the helper check against
                // the remembered value returns false, so an unchanged position does not rewrite it
                // on every recomposition.
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash)) {
                    IntAppender.append(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                }
                Function2 setModifier = mj0.d;
                a82.S(composer, setModifier, modifier);
                // Left pane: weight 1 with fill, like the right pane built further down, so if the
                // parent lays out weights as a row does, the two panes split the free width evenly
                // (600 units of width give 300 each).
                Modifier columnModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.c(rowScope.weight(companion, 1.0F, true), 1.0F), 8.0F, 8.0F);
                vp2 rowPolicy = f00.d(center2, false);
                int compoundKeyHash2 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity2 = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, rowPolicy);
                a82.S(composer, setCompositionLocalMap, localDensity2);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash2)) {
                    IntAppender.append(compoundKeyHash2, composer, compoundKeyHash2, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, rowModifier);
                // All these state reads happen during composition, so the snapshot system records
                // them and a later write to any of these holders recomposes this body.
                Bitmap thumbnail = (Bitmap) this.previewBitmap.getValue();
                boolean loading = (Boolean) this.isLoading.getValue();
                Pair layout = (Pair) this.layoutInfo.getValue();
                List pages = (List) this.splitPages.getValue();
                int selected = CoroutineUtils.countOf(this.selectedIndex);
                String labelText = (String) this.label.getValue();
                // Remember blocks are matched by position, so these calls must stay in the same
                // order on every pass; moving or conditionally skipping one would hand a later
                // block the wrong stored object.
                Object onSelectIndex = composer.rememberedValue();
                if (onSelectIndex == empty) {
                    // Captures the selectedIndex holder itself rather than its current number, so
                    // the object can be created once and still act on the holder's current content
                    // when it is called.
                    onSelectIndex = new SelectIndexLambda(this.selectedIndex, (byte) 15);
                    composer.updateRememberedValue(onSelectIndex);
                }
                Function1 selectIndex = (Function1) onSelectIndex;
                Object onThumbnailAction = composer.rememberedValue();
                if (onThumbnailAction == empty) {
                    onThumbnailAction = new BookmarkStateLambda(this.label, this.pageState, this.zoomState, (byte) 2);
                    composer.updateRememberedValue(onThumbnailAction);
                }
                // The false flag here differs from the true passed by the compact layout; the
                // trailing int is the packed argument bits the callee expects and should only be
                // changed together with that callee's signature.
                CoroutineUtils.pageThumbnail(thumbnail, loading, layout, pages, selected, labelText, false, selectIndex, (Function0) onThumbnailAction, composer, 114819072);
                // Closes the left pane node; everything after this goes into the right pane as a
                // sibling.
                composer.endNode();
                // Right pane: same weight-and-fill setup as the left pane, plus a background color
                // read from the theme accessor and extra inner spacing values.
                Modifier rowModifier2 = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c(rowScope.weight(companion, 1.0F, true), 1.0F),
                        d71.s(composer).p,
                        ProgressPanel.decodeCharTable),
                        20.0F, 10.0F);
                ug0 boxPolicy = tg0.a(top, start, composer, 0);
                int compoundKeyHash3 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity3 = composer.getCurrentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier2);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, boxPolicy);
                a82.S(composer, setCompositionLocalMap, localDensity3);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash3)) {
                    IntAppender.append(compoundKeyHash3, composer, compoundKeyHash3, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, modifier2);
                // Header group: the title text, a weighted spacer and the close control are
                // emitted into this node in that order.
                l84 bookmarkButtonPolicy = j84.b(hStart, center, composer, 48);
                int compoundKeyHash4 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity4 = composer.getCurrentCompositionLocalMap();
                Modifier bookmarkButtonModifier = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, bookmarkButtonPolicy);
                a82.S(composer, setCompositionLocalMap, localDensity4);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash4)) {
                    IntAppender.append(compoundKeyHash4, composer, compoundKeyHash4, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, bookmarkButtonModifier);
                // Chooses between two fixed literals only by whether bookmark is null; nothing
                // else about the bookmark affects the title.
                String bookmarkTitle = this.bookmark == null ? "\u6dfb\u52a0\u4e66\u7b7e" : "\u7f16\u8f91\u4e66\u7b7e";
                TextStyle titleStyle = d71.t(composer).h;
                q25.b(
                        bookmarkTitle, null, d71.s(composer).o, 0, null, FontWeight.Companion.getW700(), null,
                        0, null, 0, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498);
                i92.a(composer, rowScope.weight(companion, 1.0F, true));
                // If the click callback instance changed, a new ToggleStateAction is built so the
                // stored action never calls an outdated callback; splitModeState is not part of
                // this check.
                boolean z = composer.changed(this.onBookmarkClick);
                Object onBookmarkClick = composer.rememberedValue();
                if (z || onBookmarkClick == empty) {
                    onBookmarkClick = new ToggleStateAction(this.onBookmarkClick, this.splitModeState, (byte) 2);
                    composer.updateRememberedValue(onBookmarkClick);
                }
                go2.f((Function0) onBookmarkClick, null, false, null, SharedUtils.getCloseIconContent(), composer, 196608, 30);
                composer.endNode();
                TextStyle splitHintStyle = d71.t(composer).l;
                // The hint text is the same literal the compact layout shows below its title bar,
                // so edits to its wording must be made in both places.
                q25.b(
                        "\u957f\u6309\u4e66\u7b7e\u56fe\u6807\u4e5f\u53ef\u4ee5\u6dfb\u52a0\u7b14\u8bb0 \u00b7 \u70b9\u51fb\u5206\u955c\uff0c\u53ef\u4ee5\u7528\u6307\u5b9a\u5206\u955c\u4f5c\u4e3a\u4e66\u7b7e\u7f29\u7565\u56fe",
                        null, d71.s(composer).s, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, splitHintStyle, composer, 6, 0, 65530);
                ak optionSpacing = new ak(8.0F, true, spacedAlignment);
                Modifier modifier3 = androidx.compose.foundation.layout.a.o(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                // Options group holding the whole-page entry and, when a bookmark exists, the
                // keep-current entry.
                l84 column2Policy = j84.b(optionSpacing, alignTop, composer, 6);
                int compoundKeyHash5 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity5 = composer.getCurrentCompositionLocalMap();
                Modifier column2Modifier = ComposedModifierKt.materializeModifier(composer, modifier3);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, column2Policy);
                a82.S(composer, setCompositionLocalMap, localDensity5);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash5)) {
                    IntAppender.append(compoundKeyHash5, composer, compoundKeyHash5, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, column2Modifier);
                // The whole-page entry is marked selected only when selectedIndex is exactly 0; a
                // negative or positive value leaves it unselected.
                boolean selected0 = ((Number) this.selectedIndex.getValue()).intValue() == 0;
                Object select0 = composer.rememberedValue();
                if (select0 == empty) {
                    select0 = new IndexLambda(this.selectedIndex, (byte) 18);
                    composer.updateRememberedValue(select0);
                }
                CoroutineUtils.selectOption("\u6574\u9875", selected0, (Function0) select0, composer, 390);
                // Only an existing bookmark gets the keep-current entry, which is selected when
                // selectedIndex is -1. The empty else group keeps the group structure consistent
                // when the bookmark changes between null and non-null.
                if (this.bookmark != null) {
                    composer.startReplaceGroup(-493920069);
                    boolean keepCurrent = ((Number) this.selectedIndex.getValue()).intValue() == -1;
                    Object selectKeep = composer.rememberedValue();
                    if (selectKeep == empty) {
                        selectKeep = new IndexLambda(this.selectedIndex, (byte) 19);
                        composer.updateRememberedValue(selectKeep);
                    }
                    CoroutineUtils.selectOption("\u4fdd\u7559\u5f53\u524d", keepCurrent, (Function0) selectKeep, composer, 390);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-493811476);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                // Created once for this slot; it carries its own tag value, distinct from the one
                // used for the left pane's thumbnail action and from the compact layout's tags.
                Object closeAction = composer.rememberedValue();
                if (closeAction == empty) {
                    closeAction = new BookmarkStateLambda(this.label, this.pageState, this.zoomState, (byte) 3);
                    composer.updateRememberedValue(closeAction);
                }
                hv.l((Function0) closeAction,
                        null, false, null, null, new ua3(10.0F, 4.0F, 10.0F, 4.0F), ComposableLambdaKt.composableLambda(composer, 956666776, true, new PageActionsLambda(this.label, (byte) 3)), composer, 817889286, 382);
                // Status group: exactly one of three replace groups fills it on each pass.
                l84 statusRowPolicy = j84.b(hStart, center, composer, 48);
                int compoundKeyHash6 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity6 = composer.getCurrentCompositionLocalMap();
                Modifier statusRowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, statusRowPolicy);
                a82.S(composer, setCompositionLocalMap, localDensity6);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash6)) {
                    IntAppender.append(compoundKeyHash6, composer, compoundKeyHash6, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, statusRowModifier);
                // Loading takes precedence: while isLoading is true the selection is not inspected
                // at all.
                if ((Boolean) this.isLoading.getValue()) {
                    composer.startReplaceGroup(-1886920190);
                    dn3.a(androidx.compose.foundation.layout.d.n(companion, 14.0F), 0, 2.0F, 0, 0, composer, 390, 26);
                    i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 6.0F));
                    TextStyle statusBodyStyle = d71.t(composer).o;
                    q25.b(
                            "\u5206\u955c\u68c0\u6d4b\u4e2d\u2026", null, d71.s(composer).s, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, statusBodyStyle, composer, 6, 0, 65530);
                    composer.endReplaceGroup();
                } else if (((Number) this.selectedIndex.getValue()).intValue() <= 0 || ((Number) this.selectedIndex.getValue()).intValue() > ((List) this.splitPages.getValue()).size()) {
                    composer.startReplaceGroup(-1886000265);
                    TextStyle statusBodyStyle2 = d71.t(composer).o;
                    q25.b(
                            "\u70b9\u5de6\u4fa7\u5206\u955c\u683c\u53ef\u9009\u4f5c\u7f29\u7565\u56fe", null, d71.s(composer).s, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, statusBodyStyle2, composer, 6, 0, 65530);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1886299973);
                    // Reached only for 1 <= selectedIndex <= splitPages.size(); the number and a
                    // fixed prefix literal are joined into the status string, which is drawn in a
                    // different theme color and style from the hint.
                    String statusBodyText = HashUtils.concatIntString(((Number) this.selectedIndex.getValue()).intValue(), "\u5df2\u9009\uff1a\u5206\u955c ");
                    TextStyle statusBodyStyle3 = d71.t(composer).n;
                    q25.b(
                            statusBodyText, null, d71.s(composer).a, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, statusBodyStyle3, composer, 0, 0, 65530);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                // The spacer in this modifier separates the status group from the action group at
                // the bottom of the pane.
                i92.a(composer, vg0.a(companion));
                l84 rowPolicy2 = j84.b(hStart, center, composer, 48);
                int compoundKeyHash7 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity7 = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier3 = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, rowPolicy2);
                a82.S(composer, setCompositionLocalMap, localDensity7);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash7)) {
                    IntAppender.append(compoundKeyHash7, composer, compoundKeyHash7, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, rowModifier3);
                // The extra bookmark action only exists in edit mode; its callback captures
                // onPageSelect, the bookmark and onBookmarkClick.
                if (this.bookmark != null) {
                    composer.startReplaceGroup(1015113511);
                    // Bitwise | is used instead of || so that every changed call runs on every
                    // pass; each call reads its own slot, and short-circuiting would skip slots
                    // and misalign the comparisons that follow.
                    boolean changedBookmark = composer.changed(this.onPageSelect) | composer.changedInstance(this.bookmark) | composer.changed(this.onBookmarkClick);
                    Object pageBookmark = composer.rememberedValue();
                    if (changedBookmark || pageBookmark == empty) {
                        pageBookmark = new ToggleBookmarkLambda(this.onPageSelect, this.bookmark, this.onBookmarkClick, (byte) 1);
                        composer.updateRememberedValue(pageBookmark);
                    }
                    hv.l((Function0) pageBookmark,
                            null, !CoroutineUtils.isTrue(this.splitModeState), null, null, null, SharedUtils.getWideBookmarkButtonContent(), composer, 805306368, 506);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1015546922);
                    composer.endReplaceGroup();
                }
                i92.a(composer, rowScope.weight(companion, 1.0F, true));
                // The dismiss control receives onBookmarkClick directly, with no wrapper, so it
                // calls the same callback that the close control and other actions wrap.
                hv.l(this.onBookmarkClick,
                        null, !CoroutineUtils.isTrue(this.splitModeState), null, null, null, SharedUtils.getWideDismissButtonContent(), composer, 805306368, 506);
                i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 6.0F));
                // Only the scope, the content callback and the click callback are compared; the
                // MutableState holders are passed to JobLauncher without checks, so a replaced
                // holder instance alone does not rebuild the stored action.
                boolean changedWide = composer.changedInstance(this.pageNavigator) | composer.changed(this.content) | composer.changed(this.onBookmarkClick);
                Object confirmWide = composer.rememberedValue();
                if (changedWide || confirmWide == empty) {
                    confirmWide = new JobLauncher(this.pageNavigator, this.selectedIndex, this.layoutInfo, this.content, this.onBookmarkClick, this.splitModeState, this.previewBitmap, this.splitPages, this.label, (byte) 1);
                    composer.updateRememberedValue(confirmWide);
                }
                // The enabled-style flag is taken here by reading splitModeState directly, while
                // the two controls before it use CoroutineUtils.isTrue on the same holder.
                hv.e((Function0) confirmWide,
                        null, !(Boolean) this.splitModeState.getValue(), null, null, null, null, null,
                        ComposableLambdaKt.composableLambda(composer, 1297015400, true, new PageActionsLambda(this.splitModeState, (byte) 4)),
                        composer, 805306368, 506);
                // These three endNode calls close the action group, the right pane and the
                // outermost node, in that order, and must match the earlier startReusableNode
                // calls one for one.
                composer.endNode();
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Compact layout: a single outer node whose children are the title bar, hint text,
                // thumbnail box, status group and action group, one after another.
                composer.startReplaceGroup(193688253);
                Modifier fillMaxSize2 = BookCoverUi.applyOuterModifier(androidx.compose.foundation.layout.d.c);
                ug0 maybeCachedBoxMeasurePolicy2 = tg0.a(top, start, composer, 0);
                int compoundKeyHash8 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity8 = composer.getCurrentCompositionLocalMap();
                Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, fillMaxSize2);
                ComposeUiNode.Companion.getClass();
                Function0 applier2 = mj0.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier2);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = mj0.f;
                a82.S(composer, setMeasurePolicy, maybeCachedBoxMeasurePolicy2);
                Function2 setCompositionLocalMap = mj0.e;
                a82.S(composer, setCompositionLocalMap, localDensity8);
                Function2 setCompositeKeyHash = mj0.g;
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash8)) {
                    IntAppender.append(compoundKeyHash8, composer, compoundKeyHash8, setCompositeKeyHash);
                }
                Function2 setModifier = mj0.d;
                a82.S(composer, setModifier, modifier4);
                String phoneBookmarkTitle = this.bookmark == null ? "\u6dfb\u52a0\u4e66\u7b7e" : "\u7f16\u8f91\u4e66\u7b7e";
                // Same rebuild rule as the wide header's close action, but with a different tag
                // value, so the two layouts store separate ToggleStateAction objects.
                boolean changedClick = composer.changed(this.onBookmarkClick);
                Object onPhoneBookmarkClick = composer.rememberedValue();
                if (changedClick || onPhoneBookmarkClick == empty) {
                    onPhoneBookmarkClick = new ToggleStateAction(this.onBookmarkClick, this.splitModeState, (byte) 3);
                    composer.updateRememberedValue(onPhoneBookmarkClick);
                }
                ComposeHelpersKt.TitleBar(phoneBookmarkTitle, null, (Function0) onPhoneBookmarkClick, false, null, composer, 0, 26);
                // This branch reads typography and colors through composer.consume on the
                // CompositionLocals, while the wide branch uses its own accessors; a theme change
                // reaches both through the composition locals.
                CompositionLocal typographyLocal = ld5.a;
                TextStyle phoneHintStyle = ((kd5) composer.consume(typographyLocal)).l;
                CompositionLocal colorSchemeLocal = yf0.a;
                long hintColor = ((xf0) composer.consume(colorSchemeLocal)).s;
                q25.b(
                        "\u957f\u6309\u4e66\u7b7e\u56fe\u6807\u4e5f\u53ef\u4ee5\u6dfb\u52a0\u7b14\u8bb0 \u00b7 \u70b9\u51fb\u5206\u955c\uff0c\u53ef\u4ee5\u7528\u6307\u5b9a\u5206\u955c\u4f5c\u4e3a\u4e66\u7b7e\u7f29\u7565\u56fe",
                        androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(companion, 1.0F), 0.0F, 0.0F, 0.0F, 2.0F, 7),
                        hintColor, 0, null, null, null, 0, r05.a(), 0, 0, false, 0, 0, null, phoneHintStyle, composer, 54, 0, 65016);
                // Thumbnail area for the compact layout, emitted into a separate child node so the
                // options and status below it stay in their own group.
                Modifier modifier5 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(vg0.a(companion), 1.0F), 12.0F, 8.0F);
                vp2 rowPolicy3 = f00.d(center2, false);
                int compoundKeyHash9 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity9 = composer.getCurrentCompositionLocalMap();
                Modifier row2Modifier = ComposedModifierKt.materializeModifier(composer, modifier5);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier2);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, rowPolicy3);
                a82.S(composer, setCompositionLocalMap, localDensity9);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash9)) {
                    IntAppender.append(compoundKeyHash9, composer, compoundKeyHash9, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, row2Modifier);
                Bitmap thumbnail = (Bitmap) this.previewBitmap.getValue();
                boolean loading = (Boolean) this.isLoading.getValue();
                Pair layout = (Pair) this.layoutInfo.getValue();
                List pages = (List) this.splitPages.getValue();
                int selected = CoroutineUtils.countOf(this.selectedIndex);
                String labelText = (String) this.label.getValue();
                Object onSelectIndex = composer.rememberedValue();
                if (onSelectIndex == empty) {
                    onSelectIndex = new SelectIndexLambda(this.selectedIndex, (byte) 16);
                    composer.updateRememberedValue(onSelectIndex);
                }
                Function1 selectIndex = (Function1) onSelectIndex;
                Object onThumbnailAction = composer.rememberedValue();
                if (onThumbnailAction == empty) {
                    onThumbnailAction = new BookmarkStateLambda(this.label, this.pageState, this.zoomState, (byte) 0);
                    composer.updateRememberedValue(onThumbnailAction);
                }
                // The true flag differs from the wide layout's false; the other arguments come
                // from the same state holders, read at this point in composition.
                CoroutineUtils.pageThumbnail(thumbnail, loading, layout, pages, selected, labelText, true, selectIndex, (Function0) onThumbnailAction, composer, 114819072);
                composer.endNode();
                Modifier phoneStatusRowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(companion, 1.0F), 16.0F, 0.0F, 2);
                // Row combining the option entries, the close control, a weighted spacer and the
                // status, with 8-unit spaced arrangement passed to the policy builder.
                l84 statusRow2Policy = j84.b(new ak(8.0F, true, spacedAlignment), center, composer, 54);
                int compoundKeyHash10 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity10 = composer.getCurrentCompositionLocalMap();
                Modifier statusRow2Modifier = ComposedModifierKt.materializeModifier(composer, phoneStatusRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier2);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, statusRow2Policy);
                a82.S(composer, setCompositionLocalMap, localDensity10);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash10)) {
                    IntAppender.append(compoundKeyHash10, composer, compoundKeyHash10, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, statusRow2Modifier);
                // Read once into a local for the whole-page test; the keep-current test below
                // reads the holder again.
                int selectedValue = ((Number) this.selectedIndex.getValue()).intValue();
                boolean selectedAll = selectedValue == 0;
                Object selectAll = composer.rememberedValue();
                if (selectAll == empty) {
                    selectAll = new IndexLambda(this.selectedIndex, (byte) 16);
                    composer.updateRememberedValue(selectAll);
                }
                CoroutineUtils.selectOption("\u6574\u9875", selectedAll, (Function0) selectAll, composer, 390);
                // Mirrors the wide layout: the keep-current entry and its remembered IndexLambda
                // exist only when a bookmark is present.
                if (this.bookmark != null) {
                    composer.startReplaceGroup(826851669);
                    boolean changedIndex = ((Number) this.selectedIndex.getValue()).intValue() == -1;
                    Object selectBookmark = composer.rememberedValue();
                    if (selectBookmark == empty) {
                        selectBookmark = new IndexLambda(this.selectedIndex, (byte) 17);
                        composer.updateRememberedValue(selectBookmark);
                    }
                    CoroutineUtils.selectOption("\u4fdd\u7559\u5f53\u524d", changedIndex, (Function0) selectBookmark, composer, 390);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(826952574);
                    composer.endReplaceGroup();
                }
                Object phoneCloseAction = composer.rememberedValue();
                if (phoneCloseAction == empty) {
                    phoneCloseAction = new BookmarkStateLambda(this.label, this.pageState, this.zoomState, (byte) 1);
                    composer.updateRememberedValue(phoneCloseAction);
                }
                hv.l((Function0) phoneCloseAction,
                        null, false, null, null, new ua3(10.0F, 4.0F, 10.0F, 4.0F),
                        ComposableLambdaKt.composableLambda(composer, -382299423, true, new PageActionsLambda(this.label, (byte) 1)), composer, 817889286, 382);
                // Weighted spacer inside this row, so the status content that follows is pushed
                // after all free width.
                i92.a(composer, rowScope.weight(companion, 1.0F, true));
                if ((Boolean) this.isLoading.getValue()) {
                    composer.startReplaceGroup(827815862);
                    dn3.a(androidx.compose.foundation.layout.d.n(companion, 16.0F), 0, 2.0F, 0, 0, composer, 390, 26);
                    TextStyle phoneStatusBodyStyle = ((kd5) composer.consume(typographyLocal)).o;
                    q25.b(
                            "\u5206\u955c\u68c0\u6d4b\u4e2d\u2026", null, ((xf0) composer.consume(colorSchemeLocal)).s, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, phoneStatusBodyStyle, composer, 6, 0, 65530);
                    composer.endReplaceGroup();
                } else if (((Number) this.selectedIndex.getValue()).intValue() <= 0 || ((Number) this.selectedIndex.getValue()).intValue() > ((List) this.splitPages.getValue()).size()) {
                    composer.startReplaceGroup(828575486);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(828338398);
                    String phoneStatusText = HashUtils.concatIntString(((Number) this.selectedIndex.getValue()).intValue(), "\u5df2\u9009\uff1a\u5206\u955c ");
                    TextStyle phoneStatusBodyStyle2 = ((kd5) composer.consume(typographyLocal)).n;
                    q25.b(
                            phoneStatusText, null, ((xf0) composer.consume(colorSchemeLocal)).a, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, phoneStatusBodyStyle2, composer, 0, 0, 65530);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                // Action group with 16-unit side spacing and 10 units below it, holding the
                // optional bookmark action, dismiss and confirm controls.
                Modifier phoneActionRowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 10.0F, 7);
                l84 phoneActionRowPolicy = j84.b(hStart, center, composer, 48);
                int compoundKeyHash12 = composer.getCompoundKeyHash();
                CompositionLocalMap localDensity11 = composer.getCurrentCompositionLocalMap();
                Modifier phoneActionRowModifier2 = ComposedModifierKt.materializeModifier(composer, phoneActionRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier2);
                } else {
                    composer.useNode();
                }
                a82.S(composer, setMeasurePolicy, phoneActionRowPolicy);
                a82.S(composer, setCompositionLocalMap, localDensity11);
                if (composer.getInserting() || !SharedUtils.composableLambda10(composer.rememberedValue(), compoundKeyHash12)) {
                    IntAppender.append(compoundKeyHash12, composer, compoundKeyHash12, setCompositeKeyHash);
                }
                a82.S(composer, setModifier, phoneActionRowModifier2);
                if (this.bookmark != null) {
                    composer.startReplaceGroup(530162252);
                    // Same non-short-circuit change check as in the wide layout, so all three
                    // slots are read on every pass.
                    boolean changedPhoneBookmark = composer.changed(this.onPageSelect) | composer.changedInstance(this.bookmark) | composer.changed(this.onBookmarkClick);
                    Object pagePhoneBookmark = composer.rememberedValue();
                    if (changedPhoneBookmark || pagePhoneBookmark == empty) {
                        pagePhoneBookmark = new ToggleBookmarkLambda(this.onPageSelect, this.bookmark, this.onBookmarkClick, (byte) 0);
                        composer.updateRememberedValue(pagePhoneBookmark);
                    }
                    hv.l((Function0) pagePhoneBookmark,
                            null, !CoroutineUtils.isTrue(this.splitModeState), null, null, null, SharedUtils.getCompactBookmarkButtonContent(), composer, 805306368, 506);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(530557223);
                    composer.endReplaceGroup();
                }
                i92.a(composer, rowScope.weight(companion, 1.0F, true));
                hv.l(this.onBookmarkClick,
                        null, !CoroutineUtils.isTrue(this.splitModeState), null, null, null, SharedUtils.getCompactDismissButtonContent(), composer, 805306368, 506);
                i92.a(composer, androidx.compose.foundation.layout.d.r(companion, 6.0F));
                // Rebuilds the confirm action when the scope, content callback or click callback
                // changes, using tag 0 where the wide layout uses 1.
                boolean changedConfirm = composer.changedInstance(this.pageNavigator) | composer.changed(this.content) | composer.changed(this.onBookmarkClick);
                Object confirmRemember = composer.rememberedValue();
                if (changedConfirm || confirmRemember == empty) {
                    confirmRemember = new JobLauncher(this.pageNavigator, this.selectedIndex, this.layoutInfo, this.content, this.onBookmarkClick, this.splitModeState, this.previewBitmap, this.splitPages, this.label, (byte) 0);
                    composer.updateRememberedValue(confirmRemember);
                }
                hv.e((Function0) confirmRemember,
                        null, !(Boolean) this.splitModeState.getValue(), null, null, null, null, null,
                        ComposableLambdaKt.composableLambda(composer, -1020941301, true, new PageActionsLambda(this.splitModeState, (byte) 2)),
                        composer, 805306368, 506);
                // Closes the action group and then the compact layout's outer node; the thumbnail
                // and status groups were already closed above.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
