/*
 * Compose UI for a comic page and its detected panel steps. The three composables share one
 * routine: fold per-argument change bits into an int, skip the body when every argument reports
 * unchanged and the composer allows skipping, otherwise emit content. After that they register an
 * update scope that re-runs the call with the same arguments. PageItem places a card whose body is
 * a composable lambda carrying every argument. PagePreview stacks the bitmap or a placeholder
 * under a page caption and a close glyph, and PanelSummary shows a spinner while no bitmap exists
 * plus a one-line summary. drawPanelOverlay maps step rectangles from image pixels onto a
 * DrawScope and numbers them with colors taken in turn from a palette.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class ComicPageComposables {
    /**
     * Eight ARGB colors packed as longs; drawPanelOverlay cycles through whatever palette it gets
     * by step index, so with this list the ninth step reuses the first color.
     */
    public static final List colorPalette = CollectionUtils.listOf(new Color[]{Color2.box(SharedUtils.colorFromLong(4283096704L)), Color2.box(SharedUtils.colorFromLong(4294626325L)), Color2.box(SharedUtils.colorFromLong(4281908728L)), Color2.box(SharedUtils.colorFromLong(4294210230L)), Color2.box(SharedUtils.colorFromLong(4294677052L)), Color2.box(SharedUtils.colorFromLong(4289170426L)), Color2.box(SharedUtils.colorFromLong(4281193663L)), Color2.box(SharedUtils.colorFromLong(4294472049L))});

    public static final void PageItem(Bitmap bitmap, List relSteps, int highlightIndex, int stepCount, int pageNo, String hmText, Long elapsedMs, String statusText, boolean ready, int panelMode, Function1 onHighlightChange, NoArgAction onCutClicked, NoArgAction onRepairLayoutClicked, NoArgAction onMarkSolo, NoArgAction onPanelModeChanged, Composer composer, int changedN) {
        // relSteps and all five callbacks must be non-null; getClass throws NullPointerException
        // before any composition work starts, while bitmap, hmText, elapsedMs and statusText are
        // not checked here.
        relSteps.getClass();
        onHighlightChange.getClass();
        onCutClicked.getClass();
        onRepairLayoutClicked.getClass();
        onMarkSolo.getClass();
        onPanelModeChanged.getClass();
        composer.startRestartGroup(381985642);
        // Each argument owns a 3-bit slot: a changed argument adds the higher bit (4, 32, 256
        // ...), an unchanged one the lower (2, 16, 128 ...). For example, an unchanged hmText adds
        // 65536, bit 16, which the skip test requires. changedN is ORed in so bits the caller
        // already set are kept.
        int changed = changedN | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changed(relSteps) ? 32 : 16) | (composer.changed(highlightIndex) ? 256 : 128) | (composer.changed(stepCount) ? 2048 : 1024) | (composer.changed(pageNo) ? 16384 : 8192) | (composer.changed(hmText) ? 131072 : 65536) | (composer.changed(elapsedMs) ? 1048576 : 524288) | (composer.changed(statusText) ? 8388608 : 4194304) | (composer.changed(ready) ? 67108864 : 33554432) | (composer.changed(panelMode) ? 536870912 : 268435456);
        // Slots 0 to 4 hold onHighlightChange, onCutClicked, onRepairLayoutClicked, onMarkSolo and
        // onPanelModeChanged. Any of the five callbacks can change this word.
        int changed2 = (composer.changedInstance(onHighlightChange) ? 4 : 2) | (composer.changedInstance(onCutClicked) ? 32 : 16) | (composer.changedInstance(onRepairLayoutClicked) ? 256 : 128) | (composer.changedInstance(onMarkSolo) ? 2048 : 1024) | (composer.changedInstance(onPanelModeChanged) ? 16384 : 8192);
        // nothing changed and skipping is allowed
        if ((changed & 0x12492493) == 306783378 && (changed2 & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Card modifier built from the containerColor of the ContentColor read through
            // BookStateKey together with cornerShape.
            Modifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, ((ContentColor) composer.consume(BookStateKey.KEY)).containerColor, ComposeHelpersKt.cornerShape);
            // rememberedValue returns Colors.EMPTY only while this slot holds nothing, so the
            // pointer handler is built once and the same instance is reused on every
            // recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == Colors.EMPTY) {
                remembered = new CollectFlowSuspend(2, null, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            Function2 pointerHandler = (Function2) remembered;
            // Unit.INSTANCE as the only pointerInput key never changes, so the gesture handler is
            // not restarted on recomposition; the card body is a remembered composable lambda
            // under key 110625236 that receives every argument.
            ContentHost.setContent(PointerInputModifiers.pointerInput(background, Unit.INSTANCE, pointerHandler), null, ComposableLambdas.rememberComposableLambda(110625236, new StoryboardPreviewContent(bitmap, relSteps, highlightIndex, stepCount, hmText, statusText, ready, panelMode, onPanelModeChanged, onHighlightChange, pageNo, elapsedMs, onCutClicked, onMarkSolo, onRepairLayoutClicked), composer), composer, 3072, 6);
        }
        // endRestartGroup yields a scope only when the group needs one; the scope then gets a
        // PageItemUpdate holding all arguments and the original changedN so this composable can be
        // run again on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PageItemUpdate(bitmap, relSteps, highlightIndex, stepCount, pageNo, hmText, elapsedMs, statusText, ready, panelMode, onHighlightChange, onCutClicked, onRepairLayoutClicked, onMarkSolo, onPanelModeChanged, changedN));
        }
    }

    public static final void drawPanelOverlay(DrawScope drawScope, List steps, int imageWidth, int imageHeight, List colorPalette, int highlightIndex) {
        // steps must hold PanelStep items and colorPalette must be non-empty, since an empty
        // palette makes the modulo below throw ArithmeticException.
        steps.getClass();
        colorPalette.getClass();
        // A zero or negative image size would give infinite or negative scales, so nothing is
        // drawn.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // scale from image pixels to canvas size
        float scaleX = BlockCoordinate.width(Canvas2.size(drawScope)) / imageWidth;
        // Example: a 2160-pixel-wide image on a 1080-pixel-wide canvas gives scaleX 0.5; X and Y
        // are scaled separately, so unequal scales stretch the rectangles.
        float scaleY = BlockCoordinate.height(Canvas2.size(drawScope)) / imageHeight;
        Paint paint = new Paint();
        // -1 is opaque white as an ARGB int; one paint serves all badge labels, and center
        // alignment makes the x passed to drawText the label's middle.
        paint.setColor(-1);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        Iterator it = steps.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Labels are 1-based, and number doubles as the next index at the end of the loop.
            int number = index + 1;
            // index only turns negative after int overflow, which is handed to throwIndexOverflow
            // instead of letting labels wrap.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            PanelStep panelStep = (PanelStep) next;
            // Colors cycle by position: with eight colors, index 10 uses palette entry 2.
            long color = Color2.unbox(colorPalette.get(index % colorPalette.size()));
            // At most one step is highlighted; a highlightIndex outside the list, such as -1,
            // highlights none.
            int highlighted = index == highlightIndex ? 1 : 0;
            // Panel bounds are in image pixels and become a canvas offset and size; e.g. left 100
            // and right 300 at scaleX 0.5 give left 50 and width 100.
            float left = panelStep.left * scaleX;
            float top = panelStep.top * scaleY;
            float width = (panelStep.right - panelStep.left) * scaleX;
            float height = (panelStep.bottom - panelStep.top) * scaleY;
            if (highlighted != 0) {
                // The 22% alpha fill is drawn before the outline so the stroke stays fully visible
                // on top of it.
                Canvas2.drawRect(drawScope, Color2.withAlpha(0.22f, color), OffsetMath.pack(left, top), ReaderComposeUtils.packFloats(width, height), 0.0f, FillStyle.INSTANCE, 0, 104);
            }
            // Outline width is 4 dp for the highlighted step and 2.5 dp otherwise, converted to
            // pixels for the current density.
            Canvas2.drawRect(drawScope, color, OffsetMath.pack(left, top), ReaderComposeUtils.packFloats(width, height), 0.0f, new StrokeStyle(Densities.toPx(drawScope, highlighted != 0 ? 4.0f : 2.5f), 0.0f, 0, 0, 30), 0, 104);
            float radius = Densities.toPx(drawScope, highlighted != 0 ? 13.0f : 11.0f);
            // The badge center sits radius plus 4 dp inside the panel's top-left corner; e.g. at
            // 2x density an unhighlighted badge (22 px radius, 8 px inset) centers 30 px right of
            // left and 30 px below top.
            float badgeX = Densities.toPx(drawScope, 4.0f) + (left + radius);
            float badgeY = Densities.toPx(drawScope, 4.0f) + (top + radius);
            if (highlighted != 0) {
                // Highlight halo: a 35% alpha circle 1.35 times the radius, drawn before the solid
                // badge so it shows as a ring around it.
                Canvas2.drawCircle(drawScope, Color2.withAlpha(0.35f, color), 1.35f * radius, OffsetMath.pack(badgeX, badgeY), null, 120);
            }
            Canvas2.drawCircle(drawScope, color, radius, OffsetMath.pack(badgeX, badgeY), null, 120);
            // Labels go through the native Android canvas because they use android.graphics.Paint
            // rather than Compose text.
            Canvas canvas = NativeCanvas.of(drawScope.getDrawContext().getCanvas());
            String label = String.valueOf(number);
            // Text size of 1.15 × radius and a baseline 0.35 × radius below the center place the
            // digit roughly centered in the circle.
            paint.setTextSize(1.15f * radius);
            canvas.drawText(label, badgeX, (radius * 0.35f) + badgeY, paint);
            index = number;
        }
    }

    public static final void PagePreview(Bitmap bitmap, List steps, int highlightIndex, int displayIndex, String hmText, String statusText, boolean ready, int borderColor, NoArgAction onSkipPage, Modifier modifier, Composer composer, int changedN) {
        composer.startRestartGroup(1294862264);
        // All ten argument slots are folded straight into the skip test; as in PageItem, bit 0
        // must be clear and every slot must carry its unchanged bit.
        if (((changedN | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changed(steps) ? 32 : 16) | (composer.changed(highlightIndex) ? 256 : 128) | (composer.changed(displayIndex) ? 2048 : 1024) | (composer.changed(hmText) ? 16384 : 8192) | (composer.changed(statusText) ? 131072 : 65536) | (composer.changed(ready) ? 1048576 : 524288) | (composer.changed(borderColor) ? 8388608 : 4194304) | (composer.changedInstance(onSkipPage) ? 67108864 : 33554432) | (composer.changed(modifier) ? 536870912 : 268435456)) & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // borderColor is an int color painted behind the content with cornerShape, then 12 dp
            // of padding insets the children.
            Modifier padded = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(modifier, SharedUtils.colorFromInt(borderColor), ComposeHelpersKt.cornerShape), 12.0f);
            Alignment2 topStart = Alignments.topStart;
            // Inline Box: a top-start measure policy and a layout node that is created on first
            // composition and reused afterwards; the node is closed by endNode at the end of this
            // branch.
            MeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, padded);
            Constants3.Defaults.getClass();
            Function0 nodeFactory = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            ComposeSetter.set(composer, ComposeNode.setDensity, locals);
            Function2 setKeyHash = ComposeNode.setCompositeKeyHash;
            // The compound key hash is written on insert or when the stored value differs,
            // avoiding a redundant update on each recomposition.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                Lerp.updateIfChanged(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
            Modifier.Companion noOpModifier = Modifier.Companion;
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // Without a bitmap, hmText or a fixed placeholder is centered in 80% white; the two
            // replace groups use distinct keys so switching branches swaps their slots cleanly.
            if (bitmap == null) {
                composer.startReplaceGroup(-1308053978);
                String message = hmText == null ? "渲染中…" : hmText;
                long messageColor = Color2.withAlpha(0.8f, Color2.white);
                Renderer.drawText(message, boxScope.a(noOpModifier, Alignments.center), messageColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1307821385);
                // With a bitmap, the content is a remembered composable lambda that gets the
                // bitmap, both indices and the steps; hmText is not used in this branch.
                ContentHost.setContent(androidx.compose.foundation.layout.d.c, null, ComposableLambdas.rememberComposableLambda(1883436088, new ImagePreviewPanel(bitmap, highlightIndex, displayIndex, steps), composer), composer, 3078, 6);
                composer.endReplaceGroup();
            }
            // statusText fills the page-number position and ready picks one of two
            // reading-direction captions; e.g. statusText "3" with ready true gives "第 3 页 · 日漫
            // 右→左".
            String pageLabel = Strings.concat("第 ", statusText, " 页 · ", ready ? "日漫 右→左" : "美漫 左→右");
            long white = Color2.white;
            long labelColor = Color2.withAlpha(0.85f, white);
            long labelSize = MathUtils.sp(11);
            Modifier labelModifier = boxScope.a(noOpModifier, topStart);
            long black = Color2.black;
            // The caption sits top-start on a 50% black backdrop with 4 dp rounded corners, padded
            // by 6 and 2 dp.
            Renderer.drawText(pageLabel, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(labelModifier, Color2.withAlpha(0.5f, black), RoundedShapes.roundedCorner(4.0f)), 6.0f, 2.0f), labelColor, labelSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
            long closeColor = Color2.withAlpha(0.85f, white);
            long closeSize = MathUtils.sp(13);
            // The close glyph sits top-end, and onSkipPage is passed only to this glyph's modifier
            // chain.
            Renderer.drawText("✕", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(boxScope.a(noOpModifier, Alignments.topEnd), Color2.withAlpha(0.5f, black), RoundedShapes.roundedCorner(4.0f)), false, null, onSkipPage, 7), 9.0f, 4.0f), closeColor, closeSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            // Closes the node opened by startReusableNode; it sits inside the else branch so a
            // skipped call never ends a node it did not start.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Same restart registration as PageItem, re-running PagePreview with all arguments and
            // the original changedN.
            scope.updateScope(new PagePreviewUpdate(bitmap, steps, highlightIndex, displayIndex, hmText, statusText, ready, borderColor, onSkipPage, modifier, changedN));
        }
    }

    public static final void PanelSummary(Bitmap bitmap, String hint, int cutCount, List relSteps, Long costMs, Modifier modifier, Composer composer, int changedN) {
        // text starts as hint and is replaced by a built summary only when hint is null.
        String text = hint;
        composer.startRestartGroup(701248177);
        // Only five change slots are computed here; bit 16, the unchanged bit of modifier's slot,
        // must come from changedN for the call to skip.
        if (((changedN | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changed(hint) ? 32 : 16) | (composer.changed(cutCount) ? 256 : 128) | (composer.changed(relSteps) ? 2048 : 1024) | (composer.changed(costMs) ? 16384 : 8192)) & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment verticalBiasCenter = Alignments.verticalBiasCenter;
            // Children use the ComposeUtils2.AnimatedSwitch arrangement and are centered
            // vertically, inside a layout node created on first composition and reused afterwards.
            MeasurePolicy rowMeasurePolicy = ColumnLayout.rememberColumnMeasure(ComposeUtils2.AnimatedSwitch, verticalBiasCenter, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, modifier);
            Constants3.Defaults.getClass();
            Function0 nodeFactory = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, rowMeasurePolicy);
            ComposeSetter.set(composer, ComposeNode.setDensity, locals);
            Function2 setKeyHash = ComposeNode.setCompositeKeyHash;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                Lerp.updateIfChanged(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
            // A 12 dp progress indicator in the theme's iconColor plus a 6 dp spacer show while
            // the bitmap is missing; the empty replace group in the else branch keeps the group
            // structure balanced between the two cases.
            if (bitmap == null) {
                composer.startReplaceGroup(625120570);
                Modifier.Companion noOpModifier = Modifier.Companion;
                ProgressIndicators.show(androidx.compose.foundation.layout.d.n(noOpModifier, 12.0f), ((ContentColor) composer.consume(BookStateKey.KEY)).iconColor, 1.5f, 0L, 0, composer, 390, 24);
                AppUtils.Spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 6.0f));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(625361781);
                composer.endReplaceGroup();
            }
            if (hint == null) {
                StringBuilder builder = new StringBuilder();
                // One cut or none leaves nothing to step through, so a fixed message replaces the
                // counts.
                if (cutCount <= 1) {
                    builder.append("本页无分镜（整页或单框）");
                } else {
                    // Example: cutCount 5, three steps and costMs 40 append the formatted counts,
                    // then " · 40ms", then the merged-steps note because 3 < 5; a null costMs
                    // simply omits the timing.
                    builder.append(Strings.formatPanelCount("检出 ", " 框 · 排成 ", cutCount, " 步", relSteps.size()));
                    if (costMs != null) {
                        builder.append(" · " + costMs.longValue() + "ms");
                    }
                    if (relSteps.size() < cutCount) {
                        builder.append("（切不开的组已并步）");
                    }
                }
                text = builder.toString();
            }
            // The summary line uses textColor from the BookStateKey theme value at 11 sp.
            Renderer.drawText(text, null, ((ContentColor) composer.consume(BookStateKey.KEY)).textColor, MathUtils.sp(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PanelSummaryUpdate(bitmap, hint, cutCount, relSteps, costMs, modifier, changedN));
        }
    }
}
