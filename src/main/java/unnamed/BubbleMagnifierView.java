/*
 * Non-interactive overlay that draws an enlarged, fading copy of one region of a bitmap, plus an
 * optional second ghost region. Region rectangles are in content coordinates (contentWidth by
 * contentHeight). imageMatrix, rebuilt by updateMatrix, maps them into view coordinates, and
 * drawMagnifiedPart rescales them again into bitmap pixels. Each region is drawn either through a
 * BitmapRegion mask or inside a rounded clip, and drawMask multiplies a paper texture over it.
 * onDraw fades the main region in over 180 ms from startTime and trades its alpha against
 * ghostAlpha, which clearWithAnimation fades out.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Arrays;
import java.util.List;

public final class BubbleMagnifierView extends View {
    /**
     * Content-space rectangle of the magnified region. Null means nothing is shown, which
     * getShown, onDraw and onSizeChanged all check.
     */
    public RectF bounds;
    /**
     * Optional shape for the main region; when set, drawMagnifiedPart masks through it instead of
     * using the rounded clip.
     */
    public BitmapRegion mask;
    /**
     * Content-space rectangle of the ghost region, drawn with ghostAlpha. setGhost reuses it, and
     * an immediate clear sets it to null.
     */
    public RectF ghostRect;
    public BitmapRegion ghostMask;
    public Bitmap bitmap;
    /**
     * Size of the content coordinate space. drawMagnifiedPart divides the bitmap size by it to
     * turn content units into bitmap pixels, and updateMatrix floors it at 1.
     */
    public int contentWidth;
    public int contentHeight;
    /**
     * uptimeMillis value that the 180 ms fade-in in onDraw is measured from.
     */
    public long startTime;
    public ValueAnimator animator;
    /**
     * When true, updateMatrix stretches content to the view on each axis; otherwise it scales
     * uniformly to fit.
     */
    public boolean fillMode;
    public final float ratio;
    public String magnifierMode;
    public BitmapShader maskShader;
    /** The paper texture maskShader is built from (PageRenderer sets it when the texture is loaded). */
    public Bitmap current;
    /**
     * When true, drawMask draws no texture.
     */
    public boolean hasMask;
    /**
     * Strength of the texture multiply, 0.5 by default. Values at or below 0.01 skip the texture,
     * and the value only takes effect on API 29 and later.
     */
    public float maskAlpha;
    public float scrollOffset;
    /**
     * Opacity of the ghost region, from 0 to 1. The main region is drawn with its own alpha times
     * one minus this value.
     */
    public float ghostAlpha;

    /**
     * Maps content coordinates to view coordinates. updateMatrix rebuilds it, and drawMask also
     * takes the texture scale and anchor from it.
     */
    public final Matrix imageMatrix;
    /**
     * Scratch geometry and paints reused on every frame to avoid allocation. Their contents are
     * only meaningful within one draw call.
     */
    public final RectF mappedRect;
    public final RectF destRect;
    public final RectF srcRect;
    public final Rect srcRectInt;
    public final Path clipPath;
    public final Paint bitmapPaint;
    public final Paint maskPaint;
    public final Matrix maskMatrix;
    public final RectF maskRect;
    public final Paint strokePaint;
    public final Paint shaderPaint;
    public final Matrix shaderMatrix;
    /**
     * Static, so all instances share this scratch array for reading matrix values.
     */
    public static final float[] matrixValues = new float[9];
    /**
     * Limits the diagnostic log in onDraw to the first frame this instance draws.
     */
    public boolean drawLogged;

    public BubbleMagnifierView(Context context) {
        super(context, null, 0);
        this.ratio = 0.45f;
        this.imageMatrix = new Matrix();
        this.mappedRect = new RectF();
        this.destRect = new RectF();
        this.srcRect = new RectF();
        this.srcRectInt = new Rect();
        this.clipPath = new Path();
        // Flag 2 is FILTER_BITMAP_FLAG, for smooth scaling of the magnified bitmap; the stroke
        // paint below uses flag 1, ANTI_ALIAS_FLAG.
        this.bitmapPaint = new Paint(2);
        this.maskPaint = new Paint(2);
        this.maskMatrix = new Matrix();
        this.maskRect = new RectF();
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(1713381408);
        this.strokePaint = paint;
        this.magnifierMode = "none";
        this.maskAlpha = 0.5f;
        this.shaderPaint = new Paint();
        this.shaderMatrix = new Matrix();
        new RectF();
        setClickable(false);
        setFocusable(false);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO. With no click or focus, and onTouchEvent returning
        // false, the view takes no input.
        setImportantForAccessibility(2);
    }

    /**
     * 88 dp in pixels, e.g. 176 px at density 2.
     */
    private final float getDragFullPx() {
        return getResources().getDisplayMetrics().density * 88.0f;
    }

    /**
     * Any running fade is cancelled first, so only one animator drives ghostAlpha at a time.
     */
    public final void clearWithAnimation(boolean immediate) {
        ValueAnimator da = this.animator;
        if (da != null) {
            da.cancel();
        }
        this.animator = null;
        // A ghost that must go immediately, is absent, or is already invisible is dropped at once;
        // invalidate runs only if there was ghost state to clear.
        if (immediate || this.ghostRect == null || this.ghostAlpha <= 0.001f) {
            if (this.ghostRect != null || this.ghostAlpha != 0.0f) {
                this.ghostRect = null;
                this.ghostMask = null;
                this.ghostAlpha = 0.0f;
                invalidate();
                return;
            }
            return;
        }
        final float startAlpha = this.ghostAlpha;
        final ValueAnimator va = ValueAnimator.ofFloat(startAlpha, 0.0f);
        // Duration scales with the remaining opacity and is at least 60 ms: alpha 1 gives 140 ms,
        // and alpha 0.3 gives 42 ms, raised to 60.
        long duration = (long) (MathUtils.clamp(startAlpha, 0.0f, 1.0f) * 140.0f);
        va.setDuration(duration < 60 ? 60L : duration);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into ghostAlpha and redraws. ghostRect
                // stays set when the fade ends, at alpha 0.
                BubbleMagnifierView.this.ghostAlpha = ((Float) animation.getAnimatedValue()).floatValue();
                BubbleMagnifierView.this.invalidate();
            }
        });
        va.start();
        this.animator = va;
    }

    public final float dragFullPx() {
        return getDragFullPx();
    }

    public final void drawMask(Canvas canvas, RectF dstRect) {
        // The repeating shader is built from current on first use and then reused. Changing
        // current does not rebuild it while maskShader is non-null.
        if (this.maskShader == null && this.current != null) {
            this.maskShader = new BitmapShader(this.current, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        Shader shader = this.maskShader;
        // No texture is drawn without a shader, when hasMask is set, or when maskAlpha is
        // effectively zero.
        if (shader == null || this.hasMask || this.maskAlpha <= 0.01f) {
            return;
        }
        canvas.save();
        // The clip confines the repeating texture to the destination rectangle.
        canvas.clipRect(dstRect);
        List knownTextures = TextureStyles.KNOWN_TEXTURES;
        float mountedPx = 170.0f * getResources().getDisplayMetrics().density;
        Matrix viewMatrix = new Matrix(this.imageMatrix);
        viewMatrix.getValues(matrixValues);
        // Entries 0 and 4 are the x and y scale of imageMatrix. They are floored at 0.01, so the
        // division below never divides by zero or flips sign.
        float widthDenom = matrixValues[0];
        if (widthDenom < 0.01f) {
            widthDenom = 0.01f;
        }
        float heightDenom = matrixValues[4];
        if (heightDenom < 0.01f) {
            heightDenom = 0.01f;
        }
        Matrix maskMatrix = this.shaderMatrix;
        maskMatrix.set(viewMatrix);
        // The pre-scale cancels the view scale, leaving a net texture scale of mountedPx / 512. So
        // 512 texture pixels always span 170 dp (510 px at density 3), while the translation of
        // imageMatrix keeps the pattern anchored to the content.
        maskMatrix.preScale(mountedPx / (512.0f * widthDenom), mountedPx / (512.0f * heightDenom));
        shader.setLocalMatrix(maskMatrix);
        Paint paint = this.shaderPaint;
        paint.setShader(shader);
        if (Build.VERSION.SDK_INT >= 29) {
            BlendMode blendMode = BlendMode.MULTIPLY;
            paint.setBlendMode(blendMode);
            // maskAlpha 0.5 gives alpha 127; the clamp keeps it at least 1.
            paint.setAlpha(MathUtils.clamp((int) (this.maskAlpha * 255.0f), 1, 255));
        } else {
            // Before API 29 the multiply uses a PorterDuff xfermode at full alpha, so maskAlpha
            // has no effect there.
            paint.setXfermode(this.multiplyMode);
            paint.setAlpha(255);
        }
        canvas.drawRect(dstRect, paint);
        // Alpha is restored because shaderPaint is kept across calls.
        paint.setAlpha(255);
        canvas.restore();
    }

    public final void drawMagnifiedPart(Canvas canvas, Bitmap bitmap, RectF rect, BitmapRegion region, float alpha) {
        RectF mapped = this.mappedRect;
        mapped.set(rect);
        this.imageMatrix.mapRect(mapped);
        float density = getResources().getDisplayMetrics().density;
        // The mapped rectangle, the view size and a 12 dp value go to BubbleGeometry.fitInside;
        // its four results are read as left, top, right and bottom.
        float[] mapped2 = BubbleGeometry.fitInside(mapped.left, mapped.top, mapped.right, mapped.bottom, getWidth(), getHeight(), 12.0f * density);
        // The destination grows around its centre from 94% at alpha 0 to 100% at alpha 1, e.g. 97%
        // at alpha 0.5.
        float scale = 0.06f * alpha + 0.94f;
        float midLeft = (mapped2[0] + mapped2[2]) / 2.0f;
        float midTop = (mapped2[1] + mapped2[3]) / 2.0f;
        float scaledRight = Lerp.scaleAround(mapped2[2], midLeft, scale, midLeft);
        float scaledBottom = Lerp.scaleAround(mapped2[3], midTop, scale, midTop);
        RectF rect2 = this.destRect;
        rect2.set(midLeft - ((midLeft - mapped2[0]) * scale), midTop - ((midTop - mapped2[1]) * scale), scaledRight, scaledBottom);
        // Converts content units to bitmap pixels: a 2000 px wide bitmap over 1000 content units
        // gives sx 2, so content left 100 reads from pixel 200.
        float sx = (float) bitmap.getWidth() / this.contentWidth;
        float sy = (float) bitmap.getHeight() / this.contentHeight;
        float left2 = rect.left * sx;
        float top2 = rect.top * sy;
        float right = rect.right * sx;
        float bottom = rect.bottom * sy;
        RectF rect3 = this.srcRect;
        rect3.set(left2, top2, right, bottom);
        // The rounded edges are clamped into the bitmap: left and top to 0..size-1, right and
        // bottom to 1..size.
        int left3 = MathUtils.clamp(FlagFactory.roundToInt(rect3.left), 0, bitmap.getWidth() - 1);
        int top3 = MathUtils.clamp(FlagFactory.roundToInt(rect3.top), 0, bitmap.getHeight() - 1);
        int right2 = MathUtils.clamp(FlagFactory.roundToInt(rect3.right), 1, bitmap.getWidth());
        int bottom2 = MathUtils.clamp(FlagFactory.roundToInt(rect3.bottom), 1, bitmap.getHeight());
        Rect rect4 = this.srcRectInt;
        rect4.set(left3, top3, right2, bottom2);
        float radius = density * 10.0f;
        // The magnified copy is never fully opaque: alpha 1 gives 204, and alpha 0.5 gives 102.
        int magnifiedAlpha = (int) (alpha * 255.0f * 0.8f);
        Paint paint = this.bitmapPaint;
        BitmapRegion bitmapRegion = region;
        if (bitmapRegion != null) {
            Bitmap maskBmp = bitmapRegion.mask;
            RectF rectF = bitmapRegion.bounds;
            // The offscreen layer lets the DST_IN pass below cut the drawn bitmap and texture to
            // the mask without affecting what lies under the view.
            canvas.saveLayer(rect2, null);
            paint.setAlpha(magnifiedAlpha);
            canvas.drawBitmap(bitmap, rect4, rect2, paint);
            paint.setAlpha(255);
            drawMask(canvas, rect2);
            BitmapShader maskShader = new BitmapShader(maskBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint drawMaskPaint = this.maskPaint;
            drawMaskPaint.setShader(maskShader);
            float regionWidth = rect.right - rect.left;
            float regionHeight = rect.bottom - rect.top;
            float dstWidth = rect2.right - rect2.left;
            float dstHeight = rect2.bottom - rect2.top;
            // The mask's content-space bounds are placed proportionally inside the destination.
            // With rect 100..300, mask 150..250 and destination 50..450, the mask spans 150..350.
            float maskLeft = rect2.left + (((rectF.left - rect.left) / regionWidth) * dstWidth);
            float maskTop = rect2.top + (((rectF.top - rect.top) / regionHeight) * dstHeight);
            RectF targetRect = this.maskRect;
            targetRect.set(maskLeft, maskTop, rect2.left + (((rectF.right - rect.left) / regionWidth) * dstWidth), rect2.top + (((rectF.bottom - rect.top) / regionHeight) * dstHeight));
            RectF srcBounds = new RectF(0.0f, 0.0f, maskBmp.getWidth(), maskBmp.getHeight());
            Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
            Matrix matrix = this.maskMatrix;
            matrix.setRectToRect(srcBounds, targetRect, scaleToFit);
            drawMaskPaint.getShader().setLocalMatrix(matrix);
            // DST_IN keeps layer pixels only where the mask bitmap is opaque, weighted by its
            // alpha.
            drawMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawRect(rect2, drawMaskPaint);
            canvas.restore();
            // maskPaint is reset so this xfermode and this mask's shader do not carry into later
            // draws.
            drawMaskPaint.setXfermode(null);
            drawMaskPaint.setShader(null);
            return;
        }
        RectF rect5 = rect2;
        Path clipPath = this.clipPath;
        clipPath.reset();
        // Edges within 1 unit of the content border get square corners, so the clip meets the page
        // edge flush. Other corners use the 10 dp radius.
        boolean atLeft = rect.left <= 1.0f;
        boolean atTop = rect.top <= 1.0f;
        boolean atRight = rect.right >= ((float) this.contentWidth) - 1.0f;
        boolean atBottom = rect.bottom >= ((float) this.contentHeight) - 1.0f;
        float[] radii = new float[8];
        // Path radii come in x,y pairs clockwise from the top-left: 0-1 top-left, 2-3 top-right,
        // 4-5 bottom-right, 6-7 bottom-left.
        radii[0] = (atLeft || atTop) ? 0.0f : radius;
        radii[1] = (atLeft || atTop) ? 0.0f : radius;
        radii[2] = (atRight || atTop) ? 0.0f : radius;
        radii[3] = (atRight || atTop) ? 0.0f : radius;
        radii[4] = (atRight || atBottom) ? 0.0f : radius;
        radii[5] = (atRight || atBottom) ? 0.0f : radius;
        radii[6] = (atLeft || atBottom) ? 0.0f : radius;
        radii[7] = (atLeft || atBottom) ? 0.0f : radius;
        clipPath.addRoundRect(rect5, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        paint.setAlpha(magnifiedAlpha);
        canvas.drawBitmap(bitmap, rect4, rect5, paint);
        drawMask(canvas, rect5);
        canvas.restore();
        paint.setAlpha(255);
        // The outline is stroked after restore, so the clip does not cut it off. It is 1 dp wide,
        // at the same alpha as the bitmap.
        Paint paint2 = this.strokePaint;
        paint2.setStrokeWidth(density);
        paint2.setAlpha(magnifiedAlpha);
        canvas.drawPath(clipPath, paint2);
    }

    public final void reset() {
        // Already empty, so the work and the redraw are skipped.
        if (this.bounds == null && this.bitmap == null) {
            return;
        }
        this.bitmap = null;
        this.mask = null;
        this.bounds = null;
        // Drops any ghost at once instead of fading it.
        clearWithAnimation(true);
        invalidate();
    }

    public final void updateMatrix() {
        int contentWidth = this.contentWidth;
        int contentHeight = this.contentHeight;
        int width = getWidth();
        int height = getHeight();
        boolean fillMode = this.fillMode;
        // Sizes are floored at 1 so an unmeasured view or empty content cannot cause a division by
        // zero.
        float srcWidth = contentWidth < 1 ? 1 : contentWidth;
        float srcHeight = contentHeight < 1 ? 1 : contentHeight;
        float dstWidth = width < 1 ? 1 : width;
        float dstHeight = height < 1 ? 1 : height;
        AspectFitInfo fit;
        if (fillMode) {
            fit = new AspectFitInfo(dstWidth / srcWidth, dstHeight / srcHeight, 0.0f, 0.0f);
        } else {
            // Uniform fit: content 1000x2000 in a 500x500 view gives min(0.5, 0.25) = 0.25. The
            // offsets come from OffsetMath.centered.
            float min = Math.min(dstWidth / srcWidth, dstHeight / srcHeight);
            fit = new AspectFitInfo(min, min, OffsetMath.centered(srcWidth, min, dstWidth, 2.0f), OffsetMath.centered(srcHeight, min, dstHeight, 2.0f));
        }
        float scaleX = fit.scaleX;
        float scaleY = fit.scaleY;
        Matrix matrix = this.imageMatrix;
        // Scale comes first and translation after, so the offsets are in view pixels.
        matrix.setScale(scaleX, scaleY);
        matrix.postTranslate(fit.offsetX, fit.offsetY);
    }

    public final void setGhost(BubbleNeighbor bubbleHeaderState) {
        RectF rectF;
        // Cancelling keeps a running fade from overwriting the fresh ghostAlpha set below.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.ghostMask = bubbleHeaderState.region;
        RectF rectF2 = this.ghostRect;
        if (rectF2 == null) {
            RectF rectF3 = new RectF();
            this.ghostRect = rectF3;
            rectF = rectF3;
        } else {
            rectF = rectF2;
        }
        rectF.set(bubbleHeaderState.left, bubbleHeaderState.top, bubbleHeaderState.right, bubbleHeaderState.bottom);
        // The new ghost starts fully transparent.
        this.ghostAlpha = 0.0f;
        invalidate();
    }

    public final boolean getShown() {
        return this.bounds != null;
    }

    @Override
    public final void onDraw(Canvas c) {
        RectF rect = this.bounds;
        if (rect == null) {
            return;
        }
        Bitmap bmp = this.bitmap;
        if (!this.drawLogged) {
            this.drawLogged = true;
            StringBuilder sb = new StringBuilder();
            sb.append("GL draw1 rect=");
            sb.append(rect);
            sb.append(" bmp=");
            sb.append(bmp != null ? Integer.valueOf(bmp.getWidth()) : null);
            sb.append('x');
            sb.append(bmp != null ? Integer.valueOf(bmp.getHeight()) : null);
            sb.append(" mask=");
            sb.append(this.mask != null);
            sb.append(" ghost=");
            sb.append(this.ghostRect != null);
            sb.append('(');
            sb.append(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.ghostAlpha)}, 1)));
            sb.append(')');
            Log.i("BubbleMag", sb.toString());
        }
        // Fade-in progress over 180 ms, clamped to 0..1; 90 ms after startTime gives t = 0.5.
        float t = MathUtils.clamp((SystemClock.uptimeMillis() - this.startTime) / 180.0f, 0.0f, 1.0f);
        // t is eased through MiscUtils.computeOffset with the constants 2 and 3 and t squared.
        float mainAlpha = MiscUtils.computeOffset(t, 2.0f, 3.0f, t * t);
        // The main region gives way to the ghost: mainAlpha 1 with ghostAlpha 0.25 draws it at
        // 0.75. Below 0.004, about one step in 255, it is skipped.
        float partAlpha = mainAlpha * (1.0f - this.ghostAlpha);
        if (partAlpha > 0.004f && bmp != null) {
            drawMagnifiedPart(c, bmp, rect, this.mask, partAlpha);
        }
        RectF ghost = this.ghostRect;
        // The ghost is drawn after the main region, so it lies on top.
        if (ghost != null && bmp != null) {
            BitmapRegion gm = this.ghostMask;
            drawMagnifiedPart(c, bmp, ghost, gm, this.ghostAlpha);
        }
        // Frames keep being requested until the fade-in ends and the ghost has faded.
        if (t < 1.0f || this.ghostAlpha > 0.004f) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The matrix depends on the view size, so it is rebuilt here, but only while something is
        // shown.
        if (this.bounds != null) {
            updateMatrix();
            invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are never consumed, so they pass to views beneath.
        return false;
    }

    /**
     * Fallback multiply mode that drawMask uses below API 29.
     */
    public final PorterDuffXfermode multiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

}
