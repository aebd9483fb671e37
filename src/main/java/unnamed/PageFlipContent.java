/*
 * Lays out a screen for lining up a two-page spread in Jetpack Compose. A snapping horizontal list
 * of pages sits behind a fixed two-cell frame, the strips beside the frame are covered by blur or
 * gradient overlays, and a panel holds a direction selector, a switch bound to isFlipped, and
 * buttons that call onPrevPage and onNextPage. invoke receives a BoxWithConstraints scope and
 * first derives page width, height and offsets from the box size and pageRatio. It then emits one
 * root box holding the list, the overlays, the frame, an info bar and the panel, in that order.
 * isCompact picks between a side panel and a measured title above with a measured panel below; the
 * measured heights feed back into the next layout pass.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.material3.ShapesKt;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import dev.chrisbanes.haze.HazeState;
import dev.chrisbanes.haze.HazeStyle;
import dev.chrisbanes.haze.HazeTint;

/**
 * The Function3 receives the scope, the Composer and the changed bitmask. The constructor stores
 * each state holder reference as given, so the caller, the row content and the handlers built in
 * invoke all work on the same MutableState and MutableIntState objects.
 */
public final class PageFlipContent implements Function3 {
    public final boolean isCompact;
    public final boolean blurDisabled;
    /**
     * Scroll state of the page list. The same object goes to the snap fling behavior and to the
     * list, so snapping and scrolling act on one position. The blur state is a separate HazeState
     * remembered in invoke.
     */
    public final androidx.compose.foundation.lazy.LazyListState hazeState;
    /**
     * Its float value is used as page width over page height. pageWidth is capped at the ratio
     * times the height left after the info bar, and pageHeight is capped at width divided by the
     * ratio plus the bar.
     */
    public final FloatAnimState pageRatio;
    /**
     * Read as firstIndex, the start index handed to PageRowContent. Both counters also go to
     * PageInfoBar.
     */
    public final MutableIntState leftPages;
    /**
     * Read as the page count. It is mirrored for right-to-left reading and gates the next button.
     */
    public final MutableIntState rightPages;
    public final MutableState isRtl;
    public final boolean isDoublePage;
    public final PageSource pageState;
    /**
     * Bound to the switch in both panel layouts and also passed to PageRowContent.
     */
    public final MutableState isFlipped;
    /**
     * Passed to PageRowContent. changedInstance checks this map by identity, so entries written
     * into the same map do not rebuild the row content by themselves.
     */
    public final HashMap pageOffsets;
    /**
     * Used only by the two DirectionSelectHandler instances, together with isRtl.
     */
    public final MutableState shadowState;
    public final Function0 onPrevPage;
    public final Function0 onNextPage;

    /**
     * Stores references only, with no checks. A null holder would fail only later, when invoke
     * reads it.
     */
    public PageFlipContent(PageSource pageSource, Function0 prevAction, Function0 nextAction, androidx.compose.foundation.lazy.LazyListState lazyListState, MutableState rtlState, MutableState flippedState, MutableState shadow, FloatAnimState floatAnimState, MutableIntState leftCounter, MutableIntState rightCounter, HashMap offsets, boolean compact, boolean noBlur, boolean doublePage) {
        this.isCompact = compact;
        this.blurDisabled = noBlur;
        this.hazeState = lazyListState;
        this.pageRatio = floatAnimState;
        this.leftPages = leftCounter;
        this.rightPages = rightCounter;
        this.isRtl = rtlState;
        this.isDoublePage = doublePage;
        this.pageState = pageSource;
        this.isFlipped = flippedState;
        this.pageOffsets = offsets;
        this.shadowState = shadow;
        this.onPrevPage = prevAction;
        this.onNextPage = nextAction;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        final androidx.compose.foundation.layout.c BoxWithConstraints = androidx.compose.foundation.layout.c.of(scopeArg);
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        Function2 spacingAlignment = ComposeKey.spacingAlignment;
        VerticalAlign centerVertically = UiDefaults.alignCenterVertically;
        androidx.compose.foundation.layout.Arrangement.Vertical arrangeTop = Arrangements.arrangeTop;
        HorizontalAlign centerHorizontally = UiDefaults.alignCenterHorizontally;
        Alignment topCenter = UiDefaults.alignTopCenter;
        Alignment bottomCenter = UiDefaults.alignBottomCenter;
        Float one = 1.0F;
        Integer childFlags = 48;
        Float zero = 0.0F;
        // Only when the caller has not already stated whether the scope argument changed does this
        // ask the composer. It records 4 for changed or 2 for unchanged in the bits of the mask
        // reserved for that argument.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // When the scope is reported unchanged and the composer allows skipping, the whole body is
        // skipped and the previous output stays.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Density converts the measured pixel heights to dp and keys the blur masks, so a density
        // change rebuilds them.
        final Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        final float maxWidth = BoxWithConstraints.c();
        final float maxHeight = BoxWithConstraints.b();
        // Two int states start at 0 and are remembered before any branch, so their slots do not
        // move between compact and non-compact compositions. They hold the title and bottom-panel
        // heights that SizeCapture callbacks receive in the non-compact layout.
        Object rememberedLeft = composer.rememberedValue();
        Object emptyMarker2 = ComposerConstants.empty;
        if (rememberedLeft == emptyMarker2) {
            rememberedLeft = StateFactory.intState(0);
            composer.updateRememberedValue(rememberedLeft);
        }
        final MutableIntState leftSafeInset = (MutableIntState) rememberedLeft;
        Object rememberedRight = composer.rememberedValue();
        if (rememberedRight == emptyMarker2) {
            rememberedRight = StateFactory.intState(0);
            composer.updateRememberedValue(rememberedRight);
        }
        final MutableIntState rightSafeInset = (MutableIntState) rememberedRight;
        boolean isCompact = this.isCompact;
        // barHeight is twice the padding plus 6: 26 dp in compact mode, 54 dp otherwise. This
        // height is reserved inside pageHeight for the info bar.
        float barPadding = isCompact ? 10.0f : 24.0f;
        float barHeight = barPadding * 2.0f + 6.0f;
        final FloatAnimState floatAnimState = this.pageRatio;
        float pageWidth;
        float panelWidth;
        float pageTop;
        float pageHeight;
        float pageLeft;
        // Compact example, taking atLeast and atMost as lower and upper bounds: box 900 x 400 dp,
        // ratio 0.7. panelWidth = max(868 x 0.2 = 173.6, 140) + 64 = 237.6. availableWidth = 630.4
        // and availableHeight = 352. pageWidth = min(315.2, 0.7 x 326 = 228.2) = 228.2. pageHeight
        // = min(352, 326 + 26) = 352. pageTop = 24 and pageLeft = (630.4 - 456.4) / 2 + 16 = 103.
        if (isCompact) {
            panelWidth = ((androidx.compose.ui.unit.Dp) MathUtils.atLeast(Dps.of((BoxWithConstraints.c() - 32.0f) * 0.2f), Dps.of(140.0f))).getValue() + 64.0f;
            float availableWidth = BoxWithConstraints.c() - panelWidth - 32.0f;
            float availableHeight = BoxWithConstraints.b() - 48.0f;
            pageWidth = ((androidx.compose.ui.unit.Dp) ChapterStore.atMost(Dps.of(availableWidth / 2.0f), Dps.of(floatAnimState.getFloatValue() * (availableHeight - barHeight)))).getValue();
            pageHeight = ((androidx.compose.ui.unit.Dp) ChapterStore.atMost(Dps.of(availableHeight), Dps.of(pageWidth / floatAnimState.getFloatValue() + barHeight))).getValue();
            pageTop = (BoxWithConstraints.b() - pageHeight) / 2.0f;
            pageLeft = (availableWidth - pageWidth * 2.0f) / 2.0f + 16.0f;
        } else {
            // Before SizeCapture stores a positive height, the defaults of 56 dp for the title and
            // 208 dp for the panel are used. A later stored value, converted with density,
            // replaces them and shifts the pages on the next composition.
            float titleHeight = leftSafeInset.getIntValue() > 0 ? Densities.toDp(density, leftSafeInset.getIntValue()) : 56.0f;
            float panelHeight = rightSafeInset.getIntValue() > 0 ? Densities.toDp(density, rightSafeInset.getIntValue()) : 208.0f;
            // The 20 dp covers the gaps between title, pages and panel, and the floor of 120 dp
            // keeps the page area from collapsing on short screens. Example: 800 - 56 - 208 - 20 =
            // 516.
            float availableHeight = ((androidx.compose.ui.unit.Dp) MathUtils.atLeast(Dps.of(BoxWithConstraints.b() - titleHeight - panelHeight - 20.0f), Dps.of(120.0f))).getValue();
            // Continuing at width 400 and ratio 0.7: pageWidth = min(200, 0.7 x (516 - 54) =
            // 323.4) = 200. pageHeight = min(516, 200 / 0.7 + 54 = 339.7) = 339.7.
            pageWidth = ((androidx.compose.ui.unit.Dp) ChapterStore.atMost(Dps.of(BoxWithConstraints.c() / 2.0f), Dps.of(floatAnimState.getFloatValue() * (availableHeight - barHeight)))).getValue();
            pageHeight = ((androidx.compose.ui.unit.Dp) ChapterStore.atMost(Dps.of(availableHeight), Dps.of(pageWidth / floatAnimState.getFloatValue() + barHeight))).getValue();
            pageLeft = OffsetMath.centered(pageWidth, 2.0f, BoxWithConstraints.c(), 2.0f);
            float minTopValue = titleHeight + 10.0f;
            // Center the pages vertically, kept between the title and the bottom panel
            Comparable centeredTop = Dps.of((BoxWithConstraints.b() - pageHeight) / 2.0f);
            Comparable clampedTop = centeredTop;
            Comparable minTop = Dps.of(minTopValue);
            // In the example, minTop = 66 and the upper candidate = 800 - 208 - 10 - 339.7 =
            // 242.3. The centered top of 230.1 lies inside that range, so it is kept. A top below
            // 66 would become 66 and one above 242.3 would become 242.3.
            Comparable maxTop = MathUtils.atLeast(Dps.of(BoxWithConstraints.b() - panelHeight - 10.0f - pageHeight), Dps.of(minTopValue));
            if (minTop.compareTo(maxTop) <= 0) {
                if (centeredTop.compareTo(minTop) < 0) {
                    clampedTop = minTop;
                } else if (centeredTop.compareTo(maxTop) > 0) {
                    clampedTop = maxTop;
                }
            } else {
                // Reached only when the upper bound computed above still compares below minTop.
                // The range is then reported as empty.
                Errors.reportEmptyRange("Cannot coerce value to an empty range: maximum ", maxTop, " is less than minimum ", minTop, 46);
                clampedTop = null;
            }
            pageTop = ((androidx.compose.ui.unit.Dp) clampedTop).getValue();
            // Non-compact mode has no side panel, so no width is reserved for one. panelWidth is
            // read only in the compact branch.
            panelWidth = 0.0f;
        }
        // The spread spans two page widths from pageLeft. pageRight and pageBottom position the
        // right overlay and the non-compact info bar.
        float spreadWidth = pageWidth * 2.0f;
        float pageRight = pageLeft + spreadWidth;
        float pageBottom = pageTop + pageHeight;
        MutableIntState leftPages = this.leftPages;
        int firstIndex = leftPages.getIntValue();
        MutableIntState rightPages = this.rightPages;
        int totalCount = rightPages.getIntValue();
        MutableState isRtl = this.isRtl;
        // Mirror the start index for right-to-left reading
        if (StateUtils.readBoolean(isRtl)) {
            // The count is reduced by 2 before mirroring. Example: 10 pages and a start index of 3
            // give totalCount 8 and firstIndex 5. pageCounter later keeps the holder, so the
            // next-button check still sees 10.
            totalCount -= 2;
            firstIndex = totalCount - firstIndex;
        }
        long backgroundColor = UiDefaults.colors(composer).background;
        boolean blurDisabled = this.blurDisabled;
        boolean hardwareAccelerated;
        // Blur needs four things: not blurDisabled, API level 31 or higher, a hardware-accelerated
        // view, and FeatureLocals.blurSupported being true. Each check has its own replace group
        // per branch, so locals are consumed inside a stable group and the unused branch still
        // occupies a matching empty group.
        if (!blurDisabled && Build.VERSION.SDK_INT >= 31) {
            composer.startReplaceGroup(984446262);
            hardwareAccelerated = composer.consume(AndroidCompositionLocals_androidKt.getLocalView()).isHardwareAccelerated();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(453064287);
            composer.endReplaceGroup();
            hardwareAccelerated = false;
        }
        boolean useBlur;
        if (hardwareAccelerated) {
            composer.startReplaceGroup(984449256);
            useBlur = composer.consume(FeatureLocals.blurSupported);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(453157101);
            composer.endReplaceGroup();
            useBlur = false;
        }
        // Remembered once with no keys, so the same HazeState links the list, as blur source, to
        // both side overlays across recompositions.
        Object rememberedBlur = composer.rememberedValue();
        if (rememberedBlur == emptyMarker2) {
            rememberedBlur = new HazeState();
            composer.updateRememberedValue(rememberedBlur);
        }
        HazeState blurState = (HazeState) rememberedBlur;
        // One tint: the background color at 42% alpha, laid over the blurred strips. blurStyle is
        // built on every composition; scrimColor keeps the opaque background for the gradient
        // fallback.
        List tints = Lists.listOfOne(new HazeTint(Colors.withAlpha(0.42F, backgroundColor)));
        long scrimColor;
        HazeStyle blurStyle = new HazeStyle(scrimColor = backgroundColor, tints, 18.0F, 16);
        SnapPosition snapCenter = SnapPosition.Center.INSTANCE;
        androidx.compose.foundation.lazy.LazyListState listState = hazeState;
        // Flings on the page list settle with an item at the center snap position. Because it
        // shares listState, it snaps the same list that modelPanel draws.
        FlingBehavior flingBehavior = StateUtils.snapFlingBehavior(listState, snapCenter, composer, 48);
        boolean isDoublePage;
        // Built once per composition and invoked in exactly one place: inside the frame when
        // compact, below the pages otherwise.
        ComposableLambda pageInfoBar = ComposableLambdas.composableLambda(1066247886, new PageInfoBar(isDoublePage = this.isDoublePage, isRtl, leftPages, rightPages), composer);
        EmptyModifier emptyModifier = EmptyModifier.instance;
        // Root container for everything emitted below. Each node follows the same protocol: create
        // on insert or reuse otherwise, then set measure policy, locals, key hash and modifier.
        // The matching endNode is the last call before returning, so every later emission becomes
        // its child.
        Modifier rootModifier = androidx.compose.foundation.layout.d.e(emptyModifier);
        Alignment topStart = UiDefaults.alignTopStart;
        LayoutPolicy rootPolicy = Boxes.boxPolicy(topStart, false);
        int rootKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
        Modifier rootMaterialized = Modifiers.materialize(composer, rootModifier);
        Function0 nodeConstructor = UiNodeOps.constructor;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = UiNodeOps.setMeasurePolicy;
        NodeUpdater.set(composer, setMeasurePolicy, rootPolicy);
        Function2 setLocals = UiNodeOps.setLocals;
        NodeUpdater.set(composer, setLocals, rootLocals);
        Function2 setKeyHash = UiNodeOps.setKeyHash;
        // The compound key hash is written only on insert or when the remembered hash differs, so
        // unchanged nodes are not updated again.
        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), rootKeyHash)) {
            NodeHelpers.applyKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash);
        }
        Function2 setModifier = UiNodeOps.setModifier;
        NodeUpdater.set(composer, setModifier, rootMaterialized);
        // Space to the right of the spread. It is negative when the pages extend past maxWidth,
        // and then the right overlay is not drawn.
        float rightGap = maxWidth - pageRight;
        // contentPadding is built from pageLeft and rightGap, so the list's padded area matches
        // the frame horizontally.
        PaddingValues contentPadding = androidx.compose.foundation.layout.a.b(pageLeft, 0.0F, rightGap, 0.0F, 10);
        // The list modifier uses pageTop and pageHeight. It registers the list with blurState as
        // the haze source only when useBlur is set; otherwise it adds nothing.
        Modifier listModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.a.i(emptyModifier,
                0.0F, pageTop, 1)), pageHeight).then(useBlur ? dev.chrisbanes.haze.a.hazeSource(emptyModifier, blurState) : emptyModifier);
        // Bitwise | rather than || makes every changed() call run on every composition. Each call
        // uses a slot, so short-circuiting would skip slots and shift the ones that follow.
        boolean rowChanged = composer.changed(rightPages) | composer.changed(isRtl) | composer.changed(firstIndex);
        PageSource pageSource = this.pageState;
        boolean rowChanged2 = rowChanged | composer.changedInstance(pageSource) | composer.changed(blurDisabled) | composer.changed(barPadding);
        MutableState isFlipped = this.isFlipped;
        boolean rowChanged3 = rowChanged2 | composer.changed(isFlipped);
        HashMap pageOffsets = this.pageOffsets;
        boolean rowChanged4 = rowChanged3 | composer.changedInstance(pageOffsets) | composer.changed(pageWidth);
        Object rowContent = composer.rememberedValue();
        MutableIntState pageCounter;
        MutableState rtlState;
        // Reuses the remembered lambda unless a key changed. Keys are the holder identities plus
        // the plain values firstIndex, blurDisabled, barPadding and pageWidth. Both branches
        // assign pageCounter and rtlState to the same holders, so later code can read them either
        // way.
        if (!rowChanged4 && rowContent != emptyMarker2) {
            pageCounter = rightPages;
            rtlState = isRtl;
        } else {
            rowContent = new PageRowContent(pageCounter = rightPages, firstIndex, pageSource, blurDisabled, barPadding, pageOffsets, pageWidth, rtlState = isRtl, isFlipped);
            composer.updateRememberedValue(rowContent);
        }
        // Draws the page list with the shared listState, contentPadding, snapping fling and the
        // row content lambda, which builds the items.
        SrModelUtils.modelPanel(listModifier, listState, contentPadding, null, null, flingBehavior, false, (Function1) rowContent, composer, 0, 184);
        // The overlays cover the strips left and right of the spread, at full maxHeight, so only
        // the framed area stays plain.
        if (useBlur) {
            composer.startReplaceGroup(2135957883);
            // Drawn only when the strip has positive width. An empty replace group in the other
            // branch keeps group structure identical.
            if (Float.compare(pageLeft, 0.0F) > 0) {
                composer.startReplaceGroup(2135969880);
                Modifier leftArea = androidx.compose.foundation.layout.d.o(emptyModifier, pageLeft, maxHeight);
                boolean maskChanged = composer.changed(density) | composer.changed(pageLeft);
                Object mask = composer.rememberedValue();
                // The mask is rebuilt when density or the strip width changes. Its remembered slot
                // sits inside this branch's group, so it does not collide with the right strip's
                // mask.
                if (maskChanged || mask == emptyMarker2) {
                    mask = new BlurAreaMask(pageLeft, density, (byte) 0);
                    composer.updateRememberedValue(mask);
                }
                Boxes.box(dev.chrisbanes.haze.a.a(leftArea, blurState, blurStyle, (Function1) mask), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2136691591);
                composer.endReplaceGroup();
            }
            // Same rule for the right strip. It starts at pageRight and is rightGap wide.
            if (Float.compare(rightGap, 0.0F) > 0) {
                composer.startReplaceGroup(2136755916);
                Modifier rightArea = androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.a.i(emptyModifier, pageRight,
                        0.0F, 2), rightGap, maxHeight);
                boolean maskChanged = composer.changed(density) | composer.changed(rightGap);
                Object mask = composer.rememberedValue();
                if (maskChanged || mask == emptyMarker2) {
                    mask = new BlurAreaMask(rightGap, density, (byte) 1);
                    composer.updateRememberedValue(mask);
                }
                Boxes.box(dev.chrisbanes.haze.a.a(rightArea, blurState, blurStyle, (Function1) mask), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2137519911);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2137585476);
            // Fallback without blur. The left strip is solid scrimColor up to 40% of its width and
            // fades to transparent at the 100% stop; the right strip mirrors this, transparent at
            // 0% and solid from 60%.
            if (Float.compare(pageLeft, 0.0F) > 0) {
                composer.startReplaceGroup(2137687900);
                Modifier leftArea = androidx.compose.foundation.layout.d.o(emptyModifier, pageLeft, maxHeight);
                ValuePair[] stops = new ValuePair[3];
                stops[0] = ComposeUtils.pair(zero, Colors.box(scrimColor));
                stops[1] = ComposeUtils.pair(0.39999998F, Colors.box(scrimColor));
                stops[2] = ComposeUtils.pair(one, Colors.box(Colors.transparent));
                Boxes.box(androidx.compose.foundation.a.a(leftArea, EmptyMarker2.horizontalGradient(stops)), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2138221255);
                composer.endReplaceGroup();
            }
            if (Float.compare(rightGap, 0.0F) > 0) {
                composer.startReplaceGroup(2138279721);
                Boxes.box(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.a.i(emptyModifier,
                        pageRight, 0.0F, 2), rightGap, maxHeight),
                        EmptyMarker2.horizontalGradient(new ValuePair[]{ComposeUtils.pair(zero, Colors.box(Colors.transparent)), ComposeUtils.pair(0.6F, Colors.box(scrimColor)), ComposeUtils.pair(one, Colors.box(scrimColor))})), composer,
                        0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2138862087);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        }
        // The frame's modifier uses pageLeft, pageTop, spreadWidth and pageHeight, the same
        // geometry that sets the list padding, so the frame sits over the area pages snap into.
        Modifier frameModifier = androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.a.h(emptyModifier, pageLeft, pageTop), spreadWidth, pageHeight);
        LayoutPolicy framePolicy = Boxes.boxPolicy(topStart, false);
        int frameKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap frameLocals = composer.getCurrentCompositionLocalMap();
        Modifier frameMaterialized = Modifiers.materialize(composer, frameModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, framePolicy);
        NodeUpdater.set(composer, setLocals, frameLocals);
        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), frameKeyHash)) {
            NodeHelpers.applyKeyHash(frameKeyHash, composer, frameKeyHash, setKeyHash);
        }
        NodeUpdater.set(composer, setModifier, frameMaterialized);
        Modifier frameFill = androidx.compose.foundation.layout.d.e(emptyModifier);
        long borderColor;
        // The frame border is primary when isDoublePage is true and outline otherwise. The border
        // uses the theme's medium shape at 3 dp.
        if (isDoublePage) {
            composer.startReplaceGroup(1362745148);
            borderColor = UiDefaults.colors(composer).primary;
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1362747418);
            borderColor = UiDefaults.colors(composer).outline;
            composer.endReplaceGroup();
        }
        Modifier borderedFrame = Borders.border(frameFill, 3.0F, borderColor, composer.consume(ShapesKt.getLocalShapes()).getMedium());
        HorizontalArrangement arrangeStart = Arrangements.arrangeStart;
        VerticalAlign alignTop = UiDefaults.alignTop;
        RowPolicy frameRowPolicy = Rows.rowPolicy(arrangeStart, alignTop, composer, 0);
        int frameRowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap frameRowLocals = composer.getCurrentCompositionLocalMap();
        Modifier frameRowMaterialized = Modifiers.materialize(composer, borderedFrame);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, frameRowPolicy);
        NodeUpdater.set(composer, setLocals, frameRowLocals);
        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), frameRowKeyHash)) {
            NodeHelpers.applyKeyHash(frameRowKeyHash, composer, frameRowKeyHash, setKeyHash);
        }
        NodeUpdater.set(composer, setModifier, frameRowMaterialized);
        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        // Two equal-weight cells, one per page. Each has a 0.5 dp rectangle border in black at 28%
        // alpha, which draws the seam between them.
        Modifier leftHalf = androidx.compose.foundation.layout.d.d(RowWeights.weight(rowScope, emptyModifier, 1.0F));
        long black = Colors.black;
        long dividerColor = Colors.withAlpha(0.28F, black);
        Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        Boxes.box(Borders.border(leftHalf, 0.5F, dividerColor, rectangle), composer, 0);
        Boxes.box(Borders.border(androidx.compose.foundation.layout.d.d(RowWeights.weight(rowScope, emptyModifier, 1.0F)), 0.5F, Colors.withAlpha(0.28F, black), rectangle), composer, 0);
        // Closes the two-cell row. The frame box stays open so the compact info bar can be placed
        // inside it.
        composer.endNode();
        androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
        if (isCompact) {
            composer.startReplaceGroup(-703785970);
            // Compact only: the bar is aligned bottom-center inside the frame, within the height
            // barHeight reserved.
            pageInfoBar.invoke(androidx.compose.foundation.layout.a.o(boxScope.a(emptyModifier, bottomCenter), 0.0F, 0.0F, 0.0F, 4.0F, 7), composer, childFlags);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-703510163);
            composer.endReplaceGroup();
        }
        // Closes the frame box, so later children belong to the root box again.
        composer.endNode();
        if (!isCompact) {
            composer.startReplaceGroup(2140485123);
            // Non-compact only: the bar is placed on the root, aligned top-center and pushed down
            // to 10 dp below pageBottom.
            pageInfoBar.invoke(androidx.compose.foundation.layout.a.i(boxScope.a(emptyModifier, topCenter), 0.0F, pageBottom + 10.0F, 1), composer, childFlags);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2140734983);
            composer.endReplaceGroup();
        }
        MutableState shadowState = this.shadowState;
        Function0 onPrevPage = this.onPrevPage;
        Function0 onNextPage = this.onNextPage;
        if (isCompact) {
            composer.startReplaceGroup(2141117213);
            // Compact side panel, aligned center-end and panelWidth wide, the same width
            // subtracted from availableWidth earlier. It uses absorbPointer, and its children are
            // stacked in a column with top arrangement.
            Modifier panelModifier = androidx.compose.foundation.layout.a.n(PointerModifiers.absorbPointer(androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.d(boxScope.a(emptyModifier,
                    UiDefaults.alignCenterEnd)), panelWidth)), 16.0F, 24.0F, 48.0F, 24.0F);
            ColumnPolicy panelPolicy = Columns.columnPolicy(arrangeTop, centerHorizontally, composer, 48);
            int panelKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = Modifiers.materialize(composer, panelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, panelPolicy);
            NodeUpdater.set(composer, setLocals, panelLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), panelKeyHash)) {
                NodeHelpers.applyKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, panelMaterialized);
            FontWeight bold = FontWeight.Companion.getBold();
            TextStyle titleStyle = UiDefaults.typography(composer).titleLarge;
            // Fixed title text at 32 sp bold in titleLarge, followed by a hint text in bodySmall
            // with onSurfaceVariant color.
            Texts.text("\u62fc\u9875\u8c03\u6574", null, 0L, MathUtils.sp(32), null, bold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 199686, 0, 65494);
            TextStyle hintStyle = UiDefaults.typography(composer).bodySmall;
            long hintColor = UiDefaults.colors(composer).onSurfaceVariant;
            Texts.text("\u6ed1\u52a8\u628a\u8fde\u7eed\u4e24\u9875\n\u653e\u8fdb\u5de6\u8fb9\u7684\u6846\u5185",
                    androidx.compose.foundation.layout.a.o(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), hintColor, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528);
            // Each pair's second value is the isRtl value that option selects, matched against
            // rtlSelected to mark the current choice.
            List directionOptions = Lists.listOfItems(new kotlin.Pair[]{new kotlin.Pair("\u4ece\u5de6\u5230\u53f3", Boolean.FALSE),
                    new kotlin.Pair("\u4ece\u53f3\u5230\u5de6", Boolean.TRUE)});
            Boolean rtlSelected = StateUtils.readBoolean(rtlState);
            Modifier selectorModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.g(emptyModifier), 0.0F,
                    10.0F, 0.0F, 0.0F, 13);
            // The selection handler is rebuilt only when the shadowState or isRtl holder changes,
            // and it receives both holders.
            boolean selectChanged = composer.changed(shadowState) | composer.changed(rtlState);
            Object onSelect = composer.rememberedValue();
            if (selectChanged || onSelect == emptyMarker2) {
                onSelect = new DirectionSelectHandler(shadowState, rtlState, (byte) 4);
                composer.updateRememberedValue(onSelect);
            }
            ComposeHelpersKt.PillSegmentedControl(directionOptions, rtlSelected, selectorModifier, false, (Function1) onSelect, composer, 390, 8);
            Modifier switchRowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.g(emptyModifier), 0.0F,
                    10.0F, 0.0F, 0.0F, 13);
            RowPolicy switchRowPolicy = Rows.rowPolicy(arrangeStart, centerVertically, composer, 48);
            int switchRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap switchRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier switchRowMaterialized = Modifiers.materialize(composer, switchRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, switchRowPolicy);
            NodeUpdater.set(composer, setLocals, switchRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), switchRowKeyHash)) {
                NodeHelpers.applyKeyHash(switchRowKeyHash, composer, switchRowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, switchRowMaterialized);
            TextStyle labelStyle = UiDefaults.typography(composer).bodyMedium;
            Texts.text("\u4e2d\u7f1d\u88c1\u8fb9", RowWeights.weight(rowScope, emptyModifier, 1.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, labelStyle, composer, 6, 0, 65532);
            // The switch shows isFlipped's current value. The ToggleHandler is keyed on the
            // holder, so a value change alone reuses it.
            boolean switchChecked = (Boolean) isFlipped.getValue();
            boolean toggleChanged = composer.changed(isFlipped);
            Object onToggle = composer.rememberedValue();
            if (toggleChanged || onToggle == emptyMarker2) {
                onToggle = new ToggleHandler(isFlipped, (byte) 11);
                composer.updateRememberedValue(onToggle);
            }
            Function1 toggleCallback = (Function1) onToggle;
            long primaryColor = UiDefaults.colors(composer).primary;
            androidx.compose.material3.a.a(switchChecked, toggleCallback, null, false, SwitchColorsFactory.colors(UiDefaults.colors(composer).onPrimary, primaryColor, composer), composer, 0, 92);
            composer.endNode();
            // The filling spacer takes the column's remaining height, pushing the button row to
            // the bottom of the side panel.
            ComposeUtils.spacer(composer, ColumnWeights.fill(emptyModifier));
            ArrangementValue buttonSpacing = Arrangements.spacedAligned(8.0F, true, spacingAlignment);
            Modifier buttonRowModifier = androidx.compose.foundation.layout.d.g(emptyModifier);
            RowPolicy buttonRowPolicy = Rows.rowPolicy(buttonSpacing, alignTop, composer, 6);
            int buttonRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = Modifiers.materialize(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set(composer, setLocals, buttonRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), buttonRowKeyHash)) {
                NodeHelpers.applyKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, buttonRowMaterialized);
            PaddingValues prevButtonPadding = androidx.compose.foundation.layout.a.a(12.0F, 0.0F, 2);
            Buttons.outlinedButton(onPrevPage, RowWeights.weight(rowScope, emptyModifier, 1.0F), false, null, null, null, prevButtonPadding, ChapterStore.prevButtonLabelWide, composer, 817889280, 380);
            // Next is enabled only for a double-page layout with more than one page. Example: a
            // count of 1, or isDoublePage false, disables it.
            boolean nextEnabled = isDoublePage && pageCounter.getIntValue() > 1;
            PaddingValues nextButtonPadding = androidx.compose.foundation.layout.a.a(12.0F, 0.0F, 2);
            Buttons.filledButton(onNextPage, RowWeights.weight(rowScope, emptyModifier, 1.0F), nextEnabled, null, null, null, null, nextButtonPadding, ChapterStore.nextButtonLabelWide, composer, 817889280, 376);
            // Closes the button row; the following endNode closes the side panel column.
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2144852248);
            HorizontalAlign alignStart = UiDefaults.alignStart;
            // Non-compact title block, aligned top-center and 10 dp from the top, matching the 10
            // dp added to minTop.
            Modifier titleModifier = androidx.compose.foundation.layout.a.o(PointerModifiers.absorbPointer(androidx.compose.foundation.layout.d.g(boxScope.a(emptyModifier,
                    topCenter))), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            // Remembered with no keys and bound to leftSafeInset, so the title's layout callback
            // writes into the state read by the titleHeight calculation.
            Object titleSizeCapture = composer.rememberedValue();
            if (titleSizeCapture == emptyMarker2) {
                titleSizeCapture = new SizeCapture(leftSafeInset, (byte) 1);
                composer.updateRememberedValue(titleSizeCapture);
            }
            Modifier measuredTitle = androidx.compose.ui.layout.a.e(titleModifier, (Function1) titleSizeCapture);
            ColumnPolicy titlePolicy = Columns.columnPolicy(arrangeTop, alignStart, composer, 48);
            int titleKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = Modifiers.materialize(composer, measuredTitle);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, titlePolicy);
            NodeUpdater.set(composer, setLocals, titleLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), titleKeyHash)) {
                NodeHelpers.applyKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, titleMaterialized);
            Texts.text("\u62fc\u9875\u8c03\u6574", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 196614, 0, 131038);
            TextStyle hintStyle = UiDefaults.typography(composer).bodySmall;
            Texts.text("\u5de6\u53f3\u6ed1\u52a8\uff0c\u628a\u8fde\u7eed\u4e24\u9875\u653e\u8fdb\u6846\u5185", null,
                    UiDefaults.colors(composer).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
            composer.endNode();
            // Bottom panel aligned bottom-center. Its SizeCapture is bound to rightSafeInset,
            // which replaces the 208 dp default in panelHeight.
            Modifier panelBase = PointerModifiers.absorbPointer(androidx.compose.foundation.layout.d.g(boxScope.a(emptyModifier, bottomCenter)));
            Object panelSizeCapture = composer.rememberedValue();
            if (panelSizeCapture == emptyMarker2) {
                panelSizeCapture = new SizeCapture(rightSafeInset, (byte) 2);
                composer.updateRememberedValue(panelSizeCapture);
            }
            Modifier panelModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.c(androidx.compose.ui.layout.a.e(panelBase,
                    (Function1) panelSizeCapture), UiDefaults.colors(composer).surfaceContainer), 16.0F);
            ColumnPolicy panelPolicy = Columns.columnPolicy(arrangeTop, centerHorizontally, composer, 0);
            int panelKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = Modifiers.materialize(composer, panelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, panelPolicy);
            NodeUpdater.set(composer, setLocals, panelLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), panelKeyHash)) {
                NodeHelpers.applyKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, panelMaterialized);
            Modifier switchRowModifier = androidx.compose.foundation.layout.d.g(emptyModifier);
            RowPolicy switchRowPolicy = Rows.rowPolicy(arrangeStart, centerVertically, composer, 48);
            int switchRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap switchRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier switchRowMaterialized = Modifiers.materialize(composer, switchRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, switchRowPolicy);
            NodeUpdater.set(composer, setLocals, switchRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), switchRowKeyHash)) {
                NodeHelpers.applyKeyHash(switchRowKeyHash, composer, switchRowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, switchRowMaterialized);
            // The label column takes the row's spare width through weight 1, leaving the switch
            // its natural size at the row end.
            Modifier labelColumnModifier = RowWeights.weight(rowScope, emptyModifier, 1.0F);
            ColumnPolicy labelColumnPolicy = Columns.columnPolicy(arrangeTop, centerHorizontally, composer, 0);
            int labelColumnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap labelColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier labelColumnMaterialized = Modifiers.materialize(composer, labelColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, labelColumnPolicy);
            NodeUpdater.set(composer, setLocals, labelColumnLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), labelColumnKeyHash)) {
                NodeHelpers.applyKeyHash(labelColumnKeyHash, composer, labelColumnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, labelColumnMaterialized);
            Texts.text("\u4e2d\u7f1d\u88c1\u8fb9", null, UiDefaults.colors(composer).onSurface, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, UiDefaults.typography(composer).titleMedium, composer, 6, 0, 65530);
            long descriptionColor = UiDefaults.colors(composer).onSurfaceVariant;
            TextStyle descriptionStyle = UiDefaults.typography(composer).bodySmall;
            Texts.text("\u53cc\u9875\u5e76\u6392\u65f6\u88c1\u53bb\u62fc\u63a5\u5904\u4e24\u4fa7\u767d\u8fb9",
                    androidx.compose.foundation.layout.a.o(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), descriptionColor, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 54, 0, 65528);
            // Closes the label column. The switch is then emitted into the same row, and the
            // endNode after it closes that row.
            composer.endNode();
            boolean switchChecked = (Boolean) isFlipped.getValue();
            boolean toggleChanged = composer.changed(isFlipped);
            Object onToggle = composer.rememberedValue();
            if (toggleChanged || onToggle == emptyMarker2) {
                onToggle = new ToggleHandler(isFlipped, (byte) 12);
                composer.updateRememberedValue(onToggle);
            }
            Function1 toggleCallback = (Function1) onToggle;
            long primaryColor = UiDefaults.colors(composer).primary;
            androidx.compose.material3.a.a(switchChecked, toggleCallback, null, false, SwitchColorsFactory.colors(UiDefaults.colors(composer).onPrimary, primaryColor, composer), composer, 0, 92);
            composer.endNode();
            List directionOptions = Lists.listOfItems(new kotlin.Pair[]{new kotlin.Pair("\u4ece\u5de6\u5230\u53f3", Boolean.FALSE),
                    new kotlin.Pair("\u4ece\u53f3\u5230\u5de6", Boolean.TRUE)});
            Boolean rtlSelected = StateUtils.readBoolean(rtlState);
            Modifier selectorModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.g(emptyModifier), 0.0F,
                    12.0F, 0.0F, 0.0F, 13);
            boolean selectChanged = composer.changed(shadowState) | composer.changed(rtlState);
            Object onSelect = composer.rememberedValue();
            if (selectChanged || onSelect == emptyMarker2) {
                onSelect = new DirectionSelectHandler(shadowState, rtlState, (byte) 5);
                composer.updateRememberedValue(onSelect);
            }
            ComposeHelpersKt.PillSegmentedControl(directionOptions, rtlSelected, selectorModifier, false, (Function1) onSelect, composer, 390, 8);
            // Fixed 16 dp gap before the buttons, in place of the compact layout's filling spacer.
            ComposeUtils.spacer(composer, androidx.compose.foundation.layout.d.h(emptyModifier, 16.0F));
            Modifier buttonRowModifier = androidx.compose.foundation.layout.d.g(emptyModifier);
            RowPolicy buttonRowPolicy = Rows.rowPolicy(Arrangements.spacedAligned(12.0F, true, spacingAlignment), alignTop, composer, 6);
            int buttonRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = Modifiers.materialize(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set(composer, setLocals, buttonRowLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), buttonRowKeyHash)) {
                NodeHelpers.applyKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, buttonRowMaterialized);
            Buttons.outlinedButton(onPrevPage, RowWeights.weight(rowScope, emptyModifier, 1.0F), false, null, null, null, null, ChapterStore.prevButtonLabel, composer, 805306368, 508);
            // Same enabling rule as the compact panel, read from pageCounter, the page count
            // holder.
            boolean nextEnabled = isDoublePage && pageCounter.getIntValue() > 1;
            Buttons.filledButton(onNextPage, RowWeights.weight(rowScope, emptyModifier, 1.0F), nextEnabled, null, null, null, null, null, ChapterStore.nextButtonLabel, composer, 805306368, 504);
            composer.endNode();
            // Closes the bottom panel column. The replace group then ends, and the final endNode
            // closes the root box opened before the list.
            composer.endNode();
            composer.endReplaceGroup();
        }
        composer.endNode();
        return Unit.INSTANCE;
    }

}
