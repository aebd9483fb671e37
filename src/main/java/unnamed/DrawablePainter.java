/*
 * Wraps an Android Drawable so it can be drawn as a painter. The constructor records the
 * drawable's packed intrinsic size in observable state and sizes the drawable to it when both
 * dimensions are known. The remember and forget hooks attach or detach the draw callback, toggle
 * visibility, and start or stop Animatable drawables. Alpha, colour filter and layout direction
 * are pushed straight into the drawable. Each draw resizes its bounds to the target area and draws
 * it onto the native canvas between save and restore.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class DrawablePainter extends Painter2 implements JobController {

    /**
     * This painter mutates the drawable's bounds, alpha, filter, direction, callback and
     * visibility.
     */
    public final Drawable drawable;
    public final LicenseStateHolder alpha;
    public final LicenseStateHolder size;
    public final CacheRegistryKey callback;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        // Alpha state starts at 0.
        this.alpha = AppUtils2.createMutableState(
                0, BangumiSubjectApi.structuralEqualityPolicy
        );
        LazyRef shared = PainterSupport.shared;
        // packed intrinsic size, or a sentinel when the drawable has none
        long intrinsicSize = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? SizePacking.pack(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
        // A negative intrinsic dimension means the drawable reports no intrinsic size, and then
        // the fixed sentinel is stored instead of a packed width and height.
        this.size = AppUtils2.createMutableState(
                new BlockCoordinate(intrinsicSize),
                BangumiSubjectApi.structuralEqualityPolicy
        );
        DrawCallbackLambda callback = new DrawCallbackLambda(this, (byte) 10);
        // The callback is wrapped here and only unwrapped in onRemembered.
        this.callback = new CacheRegistryKey(callback);
        Drawable delegate = this.drawable;
        int intrinsicWidth = delegate.getIntrinsicWidth();
        // Initial bounds are set only when both intrinsic dimensions are known, and onDraw
        // replaces them on every draw anyway.
        if (!(intrinsicWidth < 0 || delegate.getIntrinsicHeight() < 0)) {
            delegate.setBounds(0, 0, delegate.getIntrinsicWidth(), delegate.getIntrinsicHeight());
        }
    }

    @Override
    public final void onAbandoned() {
        // Abandoned is handled exactly like forgotten: the animation stops, the drawable is hidden
        // and the callback is detached.
        onForgotten();
    }

    @Override
    public final void applyAlpha(float alphaValue) {
        // The alpha is scaled by 255, rounded and clamped to 0..255, so 1.2 gives 306 before
        // clamping to 255.
        this.drawable.setAlpha(MathUtils.clamp(FlagFactory.roundToInt(alphaValue * 255.0F), 0, 255));
    }

    @Override
    public final void onForgotten() {
        Drawable delegate = this.drawable;
        if (delegate instanceof Animatable) {
            ((Animatable) delegate).stop();
        }

        // The drawable is hidden first, then its callback is cleared so later invalidations no
        // longer reach this painter.
        delegate.setVisible(false, false);
        delegate.setCallback(null);
    }

    @Override
    public final void onRemembered() {
        Object callbackValue = this.callback.getValue();
        Drawable delegate = this.drawable;
        // The callback is attached before becoming visible and starting, so invalidations raised
        // by those calls reach it.
        delegate.setCallback(((Drawable.Callback) callbackValue));
        delegate.setVisible(true, true);
        if (delegate instanceof Animatable) {
            ((Animatable) delegate).start();
        }

    }

    @Override
    public final void applyColorFilter(ColorFilterHolder colorFilter) {
        // A null holder clears any existing filter.
        ColorFilter filter = colorFilter != null ? colorFilter.filter : null;
        this.drawable.setColorFilter(filter);
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection layoutDir) {
        int ordinal = layoutDir.ordinal();
        int direction;
        // Ordinal 0 maps to 0 and ordinal 1 to 1, the values Drawable.setLayoutDirection uses for
        // left-to-right and right-to-left. Any other ordinal hits noMatch and sets nothing.
        if (ordinal != 0) {
            direction = 1;
            if (ordinal != 1) {
                Preconditions.noMatch();
                return;
            }
        } else {
            direction = 0;
        }
        this.drawable.setLayoutDirection(direction);
    }

    @Override
    public final long getIntrinsicSize() {
        // Returns the packed size or the sentinel stored at construction.
        return (((BlockCoordinate) this.size.getValue()).packed);
    }

    @Override
    public final void onDraw(Event event) {
        DrawState state = event.context;
        DrawCanvas canvas = state.target.canvas();
        ((Number) this.alpha.getValue()).intValue();
        // Bounds follow the draw area on every draw, so the drawable is stretched to fill it. For
        // example, a 100.4 by 50 area gives bounds of 100 by 50.
        int width = FlagFactory.roundToInt(BlockCoordinate.widthOf(state.size()));
        int height = FlagFactory.roundToInt(BlockCoordinate.heightOf(state.size()));
        Drawable delegate = this.drawable;
        delegate.setBounds(0, 0, width, height);
        // The finally block restores the canvas even when the drawable's draw throws.
        try {
            canvas.save();
            Canvas emptyCanvas = CanvasHolder.emptyCanvas;
            // The canvas must be an AndroidDrawCanvas, because the cast fails otherwise.
            delegate.draw(((AndroidDrawCanvas) canvas).nativeCanvas);

        } finally {
            canvas.restore();
        }
    }
}
