/*
 * Draws a graphics layer into the canvas of a draw scope. It first refreshes the layer's outline
 * and records its display list if it has none. On a canvas without hardware acceleration it then
 * reproduces the layer's alpha, blend mode, position and matrix itself with save or saveLayer,
 * translate and concat, and clips to the outline. When another layer is being recorded, it
 * registers this layer as that layer's child. The layer's implementation then draws, and the clip,
 * Z mode and canvas save are undone in reverse order.
 */
package unnamed;

/**
 * Copy of compose ui-graphics internals: androidx.compose.ui.graphics.layer.GraphicsLayerKt.drawLayer
 * (DrawScope.drawLayer with GraphicsLayer.draw: outline, display list, software-canvas fallback,
 * child-layer tracking), moved unchanged out of ReaderUtils. ReaderUtils.drawLayer now hands on to
 * the real library; this file stays out of the build.
 */
public final class GraphicsLayerKt {
    /**
     * A released layer is skipped entirely. The method works on the scope's canvas and on the
     * layer's cached paint and path.
     */
    public static final void drawLayer(LayerDrawScope scope, DrawLayer layer) {
        CanvasWrapper canvasHolder = scope.drawContext().canvas();
        // This is the layer currently being recorded in the draw context, or null when drawing
        // straight to a canvas. It decides whether dependency tracking happens further down.
        DrawLayer parentLayer = (DrawLayer) scope.drawContext().currentLayer;
        LayerImpl impl = layer.impl;
        if (!layer.isReleased) {
            layer.configureOutline();
            if (!impl.hasDisplayList()) {
                // A failed recording is swallowed, so drawing goes on with whatever display list
                // the implementation already holds.
                try {
                    layer.recordDisplayList();
                } catch (Throwable e) {}
            }
            // Z mode is switched on only for a positive shadow elevation, and it is switched off
            // again after the draw.
            boolean useZ = impl.shadowElevation() > 0.0F;
            if (useZ) {
                canvasHolder.enableZ();
            }
            Canvas canvas = CanvasAccess.nativeCanvas(canvasHolder);
            boolean hardwareAccelerated = canvas.isHardwareAccelerated();
            if (!hardwareAccelerated) {
                canvas.save();
                long topLeft = layer.topLeft;
                // topLeft and size each pack two 32-bit ints: x or width in the high half, y or
                // height in the low half. For example, topLeft (10, 20) and size (100, 50) give
                // the bounds 10, 20, 110, 70.
                float left = (int) (topLeft >> 32);
                float top = (int) (topLeft & 0xffffffffL);
                long size = layer.size;
                float right = (int) (size >> 32) + left;
                float bottom = (int) (size & 0xffffffffL) + top;
                float alpha = impl.alpha();
                int blendMode = impl.blendMode();
                // A plain save is enough only when alpha is 1, the blend mode is 3 and the
                // compositing strategy is not 1. Any other combination needs an offscreen layer
                // whose paint carries the alpha and blend mode.
                if (!(alpha < 1.0F) && blendMode == 3 && impl.compositingStrategy() != 1) {
                    canvas.save();
                } else {
                    // The paint is created once per layer and reused; its color filter is cleared
                    // on every draw.
                    PaintWrapper paint = layer.softwarePaint;
                    if (paint == null) {
                        paint = ProvideCompositionSlot.createPaint();
                        layer.softwarePaint = paint;
                    }
                    paint.setAlpha(alpha);
                    paint.setBlendMode(blendMode);
                    paint.setColorFilter(null);
                    canvas.saveLayer(left, top, right, bottom, paint.androidPaint);
                }
                // The saveLayer bounds are in parent coordinates. Translating afterwards makes the
                // layer's matrix apply in layer-local coordinates.
                canvas.translate(left, top);
                canvas.concat(impl.matrix());
            }
            boolean clip = !hardwareAccelerated && layer.clip;
            if (clip) {
                canvasHolder.save();
                Outline2 outline = layer.getOutline();
                if (outline instanceof Outline.Rectangle) {
                    CanvasWrapper.clipToRect(canvasHolder, ((Outline.Rectangle) outline).getRect());
                } else if (outline instanceof RoundedOutline) {
                    // The outline path is cached on the layer and rewound before use, so the
                    // rounded rect is not appended onto an earlier one.
                    PathWrapper path = layer.outlinePath;
                    if (path != null) {
                        path.path.rewind();
                    } else {
                        path = PathFactory.create();
                        layer.outlinePath = path;
                    }
                    PathOps.addRoundRect(path, ((RoundedOutline) outline).roundRect);
                    canvasHolder.clipPath(path);
                } else if (outline instanceof GenericOutline) {
                    canvasHolder.clipPath(((GenericOutline) outline).path);
                }
            }
            if (parentLayer != null) {
                DependencyTracker tracker = parentLayer.childTracker;
                // Adding a child outside a tracking pass is reported as an illegal state, and the
                // method returns without drawing the layer.
                if (!tracker.isTracking) {
                    Preconditions.illegalState("Only add dependencies during a tracking");
                    return;
                }
                LayerSet dependencies = (LayerSet) tracker.dependencies;
                // A single child is kept in dependency. When a second child arrives, both move
                // into a set and the single slot is cleared.
                if (dependencies != null) {
                    dependencies.add(layer);
                } else if ((DrawLayer) tracker.dependency != null) {
                    int sentinel = ScatterSetConstants.SENTINEL;
                    LayerSet set = new LayerSet();
                    DrawLayer previous = (DrawLayer) tracker.dependency;
                    set.add(previous);
                    set.add(layer);
                    tracker.dependencies = set;
                    tracker.dependency = null;
                } else {
                    tracker.dependency = layer;
                }
                LayerSet oldDependencies = (LayerSet) tracker.oldDependencies;
                boolean isNew;
                // A child counts as new unless it was already a dependency in the previous pass.
                // Removing it from the old set, or clearing oldDependency, marks it as still in
                // use. Only new children raise parentUsageCount.
                if (oldDependencies != null) {
                    isNew = !oldDependencies.remove(layer);
                } else if ((DrawLayer) tracker.oldDependency != layer) {
                    isNew = true;
                } else {
                    tracker.oldDependency = null;
                    isNew = false;
                }
                if (isNew) {
                    layer.parentUsageCount++;
                }
            }
            impl.draw(canvasHolder);
            if (clip) {
                canvasHolder.restore();
            }
            if (useZ) {
                canvasHolder.disableZ();
            }
            if (!hardwareAccelerated) {
                canvas.restore();
            }
        }
    }
}
