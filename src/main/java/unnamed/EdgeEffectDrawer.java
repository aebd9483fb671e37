/*
 * Draws overscroll edge effects around content in one of two modes picked by kind. Kind 0 draws
 * the content, then glow effects on top, each rotated onto its edge and inset by the configured
 * padding. Kind 1 records the stretch effects and the content into a RenderNode. When only one
 * axis stretches, it widens the node and shifts the content, then draws the node back in place.
 * Both modes report size to the shared OverscrollController and draw effects held in
 * EdgeEffectSet. Both call invalidate while an effect still needs frames.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectDrawer extends BaseBarcodeResult implements DrawHandler {

    /**
     * Gets the content size every frame and provides the redraw signal and the pull displacement.
     * It is invalidated while an effect still animates.
     */
    public final OverscrollController stateHolder;

    /**
     * The four edge effects plus one negation effect per edge, each created lazily when first
     * needed.
     */
    public final EdgeEffectSet edgeEffects;

    /**
     * Holds the OverscrollConfiguration in kind 0. In kind 1 it starts null and later caches the
     * RenderNode made by getRenderNode.
     */
    public Object renderNodeCache;
    /**
     * 0 selects the padded glow path in draw and 1 the render-node stretch path; it is fixed by
     * which constructor ran.
     */
    public final byte kind;

    public EdgeEffectDrawer(OverscrollController stateHolder, EdgeEffectSet edgeEffects, OverscrollConfiguration overscrollConfig) {
        super();
        this.stateHolder = stateHolder;
        this.edgeEffects = edgeEffects;
        // Stored in the shared cache field; draw casts it back to read the padding.
        this.renderNodeCache = overscrollConfig;
        this.kind = 0;
    }
    /**
     * Rotates the canvas about its origin and draws the effect; an angle of exactly 0 skips the
     * save and restore. Returns what EdgeEffect.draw returns, which is true while the effect wants
     * another frame.
     */
    public static boolean drawEdgeRotated(float angleDegrees, EdgeEffect edge, Canvas canvas) {
        if (angleDegrees == 0.0f) {
            return edge.draw(canvas);
        }
        int restore = canvas.save();
        canvas.rotate(angleDegrees);
        boolean result = edge.draw(canvas);
        // Restoring to the saved count keeps the rotation out of later drawing.
        canvas.restoreToCount(restore);
        return result;
    }


    /**
     * Rotation comes first, so the translation runs along the rotated axes; DimensionValue splits
     * the packed offset into X and Y. Unlike drawEdgeRotated, angle 0 still saves and restores.
     */
    public static boolean drawEdgeTranslated(float angleDegrees, long offset, EdgeEffect edge, Canvas canvas) {
        int restore = canvas.save();
        canvas.rotate(angleDegrees);
        canvas.translate(DimensionValue.getX(offset), DimensionValue.getY(offset));
        boolean result = edge.draw(canvas);
        canvas.restoreToCount(restore);
        return result;
    }

    public RenderNode getRenderNode() {
        RenderNode renderNode = (RenderNode) this.renderNodeCache;
        // Later calls reuse the node. The cast holds only in kind 1, where the field is null or a
        // RenderNode.
        if (renderNode != null) {
            return renderNode;
        }
        RenderNode renderNode2 = PaintUtils.createRenderNode();
        this.renderNodeCache = renderNode2;
        return renderNode2;
    }

    @Override
    public final void draw(Event drawScope) {

        switch (this.kind) {
            case 0:
            {
                // Padding from the configuration insets each glow from the content's edges.
                Padding content = ((OverscrollConfiguration) this.renderNodeCache).drawPadding;
                CanvasScope contentDrawScope = drawScope.canvasScope;
                // Size is reported before the empty check, so the controller sees a zero size too.
                this.stateHolder.updateSize(contentDrawScope.getSize());
                if (BlockCoordinate.isEmpty(contentDrawScope.getSize())) {
                    drawScope.drawContent();
                    return;
                }
                // Content is drawn first so the glows paint over it.
                drawScope.drawContent();

                // The value is discarded; only the getValue call itself is wanted here.
                this.stateHolder.redrawSignal.getValue();
                Canvas canvas = NativeCanvas.from(contentDrawScope.drawContext.getCanvas());
                // Each edge draws first and ORs its result in afterwards, so an earlier true never
                // short-circuits a later draw.
                boolean invalidate = false;

                if (EdgeEffectSet.isAnimating(this.edgeEffects.left)) {
                    EdgeEffect leftEffect = edgeEffects.getOrCreateLeft();
                    float contentPadding = drawScope.toPx(content.leftPadding(drawScope.getLayoutDirection()));
                    // Rotating 270 maps frame point (x, y) to screen (y, -x). With height 800 and
                    // padding 16, the origin (-800, 16) lands at (16, 800): the bottom-left corner
                    // moved in by the padding, with the effect's width running up the left side.
                    invalidate = drawEdgeTranslated(270.0f, FloatMath.pack(-BlockCoordinate.height(contentDrawScope.getSize()), contentPadding), leftEffect, canvas);
                }
                if (EdgeEffectSet.isAnimating(this.edgeEffects.top)) {
                    EdgeEffect topEffect = edgeEffects.getOrCreateTop();
                    float contentTopPadding = drawScope.toPx(content.top);
                    // Angle 0 keeps the effect's width along the top; only the top padding moves
                    // it down.
                    invalidate = drawEdgeTranslated(0.0f, FloatMath.pack(0.0f, contentTopPadding), topEffect, canvas) || invalidate;
                }
                if (EdgeEffectSet.isAnimating(this.edgeEffects.right)) {
                    EdgeEffect rightEffect = edgeEffects.getOrCreateRight();
                    // Width is rounded to int, and rotating 90 maps (x, y) to (-y, x). With width
                    // 480 and padding 16, the origin (0, -464) lands at (464, 0), and the effect
                    // runs down the right side.
                    int width = FlagFactory.roundToInt(BlockCoordinate.width(contentDrawScope.getSize()));
                    float contentRightPadding = drawScope.toPx(content.rightPadding(drawScope.getLayoutDirection()));
                    invalidate = drawEdgeTranslated(90.0f, FloatMath.pack(0.0f, contentRightPadding + -(float) width), rightEffect, canvas) || invalidate;
                }
                if (EdgeEffectSet.isAnimating(this.edgeEffects.bottom)) {
                    EdgeEffect bottomEffect = edgeEffects.getOrCreateBottom();
                    float bottomPadding = drawScope.toPx(content.bottom);
                    // Rotating 180 maps (x, y) to (-x, -y). Width 480, height 800 and padding 16
                    // give origin (-480, -784), which lands at (480, 784) and runs leftward along
                    // the bottom.
                    invalidate = drawEdgeTranslated(180.0f, FloatMath.pack(-BlockCoordinate.width(contentDrawScope.getSize()), -BlockCoordinate.height(contentDrawScope.getSize()) + bottomPadding), bottomEffect, canvas) || invalidate;
                }
                if (invalidate) {
                    // Asks for another frame while any glow is still animating.
                    this.stateHolder.invalidate();
                    return;
                }
                return;
            }
            default:
            {
                CanvasScope drawScope2 = drawScope.canvasScope;
                // Same size report and empty check as kind 0, but the content is not drawn yet; it
                // goes into the render node below.
                this.stateHolder.updateSize(drawScope2.getSize());
                if (BlockCoordinate.isEmpty(drawScope2.getSize())) {
                    drawScope.drawContent();
                    return;
                }

                this.stateHolder.redrawSignal.getValue();

                Combinable modifier = ModifierConstants.fillModifier;

                // The value 30 converted by toPx into pixels: the margin added on each side of the
                // only stretching axis.
                float edgeEffectExtent = drawScope.toPx(30.0f);
                Canvas canvas = NativeCanvas.from(drawScope2.drawContext.getCanvas());

                // Top or bottom activity sets hasHorizontalEdges, and left or right sets
                // hasVerticalEdges. An edge counts when its main effect animates or its negation
                // effect is still stretched, since both are drawn below.
                boolean hasHorizontalEdges = EdgeEffectSet.isAnimating(edgeEffects.top) || EdgeEffectSet.isStretched(edgeEffects.topNegation) || EdgeEffectSet.isAnimating(edgeEffects.bottom) || EdgeEffectSet.isStretched(edgeEffects.bottomNegation);
                boolean hasVerticalEdges = EdgeEffectSet.isAnimating(edgeEffects.left) || EdgeEffectSet.isStretched(edgeEffects.leftNegation) || EdgeEffectSet.isAnimating(edgeEffects.right) || EdgeEffectSet.isStretched(edgeEffects.rightNegation);
                // Both axes: the node keeps the canvas size and content is not shifted. Top or
                // bottom only: the node is wider by twice the rounded margin, e.g. 1080 + 2 * 90 =
                // 1260 for a 90 px margin. Left or right only: the node is taller by the same
                // amount.
                if (hasHorizontalEdges && hasVerticalEdges) {
                    RenderNodeCompat.setPositionBounds(this.getRenderNode(), canvas.getWidth(), canvas.getHeight());
                } else if (hasHorizontalEdges) {
                    RenderNodeCompat.setPositionBounds(this.getRenderNode(),
                            canvas.getWidth() + 2 * FlagFactory.roundToInt(edgeEffectExtent),
                            canvas.getHeight()
                    );
                } else if (hasVerticalEdges) {
                    RenderNodeCompat.setPositionBounds(this.getRenderNode(),
                            canvas.getWidth(),
                            canvas.getHeight() + 2 * FlagFactory.roundToInt(edgeEffectExtent)
                    );
                } else {
                    // With no effect on either axis, content is drawn directly and no node is
                    // recorded.
                    drawScope.drawContent();
                    return;
                }

                RecordingCanvas renderNodeCanvas = this.getRenderNode().beginRecording();

                // A stretched negation effect is drawn rotated opposite to its main effect, then
                // finished, so it shows for this frame only. Its draw result does not feed
                // invalidation.
                if (EdgeEffectSet.isStretched(edgeEffects.leftNegation)) {
                    EdgeEffect effect = edgeEffects.leftNegation;
                    if (effect == null) {
                        edgeEffects.leftNegation = effect = edgeEffects.createEffect();
                    }
                    drawEdgeRotated(90.0f, effect, renderNodeCanvas);
                    effect.finish();
                }

                // Collects the main effects' draw results only.
                boolean invalidated = false;
                if (EdgeEffectSet.isAnimating(edgeEffects.left)) {
                    EdgeEffect effect = edgeEffects.getOrCreateLeft();
                    boolean drawReturn = drawEdgeRotated(270.0f, effect, renderNodeCanvas);
                    invalidated |= drawReturn;
                    // While the main effect is stretched, its negation effect is pulled. On API 31
                    // and up the pull is the main effect's current distance, applied through
                    // EdgeEffectPull; below that it is 0, applied through onPull. Left and bottom
                    // pass 1 minus the displacement, while top and right pass it as is. This
                    // matches the 270 and 180 rotations, which reverse those effects' axes.
                    if (EdgeEffectSet.isStretched(edgeEffects.left)) {
                        // Left and right use the displacement's Y; top and bottom use its X.
                        float offset = DimensionValue.getY(this.stateHolder.displacement());
                        EdgeEffect effect1 = edgeEffects.leftNegation;
                        if (effect1 == null) {
                            effect1 = edgeEffects.createEffect();
                            edgeEffects.leftNegation = effect1;
                        }
                        EdgeEffectPull impl =
                                EdgeEffectPull.INSTANCE;
                        int sdkVersion = Build.VERSION.SDK_INT;
                        float previousOffset = sdkVersion >= 31 ? impl.distance(effect) : 0.0f;
                        if (sdkVersion >= 31) {
                            impl.pullDistance(effect1, previousOffset, 1 - offset);
                        } else {
                            effect1.onPull(previousOffset, 1 - offset);
                        }
                    }
                }

                if (EdgeEffectSet.isStretched(edgeEffects.topNegation)) {
                    EdgeEffect effect = edgeEffects.topNegation;
                    if (effect == null) {
                        edgeEffects.topNegation = effect = edgeEffects.createEffect();
                    }
                    drawEdgeRotated(180.0f, effect, renderNodeCanvas);
                    effect.finish();
                }

                if (EdgeEffectSet.isAnimating(edgeEffects.top)) {
                    EdgeEffect effect = edgeEffects.getOrCreateTop();
                    boolean drawReturn = drawEdgeRotated(0.0f, effect, renderNodeCanvas);
                    invalidated |= drawReturn;
                    // Same pull as the left edge, but using X and with no inversion.
                    if (EdgeEffectSet.isStretched(edgeEffects.top)) {
                        float offset = DimensionValue.getX(this.stateHolder.displacement());
                        EdgeEffect effect1 = edgeEffects.topNegation;
                        if (effect1 == null) {
                            effect1 = edgeEffects.createEffect();
                            edgeEffects.topNegation = effect1;
                        }
                        EdgeEffectPull impl =
                                EdgeEffectPull.INSTANCE;
                        int sdkVersion = Build.VERSION.SDK_INT;
                        float previousOffset = sdkVersion >= 31 ? impl.distance(effect) : 0.0f;
                        if (sdkVersion >= 31) {
                            impl.pullDistance(effect1, previousOffset, offset);
                        } else {
                            effect1.onPull(previousOffset, offset);
                        }
                    }
                }

                if (EdgeEffectSet.isStretched(edgeEffects.rightNegation)) {
                    EdgeEffect effect = edgeEffects.rightNegation;
                    if (effect == null) {
                        edgeEffects.rightNegation = effect = edgeEffects.createEffect();
                    }
                    drawEdgeRotated(270.0f, effect, renderNodeCanvas);
                    effect.finish();
                }

                if (EdgeEffectSet.isAnimating(edgeEffects.right)) {
                    EdgeEffect effect = edgeEffects.getOrCreateRight();
                    boolean drawReturn = drawEdgeRotated(90.0f, effect, renderNodeCanvas);
                    invalidated |= drawReturn;
                    // Same pull as the top edge, but using displacement Y.
                    if (EdgeEffectSet.isStretched(edgeEffects.right)) {
                        float offset = DimensionValue.getY(this.stateHolder.displacement());
                        EdgeEffect effect1 = edgeEffects.rightNegation;
                        if (effect1 == null) {
                            effect1 = edgeEffects.createEffect();
                            edgeEffects.rightNegation = effect1;
                        }
                        EdgeEffectPull impl =
                                EdgeEffectPull.INSTANCE;
                        int sdkVersion = Build.VERSION.SDK_INT;
                        float previousOffset = sdkVersion >= 31 ? impl.distance(effect) : 0.0f;
                        if (sdkVersion >= 31) {
                            impl.pullDistance(effect1, previousOffset, offset);
                        } else {
                            effect1.onPull(previousOffset, offset);
                        }
                    }
                }

                if (EdgeEffectSet.isStretched(edgeEffects.bottomNegation)) {
                    EdgeEffect effect = edgeEffects.bottomNegation;
                    if (effect == null) {
                        edgeEffects.bottomNegation = effect = edgeEffects.createEffect();
                    }
                    drawEdgeRotated(0.0f, effect, renderNodeCanvas);
                    effect.finish();
                }

                if (EdgeEffectSet.isAnimating(edgeEffects.bottom)) {
                    EdgeEffect effect = edgeEffects.getOrCreateBottom();
                    boolean drawReturn = drawEdgeRotated(180.0f, effect, renderNodeCanvas);
                    invalidated |= drawReturn;

                    // Same pull as the left edge, inverted, but using displacement X.
                    if (EdgeEffectSet.isStretched(edgeEffects.bottom)) {
                        float offset = DimensionValue.getX(this.stateHolder.displacement());
                        EdgeEffect effect1 = edgeEffects.bottomNegation;
                        if (effect1 == null) {
                            effect1 = edgeEffects.createEffect();
                            edgeEffects.bottomNegation = effect1;
                        }
                        EdgeEffectPull impl =
                                EdgeEffectPull.INSTANCE;
                        int sdkVersion = Build.VERSION.SDK_INT;
                        float prevOffset = sdkVersion >= 31 ? impl.distance(effect) : 0.0f;
                        if (sdkVersion >= 31) {
                            impl.pullDistance(effect1, prevOffset, 1 - offset);
                        } else {
                            effect1.onPull(prevOffset, 1 - offset);
                        }
                    }
                }

                // Only the main effects' results can request the next frame.
                if (invalidated) {
                    this.stateHolder.invalidate();
                }

                // A shift applies only along the axis the node was widened on, and both offsets
                // are 0 when both axes stretch. With a top-only stretch and a 90 px margin,
                // content moves by (90, 0).
                float horizontalEdgeOffset = hasVerticalEdges ? 0.0f : edgeEffectExtent;
                float verticalEdgeOffset = hasHorizontalEdges ? 0.0f : edgeEffectExtent;

                // Draw the content into the render node canvas, then restore the original draw context.
                LayoutDirection layoutDirection = drawScope.getLayoutDirection();
                // The wrapper puts the recording canvas behind the draw context. Density,
                // direction, canvas, size and graphics layer are saved first so they can be put
                // back.
                GraphicsLayerScopeImpl graphicsLayerScopeImpl = new GraphicsLayerScopeImpl();
                graphicsLayerScopeImpl.canvas = renderNodeCanvas;
                long size = drawScope2.getSize();
                DensityScope density = drawScope2.drawContext.getDensity();
                LayoutDirection oldLayoutDirection = drawScope2.drawContext.getLayoutDirection();
                DrawCanvas existingCanvas = drawScope2.drawContext.getCanvas();
                long size2 = drawScope2.drawContext.getSize();
                Context2 context2 = drawScope2.drawContext;
                AnimationHandle outlineAnimation = (AnimationHandle) context2.graphicsLayer;
                context2.setDensity(drawScope);
                context2.setLayoutDirection(layoutDirection);
                context2.setCanvas(graphicsLayerScopeImpl);
                context2.setSize(size);
                // The graphics layer is cleared for the recording and restored in the outer
                // finally.
                context2.graphicsLayer = null;
                graphicsLayerScopeImpl.save();

                // Nested finally blocks undo the translation and then the context swap, even if
                // drawContent throws.
                try {
                    ((DrawTransform) drawScope2.drawContext.transform).translate(horizontalEdgeOffset, verticalEdgeOffset);

                    try {
                        drawScope.drawContent();
                    } finally {
                        ((DrawTransform) drawScope2.drawContext.transform).translate(-horizontalEdgeOffset, -verticalEdgeOffset);
                    }
                } finally {
                    graphicsLayerScopeImpl.restore();
                    Context2 ctx = drawScope2.drawContext;
                    ctx.setDensity(density);
                    ctx.setLayoutDirection(oldLayoutDirection);
                    ctx.setCanvas(existingCanvas);
                    ctx.setSize(size2);
                    ctx.graphicsLayer = outlineAnimation;
                }

                // Ended only after the context is back, so the node holds the effects plus the
                // shifted content.
                this.getRenderNode().endRecording();

                int restoreCount = canvas.save();
                // Shifting back by the same margin returns the content to its usual place. The
                // widened node then extends the margin past both sides for the stretch.
                canvas.translate(-horizontalEdgeOffset, -verticalEdgeOffset);
                canvas.drawRenderNode(this.getRenderNode());
                canvas.restoreToCount(restoreCount);
                return;
            }
        }
    }

    /**
     * Stretch-mode constructor: renderNodeCache stays null until getRenderNode first runs.
     */
    public EdgeEffectDrawer(OverscrollController stateHolder, EdgeEffectSet edgeEffects) {
        super();
        this.stateHolder = stateHolder;
        this.edgeEffects = edgeEffects;
        this.kind = 1;
    }
}
