/*
 * Content block for an animated-visibility region that stacks a page indicator above a fan of
 * nearby page thumbnails. It emits a centered column holding a pill-shaped "current / total"
 * label, a spacer and a fixed-size box. Inside the box, each existing page within two of the
 * current one gets a clipped, layered node showing its bitmap or a placeholder. Nodes are opened
 * with startReusableNode and closed with endNode in nesting order: item nodes close inside the
 * loop, and the box and column close at the end.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class PageThumbnailStrip implements Function3 {
    /**
     * Zero-based index of the page being viewed; the label shows it plus one, and the thumbnail
     * window is centered on it.
     */
    public final int $currentPage;
    /**
     * Total page count; it bounds which neighbor pages get thumbnails and is shown as at least 1
     * in the label.
     */
    public final int $pageCount;
    /**
     * Bitmaps keyed by Integer page index; a missing entry renders the placeholder box instead of
     * an image.
     */
    public final Map $bitmaps;
    public final NoArgAction $onPageClick;
    /**
     * Passed to each thumbnail's remembered layer block together with the click action and page.
     */
    public final boolean $compact;

    public PageThumbnailStrip(int i, int i2, Map map, NoArgAction noArgAction, boolean z) {
        this.$currentPage = i;
        this.$pageCount = i2;
        this.$bitmaps = map;
        this.$onPageClick = noArgAction;
        this.$compact = z;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object composer, Object obj3) {
        EdgeShape rectangleShape = ComposeHelpersKt.cornerShape;
        AnimatedVisibilityScope mVar = (AnimatedVisibilityScope) obj;
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) obj3;
        mVar.getClass();
        // Skips the whole strip when the change flags give 16 under the 17 mask and the composer
        // permits skipping; otherwise everything below is emitted again.
        if ((intValue & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            HorizontalAlign horizontalAlign = Alignments.horizontalBiasCenter;
            Object measureBlock = composer2.rememberedValue();
            Object empty = EmptyComposerState.EMPTY;
            // The measure block takes no inputs, so it is created once and reused on every
            // recomposition.
            if (measureBlock == empty) {
                measureBlock = new LayoutLambdas((byte) 23);
                composer2.updateRememberedValue(measureBlock);
            }
            Function3 layoutBlock = (Function3) measureBlock;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier columnModifier = androidx.compose.ui.layout.a.b(companion, layoutBlock);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ComposeUtils2.layoutCache, horizontalAlign, composer2, 48);
            int i9 = composer2.getCompoundKeyHash();
            CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
            Modifier modifier3 = FutureFactory.materialize(composer2, columnModifier);
            Constants3.Defaults.getClass();
            Function0 bVar = ComposeNode.CONSTRUCTOR;
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(bVar);
            } else {
                composer2.useNode();
            }
            Function2 setPolicy = ComposeNode.SET_MEASURE_POLICY;
            ComposeSetter.set(composer2, setPolicy, columnPolicy);
            Function2 setLocals = ComposeNode.SET_LOCALS;
            ComposeSetter.set(composer2, setLocals, locals);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if (composer2.getInserting() || !SharedUtils.areEqual(composer2.rememberedValue(), i9)) {
                CompositeKeys.applyKeyHash(i9, composer2, i9, setKeyHash);
            }
            Function2 setModifier = ComposeNode.SET_MODIFIER;
            ComposeSetter.set(composer2, setModifier, modifier3);
            int currentPage = this.$currentPage;
            int pageCount = this.$pageCount;
            // The total is clamped to at least 1: currentPage 0 with pageCount 0 gives "1 / 1".
            String str = currentPage + 1 + " / " + (pageCount < 1 ? 1 : pageCount);
            TextStyle labelStyle = composer2.consume(MaterialLocals.typography()).getLabelMedium();
            long textColor = ComposeColor.withAlpha(0.9f, ComposeColor.FOREGROUND);
            long pillColor = ComposeColor.withAlpha(0.75f, ComposeColor.BACKDROP);
            RoundedCornerShape pillShape = RoundedShapes.PILL;
            // A 50 percent corner size on all four corners rounds the label background into a
            // pill.
            CornerSize pct = CornerSizeKt.CornerSize(50);
            Renderer.text(str, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(companion, pillColor, new RoundedCornerShape(pct, pct, pct, pct)), 10.0f, 3.0f), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer2, 384, 0, 65528);
            AppUtils.applyCompositionState(composer2, androidx.compose.foundation.layout.d.h(companion, 6.0f));
            RoundedCornerShape pct2 = RoundedShapes.rounded(9.0f);
            boolean landscape;
            // Orientation value 2 is Android's landscape constant; the box is 240 by 168 in
            // landscape and 168 by 252 otherwise.
            if (composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2) {
                landscape = true;
            } else {
                landscape = false;
            }
            float height = 168.0f;
            float width;
            if (landscape) {
                width = 240.0f;
            } else {
                width = 168.0f;
            }
            if (!landscape) {
                height = 252.0f;
            }
            // 95 percent of the box width, handed to each thumbnail's layer block; e.g. 228 in
            // landscape and 159.6 in portrait.
            float f2 = 0.95f * width;
            Modifier stackModifier = androidx.compose.foundation.layout.d.o(companion, width, height);
            BoxPolicy stackPolicy = BoxLayouts.boxPolicy(Alignments.stackAlignment, false);
            int i24 = composer2.getCompoundKeyHash();
            CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
            Modifier modifier5 = FutureFactory.materialize(composer2, stackModifier);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(bVar);
            } else {
                composer2.useNode();
            }
            ComposeSetter.set(composer2, setPolicy, stackPolicy);
            ComposeSetter.set(composer2, setLocals, locals2);
            if (composer2.getInserting() || !SharedUtils.areEqual(composer2.rememberedValue(), i24)) {
                CompositeKeys.applyKeyHash(i24, composer2, i24, setKeyHash);
            }
            ComposeSetter.set(composer2, setModifier, modifier5);
            int current = currentPage;
            // Pages within two of the current one that exist, nearest first
            IntRange range = new IntRange(current - 2, current + 2);
            ArrayList visiblePages = new ArrayList<>();
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                int page = ((Number) element).intValue();
                // Indices outside 0 until pageCount are dropped, so fewer than five thumbnails
                // appear near either end; with pageCount 0 the list is empty.
                if (page >= 0 && page < pageCount) {
                    visiblePages.add(element);
                }
            }
            List list = ListUtils.sortedWith(visiblePages, new DistanceComparator(current));
            // A replace group around the loop lets the number of emitted thumbnails vary between
            // recompositions.
            composer2.startReplaceGroup(-1481447258);
            for (Number number : (List<Number>) list) {
                int intValue3 = number.intValue();
                Integer pageKey = intValue3;
                Bitmap bitmap2 = (Bitmap) this.$bitmaps.get(pageKey);
                int distance = Math.abs(intValue3 - current);
                NoArgAction onPageClick = this.$onPageClick;
                // The layer block is rebuilt when the click action, page, compact flag or width
                // fraction changes; the non-short-circuit ORs make every changed call run, so each
                // input is recorded.
                boolean changed = composer2.changed(onPageClick) | composer2.changed(intValue3);
                boolean compact = this.$compact;
                boolean changed2 = changed | composer2.changed(compact) | composer2.changed(f2);
                Object layerBlock = composer2.rememberedValue();
                if (changed2 || layerBlock == empty) {
                    layerBlock = new ThumbnailLayer(onPageClick, intValue3, compact, f2);
                    composer2.updateRememberedValue(layerBlock);
                }
                Modifier sized = androidx.compose.foundation.layout.d.o(androidx.compose.ui.graphics.a.a(companion, (Function1) layerBlock), width, height);
                // The fade value falls linearly with distance: 0.5 for the current page, 0.35 at
                // distance one and 0.2 at distance two.
                float alpha = 0.5f - distance * 0.15f;
                Modifier drawn;
                // API level 31 and up use the fade draw modifier with that value; older levels
                // ignore it and draw a shadow of 24 with the rounded shape instead.
                if (Build.VERSION.SDK_INT >= 31) {
                    drawn = androidx.compose.ui.draw.a.a(sized, new ThumbnailFade(alpha, (byte) 0));
                } else {
                    drawn = ShadowModifiers.shadow(sized, 24.0f, pct2, 0L, 28);
                }
                // Clipping uses the same rounded shape as the shadow, so the outlines match.
                Modifier clipped = ComparisonUtil.clip(drawn, pct2);
                BoxPolicy itemPolicy = BoxLayouts.boxPolicy(Alignments.thumbAlignment, false);
                int i4 = composer2.getCompoundKeyHash();
                CompositionLocalMap locals3 = composer2.getCurrentCompositionLocalMap();
                Modifier modifier6 = FutureFactory.materialize(composer2, clipped);
                Constants3.Defaults.getClass();
                Function0 bVar3 = ComposeNode.CONSTRUCTOR;
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(bVar3);
                } else {
                    composer2.useNode();
                }
                ComposeSetter.set(composer2, ComposeNode.SET_MEASURE_POLICY, itemPolicy);
                ComposeSetter.set(composer2, ComposeNode.SET_LOCALS, locals3);
                Function2 setKeyHash2 = ComposeNode.SET_KEY_HASH;
                if (composer2.getInserting() || !SharedUtils.areEqual(composer2.rememberedValue(), i4)) {
                    CompositeKeys.applyKeyHash(i4, composer2, i4, setKeyHash2);
                }
                ComposeSetter.set(composer2, ComposeNode.SET_MODIFIER, modifier6);
                androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                if (bitmap2 != null) {
                    // Distinct replace groups for image and placeholder make switching between
                    // them replace the slot contents rather than reuse mismatched state.
                    composer2.startReplaceGroup(-1989549539);
                    ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap2);
                    Modifier background = androidx.compose.foundation.a.b(boxScope.b(), ComposeColor.withAlpha(0.06f, ComposeColor.FOREGROUND), rectangleShape);
                    Object sizeCallback = composer2.rememberedValue();
                    if (sizeCallback == empty) {
                        sizeCallback = new SizeCallbacks((byte) 26);
                        composer2.updateRememberedValue(sizeCallback);
                    }
                    // The bitmap is scaled to fit inside the box over a faint foreground tint, so
                    // any letterboxed area shows the tint.
                    FlagFactory.image(image, null, androidx.compose.ui.layout.a.d(background, (Function1) sizeCallback), ContentScales.FIT, null, composer2, 27696, 224);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1988611696);
                    // Without a bitmap, a solid fixed-color box of the same shape stands in.
                    BoxLayouts.emptyBox(androidx.compose.foundation.a.b(boxScope.b(), SharedUtils.colorOf(4281084974L), rectangleShape), composer2, 0);
                    composer2.endReplaceGroup();
                }
                composer2.endNode();
            }
            // Closing order mirrors opening: first the loop group, then the stack box node, then
            // the outer column node.
            composer2.endReplaceGroup();
            composer2.endNode();
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }
}
