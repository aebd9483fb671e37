/*
 * A TextPaint that caches the last applied alpha, brush, draw style, shadow and decoration.
 * Applying an equal alpha, style, shadow or decoration again returns early, and an equal shader
 * brush and size reuse the existing shader. Some settings go through a PaintHelper that wraps this
 * paint and is created lazily; others call the TextPaint setters directly. A solid colour brush
 * sets the colour and clears the shader state, while a shader brush builds a lazily computed
 * shader keyed by the brush and its size.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {
    public PaintHelper helper;
    public TextDecoration textDecoration;
    public byte alpha;
    public Shadow shadow;
    public Brush brush;
    public ShaderProvider shader;
    public BlockCoordinate brushSize;
    public PaintStyle drawStyle;

    public StyledTextPaint(int flags) {
        super(flags);
    }

    /**
     * The helper is created on first use and reused after that.
     */
    public final PaintHelper getHelper() {
        PaintHelper helper = this.helper;
        if (helper != null) {
            return helper;
        }

        helper = new PaintHelper(this);
        this.helper = helper;
        return helper;
    }

    public final void setAlphaByte(int alpha) {
        if (alpha == this.alpha) {
            return;
        }

        this.getHelper().setAlpha(alpha);
        this.alpha = (byte) alpha;
    }

    public final void applyBrush(Brush brush, long size, float alpha) {
        // A null brush clears the cached brush, size and shader as well as the paint's shader.
        if (brush == null) {
            this.shader = null;
            this.brush = null;
            this.brushSize = null;
            this.setShader(null);
            return;
        }

        if (brush instanceof SolidColor) {
            // The colour is scaled by the alpha fraction and applied through setColorLong, which
            // also clears the shader state unless the colour equals 16.
            this.setColorLong(UiHelpers.scaleByFraction(alpha, ((SolidColor) brush).color));
            return;
        }

        if (brush instanceof ShaderBrush) {
            BlockCoordinate currentSize = this.brushSize;
            boolean unchanged = SharedUtils.objectsEqualNullSafe(this.brush, brush)
                    && currentSize != null && BlockCoordinate.isSame(currentSize.packedValue, size);
            // The shader is only rebuilt for a new brush or size, and never for the sentinel size
            if (!unchanged && size != 9205357640488583168L) {
                this.brush = brush;
                this.brushSize = new BlockCoordinate(size);
                this.shader = LazyUtils.lazy(new BrushShaderSource(brush, size, (byte) 0));
            }

            // Even when nothing changed, the current shader is set on the helper and the alpha is
            // applied again on every call. With the sentinel size and no earlier shader, the
            // helper gets null.
            PaintHelper helper = this.getHelper();
            ShaderProvider provider = this.shader;
            helper.setShader(provider != null ? (Shader) provider.getValue() : null);
            BaseBarcodeResult.setAlpha(this, alpha);
        }
    }

    public final void setColorLong(long color) {
        // The value 16 is skipped entirely, so the colour and the shader state stay as they were.
        if (color != 16L) {
            this.setColor(SharedUtils.colorIdOf(color));
            this.shader = null;
            this.brush = null;
            this.brushSize = null;
            this.setShader(null);
        }
    }

    public final void applyPaintStyle(PaintStyle style) {
        if (style == null) {
            return;
        }

        // An equal style returns early; a null style, checked above, keeps the current one.
        if (SharedUtils.objectsEqualNullSafe(this.drawStyle, style)) {
            return;
        }

        this.drawStyle = style;
        // Fill only switches the paint style; stroke width, cap and join set earlier stay on the
        // paint.
        if (style.equals(Fill.INSTANCE)) {
            this.setStyle(Paint.Style.FILL);
            return;
        }

        if (style instanceof StrokeStyle) {
            // A stroke style sets mode, width, miter, cap and join through the helper and clears
            // any path effect; any other style type only updates the cached drawStyle.
            this.getHelper().setStyleMode(1);
            this.getHelper().setStrokeWidth(((StrokeStyle) style).brush);
            this.getHelper().paint.setStrokeMiter(((StrokeStyle) style).miter);
            this.getHelper().setStrokeCap(((StrokeStyle) style).cap);
            this.getHelper().setStrokeJoin(((StrokeStyle) style).join);
            this.getHelper().paint.setPathEffect(null);
        }
    }

    public final void applyShadow(Shadow shadow) {
        if (shadow == null) {
            return;
        }

        if (SharedUtils.objectsEqualNullSafe(this.shadow, shadow)) {
            return;
        }

        this.shadow = shadow;
        if (shadow.equals(Shadow.NONE)) {
            this.clearShadowLayer();
            return;
        }

        // A zero radius would remove the shadow layer, so the smallest positive radius is used
        float radius = this.shadow.blurRadius != 0f ? this.shadow.blurRadius : Float.MIN_VALUE;
        this.setShadowLayer(radius, DimensionValue.getX(this.shadow.offset), DimensionValue.getY(this.shadow.offset), SharedUtils.colorIdOf(this.shadow.color));
    }

    public final void applyTextDecoration(TextDecoration decoration) {
        if (decoration != null && !SharedUtils.objectsEqualNullSafe(this.textDecoration, decoration)) {
            this.textDecoration = decoration;
            int mask = decoration.mask;
            // Both flags are set on every change: bit value 1 turns on underline and bit value 2
            // turns on strike-through. For example, mask 3 enables both and mask 2 enables
            // strike-through only, so a missing bit turns that effect off.
            this.setUnderlineText((mask | 1) == mask);
            int currentMask = this.textDecoration.mask;
            this.setStrikeThruText((currentMask | 2) == currentMask);
        }
    }
}
