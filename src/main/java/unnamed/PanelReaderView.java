/*
 * Shows one comic page bitmap as either a paged view or, when wrapByAspect is set, a strip whose
 * height follows the page's aspect. It supports pinch, hold and double-tap-drag zoom,
 * panel-by-panel windows, magnified speech bubbles, high-resolution tiles and a paper texture. All
 * geometry comes from one chain: updateBaseMatrix fits the bitmap to the view, currentZoom scales
 * about the view centre, and panX/panY translate; page coordinates are bitmap pixels times
 * sourceScale. Setters and touch handling change that state, clamp it with clampPan or
 * clampPanToBounds and invalidate, and onDraw rebuilds drawMatrix from it each frame. Window moves
 * go through showPanelWindow, animateZoomTo or snapToWindow, and requestTiles queues the tiles
 * onDraw later draws from tileCache.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class PanelReaderView extends View {
    /**
     * Desaturating filter built once in the static block; updateColorFilter gives it priority over
     * the yellow tint.
     */
    public static final ColorMatrixColorFilter GRAYSCALE_FILTER;
    /**
     * The fade-out and fade-in layers: bitmaps drawn over rects in page coordinates, with alpha
     * rising over 240 ms from their start times. clearFades drops both, together with targetRect.
     */
    public RectF fadeOutRect;
    /**
     * Last window handed to showPanelWindow or snapToWindow. notifyWindowSettled reports only
     * while it is non-null.
     */
    public RectF targetRect;
    /**
     * Shape mask and bounds for the primary bubble; when it is null, drawBubble falls back to a
     * rounded rectangle.
     */
    public BitmapRegion bubbleSource;
    public long fadeOutStartMs;
    public BitmapShader textureShader;
    public Bitmap fadeInBitmap;
    public RectF fadeInRect;
    public long fadeInStartMs;
    /**
     * Page-coordinate rect of the bubble sliding in beside the primary one. neighborSource is its
     * mask, and neighborProgress in [0, 1] is how far the drag has brought it in.
     */
    public RectF neighborRect;
    public BitmapRegion neighborSource;
    public Bitmap bubbleBitmap;
    public float neighborProgress;
    public RectF bubbleRect;
    /**
     * Set by startBubbleNeighbor while a neighbour drag is live. On ACTION_UP it posts
     * ViewRunnable kind 1, and on cancel or a second finger it slides the neighbour back.
     */
    public boolean bubbleActive;
    public long bubbleStartMs;
    public Boolean bubbleDirection;
    public ValueAnimator bubbleAnimator;
    /**
     * Screen-pixel translation applied after zooming about the view centre. clampPan limits it to
     * plus or minus half the overflow of the scaled content.
     */
    public float panX;
    public float panY;
    public boolean bubbleLogged;
    /**
     * Screen offsets from updateBaseMatrix that place the base-scaled bitmap. Centring pans add
     * them when turning page coordinates into screen positions.
     */
    public float offsetX;
    public float offsetY;
    public boolean multiTouchSeen;
    public boolean pendingTap;
    /**
     * Set on ACTION_DOWN when the zoomed page rests at a horizontal pan limit; ACTION_UP then
     * turns a matching swipe into an onEdgeTap call.
     */
    public boolean swipeFromLeft;
    public boolean swipeFromRight;
    public boolean readingRtl;
    public boolean swipeConsumed;
    public float downX;
    public boolean viewportTapZones;
    public float downY;
    public boolean webtoonMinFitWidth;
    public boolean touchHandled;
    public float webtoonSidePadding;
    public boolean previewLogged;
    public Function1 onWebtoonScaleChanged;
    public boolean gateLogged;
    public Function1 onWebtoonLiveScale;
    /**
     * Current panel window in page coordinates. While it is set, drawing is clipped to it, pan
     * limits and visible tiles are computed from it, and getImmersiveStateActive is true.
     */
    public RectF panelWindowRect;
    public Function2 onWebtoonHoldZoomStart;
    public boolean immersiveHeld;
    public Function0 onWebtoonHoldZoomEnd;
    /**
     * Window that endImmersive returns to; it is cleared there and in reset.
     */
    public RectF heldWindowRect;
    /**
     * Texture pattern offset, read only in wrap mode by drawTexture.
     */
    public float textureOffsetX;
    public int pageWidth;
    public RectF zoomTargetRect;
    public float textureOffsetY;
    public int pageHeight;
    public boolean holdZoomEnabled;
    public boolean webtoonScalePending;
    public Bitmap pageBitmap;
    public PageLoader tileHost;
    /**
     * True while a press-and-hold zoom owns the touch stream; onTouchEvent then consumes events
     * before any other handling.
     */
    public boolean holdZooming;
    public BitmapMemoryCache tileCache;
    /**
     * When set, the next ACTION_DOWN snaps zoom and pan back to the values saved before the hold.
     */
    public boolean restoreZoomPending;
    public float holdPivotX;
    public Function0 onRetryPage;
    public float holdPivotY;
    public Function0 onCenterTap;
    public float holdTouchX;
    /**
     * Uptime of the last completed requestTiles pass. Continuous gestures call requestTiles again
     * only once 150 ms have passed since then.
     */
    public long lastTileRequestMs;
    public Function1 onEdgeTap;
    public float holdTouchY;
    public ValueAnimator zoomAnimator;
    public Function1 onPanelAdvance;
    public Function2 onBubbleSwipe;
    public float panXBeforeHold;
    public ValueAnimator flingAnimator;
    public Function1 onBubbleNeighbor;
    public float panYBeforeHold;
    /**
     * Read on ACTION_MOVE, where a vertical move past the touch slop turns it into
     * verticalZooming. If the finger lifts first, ACTION_UP toggles the zoom instead.
     */
    public boolean dragArmed;
    public ValueAnimator holdZoomAnimator;
    /**
     * True during a one-finger vertical zoom drag. Moves are then consumed before reaching the
     * detectors, and lift or cancel ends it.
     */
    public boolean verticalZooming;
    public Function0 onUserZoomGesture;
    public ValueAnimator panelAnimator;
    /**
     * Anchor of a one-finger zoom: the point held fixed while dragging, and the point centred by
     * the double-tap toggle.
     */
    public float dragStartX;
    public Function0 onHoldZoomStart;
    /**
     * Non-null while a panel-to-panel transition animates. onDraw then draws from its from/to
     * snapshots instead of the live zoom and pan, and setPageImage defers new bitmaps.
     */
    public CineState cineState;
    public float dragStartY;
    public boolean panelImmersive;
    public boolean panelFollowFocus;
    public Function2 onLongPressPage;
    public boolean panelCinematic;
    public int panelCineStyle;
    public boolean wrapByAspect;
    /**
     * Bitmap and size that setPageImage holds back, instead of installing them, while cineState is
     * set.
     */
    public Bitmap pendingBitmap;
    public Function1 panelWindowSeed;
    public boolean grayscale;
    public int pendingWidth;
    public PanelSettledListener onPanelWindowSettled;
    public float yellowWeight;
    public int pendingHeight;
    public Bitmap fadeOutBitmap;
    /**
     * In e-ink mode the loading spinner in drawPlaceholder and every texture pass are skipped.
     */
    public boolean eink;
    public int pageIndex = -1;
    /**
     * Page pixels per bitmap pixel, that is, pageWidth over the bitmap width. A 2000-wide page
     * shown from a 1000-wide preview gives 2. Page coordinates are divided by it before drawMatrix
     * maps them.
     */
    public float sourceScale = 1.0F;
    public PageLoadState pageLoadState = PageLoadStateIdle.INSTANCE;
    public float panelSpeedFactor = 1.0F;
    public final RectF fadeDrawRect = new RectF();
    public final Paint bubblePaint = new Paint(2);
    public final Paint borderPaint;
    public final RectF bubbleScreenRect;
    public final RectF bubbleDstRect;
    public final RectF bubbleSrcRect;
    public final Rect bubbleSrcIntRect;
    public final Path clipPath;
    public final Paint maskPaint;
    public final Matrix maskMatrix;
    public final RectF maskRect;
    public boolean neighborForward;
    public final float holdZoomDefault;
    public float holdZoomFactor;
    public boolean doubleTapZoom;
    public float zoomBeforeHold;
    public final RectF cineClipRect;
    public ZoomMode zoomMode;
    public FocusSide initialFocus;
    public int bgColor;
    public String textureName;
    public float textureStrength;
    public final Paint textureShaderPaint;
    public final Matrix textureMatrix;
    public final RectF dirtyRect;
    public final PorterDuffXfermode multiplyXfermode;
    /**
     * Fit scale from updateBaseMatrix: the larger axis in STRETCH mode, the uniform scale
     * otherwise. tileSizeFor divides by it.
     */
    public float baseScale;
    public float baseScaleX;
    public float baseScaleY;
    public float currentZoom;
    /**
     * Committed strip zoom, kept in [0.5, 3] by setWebtoonScale. In wrap mode it multiplies the
     * measured height and the base scale.
     */
    public float webtoonScale;
    /**
     * Live layout factor, at least 0.01, multiplied with webtoonScale in wrap mode for
     * measurement, base scale and texture size.
     */
    public float webtoonLiveLayout;
    public TapZones tapZones;
    /**
     * Live strip zoom factor during a one-finger drag, 1 when idle; finishWebtoonScale folds it
     * into webtoonScale.
     */
    public float webtoonDragScale;
    /**
     * Extra scale multiplied into currentZoom when choosing the tile level, and divided out in
     * tileSizeFor. It is volatile, and setTileScaleHint may trigger requestTiles.
     */
    public volatile float tileScaleHint;
    /**
     * baseMatrix holds the fit from updateBaseMatrix. drawMatrix is rebuilt from it for each draw
     * or mapping and keeps its last state; inverseMatrix is scratch for inversions.
     */
    public final Matrix baseMatrix;
    public final Matrix drawMatrix;
    public final Matrix inverseMatrix;
    public final Paint bitmapPaint;
    public final OverScroller scroller;
    /**
     * Zoom at the moment a vertical drag zoom started: 1 in strip mode, the current zoom in paged
     * mode.
     */
    public float scrollStartZoom;
    public final int touchSlopPx;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public List statusLines;
    /**
     * Above 1, usesTiles returns false. replaceBitmap sets it to 2, and setPageImage sets it back
     * to 1.
     */
    public float sourceDensity;
    /**
     * Scratch full-page rects that animateZoomTo uses as window endpoints when none is given.
     */
    public final RectF pageRectScratch;
    public final RectF wholePageRect;
    public final RectF clipRect;
    public final Paint titlePaint;
    public final Paint subtitlePaint;
    public final Paint dotPaint;

    static {
        // Saturation 0 makes the colour matrix output luminance only, so every colour becomes a
        // grey.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        GRAYSCALE_FILTER = new ColorMatrixColorFilter(matrix);
    }

    /**
     * Builds paints, matrices and detectors once. Paint flag 1 is ANTI_ALIAS_FLAG and 2 is
     * FILTER_BITMAP_FLAG, so bitmap paints filter when scaled. Defaults are fit-screen mode,
     * centred initial focus, no texture at strength 0.5, and every scale at 1.
     */
    public PanelReaderView(Context context) {
        super(context, null, 0);
        Paint border = new Paint(1);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(1713381408);
        borderPaint = border;
        bubbleScreenRect = new RectF();
        bubbleDstRect = new RectF();
        bubbleSrcRect = new RectF();
        bubbleSrcIntRect = new Rect();
        clipPath = new Path();
        maskPaint = new Paint(2);
        maskMatrix = new Matrix();
        maskRect = new RectF();
        neighborForward = true;
        holdZoomDefault = 0.45F;
        holdZoomFactor = 2.0F;
        doubleTapZoom = true;
        zoomBeforeHold = 1.0F;
        cineClipRect = new RectF();
        zoomMode = ZoomMode.FIT_SCREEN;
        initialFocus = FocusSide.CENTER;
        bgColor = -16777216;
        textureName = "none";
        textureStrength = 0.5F;
        textureShaderPaint = new Paint();
        textureMatrix = new Matrix();
        dirtyRect = new RectF();
        multiplyXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        baseScale = 1.0F;
        baseScaleX = 1.0F;
        baseScaleY = 1.0F;
        currentZoom = 1.0F;
        webtoonScale = 1.0F;
        webtoonLiveLayout = 1.0F;
        tapZones = new TapZones();
        webtoonDragScale = 1.0F;
        tileScaleHint = 1.0F;
        baseMatrix = new Matrix();
        drawMatrix = new Matrix();
        inverseMatrix = new Matrix();
        bitmapPaint = new Paint(2);
        scroller = new OverScroller(context);
        scrollStartZoom = 1.0F;
        // Touch slop in pixels for this display; it sets the thresholds for vertical drag zoom and
        // edge swipes.
        touchSlopPx = ViewConfiguration.get(context).getScaledTouchSlop();
        // Both detectors get each event that onTouchEvent does not consume first; their listeners
        // receive this view.
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, (byte) 5));
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, (byte) 6));
        statusLines = EmptyList.INSTANCE;
        sourceDensity = 1.0F;
        pageRectScratch = new RectF();
        wholePageRect = new RectF();
        clipRect = new RectF();
        Paint title = new Paint(1);
        title.setColor(-1);
        Paint.Align align = Paint.Align.CENTER;
        title.setTextAlign(align);
        titlePaint = title;
        Paint subtitle = new Paint(1);
        subtitle.setColor(-3355444);
        subtitle.setTextAlign(align);
        subtitlePaint = subtitle;
        dotPaint = new Paint(1);
    }

    /** Grows {@link #dirtyRect} by the on-screen bounds of a page rect drawn with the given transform. */
    public static final void expandDirtyRect(PanelReaderView view, RectF rect, float zoom, float translateX,
            float translateY) {
        if (rect == null) {
            return;
        }
        // setDrawTransform overwrites drawMatrix, so after this call drawMatrix holds the given
        // snapshot, not the live zoom.
        view.setDrawTransform(zoom, translateX, translateY);
        RectF dirty = view.dirtyRect;
        // cineClipRect serves as scratch here. onDraw therefore calls this only after the wipe
        // clip built in that same rect has been applied.
        RectF scratch = view.cineClipRect;
        float scale = view.sourceScale;
        scratch.set(rect.left / scale, rect.top / scale, rect.right / scale, rect.bottom / scale);
        view.drawMatrix.mapRect(scratch);
        // The first mapped rect starts the union; later ones extend it.
        if (dirty.isEmpty()) {
            dirty.set(scratch);
            return;
        }
        dirty.union(scratch);
    }

    /**
     * Moves the view onto a panel window given in page coordinates.
     * Flag 0x20 selects the longer base duration, flag 0x80 disables the plain zoom animation.
     */
    public static boolean showPanelWindow(PanelReaderView view, float left, float top, float right, float bottom,
            int flags) {
        // Flag examples: 224 (0xE0) gives 280 ms and skips animateZoomTo, while 80 (0x50) and 0
        // give 200 ms and allow it. The 0x40 bit is not read here.
        long baseDuration = (flags & 0x20) != 0 ? 280L : 200L;
        boolean animateZoom = (flags & 0x80) == 0;
        Bitmap bitmap = view.pageBitmap;
        // Needs a laid-out view and a non-empty preview. Otherwise it logs the reason and returns
        // false without changing any state.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && view.getWidth() > 0
                && view.getHeight() > 0) {
            float scale = view.sourceScale;
            // Converts the window's size from page coordinates to bitmap pixels.
            float srcWidth = (right - left) / scale;
            float srcHeight = (bottom - top) / scale;
            if (!(srcWidth <= 0.0F) && !(srcHeight <= 0.0F)) {
                // Zoom that fits the window in the view, clamped to [1, 5]. Example: a 600×400
                // page-pixel window at sourceScale 2 is 300×200 bitmap pixels, and at base scale
                // 1.2 it is 360×240 on screen. A 1080×1920 view then gives min(3, 8) = 3.
                float zoom = MathUtils.clamp(Math.min(view.getWidth() / (srcWidth * view.baseScaleX),
                        view.getHeight() / (srcHeight * view.baseScaleY)), 1.0F, 5.0F);
                // Centring pan: the window centre sits at s = centre/sourceScale·baseScale +
                // offset before zoom. Zooming about the view centre c moves it to c + (s −
                // c)·zoom, so a pan of −(s − c)·zoom brings it back to c.
                float targetPanX = -((left + right) / 2.0F / view.sourceScale * view.baseScaleX + view.offsetX
                        - view.getWidth() / 2.0F) * zoom;
                float targetPanY = -((top + bottom) / 2.0F / view.sourceScale * view.baseScaleY + view.offsetY
                        - view.getHeight() / 2.0F) * zoom;
                RectF target = new RectF(left, top, right, bottom);
                int pageWidth = view.pageWidth;
                // A window that reaches more than half a pixel past either horizontal page edge
                // counts as outside the page.
                boolean outsidePage = pageWidth > 0 && (left < -0.5F || right > pageWidth + 0.5F);
                // clearFades also nulls targetRect, so the new copy is stored after it for
                // notifyWindowSettled to see.
                view.clearFades();
                view.targetRect = new RectF(target);
                // Plain animated move with flag 64, which keeps the target rect as the
                // interpolation end. The settled callback fires as soon as the animation starts.
                if (!outsidePage && animateZoom) {
                    animateZoomTo(view, zoom, targetPanX, targetPanY, (long) (baseDuration * view.panelSpeedFactor),
                            null, target, 64);
                    view.notifyWindowSettled(target);
                    return true;
                }
                int page = view.pageIndex;
                // Cinematic path, reached inside the page when the 0x80 bit is set: both animators
                // stop, and a CineState transition replaces the live pan and zoom.
                if (!outsidePage) {
                    Log.i("PanelLoad", "winAnimated page=" + page + " from=[" + view.panelWindowRect + "] to=["
                            + target + "]");
                    boolean cinematic = view.panelCinematic;
                    ValueAnimator zoomAnim = view.zoomAnimator;
                    if (zoomAnim != null) {
                        zoomAnim.cancel();
                    }
                    ValueAnimator panelAnim = view.panelAnimator;
                    if (panelAnim != null) {
                        panelAnim.cancel();
                    }
                    RectF from = null;
                    RectF currentWindow = view.panelWindowRect;
                    if (currentWindow != null) {
                        from = new RectF(currentWindow);
                    }
                    // Without cinematic mode, or with no previous window, cross-fade style 1 is
                    // used. Otherwise panelCineStyle applies, and style 4 hashes page index and
                    // window corner into 0, 1 or 2 so each panel gets a stable choice.
                    int style;
                    if (cinematic) {
                        style = view.panelCineStyle;
                        if (style == 4 && from != null) {
                            // style 4 picks one of the three transitions per panel
                            style = (view.pageIndex * 31 + ((int) target.left >>> 4) + ((int) target.top >>> 4)) % 3;
                        } else if (from == null) {
                            style = 1;
                        }
                    } else {
                        style = 1;
                    }
                    float fromZoom = view.currentZoom;
                    float fromPanX = view.panX;
                    float fromPanY = view.panY;
                    RectF to = new RectF(target);
                    int direction;
                    // Direction between window centres, with horizontal winning ties: 0 is left, 1
                    // right, 2 up and 3 down. 3 is also used with no previous window. onDraw uses
                    // it to pick the wipe edge.
                    if (from != null) {
                        float dx = target.centerX() - from.centerX();
                        float dy = target.centerY() - from.centerY();
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            direction = dx < 0.0F ? 0 : 1;
                        } else if (dy < 0.0F) {
                            direction = 2;
                        } else {
                            direction = 3;
                        }
                    } else {
                        direction = 3;
                    }
                    // Both ends are snapshotted so the animator and onDraw can interpolate them
                    // without reading the live zoom and pan.
                    CineState state = new CineState(from, fromZoom, fromPanX, fromPanY, to, zoom, targetPanX,
                            targetPanY, direction, style);
                    view.cineState = state;
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    // Durations are 240 ms with no previous window, 340 for style 0, 380 for style
                    // 2 and 300 otherwise, all times panelSpeedFactor. For example, style 2 at
                    // factor 0.5 runs 190 ms.
                    animator.setDuration((long) ((from == null ? 240L : style == 0 ? 340L : style == 2 ? 380L : 300L)
                            * view.panelSpeedFactor));
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new ViewUpdateListener(view, (byte) 1));
                    animator.addListener(new PanelAnimListener(view, state, null));
                    view.panelAnimator = animator;
                    animator.start();
                    return true;
                }
                // Reached only for windows outside the page: both animators stop, and zoom, pan
                // and window jump straight to the target.
                Log.i("PanelLoad", "winSnap page=" + page + " animated=true hadWin=" + (view.panelWindowRect != null)
                        + " to=[" + target + "]");
                ValueAnimator zoomAnim = view.zoomAnimator;
                if (zoomAnim != null) {
                    zoomAnim.cancel();
                }
                ValueAnimator panelAnim = view.panelAnimator;
                if (panelAnim != null) {
                    panelAnim.cancel();
                }
                view.cineState = null;
                view.currentZoom = zoom;
                view.panX = targetPanX;
                view.panY = targetPanY;
                view.panelWindowRect = target;
                view.invalidate();
                // Tiles for the jumped-to view are queued at once, and the window is reported
                // settled.
                view.requestTiles();
                view.notifyWindowSettled(target);
                return true;
            }
            return false;
        }
        // Rejected case: logs what was missing and returns false.
        boolean hasPreview = bitmap != null;
        Integer bmpWidth = bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null;
        Integer bmpHeight = bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null;
        int width = view.getWidth();
        int height = view.getHeight();
        Log.i("ReaderPerf", "panel window rejected: preview=" + hasPreview + " bmp=" + bmpWidth + "x" + bmpHeight
                + " view=" + width + "x" + height);
        return false;
    }

    /**
     * Animates zoom and pan. Flag 0x08 forces 280 ms, 0x10 drops the end callback,
     * 0x20 drops the target rect, 0x40 disables the window rect interpolation.
     */
    public static void animateZoomTo(PanelReaderView view, float zoom, float targetPanX, float targetPanY,
            long duration, Function0 onEnd, RectF target, int flags) {
        // Flag examples: 112 (0x70) drops the callback, the target and rect interpolation, and is
        // used for pans and the hold-zoom return. 120 adds 0x08 for a 280 ms double-tap zoom, and
        // 64 keeps the target.
        long animDuration = (flags & 8) != 0 ? 280L : duration;
        Function0 endCallback = (flags & 0x10) != 0 ? null : onEnd;
        RectF toRect;
        if ((flags & 0x20) != 0) {
            toRect = null;
        } else {
            toRect = target;
        }
        boolean useWindowRects = (flags & 0x40) == 0;
        ValueAnimator zoomAnim = view.zoomAnimator;
        if (zoomAnim != null) {
            zoomAnim.cancel();
        }
        ValueAnimator panelAnim = view.panelAnimator;
        if (panelAnim != null) {
            panelAnim.cancel();
        }
        // Clearing cineState ends any cinematic drawing, so onDraw shows the live zoom and pan
        // this animator drives.
        view.cineState = null;
        float fromZoom = view.currentZoom;
        float fromPanX = view.panX;
        float fromPanY = view.panY;
        RectF fromRect;
        // With interpolation on, a missing start rect becomes the current window or the full page,
        // and a missing end becomes the full page. With it off and no target, both are null and
        // only zoom and pan move.
        if (toRect == null && !useWindowRects) {
            fromRect = null;
        } else {
            fromRect = view.panelWindowRect;
            if (fromRect == null) {
                fromRect = view.pageRectScratch;
                view.setFullPageRect(fromRect);
            }
        }
        if (toRect == null) {
            if (useWindowRects) {
                toRect = view.wholePageRect;
                view.setFullPageRect(toRect);
            } else {
                toRect = null;
            }
        }
        if (toRect != null) {
            // A copy of the end rect is kept in zoomTargetRect; reset clears it.
            view.zoomTargetRect = new RectF(toRect);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        // The update listener gets both ends of every interpolated value, so it does not depend on
        // the view's state during the run.
        animator.addUpdateListener(new ZoomUpdateListener(view, fromZoom, zoom, fromPanX, targetPanX, fromPanY,
                targetPanY, fromRect, toRect));
        animator.addListener(new ZoomAnimationListener(useWindowRects, view, endCallback));
        view.zoomAnimator = animator;
        animator.start();
    }

    /**
     * Drag distance that brings a neighbour bubble fully in: 88 dp in pixels, which is 264 px at
     * density 3.
     */
    private final float getBubbleDragFullPx() {
        return getResources().getDisplayMetrics().density * 88.0F;
    }

    /** White or dark grey with the given alpha fraction. */
    public static int alphaColor(float alpha, boolean light) {
        // Clamps alpha to [0, 1], scales it to 0–255 and puts it in the top byte over the chosen
        // colour's RGB. 0.5 gives 127, because the cast truncates 127.5.
        int rgb = light ? -1 : -12829629;
        return MathUtils.clampInt((int) (MathUtils.clamp(alpha, 0.0F, 1.0F) * 255.0F), 0, 255) << 24 | rgb & 0xffffff;
    }

    /**
     * Same chain as the live draw: base fit, zoom about the view centre, then translation. It is
     * used to draw snapshots whose zoom and pan differ from the live ones, and it overwrites
     * drawMatrix.
     */
    public final void setDrawTransform(float zoom, float translateX, float translateY) {
        Matrix base = this.baseMatrix;
        Matrix matrix = this.drawMatrix;
        matrix.set(base);
        matrix.postScale(zoom, zoom, getWidth() / 2.0F, getHeight() / 2.0F);
        matrix.postTranslate(translateX, translateY);
    }

    /**
     * Maps a screen point through the inverse of drawMatrix as last set, whether by onDraw or by a
     * snapshot draw. It returns bitmap-pixel coordinates only inside the bitmap; otherwise null,
     * as for no bitmap, an unlaid view or a singular matrix.
     */
    public final BitmapHit toBitmapPoint(float x, float y) {
        Bitmap bitmap = this.pageBitmap;
        if (bitmap == null) {
            return null;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            Matrix matrix = this.drawMatrix;
            Matrix inverse = this.inverseMatrix;
            if (!matrix.invert(inverse)) {
                return null;
            }
            float[] point = {x, y};
            inverse.mapPoints(point);
            float px = point[0];
            if (!(px < 0.0F) && !(point[1] < 0.0F) && !(px >= bitmap.getWidth()) && !(point[1] >= bitmap.getHeight())) {
                return new BitmapHit(pageIndex, bitmap, point[0], point[1]);
            }
        }
        return null;
    }

    /**
     * Unlike toBitmapPoint, it first rebuilds drawMatrix from the live zoom and pan, then scales
     * the bitmap point by sourceScale into page coordinates. A singular matrix yields NaN, which
     * replaceBitmap filters out.
     */
    public final void mapScreenToPage(float x, float y, PointF out) {
        Matrix base = this.baseMatrix;
        Matrix matrix = this.drawMatrix;
        matrix.set(base);
        float zoom = currentZoom;
        matrix.postScale(zoom, zoom, getWidth() / 2.0F, getHeight() / 2.0F);
        matrix.postTranslate(panX, panY);
        Matrix inverse = this.inverseMatrix;
        if (matrix.invert(inverse)) {
            float[] point = {x, y};
            inverse.mapPoints(point);
            float px = point[0];
            float scale = this.sourceScale;
            out.set(px * scale, point[1] * scale);
            return;
        }
        out.set(Float.NaN, Float.NaN);
    }

    /**
     * Acts only in immersive paged mode while no window and no transition exist, and asks
     * panelWindowSeed for this page's first window.
     */
    public final void applySeedWindow() {
        if (panelImmersive && !wrapByAspect && panelWindowRect == null && cineState == null) {
            if (pageBitmap != null && getWidth() > 0 && getHeight() > 0) {
                Function1 seed = this.panelWindowSeed;
                RectF rect;
                if (seed != null) {
                    rect = (RectF) seed.invoke(this.pageIndex);
                } else {
                    rect = null;
                }
                if (rect == null) {
                    Log.i("PanelLoad", "seed miss page=" + this.pageIndex + " reason=noSteps");
                    return;
                }
                // gateLogged is true only after onDraw has drawn the waiting spinner for this
                // page. A window arriving after that is animated in with flags 224 (280 ms base,
                // cinematic path); one known before then snaps.
                boolean fade = gateLogged;
                float right = rect.right;
                int page = this.pageIndex;
                // a negative right edge means the seed asks for the whole page
                if (right < 0.0F) {
                    Log.i("PanelLoad", "seed APPLIED page=" + page + " wholePage fade=" + fade);
                    RectF whole = new RectF();
                    setFullPageRect(whole);
                    if (fade) {
                        showPanelWindow(this, whole.left, whole.top, whole.right, whole.bottom, 224);
                        return;
                    }
                    // In immersive mode resetView installs the whole page as the window, which
                    // opens the gate in onDraw.
                    resetView();
                    return;
                }
                // Window edges are logged rounded to whole page pixels.
                String leftText = String.format("%.0f", rect.left);
                String topText = String.format("%.0f", rect.top);
                String rightText = String.format("%.0f", rect.right);
                String bottomText = String.format("%.0f", rect.bottom);
                StringBuilder builder = new StringBuilder("seed APPLIED page=");
                builder.append(page);
                builder.append(" win=[");
                builder.append(leftText);
                builder.append(",");
                StringAppends.append4(builder, topText, ",", rightText, ",");
                Log.i("PanelLoad", builder.append(bottomText).append("] fade=").append(fade).toString());
                if (fade) {
                    showPanelWindow(this, rect.left, rect.top, rect.right, rect.bottom, 224);
                    return;
                }
                // No spinner was shown yet, so the window is applied instantly.
                snapToWindow(rect);
                return;
            }
            // With no preview or no size yet, nothing is applied; setPageImage and onSizeChanged
            // call this again later.
            Log.i("PanelLoad", "seed skip page=" + this.pageIndex + " reason=noPreview");
        }
    }

    /**
     * Lowest strip drag factor. With fit-width on in wrap mode it is the factor that returns
     * webtoonScale to 1, capped at 5: scale 0.5 gives 2. Otherwise it is 0.4.
     */
    public final float webtoonMinScale() {
        if (webtoonMinFitWidth && wrapByAspect) {
            float scale = webtoonScale;
            float minScale = 1.0F / (scale < 0.01F ? 0.01F : scale);
            if (minScale > 5.0F) {
                return 5.0F;
            }
            return minScale;
        }
        return 0.4F;
    }

    /**
     * Reports only when a target window is recorded and the page index is valid. A clearFades call
     * before this silences the report.
     */
    public final void notifyWindowSettled(RectF rect) {
        if (targetRect != null) {
            int page = this.pageIndex;
            if (page >= 0) {
                PanelSettledListener listener = this.onPanelWindowSettled;
                if (listener != null) {
                    listener.onSettled(page, rect.left, rect.top, rect.right, rect.bottom);
                }
            }
        }
    }

    /**
     * Pans one step toward an edge of a zoomed page; a positive direction lowers panX and brings
     * the page's right part into view. Returns false at zoom 1.01 or below, or when under 15% of
     * the width remains.
     */
    public final boolean panToHorizontalEdge(int direction) {
        Bitmap bitmap = this.pageBitmap;
        if (bitmap != null && !(currentZoom <= 1.01F)) {
            // Half the overflow of the whole bitmap at this zoom, and therefore the pan limit on
            // either side.
            float overflow = (bitmap.getWidth() * baseScaleX * currentZoom - getWidth()) / 2.0F;
            if (overflow < 0.0F) {
                overflow = 0.0F;
            }
            float pan = panX;
            float remaining;
            // remaining is the distance still left to the limit: −overflow for a positive
            // direction, +overflow otherwise.
            if (direction > 0) {
                remaining = overflow + pan;
            } else {
                remaining = overflow - pan;
            }
            if (!(remaining < getWidth() * 0.15F)) {
                // step = min(0.75·width, remaining). Example: width 1000, overflow 540, panX 0,
                // direction 1 gives remaining 540, which passes 150. The step is 540, so the new
                // panX is −540, exactly the limit.
                float maxStep = getWidth() * 0.75F;
                float step = !(maxStep > remaining) ? maxStep : remaining;
                float newPanX = panX - direction * step;
                Pair pan2 = clampPan(currentZoom, newPanX, panY);
                // Animated over 250 ms with flags 112, so no window rects are interpolated.
                animateZoomTo(this, currentZoom, ((Number) pan2.getFirst()).floatValue(),
                        ((Number) pan2.getSecond()).floatValue(), 250L, null, null, 112);
                return true;
            }
        }
        return false;
    }

    /**
     * Vertical twin of panToHorizontalEdge, using heights, baseScaleY and panY with the same 15%
     * and 75% thresholds.
     */
    public final boolean panToVerticalEdge(int direction) {
        Bitmap bitmap = this.pageBitmap;
        if (bitmap != null && !(currentZoom <= 1.01F)) {
            float overflow = (bitmap.getHeight() * baseScaleY * currentZoom - getHeight()) / 2.0F;
            if (overflow < 0.0F) {
                overflow = 0.0F;
            }
            float pan = panY;
            float remaining;
            if (direction > 0) {
                remaining = overflow + pan;
            } else {
                remaining = overflow - pan;
            }
            if (!(remaining < getHeight() * 0.15F)) {
                float maxStep = getHeight() * 0.75F;
                float step = !(maxStep > remaining) ? maxStep : remaining;
                float newPanY = panY - direction * step;
                Pair pan2 = clampPan(currentZoom, panX, newPanY);
                animateZoomTo(this, currentZoom, ((Number) pan2.getFirst()).floatValue(),
                        ((Number) pan2.getSecond()).floatValue(), 250L, null, null, 112);
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps in a bitmap of another resolution for the same page while keeping the on-screen view.
     * A recorded target window is re-fitted; in paged mode without one, the page point under the
     * view centre is kept.
     */
    public final void replaceBitmap(Bitmap bitmap) {
        RectF target = targetRect;
        PointF anchor = null;
        RectF window;
        if (target != null) {
            window = new RectF(target);
        } else {
            window = null;
        }
        if (window == null && !wrapByAspect && this.pageBitmap != null && getWidth() > 0 && getHeight() > 0) {
            PointF center = new PointF();
            // The centre point is captured before the swap and in page coordinates, because
            // bitmap-pixel coordinates change with the new resolution.
            mapScreenToPage(getWidth() / 2.0F, getHeight() / 2.0F, center);
            if (Math.abs(center.x) <= Float.MAX_VALUE && Math.abs(center.y) <= Float.MAX_VALUE) {
                anchor = center;
            }
        }
        float previousZoom = currentZoom;
        this.pageBitmap = bitmap;
        // sourceDensity 2 makes usesTiles false, so this bitmap is drawn without tiles until
        // setPageImage or setSourceDensity lowers it.
        sourceDensity = 2.0F;
        int width;
        float scale;
        // Only a positive page width gives a new ratio; otherwise the old sourceScale stays.
        if (bitmap.getWidth() > 0 && (width = this.pageWidth) > 0) {
            scale = (float) width / bitmap.getWidth();
        } else {
            scale = sourceScale;
        }
        sourceScale = scale;
        updateBaseMatrix();
        restore: {
            if (window != null && getWidth() > 0 && getHeight() > 0 && !(sourceScale <= 0.0F)
                    && !(window.width() <= 0.0F) && !(window.height() <= 0.0F)) {
                float contentWidth = window.width() / sourceScale * baseScaleX;
                float contentHeight = window.height() / sourceScale * baseScaleY;
                if (!(contentWidth <= 0.0F) && !(contentHeight <= 0.0F)) {
                    boolean immersive = this.panelImmersive;
                    // Immersive reading fills the view; otherwise an 8% margin remains. Example: a
                    // window 500×300 on screen in a 1000×1000 view gives min(2, 3.33)·0.92 = 1.84.
                    float fill = immersive ? 1.0F : 0.92F;
                    float zoom = MathUtils.clamp(Math.min(getWidth() / contentWidth, getHeight() / contentHeight) * fill,
                            1.0F, 5.0F);
                    float centerX = window.centerX();
                    float centerY = window.centerY();
                    float newPanX = -(centerX / sourceScale * baseScaleX + offsetX - getWidth() / 2.0F) * zoom;
                    float newPanY = -(centerY / sourceScale * baseScaleY + offsetY - getHeight() / 2.0F) * zoom;
                    Pair pan;
                    // Immersive and follow-focus modes keep the exact centring pan even past the
                    // content edge; only plain mode clamps it.
                    if (!immersive && !panelFollowFocus) {
                        pan = clampPan(zoom, newPanX, newPanY);
                    } else {
                        Float boxedX = newPanX;
                        Float boxedY = newPanY;
                        pan = new Pair(boxedX, boxedY);
                    }
                    currentZoom = zoom;
                    panX = ((Number) pan.getFirst()).floatValue();
                    panY = ((Number) pan.getSecond()).floatValue();
                    break restore;
                }
            }
            // Re-centres the kept page point at the old zoom under the new base matrix, then
            // clamps.
            if (anchor != null) {
                panX = -(anchor.x / sourceScale * baseScaleX + offsetX - getWidth() / 2.0F) * previousZoom;
                panY = -(anchor.y / sourceScale * baseScaleY + offsetY - getHeight() / 2.0F) * previousZoom;
                clampPanToBounds();
            } else {
                clampPanToBounds();
            }
        }
        // In wrap mode the measured height depends on the bitmap aspect, so layout is requested
        // again.
        if (wrapByAspect) {
            requestLayout();
        }
        invalidate();
    }

    /** Queues decoding of the visible high-resolution tiles for the current zoom level. */
    public final void requestTiles() {
        if (this.pageBitmap != null && this.tileHost != null) {
            // The loop finds the smallest power of two that reaches the effective zoom, capped at
            // 8: 1.5 gives 2, 2.0 stays 2 thanks to the 0.01 slack, 3 gives 4 and 9 gives 8. The
            // level is its exponent.
            float effectiveZoom = currentZoom * tileScaleHint;
            int factor;
            for (factor = 1; factor < effectiveZoom - 0.01F && factor < 8; factor <<= 1) {}
            if (usesTiles()) {
                int level = Integer.numberOfTrailingZeros(factor);
                // Tile edge in page pixels for this level; see tileSizeFor.
                int tileSize = tileSizeFor(level);
                RectF visible = new RectF();
                if (computeVisibleRect(visible)) {
                    float left = visible.left;
                    float size = tileSize;
                    // Columns and rows cover the visible rect, clamped to the page's last tile.
                    // Example: page width 3000, tile 1024 and visible x 900–2100 give columns 0 to
                    // 2. The −1 keeps a right edge exactly on a tile boundary out of the next
                    // tile.
                    int firstCol = (int) (float) Math.floor(left / size);
                    int requested = 0;
                    if (firstCol < 0) {
                        firstCol = 0;
                    }
                    int lastVisibleCol = (int) (float) Math.floor((visible.right - 1.0F) / size);
                    int lastCol = (pageWidth - 1) / tileSize;
                    if (lastCol < 0) {
                        lastCol = 0;
                    }
                    if (lastVisibleCol <= lastCol) {
                        lastCol = lastVisibleCol;
                    }
                    int firstRow = (int) (float) Math.floor(visible.top / size);
                    if (firstRow < 0) {
                        firstRow = 0;
                    }
                    int lastRow = (int) (float) Math.floor((visible.bottom - 1.0F) / size);
                    int maxRow = (pageHeight - 1) / tileSize;
                    if (maxRow < 0) {
                        maxRow = 0;
                    }
                    if (lastRow > maxRow) {
                        lastRow = maxRow;
                    }
                    Rect rect = new Rect();
                    if (firstRow <= lastRow) {
                        int row = firstRow;
                        while (true) {
                            if (firstCol <= lastCol) {
                                int col = firstCol;
                                while (true) {
                                    requested++;
                                    // At most 36 tiles are handled per pass. The 37th returns at
                                    // once, which skips the log and leaves lastTileRequestMs
                                    // unchanged.
                                    if (requested > 36) {
                                        return;
                                    }
                                    int nextCol = col + 1;
                                    // Tile rects are in page pixels, with the last row and column
                                    // cut at the page size.
                                    rect.set(col * tileSize, row * tileSize, Math.min(nextCol * tileSize, pageWidth),
                                            Math.min((row + 1) * tileSize, pageHeight));
                                    if (!rect.isEmpty()) {
                                        PageLoader host = this.tileHost;
                                        if (host != null) {
                                            int page = this.pageIndex;
                                            LoadPriority priority = LoadPriority.VisibleTile;
                                            TileKey key = new TileKey(host.source.getId(), page, level,
                                                    col, row, rect.left, rect.top, rect.width(), rect.height());
                                            BitmapMemoryCache cache = (BitmapMemoryCache) TileCacheRegistry.caches
                                                    .get(host);
                                            // A cached tile only fires the host's ready callback.
                                            // A miss submits a visible-tile decode and registers
                                            // TileReadyHandler on the returned handle.
                                            if ((cache != null ? cache.getBitmap(key) : null) != null) {
                                                ((Function1) host.onTileReady).invoke(key);
                                            } else {
                                                TileRequest request = new TileRequest(page, rect.left, rect.top,
                                                        rect.width(), rect.height(), 512, 512, level);
                                                DecodeHandle handle = host.scheduler.submit(key,
                                                        priority, DecodeKind.TILE, true,
                                                        new TileDecodeTask(host, request, null, (byte) 1));
                                                DecodeScheduler scheduler = host.scheduler;
                                                TileReadyHandler callback = new TileReadyHandler(host, key, page,
                                                        level, col, row);
                                                scheduler.whenDone(handle, callback);
                                            }
                                        }
                                    }
                                    if (col == lastCol) {
                                        break;
                                    }
                                    col = nextCol;
                                }
                            }
                            if (row == lastRow) {
                                break;
                            }
                            row++;
                        }
                    }
                    // Marks the pass so throttled callers wait 150 ms before the next one.
                    lastTileRequestMs = SystemClock.uptimeMillis();
                    int page = this.pageIndex;
                    String zoomText = String.format("%.2f", currentZoom);
                    StringBuilder builder = new StringBuilder("REQUEST tiles page=");
                    builder.append(page);
                    builder.append(" zoom=");
                    builder.append(zoomText);
                    builder.append(" level=");
                    CommonOps.appendInts(builder, level, " grid=", lastCol - firstCol + 1, "x");
                    Log.d("ReaderPerf", builder.append(lastRow - firstRow + 1).toString());
                }
            }
        }
    }

    /**
     * Only wrap mode uses the offset. Unchanged values skip everything, and a texture strength of
     * 0.01 or less skips the redraw.
     */
    public final void setTextureOffset(float textureOffsetX, float textureOffsetY) {
        if (wrapByAspect) {
            if (this.textureOffsetX == textureOffsetX && this.textureOffsetY == textureOffsetY) {
                return;
            }
            this.textureOffsetX = textureOffsetX;
            this.textureOffsetY = textureOffsetY;
            if (textureStrength > 0.01F) {
                invalidate();
            }
        }
    }

    /**
     * Unknown names fall back to none, and strength is clamped to [0, 1]. A new name drops the
     * current shader at once and starts an asynchronous asset load whose callback receives this
     * view and the name; no texture draws until then.
     */
    public final void setPaperTexture(String name, float strength) {
        if (!TextureStyles.isKnownTexture(name)) {
            name = "none";
        }
        boolean sameName = ObjectUtils.areEqual(textureName, name);
        boolean sameStrength = textureStrength == MathUtils.clamp(strength, 0.0F, 1.0F);
        if (sameName && sameStrength) {
            return;
        }
        textureName = name;
        textureStrength = MathUtils.clamp(strength, 0.0F, 1.0F);
        if (!sameName) {
            textureShader = null;
            if (!name.equals("none")) {
                LruCache cache = AssetCache.cache;
                Context context = getContext();
                AssetCache.load(context, name, new TextureLoadCallback(this, name, (byte) 19));
            }
        }
        invalidate();
    }

    /**
     * A running cinematic transition keeps the old bitmap; a null bitmap is never deferred.
     */
    public final void setPageImage(Bitmap bitmap, int width, int height) {
        // a running cinematic transition keeps the old bitmap until it ends
        if (cineState != null && bitmap != null) {
            this.pendingBitmap = bitmap;
            this.pendingWidth = width;
            this.pendingHeight = height;
            return;
        }
        pageBitmap = bitmap;
        float defaultZoom = 1.0F;
        sourceDensity = 1.0F;
        boolean keepView = false;
        // A non-positive size falls back to the bitmap's own size, or 0 without a bitmap.
        if (width <= 0) {
            if (bitmap != null) {
                width = bitmap.getWidth();
            } else {
                width = 0;
            }
        }
        this.pageWidth = width;
        if (height <= 0) {
            if (bitmap != null) {
                height = bitmap.getHeight();
            } else {
                height = 0;
            }
        }
        pageHeight = height;
        int fullWidth;
        float scale;
        // Example: a 2000-wide page given with a 500-wide bitmap gives sourceScale 4; without a
        // size hint it is 1.
        if (bitmap != null && bitmap.getWidth() > 0 && (fullWidth = this.pageWidth) > 0) {
            scale = (float) fullWidth / bitmap.getWidth();
        } else {
            scale = 1.0F;
        }
        sourceScale = scale;
        // In paged mode, an existing window or an active hold zoom keeps the current zoom and only
        // clamps the pan. Otherwise zoom returns to 1 and the initial focus sets the horizontal
        // pan.
        if ((panelWindowRect != null || this.holdZooming) && !wrapByAspect) {
            keepView = true;
        }
        currentZoom = keepView ? currentZoom : defaultZoom;
        if (!wrapByAspect) {
            if (!keepView) {
                panX = 0.0F;
                panY = 0.0F;
            }
        } else {
            // Strip mode keeps its horizontal pan and always zeroes the vertical one.
            panY = 0.0F;
        }
        updateBaseMatrix();
        if (!wrapByAspect) {
            if (keepView) {
                clampPanToBounds();
            } else {
                applyInitialFocus();
            }
        } else {
            clampPanToBounds();
        }
        // Once the geometry is set, a seed window may be installed, and the current window is
        // re-fitted to the new bitmap's scale.
        if (bitmap != null && !wrapByAspect) {
            applySeedWindow();
            RectF window = panelWindowRect;
            if (window != null) {
                snapToWindow(new RectF(window));
            }
        }
        // The strip's measured height depends on the new bitmap, so layout is requested.
        if (wrapByAspect) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * Returns to zoom 1 with no pan. In immersive mode with a known page size the whole page
     * becomes the window, which keeps onDraw's immersive gate open; otherwise the window is
     * dropped.
     */
    public final void resetView() {
        clearFades();
        ValueAnimator zoomAnim = this.zoomAnimator;
        if (zoomAnim != null) {
            zoomAnim.cancel();
        }
        ValueAnimator panelAnim = this.panelAnimator;
        if (panelAnim != null) {
            panelAnim.cancel();
        }
        cineState = null;
        if (panelImmersive && pageWidth > 0 && pageHeight > 0) {
            RectF whole = new RectF();
            setFullPageRect(whole);
            panelWindowRect = whole;
        } else {
            panelWindowRect = null;
        }
        currentZoom = 1.0F;
        panX = 0.0F;
        panY = 0.0F;
        clampPanToBounds();
        invalidate();
        requestTiles();
    }

    /**
     * True only with a bitmap, a tile host, sourceDensity at most 1 and an effective zoom above
     * 1.01, that is, a factor of at least 2. Example: zoom 1.5 with hint 1 gives factor 2, so
     * tiles are used.
     */
    public final boolean usesTiles() {
        if (pageBitmap != null && this.tileHost != null && !(sourceDensity > 1.0F)) {
            float effectiveZoom = currentZoom * tileScaleHint;
            int factor;
            for (factor = 1; factor < effectiveZoom - 0.01F && factor < 8; factor <<= 1) {}
            if (factor >= 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Commits a strip drag zoom; a factor within 2% of 1 is dropped. Otherwise
     * webtoonScale·webtoonDragScale is applied through setWebtoonScale, clamped to [0.5, 3], and
     * onWebtoonScaleChanged is told. Example: scale 1 dragged to 1.5 commits 1.5.
     * webtoonScalePending is cleared in either case.
     */
    public final void finishWebtoonScale() {
        webtoonScalePending = false;
        if (wrapByAspect && !(Math.abs(webtoonDragScale - 1.0F) <= 0.02F)) {
            setWebtoonScale(webtoonScale * webtoonDragScale);
            webtoonDragScale = 1.0F;
            tileScaleHint = 1.0F;
            clampPanToBounds();
            invalidate();
            requestTiles();
            Function1 callback = onWebtoonScaleChanged;
            if (callback != null) {
                callback.invoke(webtoonScale);
            }
        }
    }

    /** Source-pixel edge of one tile at the given level, kept between 256 and 4096. */
    public final int tileSizeFor(int level) {
        // Size = sourceScale / (baseScale·2^level·webtoonScale·tileScaleHint)·512, clamped to
        // [256, 4096]. Example: sourceScale 2, baseScale 0.5, level 1 and other factors 1 give
        // 2/1·512 = 1024.
        float scale = this.sourceScale;
        float base = baseScale;
        return MathUtils.clampInt(
                (int) (scale / ((base < 0.01F ? 0.01F : base) * (1 << level) * webtoonScale * tileScaleHint) * 512.0F),
                256, 4096);
    }

    /**
     * The sign of distance chooses the neighbour. A change of sign cancels the current neighbour
     * and asks for the other side, clearing bubbleActive if none exists. Progress is |distance|
     * over 88 dp: at density 3, 132 px gives 0.5.
     */
    public final void dragBubble(float distance) {
        boolean forward;
        if (distance > 0.0F) {
            forward = true;
        } else {
            forward = false;
        }
        if (forward != neighborForward) {
            cancelBubble();
            if (!startBubbleNeighbor(forward)) {
                bubbleActive = false;
                return;
            }
        }
        neighborProgress = MathUtils.clamp(Math.abs(distance) / getBubbleDragFullPx(), 0.0F, 1.0F);
        invalidate();
    }

    /**
     * Grayscale wins. The yellow tint is a diagonal matrix: red stays at 1, green becomes 1 −
     * 0.07w and blue 1 − 0.2w, so the maximum weight 2 gives 0.86 and 0.6. Both bitmap and bubble
     * paints get the same filter.
     */
    public final void updateColorFilter() {
        ColorMatrixColorFilter filter;
        if (grayscale) {
            filter = GRAYSCALE_FILTER;
        } else if (this.yellowWeight > 0.0F) {
            float weight = this.yellowWeight;
            float keep = 1.0F - weight;
            float[] values = {weight * 1.0F + keep, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.93F * weight + keep, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, weight * 0.8F + keep, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
            ColorMatrix matrix = new ColorMatrix(values);
            filter = new ColorMatrixColorFilter(matrix);
        } else {
            filter = null;
        }
        bitmapPaint.setColorFilter(filter);
        bubblePaint.setColorFilter(filter);
    }

    /** Visible part of the page in page coordinates, limited to the panel window. */
    public final boolean computeVisibleRect(RectF out) {
        // Reads drawMatrix as last set, so it belongs after a rebuild of that matrix. The view
        // bounds are mapped back into bitmap pixels, then scaled by sourceScale before the page
        // and window are intersected.
        Matrix matrix = this.drawMatrix;
        Matrix inverse = this.inverseMatrix;
        if (!matrix.invert(inverse)) {
            return false;
        }
        out.set(0.0F, 0.0F, getWidth(), getHeight());
        inverse.mapRect(out);
        float left = out.left;
        float scale = this.sourceScale;
        out.set(left * scale, out.top * scale, out.right * scale, out.bottom * scale);
        out.intersect(0.0F, 0.0F, pageWidth, pageHeight);
        RectF window = panelWindowRect;
        if (window != null) {
            out.intersect(window);
        }
        return !out.isEmpty();
    }

    /**
     * Animates neighborProgress from its current value to 0 over progress·140 ms, with a 60 ms
     * floor: 0.8 gives 112 ms and 0.2 gives 60. ViewUpdateListener kind 0 drives it. With no
     * neighbour it only zeroes progress.
     */
    public final void animateBubbleBack() {
        if (neighborRect == null) {
            neighborProgress = 0.0F;
            return;
        }
        ValueAnimator previous = bubbleAnimator;
        if (previous != null) {
            previous.cancel();
        }
        float from = neighborProgress;
        ValueAnimator animator = ValueAnimator.ofFloat(from, 0.0F);
        long duration = (long) (MathUtils.clamp(from, 0.0F, 1.0F) * 140.0F);
        animator.setDuration(duration < 60L ? 60L : duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ViewUpdateListener(this, (byte) 0));
        animator.start();
        bubbleAnimator = animator;
    }

    /**
     * Keeps the page point first pressed at holdPivot under the finger: panX = (pivotX − w/2)(1 −
     * zoom) + (touchX − pivotX) + start pan. Example: width 1000, pivot 700, zoom 2, start pan 0
     * and a still finger give −200. The point at 700 zooms to 900 and shifts back to 700.
     */
    public final void zoomAroundHold(float zoom) {
        currentZoom = zoom;
        float startPanX = this.panXBeforeHold;
        float touchX = this.holdTouchX;
        float pivotX = this.holdPivotX;
        float pivotOffsetX = pivotX - getWidth() / 2.0F;
        float shrink = 1.0F - zoom;
        panX = pivotOffsetX * shrink + (touchX - pivotX + startPanX);
        float startPanY = this.panYBeforeHold;
        float touchY = this.holdTouchY;
        float pivotY = this.holdPivotY;
        panY = (pivotY - getHeight() / 2.0F) * shrink + (touchY - pivotY + startPanY);
        clampPanToBounds();
        invalidate();
        if (SystemClock.uptimeMillis() - lastTileRequestMs > 150L) {
            requestTiles();
        }
    }

    /**
     * Paged mode only. When the page is wider than the view at the current zoom, focus ordinals 0
     * and 1 pan to +overflow or −overflow, which shows the left or the right page edge; ordinal 2
     * centres. A page that fits leaves panX alone.
     */
    public final void applyInitialFocus() {
        if (!wrapByAspect) {
            Bitmap bitmap = this.pageBitmap;
            if (bitmap != null) {
                float overflow = (bitmap.getWidth() * baseScaleX * currentZoom - getWidth()) / 2.0F;
                float target = 0.0F;
                if (overflow < 0.0F) {
                    overflow = 0.0F;
                }
                if (!(overflow <= 0.0F)) {
                    switch (initialFocus.ordinal()) {
                        case 0:
                            target = overflow;
                            break;
                        case 1:
                            target = -overflow;
                            break;
                        case 2:
                            break;
                        default:
                            Preconditions.noWhenBranchMatched();
                            return;
                    }
                    panX = target;
                    clampPanToBounds();
                }
            }
        }
    }

    /**
     * Instant form of showPanelWindow, with the same zoom and centring math but no clamping and no
     * animation. It cancels only zoomAnimator, then records and reports the window as settled.
     */
    public final void snapToWindow(RectF rect) {
        int page = this.pageIndex;
        int left = (int) rect.left;
        int top = (int) rect.top;
        int right = (int) rect.right;
        int bottom = (int) rect.bottom;
        StringBuilder builder = LayoutOps.logBuilder("winInstant page=", " win=[", page, ",", left);
        CommonOps.appendInts(builder, top, ",", right, ",");
        Log.i("PanelLoad", builder.append(bottom).append("]").toString());
        Bitmap bitmap = this.pageBitmap;
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            float rectWidth = rect.right - rect.left;
            float scale = this.sourceScale;
            float srcWidth = rectWidth / scale;
            float srcHeight = (rect.bottom - rect.top) / scale;
            if (!(srcWidth <= 0.0F) && !(srcHeight <= 0.0F)) {
                float zoom = MathUtils.clamp(Math.min(getWidth() / (srcWidth * baseScaleX),
                        getHeight() / (srcHeight * baseScaleY)), 1.0F, 5.0F);
                float centerX = (rect.left + rect.right) / 2.0F;
                float centerY = (rect.top + rect.bottom) / 2.0F;
                float newPanX = -(centerX / this.sourceScale * baseScaleX + offsetX - getWidth() / 2.0F) * zoom;
                float newPanY = -(centerY / this.sourceScale * baseScaleY + offsetY - getHeight() / 2.0F) * zoom;
                clearFades();
                targetRect = new RectF(rect);
                ValueAnimator zoomAnim = this.zoomAnimator;
                if (zoomAnim != null) {
                    zoomAnim.cancel();
                }
                currentZoom = zoom;
                panX = newPanX;
                panY = newPanY;
                panelWindowRect = new RectF(rect);
                invalidate();
                requestTiles();
                notifyWindowSettled(rect);
            }
        }
    }

    /**
     * Rec. 601 luma weights; a luma above half counts as light, which selects dark spinner dots
     * and text.
     */
    public final boolean isBackgroundLight() {
        float red = Color.red(bgColor) * 0.299F;
        float redGreen = Color.green(bgColor) * 0.587F + red;
        return (Color.blue(bgColor) * 0.114F + redGreen) / 255.0F > 0.5F;
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final PageLoadState getCurrentPageLoadState() {
        return pageLoadState;
    }

    public final float getCurrentWebtoonScale() {
        return webtoonScale;
    }

    public final float getCurrentZoom() {
        return currentZoom;
    }

    public final boolean getDoubleTapZoom() {
        return doubleTapZoom;
    }

    public final boolean getEink() {
        return eink;
    }

    public final boolean getGrayscale() {
        return grayscale;
    }

    public final boolean getHoldZoomEnabled() {
        return holdZoomEnabled;
    }

    public final float getHoldZoomFactor() {
        return holdZoomFactor;
    }

    /**
     * Immersive state covers a shown window, a transition in progress, or a held immersive window.
     */
    public final boolean getImmersiveStateActive() {
        return panelWindowRect != null || cineState != null || immersiveHeld;
    }

    public final FocusSide getInitialFocus() {
        return initialFocus;
    }

    public final Function1 getOnBubbleNeighbor() {
        return onBubbleNeighbor;
    }

    public final Function2 getOnBubbleSwipe() {
        return onBubbleSwipe;
    }

    public final Function0 getOnCenterTap() {
        return onCenterTap;
    }

    public final Function1 getOnEdgeTap() {
        return onEdgeTap;
    }

    public final Function0 getOnHoldZoomStart() {
        return onHoldZoomStart;
    }

    public final Function2 getOnLongPressPage() {
        return onLongPressPage;
    }

    public final Function1 getOnPanelAdvance() {
        return onPanelAdvance;
    }

    public final PanelSettledListener getOnPanelWindowSettled() {
        return onPanelWindowSettled;
    }

    public final Function0 getOnRetryPage() {
        return onRetryPage;
    }

    public final Function0 getOnUserZoomGesture() {
        return onUserZoomGesture;
    }

    public final Function0 getOnWebtoonHoldZoomEnd() {
        return onWebtoonHoldZoomEnd;
    }

    public final Function2 getOnWebtoonHoldZoomStart() {
        return onWebtoonHoldZoomStart;
    }

    public final Function1 getOnWebtoonLiveScale() {
        return onWebtoonLiveScale;
    }

    public final Function1 getOnWebtoonScaleChanged() {
        return onWebtoonScaleChanged;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final int getPanelCineStyle() {
        return panelCineStyle;
    }

    public final boolean getPanelCinematic() {
        return panelCinematic;
    }

    public final boolean getPanelFollowFocus() {
        return panelFollowFocus;
    }

    public final boolean getPanelImmersive() {
        return panelImmersive;
    }

    public final float getPanelSpeedFactor() {
        return panelSpeedFactor;
    }

    public final RectF getPanelWindowRect() {
        return panelWindowRect;
    }

    public final Function1 getPanelWindowSeed() {
        return panelWindowSeed;
    }

    public final boolean getReadingRtl() {
        return readingRtl;
    }

    public final float getSourceDensity() {
        return sourceDensity;
    }

    public final TapZones getTapZones() {
        return tapZones;
    }

    public final float getTileScaleHint() {
        return tileScaleHint;
    }

    public final boolean getViewportTapZones() {
        return viewportTapZones;
    }

    public final float getWebtoonLiveLayout() {
        return webtoonLiveLayout;
    }

    public final boolean getWebtoonMinFitWidth() {
        return webtoonMinFitWidth;
    }

    public final float getWebtoonScale() {
        return webtoonScale;
    }

    public final float getWebtoonSidePadding() {
        return webtoonSidePadding;
    }

    public final boolean getWrapByAspect() {
        return wrapByAspect;
    }

    public final float getYellowWeight() {
        return yellowWeight;
    }

    public final ZoomMode getZoomMode() {
        return zoomMode;
    }

    /** Page size in bitmap pixels, or the panel window's size when one is set. */
    public final Pair getContentSize(Bitmap bitmap) {
        RectF window = panelWindowRect;
        // Example: a 600-wide window at sourceScale 2 counts as 300 bitmap pixels, so pan limits
        // treat the window as the whole content.
        float width = window != null ? (window.right - window.left) / sourceScale : bitmap.getWidth();
        float height = window != null ? (window.bottom - window.top) / sourceScale : bitmap.getHeight();
        Float boxedWidth = width;
        Float boxedHeight = height;
        return new Pair(boxedWidth, boxedHeight);
    }

    /**
     * Returns the pan clamped to half the content overflow at the given zoom, without touching
     * fields. Example: content 1000 px, baseScaleX 1.08, zoom 2 and width 1080 give (2160 −
     * 1080)/2 = 540, so panX stays in [−540, 540]. Content smaller than the view forces 0, and a
     * null bitmap passes the pan through.
     */
    public final Pair clampPan(float zoom, float targetPanX, float targetPanY) {
        Bitmap bitmap = this.pageBitmap;
        if (bitmap == null) {
            Float boxedX = targetPanX;
            Float boxedY = targetPanY;
            return new Pair(boxedX, boxedY);
        }
        Pair size = getContentSize(bitmap);
        float contentWidth = ((Number) size.getFirst()).floatValue();
        float contentHeight = ((Number) size.getSecond()).floatValue();
        float maxX = (contentWidth * baseScaleX * zoom - getWidth()) / 2.0F;
        float maxY = 0.0F;
        if (maxX < 0.0F) {
            maxX = 0.0F;
        }
        float overflowY = (contentHeight * baseScaleY * zoom - getHeight()) / 2.0F;
        if (!(overflowY < 0.0F)) {
            maxY = overflowY;
        }
        Float clampedX = MathUtils.clamp(targetPanX, -maxX, maxX);
        Float clampedY = MathUtils.clamp(targetPanY, -maxY, maxY);
        return new Pair(clampedX, clampedY);
    }

    /**
     * Applies the same limits to the live pan at currentZoom. panelFollowFocus skips it entirely,
     * a missing bitmap zeroes the pan, and wrap mode forces panY to 0.
     */
    public final void clampPanToBounds() {
        if (panelFollowFocus) {
            return;
        }
        Bitmap bitmap = this.pageBitmap;
        float zero = 0.0F;
        if (bitmap == null) {
            panX = 0.0F;
            panY = 0.0F;
            return;
        }
        Pair size = getContentSize(bitmap);
        float contentWidth = ((Number) size.getFirst()).floatValue();
        float contentHeight = ((Number) size.getSecond()).floatValue();
        float scaledWidth = contentWidth * baseScaleX;
        float zoom = currentZoom;
        float scaledHeight = contentHeight * baseScaleY * zoom;
        float maxX = (scaledWidth * zoom - getWidth()) / 2.0F;
        if (maxX < 0.0F) {
            maxX = 0.0F;
        }
        float maxY = (scaledHeight - getHeight()) / 2.0F;
        if (maxY < 0.0F) {
            maxY = 0.0F;
        }
        panX = MathUtils.clamp(panX, -maxX, maxX);
        panY = !wrapByAspect ? MathUtils.clamp(panY, -maxY, maxY) : zero;
    }

    /**
     * Stops the slide-back animation and clears the neighbour; it redraws only if a neighbour was
     * showing.
     */
    public final void cancelBubble() {
        ValueAnimator animator = bubbleAnimator;
        if (animator != null) {
            animator.cancel();
        }
        bubbleAnimator = null;
        if (neighborRect == null && neighborProgress == 0.0F) {
            return;
        }
        neighborRect = null;
        neighborSource = null;
        neighborProgress = 0.0F;
        invalidate();
    }

    /**
     * The neighbouring bubble has slid fully back (ViewUpdateListener kind 0): its state is dropped
     * and the view redrawn.
     */
    public final void onNeighborHidden() {
        bubbleAnimator = null;
        neighborRect = null;
        neighborSource = null;
        neighborProgress = 0.0F;
        invalidate();
    }

    /**
     * Drops both fade layers and targetRect. Callers that record a new target call this first.
     */
    public final void clearFades() {
        fadeOutBitmap = null;
        fadeOutRect = null;
        targetRect = null;
        fadeInBitmap = null;
        fadeInRect = null;
    }

    /**
     * Converts a page-coordinate rect to bitmap pixels and maps it with drawMatrix, so the clip
     * follows whichever transform was set last.
     */
    public final void clipToRect(Canvas canvas, RectF rect) {
        float left = rect.left;
        float scale = this.sourceScale;
        float top = rect.top / scale;
        float right = rect.right / scale;
        float bottom = rect.bottom / scale;
        RectF screen = clipRect;
        screen.set(left / scale, top, right, bottom);
        drawMatrix.mapRect(screen);
        canvas.clipRect(screen);
    }

    /** Computes the base fit matrix for the current zoom mode and centers the page. */
    public final void updateBaseMatrix() {
        Matrix base = this.baseMatrix;
        base.reset();
        Bitmap bitmap = this.pageBitmap;
        if (bitmap != null && getWidth() != 0 && getHeight() != 0 && bitmap.getWidth() != 0
                && bitmap.getHeight() != 0) {
            ZoomMode mode = this.zoomMode;
            // STRETCH, in paged mode only, scales each axis on its own to fill the view; baseScale
            // takes the larger axis.
            if (mode == ZoomMode.STRETCH && !this.wrapByAspect) {
                baseScaleX = (float) getWidth() / bitmap.getWidth();
                float scaleY = baseScaleY = (float) getHeight() / bitmap.getHeight();
                baseScale = Math.max(baseScaleX, scaleY);
            } else {
                boolean wrap = this.wrapByAspect;
                float scale = 1.0F;
                // Strip mode scales the padded view width to the bitmap width, times the committed
                // and live strip scales.
                if (wrap) {
                    float viewWidth = getWidth();
                    float contentWidth = FloatOps.scaledComplement(webtoonSidePadding, 2.0F, 1.0F, viewWidth);
                    scale = webtoonScale * webtoonLiveLayout * contentWidth / bitmap.getWidth();
                } else {
                    float viewSize;
                    int bitmapSize;
                    if (mode == ZoomMode.FIT_WIDTH) {
                        viewSize = getWidth();
                        bitmapSize = bitmap.getWidth();
                        scale = viewSize / bitmapSize;
                    } else if (mode == ZoomMode.FIT_HEIGHT) {
                        viewSize = getHeight();
                        bitmapSize = bitmap.getHeight();
                        scale = viewSize / bitmapSize;
                    } else if (mode != ZoomMode.ORIGINAL) {
                        if (mode != ZoomMode.SMART_FIT) {
                            scale = Math.min((float) getWidth() / bitmap.getWidth(),
                                    (float) getHeight() / bitmap.getHeight());
                        } else {
                            // SMART_FIT fits width for pages narrower in aspect than the view and
                            // height for wider ones. Example: a 1000×3000 page in a 1080×1920 view
                            // gives 0.33 < 0.56, so scale 1.08 and the page overflows vertically.
                            float viewAspect = (float) getWidth() / getHeight();
                            float bitmapAspect = (float) bitmap.getWidth() / bitmap.getHeight();
                            if (bitmapAspect < viewAspect) {
                                viewSize = getWidth();
                                bitmapSize = bitmap.getWidth();
                                scale = viewSize / bitmapSize;
                            } else if (!(bitmapAspect > viewAspect)) {
                                scale = Math.min((float) getWidth() / bitmap.getWidth(),
                                        (float) getHeight() / bitmap.getHeight());
                            } else {
                                viewSize = getHeight();
                                bitmapSize = bitmap.getHeight();
                                scale = viewSize / bitmapSize;
                            }
                        }
                    }
                }
                baseScale = scale;
                baseScaleX = scale;
                baseScaleY = scale;
            }
            base.setScale(baseScaleX, baseScaleY);
            float viewWidth = getWidth();
            // webtoonTileOffset shifts the page horizontally. The vertical offset is 0 in wrap
            // mode, so the page starts at the top.
            offsetX = LayoutOps.centerOffset(bitmap.getWidth(), baseScaleX, viewWidth, 2.0F);
            offsetX += webtoonTileOffset;
            float top;
            if (this.wrapByAspect) {
                top = 0.0F;
            } else {
                float viewHeight = getHeight();
                top = LayoutOps.centerOffset(bitmap.getHeight(), baseScaleY, viewHeight, 2.0F);
            }
            offsetY = top;
            base.postTranslate(offsetX, top);
        }
    }

    /** Loading indicator: a grid of dots lit by an expanding ring. */
    public final void drawSpinner(Canvas canvas, float centerX, float centerY, float radius, boolean lightDots) {
        // Dots lie on a grid spaced radius/8, inside the circle only. A ring grows from the centre
        // to the edge every 1600 ms, and each dot's brightness is a Gaussian of its distance from
        // the ring, scaled by sin(π·phase) so the whole cycle fades in and out.
        float spacing = radius / 8.0F;
        float minDot = 0.1F * spacing;
        float maxDot = 0.3F * spacing;
        float ringWidth = 0.2F * radius;
        float phase = SystemClock.uptimeMillis() % 1600L / 1600.0F;
        float pulse = (float) Math.sin(3.1415927F * phase);
        float ringRadius = phase * radius;
        // steps is 8, so each axis runs from −8 to 8: 289 positions before the circle test.
        int steps = (int) (radius / spacing);
        int start = -steps;
        if (start <= steps) {
            int row = start;
            while (true) {
                if (start <= steps) {
                    int col = start;
                    while (true) {
                        float distance = (float) Math.sqrt((float) (row * row + col * col)) * spacing;
                        if (!(distance > radius)) {
                            float offset = (distance - ringRadius) / ringWidth;
                            float intensity = (float) Math.exp(-offset * offset) * pulse;
                            // Alpha runs from 0.25 far from the ring up to 0.95 on it at
                            // mid-cycle.
                            int color = alphaColor(0.7F * intensity + 0.25F, lightDots);
                            Paint paint = dotPaint;
                            paint.setColor(color);
                            canvas.drawCircle(col * spacing + centerX, row * spacing + centerY,
                                    CommonOps.subMulAdd(maxDot, minDot, intensity, minDot), paint);
                        }
                        if (col == steps) {
                            break;
                        }
                        col++;
                    }
                }
                if (row == steps) {
                    return;
                }
                row++;
            }
        }
    }

    /**
     * Each frame draws the background, then one of four things: a placeholder, the immersive
     * waiting spinner, a cinematic transition, or the live page with tiles, fades, texture and
     * bubbles.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.pageBitmap;
        // previewLogged and gateLogged are edge flags that log once when their state begins and
        // once when it ends. gateLogged also tells applySeedWindow whether the spinner was shown.
        boolean noPreviewLogged = previewLogged;
        if (bitmap == null) {
            if (!noPreviewLogged) {
                previewLogged = true;
                Log.i("PanelLoad", "noPreview+ page=" + this.pageIndex + " state=" + this.pageLoadState);
            }
            canvas.drawColor(bgColor);
            drawPlaceholder(canvas);
            return;
        }
        if (noPreviewLogged) {
            previewLogged = false;
            int page = this.pageIndex;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Log.i("PanelLoad", LayoutOps.logBuilder("previewOK page=", " ", page, "x", width).append(height).toString());
        }
        canvas.drawColor(bgColor);
        // immersive mode waits for a panel window before showing the page
        if (panelImmersive && panelWindowRect == null && this.cineState == null && !wrapByAspect) {
            if (!gateLogged) {
                gateLogged = true;
                int page = this.pageIndex;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                PageLoadState state = this.pageLoadState;
                Log.i("PanelLoad",
                        LayoutOps.logBuilder("gate+ page=", " preview=", page, "x", width).append(height)
                                .append(" state=").append(state).toString());
            }
            // A failed load replaces the spinner with the failure text.
            if (this.pageLoadState instanceof PageLoadFailed) {
                drawPlaceholder(canvas);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            float radius = Math.min(Math.min(getWidth(), getHeight()) * 0.3F, density * 170.0F);
            drawSpinner(canvas, getWidth() / 2.0F, getHeight() / 2.0F, radius, !isBackgroundLight());
            // The spinner keeps moving by requesting the next frame every time it draws.
            postInvalidateOnAnimation();
            return;
        }
        if (gateLogged) {
            gateLogged = false;
            Log.i("PanelLoad", "gate- page=" + this.pageIndex + " win=" + (panelWindowRect != null) + " cine="
                    + (this.cineState != null));
        }
        // While a transition runs, only its snapshots are drawn, never the live zoom and pan.
        CineState cine = this.cineState;
        if (cine != null) {
            ValueAnimator animator = this.panelAnimator;
            Object animatedValue;
            if (animator != null) {
                animatedValue = animator.getAnimatedValue();
            } else {
                animatedValue = null;
            }
            Float boxedProgress;
            if (animatedValue instanceof Float) {
                boxedProgress = (Float) animatedValue;
            } else {
                boxedProgress = null;
            }
            // Progress falls back to 1 when no animator value exists, which draws the end state.
            float progress;
            if (boxedProgress != null) {
                progress = boxedProgress;
            } else {
                progress = 1.0F;
            }
            RectF from = cine.fromRect;
            // First window of a page: the target fades in over the background.
            if (from == null) {
                canvas.drawColor(bgColor);
                drawPage(canvas, bitmap, cine.toRect, cine.toZoom, cine.toPanX, cine.toPanY, progress);
            } else {
                int style = cine.style;
                if (style != 1) {
                    float fromZoom = cine.fromZoom;
                    float fromPanX = cine.fromPanX;
                    if (style != 2) {
                        // wipe: the new panel is revealed from the side it lies on
                        drawPage(canvas, bitmap, from, fromZoom, fromPanX, cine.fromPanY, 1.0F);
                        // Clip edge per direction: 0 grows from the left, 1 from the right, 2 from
                        // the top and 3 from the bottom. At progress 0.25 on a 1000-wide view,
                        // direction 0 shows x 0–250.
                        RectF clip = this.cineClipRect;
                        int direction = cine.direction;
                        float width = getWidth();
                        float height = getHeight();
                        if (direction != 0) {
                            if (direction != 1) {
                                if (direction != 2) {
                                    clip.set(0.0F, (1.0F - progress) * height, width, height);
                                } else {
                                    clip.set(0.0F, 0.0F, width, height * progress);
                                }
                            } else {
                                clip.set((1.0F - progress) * width, 0.0F, width, height);
                            }
                        } else {
                            clip.set(0.0F, 0.0F, width * progress, height);
                        }
                        canvas.save();
                        canvas.clipRect(this.cineClipRect);
                        canvas.drawColor(bgColor);
                        drawPage(canvas, bitmap, cine.toRect, cine.toZoom, cine.toPanX, cine.toPanY, 1.0F);
                        canvas.restore();
                    } else {
                        // zoom-in: the new panel grows while the old one fades out
                        drawPage(canvas, bitmap, from, fromZoom, fromPanX, cine.fromPanY, 1.0F - progress);
                        // Scale runs from 0.72 to 1.0 about the view centre. The postScale comes
                        // after setDrawTransform, so clipToRect and drawBitmap both use the grown
                        // matrix.
                        float grow = progress * 0.28F + 0.72F;
                        canvas.save();
                        setDrawTransform(cine.toZoom, cine.toPanX, cine.toPanY);
                        this.drawMatrix.postScale(grow, grow, getWidth() / 2.0F, getHeight() / 2.0F);
                        clipToRect(canvas, cine.toRect);
                        this.bitmapPaint.setAlpha(MathUtils.clampInt((int) (progress * 255.0F), 0, 255));
                        canvas.drawBitmap(bitmap, this.drawMatrix, this.bitmapPaint);
                        this.bitmapPaint.setAlpha(255);
                        canvas.restore();
                    }
                } else {
                    // cross-fade
                    drawPage(canvas, bitmap, cine.toRect, cine.toZoom, cine.toPanX, cine.toPanY, 1.0F);
                    drawPage(canvas, bitmap, cine.fromRect, cine.fromZoom, cine.fromPanX, cine.fromPanY,
                            1.0F - progress);
                }
            }
            // During a transition only the union of both snapshots' screen rects is textured.
            if (textureShader != null && !this.eink && textureStrength > 0.01F) {
                dirtyRect.setEmpty();
                expandDirtyRect(this, cine.fromRect, cine.fromZoom, cine.fromPanX, cine.fromPanY);
                expandDirtyRect(this, cine.toRect, cine.toZoom, cine.toPanX, cine.toPanY);
                if (dirtyRect.intersect(0.0F, 0.0F, getWidth(), getHeight())) {
                    drawTexture(canvas, dirtyRect);
                }
            }
            // Transitions redraw every frame until the animator clears cineState.
            postInvalidateOnAnimation();
            return;
        }
        // Live transform: base fit, zoom about the view centre, then pan; later mappings in this
        // frame use it.
        this.drawMatrix.set(this.baseMatrix);
        Matrix matrix = this.drawMatrix;
        float zoom = currentZoom;
        matrix.postScale(zoom, zoom, getWidth() / 2.0F, getHeight() / 2.0F);
        this.drawMatrix.postTranslate(panX, panY);
        // A window outside immersive mode posts ViewRunnable kind 0 after each such draw.
        if (panelWindowRect != null && !panelImmersive) {
            post(new ViewRunnable(this, (byte) 0));
        }
        RectF window = panelWindowRect;
        boolean clipped;
        // Window clip from page coordinates to bitmap pixels to screen. Everything up to the
        // texture is drawn inside it, and bubbles are drawn outside it.
        if (window != null) {
            float scale = this.sourceScale;
            RectF screen = new RectF(window.left / scale, window.top / scale, window.right / scale,
                    window.bottom / scale);
            this.drawMatrix.mapRect(screen);
            canvas.save();
            canvas.clipRect(screen);
            clipped = true;
        } else {
            clipped = false;
        }
        // The preview is drawn first, so any tile not yet cached leaves the preview showing
        // through.
        canvas.drawBitmap(bitmap, this.drawMatrix, this.bitmapPaint);
        BitmapMemoryCache cache = this.tileCache;
        PageLoader host = this.tileHost;
        if (cache != null && host != null && usesTiles()) {
            float effectiveZoom = currentZoom * tileScaleHint;
            int factor;
            // Drawing rounds the effective zoom up to a power of two, capped at 8, as requestTiles
            // does. Example: 3 gives factor 4 (level 2) and 5 gives 8.
            for (factor = 1; factor < effectiveZoom - 0.01F && factor < 8; factor <<= 1) {}
            if (factor >= 2) {
                int level = Integer.numberOfTrailingZeros(factor);
                int tileSize = tileSizeFor(level);
                RectF visible = new RectF();
                if (computeVisibleRect(visible)) {
                    float left = visible.left;
                    float size = tileSize;
                    int firstCol = (int) (float) Math.floor(left / size);
                    if (firstCol < 0) {
                        firstCol = 0;
                    }
                    int lastCol = (int) (float) Math.floor((visible.right - 1.0F) / size);
                    int maxCol = (this.pageWidth - 1) / tileSize;
                    if (maxCol < 0) {
                        maxCol = 0;
                    }
                    if (lastCol > maxCol) {
                        lastCol = maxCol;
                    }
                    int row = (int) (float) Math.floor(visible.top / size);
                    if (row < 0) {
                        row = 0;
                    }
                    int lastRow = (int) (float) Math.floor((visible.bottom - 1.0F) / size);
                    int maxRow = (this.pageHeight - 1) / tileSize;
                    if (maxRow < 0) {
                        maxRow = 0;
                    }
                    if (lastRow > maxRow) {
                        lastRow = maxRow;
                    }
                    RectF tileDst = new RectF();
                    Rect rect = new Rect();
                    if (row <= lastRow) {
                        while (true) {
                            if (firstCol <= lastCol) {
                                int col = firstCol;
                                while (true) {
                                    int tileLeft = col * tileSize;
                                    int tileTop = row * tileSize;
                                    int nextCol = col + 1;
                                    int tileRight = nextCol * tileSize;
                                    int clippedRight = Math.min(tileRight, this.pageWidth);
                                    int tileBottom = (row + 1) * tileSize;
                                    rect.set(tileLeft, tileTop, clippedRight, Math.min(tileBottom, this.pageHeight));
                                    // Only tiles already cached are drawn; this pass never
                                    // requests decoding.
                                    Bitmap tile = cache.getBitmap(new TileKey(host.source.getId(),
                                            this.pageIndex, level, col, row, rect.left, rect.top, rect.width(),
                                            rect.height()));
                                    if (tile != null) {
                                        float scale = this.sourceScale;
                                        // The tile rect is divided by sourceScale because
                                        // drawMatrix maps bitmap pixels.
                                        tileDst.set(tileLeft / scale, tileTop / scale,
                                                Math.min(tileRight, this.pageWidth) / this.sourceScale,
                                                Math.min(tileBottom, this.pageHeight) / this.sourceScale);
                                        this.drawMatrix.mapRect(tileDst);
                                        canvas.drawBitmap(tile, null, tileDst, this.bitmapPaint);
                                    }
                                    if (col == lastCol) {
                                        break;
                                    }
                                    col = nextCol;
                                }
                            }
                            if (row == lastRow) {
                                break;
                            }
                            row++;
                        }
                    }
                }
            }
        }
        Bitmap fadeIn = fadeInBitmap;
        if (fadeIn != null) {
            RectF rect = fadeInRect;
            if (rect != null) {
                // Both fade layers raise alpha from 0 to 255 over 240 ms after their start times,
                // and request frames until finished.
                float fade = MathUtils.clamp((SystemClock.uptimeMillis() - fadeInStartMs) / 240.0F, 0.0F, 1.0F);
                RectF dst = fadeDrawRect;
                float left = rect.left;
                float scale = this.sourceScale;
                dst.set(left / scale, rect.top / scale, rect.right / scale, rect.bottom / scale);
                this.drawMatrix.mapRect(fadeDrawRect);
                this.bitmapPaint.setAlpha((int) (fade * 255.0F));
                canvas.drawBitmap(fadeIn, null, fadeDrawRect, this.bitmapPaint);
                this.bitmapPaint.setAlpha(255);
                if (fade < 1.0F) {
                    postInvalidateOnAnimation();
                }
            }
        }
        Bitmap fadeOut = this.fadeOutBitmap;
        if (fadeOut != null) {
            RectF rect = fadeOutRect;
            if (rect != null) {
                float fade = MathUtils.clamp((SystemClock.uptimeMillis() - fadeOutStartMs) / 240.0F, 0.0F, 1.0F);
                RectF dst = fadeDrawRect;
                float left = rect.left;
                float scale = this.sourceScale;
                dst.set(left / scale, rect.top / scale, rect.right / scale, rect.bottom / scale);
                this.drawMatrix.mapRect(fadeDrawRect);
                this.bitmapPaint.setAlpha((int) (fade * 255.0F));
                canvas.drawBitmap(fadeOut, null, fadeDrawRect, this.bitmapPaint);
                this.bitmapPaint.setAlpha(255);
                if (fade < 1.0F) {
                    postInvalidateOnAnimation();
                }
            }
        }
        if (textureShader != null && !this.eink && textureStrength > 0.01F) {
            // The texture covers the bitmap's on-screen bounds within the view, still inside the
            // window clip.
            dirtyRect.set(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
            this.drawMatrix.mapRect(dirtyRect);
            if (dirtyRect.intersect(0.0F, 0.0F, getWidth(), getHeight())) {
                drawTexture(canvas, dirtyRect);
            }
        }
        if (clipped) {
            canvas.restore();
        }
        RectF bubble = bubbleRect;
        if (bubble != null) {
            Bitmap source = bubbleBitmap;
            if (source == null) {
                source = bitmap;
            }
            // The bubble enters over 180 ms. Its alpha falls as the neighbour slides in, so at
            // neighborProgress 0.5 the primary is at most half visible.
            float t = MathUtils.clamp((SystemClock.uptimeMillis() - bubbleStartMs) / 180.0F, 0.0F, 1.0F);
            float eased = FloatOps.scaledComplement(t, 2.0F, 3.0F, t * t);
            float alpha = (1.0F - neighborProgress) * eased;
            if (alpha > 0.004F) {
                drawBubble(canvas, source, bubble, bubbleSource, alpha, true);
            }
            RectF neighbor = neighborRect;
            if (neighbor != null) {
                drawBubble(canvas, source, neighbor, neighborSource, neighborProgress, false);
            }
            // Frames continue while the bubble enters or a neighbour is visible.
            if (t < 1.0F || neighborProgress > 0.004F) {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Strip mode recomputes the fit after each layout, since its width and measured height feed
     * the base scale.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (wrapByAspect) {
            updateBaseMatrix();
            clampPanToBounds();
            invalidate();
        }
    }

    /**
     * Strip mode sets its own height: padded width · bitmap height / bitmap width · webtoonScale ·
     * webtoonLiveLayout, at least 1. Example: padded width 1000, bitmap 800×2400 and scales 1.2
     * and 1 give 3000 · 1.2 = 3600.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap bitmap = this.pageBitmap;
        if (wrapByAspect && bitmap != null && bitmap.getWidth() > 0) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            float contentWidth = FloatOps.scaledComplement(webtoonSidePadding, 2.0F, 1.0F, size);
            float height = bitmap.getHeight() * contentWidth / bitmap.getWidth();
            int measured = (int) (webtoonScale * webtoonLiveLayout * height);
            setMeasuredDimension(size, measured < 1 ? 1 : measured);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A new size changes the fit, so the base matrix, pan limits, seed window and immersive window
     * are all recomputed.
     */
    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateBaseMatrix();
        clampPanToBounds();
        applySeedWindow();
        if (panelImmersive) {
            RectF window = panelWindowRect;
            if (window != null) {
                snapToWindow(new RectF(window));
            }
        }
        invalidate();
    }

    /**
     * Returns true for every event. A hold zoom consumes events itself; otherwise down, up, move
     * and cancel are handled for drag zoom, edge swipes and bubbles, then the detectors get the
     * event, except for moves a vertical zoom consumes.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean holding = this.holdZooming;
        if (holding) {
            int actionMasked = event.getActionMasked();
            if (actionMasked == MotionEvent.ACTION_UP) {
                endHoldZoom();
                return true;
            }
            if (actionMasked != MotionEvent.ACTION_MOVE) {
                if (actionMasked == MotionEvent.ACTION_CANCEL) {
                    endHoldZoom();
                    return true;
                }
                // In paged mode a second finger abandons the hold without animating back and falls
                // through to normal pinch handling; in strip mode endHoldZoom runs.
                if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    if (this.wrapByAspect) {
                        if (this.holdZooming) {
                            endHoldZoom();
                        }
                    } else {
                        this.holdZooming = false;
                        restoreZoomPending = false;
                        ValueAnimator animator = this.holdZoomAnimator;
                        this.holdZoomAnimator = null;
                        if (animator != null) {
                            animator.cancel();
                        }
                    }
                }
            } else {
                holdTouchX = event.getX();
                holdTouchY = event.getY();
                // Zoom follows the finger only after the hold zoom-in animator has set itself to
                // null.
                if (!this.wrapByAspect && this.holdZoomAnimator == null) {
                    zoomAroundHold(MathUtils.clamp(holdZoomFactor, 1.2F, 5.0F));
                }
            }
            if (this.holdZooming) {
                return true;
            }
        }
        int actionMasked = event.getActionMasked();
        float doubleTapScale = 2.0F;
        float maxPan = 0.0F;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // A pending restore applies the pre-hold zoom and pan at once, before the new gesture
            // starts.
            if (restoreZoomPending) {
                ValueAnimator zoomAnim = this.zoomAnimator;
                if (zoomAnim != null) {
                    zoomAnim.cancel();
                }
                currentZoom = zoomBeforeHold;
                panX = panXBeforeHold;
                panY = panYBeforeHold;
                restoreZoomPending = false;
            }
            multiTouchSeen = false;
            pendingTap = false;
            touchHandled = false;
            bubbleActive = false;
            bubbleDirection = null;
            cancelBubble();
            swipeConsumed = false;
            downX = event.getX();
            downY = event.getY();
            Bitmap bitmap = this.pageBitmap;
            // Edge flags need overflow above 24 px and a pan within 12 px of a limit. Example:
            // maxPan 300 and panX −295 give 5 < 12, so swipeFromLeft is set; that pan puts the
            // page's right edge at the view's right edge.
            if (bitmap != null && panelWindowRect == null && currentZoom > 1.01F) {
                float overflow = (((Number) getContentSize(bitmap).getFirst()).floatValue() * baseScaleX * currentZoom
                        - getWidth()) / 2.0F;
                if (!(overflow < 0.0F)) {
                    maxPan = overflow;
                }
                // a swipe only turns the page when the zoomed page sits at that edge
                swipeFromLeft = maxPan > 24.0F && panX + maxPan < 12.0F;
                swipeFromRight = maxPan > 24.0F && maxPan - panX < 12.0F;
            } else {
                swipeFromLeft = false;
                swipeFromRight = false;
            }
            // Any touch stops running zoom, panel and fling animations, so the finger takes over
            // from the current state.
            ValueAnimator zoomAnim = this.zoomAnimator;
            if (zoomAnim != null) {
                zoomAnim.cancel();
            }
            ValueAnimator panelAnim = this.panelAnimator;
            if (panelAnim != null) {
                panelAnim.cancel();
            }
            ValueAnimator fling = this.flingAnimator;
            if (fling != null) {
                fling.cancel();
            }
            scroller.forceFinished(true);
            if (this.wrapByAspect) {
                webtoonDragScale = 1.0F;
            }
        } else if (actionMasked == MotionEvent.ACTION_UP) {
            if (immersiveHeld) {
                endImmersive();
            }
            if (bubbleActive) {
                post(new ViewRunnable(this, (byte) 1));
            }
            // An edge swipe needs a horizontal move over twice the touch slop, larger than the
            // vertical move, in the direction the edge flags allow.
            if (!verticalZooming && !dragArmed && currentZoom > 1.01F && !swipeConsumed) {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlopPx * 2.0F && Math.abs(dx) > Math.abs(dy)
                        && (swipeFromLeft && dx < 0.0F || swipeFromRight && dx > 0.0F)) {
                    swipeConsumed = true;
                    boolean rtl = readingRtl;
                    boolean forward;
                    // With the flip for left-to-right reading, onEdgeTap receives dx > 0 in both
                    // reading directions: a rightward swipe passes true and a leftward one false.
                    if (rtl ? dx > 0.0F : dx < 0.0F) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                    Function1 edgeTap = this.onEdgeTap;
                    if (edgeTap != null) {
                        if (!rtl) {
                            forward = !forward;
                        }
                        edgeTap.invoke(forward);
                    }
                }
            }
            // A vertical drag zoom ends on lift: strip mode commits its scale, paged mode clamps
            // and requests tiles.
            if (verticalZooming) {
                verticalZooming = false;
                if (this.wrapByAspect) {
                    finishWebtoonScale();
                } else {
                    clampPanToBounds();
                    requestTiles();
                }
            } else if (dragArmed) {
                // A double tap whose second touch lifted without dragging toggles the zoom.
                dragArmed = false;
                if (this.wrapByAspect) {
                    // Strip mode returns to 1 if the scale is more than 1% away from 1, and goes
                    // to 2 otherwise.
                    if (Math.abs(webtoonScale - 1.0F) > 0.01F) {
                        doubleTapScale = 1.0F;
                    }
                    tileScaleHint = 1.0F;
                    setWebtoonScale(doubleTapScale);
                    invalidate();
                    requestTiles();
                    Function1 callback = onWebtoonScaleChanged;
                    if (callback != null) {
                        callback.invoke(doubleTapScale);
                    }
                } else {
                    // Paged mode goes to 2 from near 1, and to 1 otherwise. The pan puts the
                    // tapped point at the view centre, clamped, over a forced 280 ms from flags
                    // 120.
                    float targetZoom;
                    if (currentZoom > 1.01F) {
                        targetZoom = 1.0F;
                    } else {
                        targetZoom = 2.0F;
                    }
                    Function0 zoomGesture = this.onUserZoomGesture;
                    if (zoomGesture != null) {
                        zoomGesture.invoke();
                    }
                    float centerX = getWidth() / 2.0F;
                    float centerY = getHeight() / 2.0F;
                    float negated = -targetZoom;
                    Pair pan = clampPan(targetZoom, (dragStartX - centerX) * negated, (dragStartY - centerY) * negated);
                    animateZoomTo(this, targetZoom, ((Number) pan.getFirst()).floatValue(),
                            ((Number) pan.getSecond()).floatValue(), 0L, null, null, 120);
                }
            }
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() == 1) {
                // a drag after the second tap of a double tap zooms vertically
                if (dragArmed && !verticalZooming && Math.abs(event.getY() - dragStartY) > touchSlopPx) {
                    verticalZooming = true;
                    dragArmed = false;
                    ValueAnimator zoomAnim = this.zoomAnimator;
                    if (zoomAnim != null) {
                        zoomAnim.cancel();
                    }
                    boolean wrap = this.wrapByAspect;
                    // Strip zoom starts from factor 1 because it is relative to webtoonScale;
                    // paged zoom starts from the current zoom.
                    this.scrollStartZoom = wrap ? 1.0F : currentZoom;
                    if (wrap) {
                        webtoonScalePending = true;
                    }
                }
                if (verticalZooming) {
                    float y = event.getY();
                    // Dragging up by half the view height adds 1 to the zoom; on a 2000-px view,
                    // 500 px up adds 0.5.
                    float delta = (dragStartY - y) / getHeight() * 2.0F;
                    boolean wrap = this.wrapByAspect;
                    float startZoom = this.scrollStartZoom;
                    if (wrap) {
                        // Strip mode only previews the factor, through tileScaleHint and
                        // onWebtoonLiveScale; finishWebtoonScale commits it on lift.
                        setTileScaleHint(webtoonDragScale = MathUtils.clamp(startZoom + delta, webtoonMinScale(), 5.0F));
                        Function1 liveScale = onWebtoonLiveScale;
                        if (liveScale != null) {
                            liveScale.invoke(webtoonDragScale);
                            return true;
                        }
                        return true;
                    }
                    float zoom = MathUtils.clamp(startZoom + delta, 1.0F, 5.0F);
                    if (zoom != currentZoom) {
                        Function0 zoomGesture = this.onUserZoomGesture;
                        if (zoomGesture != null) {
                            zoomGesture.invoke();
                        }
                    }
                    // Keeps the point under dragStart fixed by moving the pan (dragStart −
                    // centre)·(old − new zoom).
                    float oldPanX = panX;
                    float zoomDeltaX = currentZoom - zoom;
                    panX = (dragStartX - getWidth() / 2.0F) * zoomDeltaX + oldPanX;
                    float oldPanY = panY;
                    float zoomDeltaY = currentZoom - zoom;
                    panY = (dragStartY - getHeight() / 2.0F) * zoomDeltaY + oldPanY;
                    currentZoom = zoom;
                    clampPanToBounds();
                    invalidate();
                    // Tile requests are throttled to one per 150 ms while dragging.
                    if (SystemClock.uptimeMillis() - lastTileRequestMs > 150L) {
                        requestTiles();
                    }
                    return true;
                }
            }
        } else if (actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            // Cancel or a second finger ends immersive holds, slides a neighbour bubble back, and
            // closes any drag zoom as a lift would.
            if (immersiveHeld) {
                endImmersive();
            }
            if (bubbleActive) {
                bubbleActive = false;
                bubbleDirection = null;
                animateBubbleBack();
            }
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                multiTouchSeen = true;
            }
            if (verticalZooming) {
                verticalZooming = false;
                if (this.wrapByAspect) {
                    finishWebtoonScale();
                } else {
                    clampPanToBounds();
                    requestTiles();
                }
            }
            dragArmed = false;
        }
        // A strip scale still marked pending is committed when the finger lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && webtoonScalePending) {
            finishWebtoonScale();
        }
        // The detectors see every event that reaches this point, so pinch and tap handling also
        // run after the branches above.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Draws a magnified speech bubble, masked by its shape when one is known. */
    public final void drawBubble(Canvas canvas, Bitmap bitmap, RectF rect, BitmapRegion region, float alpha,
            boolean primary) {
        // Skips nearly invisible draws and unknown page sizes. The rect is mapped to screen and
        // passed to BubbleGeometry.fitInside with the view size and a 12 dp margin. The result
        // grows about its centre from 94% to 100% as alpha goes from 0 to 1.
        if (!(alpha <= 0.004F) && this.pageWidth > 0 && this.pageHeight > 0) {
            float left = rect.left;
            float scale = this.sourceScale;
            float top = rect.top / scale;
            float right = rect.right / scale;
            float bottom = rect.bottom / scale;
            RectF screen = bubbleScreenRect;
            screen.set(left / scale, top, right, bottom);
            drawMatrix.mapRect(screen);
            float density = getResources().getDisplayMetrics().density;
            float[] fitted = BubbleGeometry.fitInside(screen.left, screen.top, screen.right, screen.bottom, getWidth(),
                    getHeight(), 12.0F * density);
            float grow = 0.06F * alpha + 0.94F;
            float fittedLeft = fitted[0];
            float fittedRight = fitted[2];
            float centerX = (fittedLeft + fittedRight) / 2.0F;
            float fittedTop = fitted[1];
            float fittedBottom = fitted[3];
            float centerY = (fittedTop + fittedBottom) / 2.0F;
            float dstRight = CommonOps.subMulAdd(fittedRight, centerX, grow, centerX);
            float dstBottom = CommonOps.subMulAdd(fittedBottom, centerY, grow, centerY);
            RectF dst = bubbleDstRect;
            dst.set(centerX - (centerX - fittedLeft) * grow, centerY - (centerY - fittedTop) * grow, dstRight,
                    dstBottom);
            // The source rect uses the given bitmap's own scale to the page, so a separate
            // bubbleBitmap at another resolution still samples the right area.
            float scaleX = (float) bitmap.getWidth() / this.pageWidth;
            float scaleY = (float) bitmap.getHeight() / this.pageHeight;
            float srcLeft = rect.left * scaleX;
            float srcTop = rect.top * scaleY;
            float srcRight = rect.right * scaleX;
            float srcBottom = rect.bottom * scaleY;
            RectF src = this.bubbleSrcRect;
            src.set(srcLeft, srcTop, srcRight, srcBottom);
            // Rounding and clamping keep the source rect inside the bitmap, with right and bottom
            // at least 1.
            int intLeft = MathUtils.clampInt(Rounding.roundToInt(src.left), 0, bitmap.getWidth() - 1);
            int intTop = MathUtils.clampInt(Rounding.roundToInt(src.top), 0, bitmap.getHeight() - 1);
            int intRight = MathUtils.clampInt(Rounding.roundToInt(src.right), 1, bitmap.getWidth());
            int intBottom = MathUtils.clampInt(Rounding.roundToInt(src.bottom), 1, bitmap.getHeight());
            Rect srcInt = this.bubbleSrcIntRect;
            srcInt.set(intLeft, intTop, intRight, intBottom);
            float cornerRadius = 10.0F * density;
            // Paint alpha is 0.8 of full times alpha: 204 at alpha 1.
            int paintAlpha = (int) (255.0F * alpha * 0.8F);
            if (primary && !bubbleLogged) {
                bubbleLogged = true;
                float d0 = fitted[0];
                float d1 = fitted[1];
                float d2 = fitted[2];
                float d3 = fitted[3];
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                StringBuilder builder = new StringBuilder("draw1 screenSrc=");
                builder.append(screen);
                builder.append(" d=[");
                builder.append(d0);
                builder.append(",");
                CommonOps.appendFloats(builder, d1, ",", d2, ",");
                Log.i("BubbleMag",
                        builder.append(d3).append("] dst=").append(dst).append(" srcInt=").append(srcInt)
                                .append(" bsrc=").append(width).append("x").append(height).append(" bmpRect=")
                                .append(src).toString());
            }
            Paint paint = bubblePaint;
            // With a mask, the bubble is drawn into a layer and textured, then the mask is painted
            // with DST_IN so only pixels inside its shape survive. The mask's bounds are placed in
            // dst at the same proportions they have within the bubble rect.
            if (region != null) {
                Bitmap mask = region.mask;
                RectF bounds = region.bounds;
                canvas.saveLayer(dst, null);
                paint.setAlpha(paintAlpha);
                canvas.drawBitmap(bitmap, srcInt, dst, paint);
                paint.setAlpha(255);
                drawTexture(canvas, dst);
                Shader.TileMode mode;
                BitmapShader shader = new BitmapShader(mask, mode = Shader.TileMode.CLAMP, mode);
                Paint shapePaint = maskPaint;
                shapePaint.setShader(shader);
                float rectRight = rect.right;
                float rectLeft = rect.left;
                float rectWidth = rectRight - rectLeft;
                float rectBottom = rect.bottom;
                float rectTop = rect.top;
                float rectHeight = rectBottom - rectTop;
                float dstWidth = dst.right - dst.left;
                float dstHeight = dst.bottom - dst.top;
                float boundsLeft = bounds.left;
                float dstLeft = dst.left;
                float boundsTop = bounds.top;
                float dstTop = dst.top;
                float maskRight = (bounds.right - rectLeft) / rectWidth * dstWidth + dstLeft;
                float maskBottom = (bounds.bottom - rectTop) / rectHeight * dstHeight + dstTop;
                RectF maskDst = maskRect;
                maskDst.set((boundsLeft - rectLeft) / rectWidth * dstWidth + dstLeft,
                        (boundsTop - rectTop) / rectHeight * dstHeight + dstTop, maskRight, maskBottom);
                RectF maskSrc = new RectF(0.0F, 0.0F, mask.getWidth(), mask.getHeight());
                Matrix.ScaleToFit fit = Matrix.ScaleToFit.FILL;
                Matrix matrix = maskMatrix;
                matrix.setRectToRect(maskSrc, maskDst, fit);
                shapePaint.getShader().setLocalMatrix(matrix);
                shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawRect(dst, shapePaint);
                canvas.restore();
                // The shared mask paint is reset so later draws do not inherit the blend mode or
                // shader.
                shapePaint.setXfermode(null);
                shapePaint.setShader(null);
                return;
            }
            Path path = this.clipPath;
            path.reset();
            // corners touching the page edge stay square
            boolean atLeft = rect.left <= 1.0F;
            // A side within 1 px of the page edge counts as touching it.
            boolean atTop = rect.top <= 1.0F;
            boolean atRight = rect.right >= this.pageWidth - 1.0F;
            boolean atBottom = rect.bottom >= this.pageHeight - 1.0F;
            path.addRoundRect(dst,
                    new float[]{!atLeft && !atTop ? cornerRadius : 0.0F, !atLeft && !atTop ? cornerRadius : 0.0F,
                            !atRight && !atTop ? cornerRadius : 0.0F, !atRight && !atTop ? cornerRadius : 0.0F,
                            !atRight && !atBottom ? cornerRadius : 0.0F, !atRight && !atBottom ? cornerRadius : 0.0F,
                            !atLeft && !atBottom ? cornerRadius : 0.0F, atLeft || atBottom ? 0.0F : cornerRadius},
                    Path.Direction.CW);
            canvas.save();
            canvas.clipPath(path);
            paint.setAlpha(paintAlpha);
            canvas.drawBitmap(bitmap, srcInt, dst, paint);
            drawTexture(canvas, dst);
            canvas.restore();
            paint.setAlpha(255);
            Paint border = borderPaint;
            // The border is 1 dp wide and drawn at the image's alpha.
            border.setStrokeWidth(density);
            border.setAlpha(paintAlpha);
            canvas.drawPath(path, border);
        }
    }

    /**
     * A click on a failed page asks onRetryPage to reload, and counts as handled even without a
     * click listener.
     */
    @Override
    public final boolean performClick() {
        boolean failed = pageLoadState instanceof PageLoadFailed;
        if (failed) {
            Function0 retry = this.onRetryPage;
            if (retry != null) {
                retry.invoke();
            }
        }
        return super.performClick() || failed;
    }

    /**
     * Draws the bitmap under a snapshot transform, clipped to a page-coordinate rect, at the given
     * alpha. Alpha goes back to 255 so the shared paint stays opaque for later draws.
     */
    public final void drawPage(Canvas canvas, Bitmap bitmap, RectF rect, float zoom, float translateX,
            float translateY, float alpha) {
        canvas.save();
        setDrawTransform(zoom, translateX, translateY);
        clipToRect(canvas, rect);
        Paint paint = this.bitmapPaint;
        if (alpha < 1.0F) {
            paint.setAlpha(MathUtils.clampInt((int) (alpha * 255.0F), 0, 255));
        }
        canvas.drawBitmap(bitmap, drawMatrix, paint);
        if (alpha < 1.0F) {
            paint.setAlpha(255);
        }
        canvas.restore();
    }

    /**
     * Idle and loading states show the spinner unless in e-ink mode. A failure shows two fixed
     * text lines and up to five status lines, and other states draw nothing.
     */
    public final void drawPlaceholder(Canvas canvas) {
        PageLoadState state = this.pageLoadState;
        float density = getResources().getDisplayMetrics().density;
        boolean lightText = !isBackgroundLight();
        if (!ObjectUtils.areEqual(state, PageLoadStateIdle.INSTANCE)
                && !ObjectUtils.areEqual(state, PageLoadingState.INSTANCE)) {
            if (state instanceof PageLoadFailed) {
                Paint title = titlePaint;
                title.setTextSize(17.0F * density);
                title.setColor(alphaColor(0.92F, lightText));
                Paint subtitle = subtitlePaint;
                subtitle.setTextSize(13.0F * density);
                subtitle.setColor(alphaColor(0.55F, lightText));
                float centerY = getHeight() / 2.0F;
                canvas.drawText("\u9875\u9762\u52a0\u8f7d\u5931\u8d25", getWidth() / 2.0F, centerY, title);
                canvas.drawText("\u70b9\u51fb\u4e2d\u95f4\u91cd\u8bd5 \u00b7 \u70b9\u51fb\u4e24\u4fa7\u8df3\u8fc7 \u00b7 \u957f\u6309\u590d\u5236\u8be6\u60c5",
                        getWidth() / 2.0F, 28.0F * density + centerY, subtitle);
                float maxWidth = getWidth() - 32.0F * density;
                // Only the first five status lines are drawn, each limited to the view width minus
                // 32 dp.
                Iterator iterator = ListUtils.take(statusLines, 5).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    String line = (String) item;
                    // shorten overlong lines and end them with an ellipsis
                    if (subtitle.measureText(line) > maxWidth) {
                        // Drops one character at a time until the line plus an ellipsis fits; if
                        // nothing fits, only the ellipsis remains.
                        for (; line.length() > 0 && subtitle.measureText(line.concat("\u2026")) > maxWidth;
                                line = StringUtils.dropLast(1, line)) {}
                        line = line.concat("\u2026");
                    }
                    // Status lines start 54 dp below centre and sit 19 dp apart.
                    canvas.drawText(line, getWidth() / 2.0F, (index * 19.0F + 54.0F) * density + centerY, subtitle);
                    index = next;
                }
            }
        } else if (!eink) {
            float radius = Math.min(Math.min(getWidth(), getHeight()) * 0.3F, density * 170.0F);
            drawSpinner(canvas, getWidth() / 2.0F, getHeight() / 2.0F, radius, lightText);
            postInvalidateOnAnimation();
            return;
        }
    }

    /** Multiplies the paper texture over the given screen rect. */
    public final void drawTexture(Canvas canvas, RectF rect) {
        // Draws nothing without a shader, in e-ink mode, or at strength 0.01 or less.
        Shader shader = textureShader;
        if (shader != null && !eink) {
            float currentStrength = textureStrength;
            float minScale = 0.01F;
            if (!(currentStrength <= 0.01F)) {
                canvas.save();
                canvas.clipRect(rect);
                List styles = TextureStyles.KNOWN_TEXTURES;
                float tileSize = getResources().getDisplayMetrics().density * 170.0F;
                float strength = textureStrength;
                boolean wrap = this.wrapByAspect;
                Matrix matrix = textureMatrix;
                // Strip mode ties the pattern to the parent's centre plus textureOffset, so it
                // stays fixed relative to the parent as the strip moves; 512 texture pixels span
                // 170 dp times the strip scales.
                if (wrap) {
                    float layoutScale = webtoonScale * webtoonLiveLayout;
                    float scale = tileSize * (!(layoutScale < 0.01F) ? layoutScale : minScale) / 512.0F;
                    ViewParent parent = getParent();
                    boolean parentIsView = parent instanceof View;
                    float parentCenterX = parentIsView ? ((View) parent).getWidth() / 2.0F : 0.0F;
                    float parentCenterY = parentIsView ? ((View) parent).getHeight() / 2.0F : 0.0F;
                    matrix.setScale(scale, scale);
                    matrix.postTranslate(parentCenterX - getLeft() + textureOffsetX,
                            parentCenterY - getTop() + textureOffsetY);
                } else {
                    // Paged mode follows drawMatrix, pre-scaled so that 512 texture pixels span
                    // 170 dp at zoom 1 and grow with zoom.
                    float scaleX = baseScaleX;
                    float safeScaleX = scaleX < 0.01F ? 0.01F : scaleX;
                    float scaleY = baseScaleY;
                    float safeScaleY = !(scaleY < 0.01F) ? scaleY : minScale;
                    matrix.set(drawMatrix);
                    matrix.preScale(tileSize / (safeScaleX * 512.0F), tileSize / (safeScaleY * 512.0F));
                }
                shader.setLocalMatrix(matrix);
                Paint paint = textureShaderPaint;
                paint.setShader(shader);
                // On API 29 and above, a multiply blend uses alpha from strength, at least 1.
                // Older versions use a multiply xfermode at full alpha, so there strength only
                // decides whether the texture is drawn.
                if (Build.VERSION.SDK_INT >= 29) {
                    BlendMode mode = BlendMode.MULTIPLY;
                    ApiHelper29.setMultiplyBlendMode(paint);
                    paint.setAlpha(MathUtils.clampInt((int) (strength * 255.0F), 1, 255));
                } else {
                    paint.setXfermode(multiplyXfermode);
                    paint.setAlpha(255);
                }
                canvas.drawRect(rect, paint);
                paint.setAlpha(255);
                canvas.restore();
                return;
            }
        }
    }

    /**
     * Redraws only when the colour changes.
     */
    public final void setBgColor(int bgColor) {
        if (this.bgColor != bgColor) {
            this.bgColor = bgColor;
            invalidate();
        }
    }

    public final void setDoubleTapZoom(boolean doubleTapZoom) {
        this.doubleTapZoom = doubleTapZoom;
    }

    public final void setEink(boolean eink) {
        this.eink = eink;
    }

    public final void setGrayscale(boolean grayscale) {
        if (this.grayscale != grayscale) {
            this.grayscale = grayscale;
            updateColorFilter();
            invalidate();
        }
    }

    public final void setHoldZoomEnabled(boolean holdZoomEnabled) {
        this.holdZoomEnabled = holdZoomEnabled;
    }

    public final void setHoldZoomFactor(float holdZoomFactor) {
        this.holdZoomFactor = holdZoomFactor;
    }

    public final void setInitialFocus(FocusSide initialFocus) {
        if (this.initialFocus != initialFocus) {
            this.initialFocus = initialFocus;
            applyInitialFocus();
            invalidate();
        }
    }

    public final void setOnBubbleNeighbor(Function1 onBubbleNeighbor) {
        this.onBubbleNeighbor = onBubbleNeighbor;
    }

    public final void setOnBubbleSwipe(Function2 onBubbleSwipe) {
        this.onBubbleSwipe = onBubbleSwipe;
    }

    public final void setOnCenterTap(Function0 onCenterTap) {
        this.onCenterTap = onCenterTap;
    }

    public final void setOnEdgeTap(Function1 onEdgeTap) {
        this.onEdgeTap = onEdgeTap;
    }

    public final void setOnHoldZoomStart(Function0 onHoldZoomStart) {
        this.onHoldZoomStart = onHoldZoomStart;
    }

    public final void setOnLongPressPage(Function2 onLongPressPage) {
        this.onLongPressPage = onLongPressPage;
    }

    public final void setOnPanelAdvance(Function1 onPanelAdvance) {
        this.onPanelAdvance = onPanelAdvance;
    }

    public final void setOnPanelWindowSettled(PanelSettledListener onPanelWindowSettled) {
        this.onPanelWindowSettled = onPanelWindowSettled;
    }

    public final void setOnRetryPage(Function0 onRetryPage) {
        this.onRetryPage = onRetryPage;
    }

    public final void setOnUserZoomGesture(Function0 onUserZoomGesture) {
        this.onUserZoomGesture = onUserZoomGesture;
    }

    public final void setOnWebtoonHoldZoomEnd(Function0 callback) {
        onWebtoonHoldZoomEnd = callback;
    }

    public final void setOnWebtoonHoldZoomStart(Function2 callback) {
        onWebtoonHoldZoomStart = callback;
    }

    public final void setOnWebtoonLiveScale(Function1 callback) {
        onWebtoonLiveScale = callback;
    }

    public final void setOnWebtoonScaleChanged(Function1 callback) {
        onWebtoonScaleChanged = callback;
    }

    /**
     * Only a failed state makes the view clickable, which lets performClick retry. The error
     * message is split on newlines into at most six parts, trimmed and stripped of empty lines, to
     * give statusLines for drawPlaceholder.
     */
    public final void setPageLoadState(PageLoadState pageLoadState) {
        this.pageLoadState = pageLoadState;
        boolean failed = pageLoadState instanceof PageLoadFailed;
        setClickable(failed);
        PageLoadFailed failure;
        if (failed) {
            failure = (PageLoadFailed) pageLoadState;
        } else {
            failure = null;
        }
        String detail;
        List lines;
        if (failure != null && (detail = failure.error.message) != null) {
            char[] separators = new char[1];
            int i = 0;
            separators[0] = '\n';
            Iterable parts = StringUtils.split(detail, separators, 6);
            ArrayList<String> trimmed = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(StringUtils.trim(part).toString());
            }
            ArrayList<String> nonEmpty = new ArrayList<>();
            lines = nonEmpty;
            int size = trimmed.size();
            while (i < size) {
                String line = trimmed.get(i);
                i++;
                if (line.length() > 0) {
                    nonEmpty.add(line);
                }
            }
        } else {
            lines = EmptyList.INSTANCE;
        }
        statusLines = lines;
        String description;
        // Each known state gets a fixed content description. An unmatched state goes to
        // Preconditions.noWhenBranchMatched and returns before any description is set or redraw
        // happens.
        if (pageLoadState.equals(PageLoadStateIdle.INSTANCE)) {
            description = "\u9875\u9762\u7b49\u5f85\u52a0\u8f7d";
        } else if (pageLoadState.equals(PageLoadingState.INSTANCE)) {
            description = "\u9875\u9762\u52a0\u8f7d\u4e2d";
        } else if (pageLoadState instanceof PagePreviewLoaded) {
            description = "\u9875\u9762\u9884\u89c8\u5df2\u52a0\u8f7d";
        } else if (pageLoadState.equals(PageLoaded.INSTANCE)) {
            description = "\u9875\u9762\u5df2\u52a0\u8f7d";
        } else {
            if (!failed) {
                Preconditions.noWhenBranchMatched();
                return;
            }
            description = "\u9875\u9762\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5";
        }
        setContentDescription(description);
        invalidate();
    }

    public final void setPanelCineStyle(int panelCineStyle) {
        this.panelCineStyle = panelCineStyle;
    }

    public final void setPanelCinematic(boolean panelCinematic) {
        this.panelCinematic = panelCinematic;
    }

    public final void setPanelFollowFocus(boolean panelFollowFocus) {
        this.panelFollowFocus = panelFollowFocus;
    }

    public final void setPanelImmersive(boolean panelImmersive) {
        this.panelImmersive = panelImmersive;
    }

    public final void setPanelSpeedFactor(float panelSpeedFactor) {
        this.panelSpeedFactor = panelSpeedFactor;
    }

    /**
     * Sets the window directly, with no redraw, clamping or tile request.
     */
    public final void setPanelWindowRect(RectF rect) {
        panelWindowRect = rect;
    }

    public final void setPanelWindowSeed(Function1 panelWindowSeed) {
        this.panelWindowSeed = panelWindowSeed;
    }

    public final void setReadingRtl(boolean readingRtl) {
        this.readingRtl = readingRtl;
    }

    public final void setSourceDensity(float sourceDensity) {
        this.sourceDensity = sourceDensity;
    }

    public final void setTapZones(TapZones tapZones) {
        this.tapZones = tapZones;
    }

    /**
     * Throttled like the gestures: at most one requestTiles call per 150 ms.
     */
    public final void setTileScaleHint(float tileScaleHint) {
        this.tileScaleHint = tileScaleHint;
        if (SystemClock.uptimeMillis() - lastTileRequestMs > 150L) {
            requestTiles();
        }
    }

    /**
     * Zoom is set in [0.4, 5] without animation. Below 1 the clamp forces the pan to 0, since the
     * content no longer overflows.
     */
    public final void setTransientZoom(float zoom) {
        currentZoom = MathUtils.clamp(zoom, 0.4F, 5.0F);
        clampPanToBounds();
        invalidate();
        if (SystemClock.uptimeMillis() - lastTileRequestMs > 150L) {
            requestTiles();
        }
    }

    public final void setViewportTapZones(boolean viewportTapZones) {
        this.viewportTapZones = viewportTapZones;
    }

    /**
     * Floor of 0.01; changes under 0.0001 are ignored, so no layout is requested for them.
     */
    public final void setWebtoonLiveLayout(float layout) {
        if (layout < 0.01F) {
            layout = 0.01F;
        }
        if (Math.abs(webtoonLiveLayout - layout) > 0.0001F) {
            webtoonLiveLayout = layout;
            if (wrapByAspect) {
                requestLayout();
            }
        }
    }

    public final void setWebtoonMinFitWidth(boolean webtoonMinFitWidth) {
        this.webtoonMinFitWidth = webtoonMinFitWidth;
    }

    /**
     * Clamped to [0.5, 3]; an unchanged value requests no layout.
     */
    public final void setWebtoonScale(float scale) {
        float clamped = MathUtils.clamp(scale, 0.5F, 3.0F);
        if (webtoonScale == clamped) {
            return;
        }
        webtoonScale = clamped;
        if (wrapByAspect) {
            requestLayout();
        }
    }

    /**
     * Padding is clamped to [0, 0.25] and feeds the padded width in measurement and base scale.
     */
    public final void setWebtoonSidePadding(float padding) {
        float clamped = MathUtils.clamp(padding, 0.0F, 0.25F);
        if (webtoonSidePadding == clamped) {
            return;
        }
        webtoonSidePadding = clamped;
        if (wrapByAspect) {
            requestLayout();
        }
    }

    /**
     * Switching mode requests layout, because onMeasure then sizes differently.
     */
    public final void setWrapByAspect(boolean wrapByAspect) {
        if (this.wrapByAspect != wrapByAspect) {
            this.wrapByAspect = wrapByAspect;
            requestLayout();
        }
    }

    /**
     * Weight is clamped to [0, 2]; at 0 the tint is off.
     */
    public final void setYellowWeight(float weight) {
        float clamped = MathUtils.clamp(weight, 0.0F, 2.0F);
        if (yellowWeight == clamped) {
            return;
        }
        yellowWeight = clamped;
        updateColorFilter();
        invalidate();
    }

    /**
     * A new mode changes the fit, so the base matrix, pan limits and initial focus are recomputed.
     */
    public final void setZoomMode(ZoomMode zoomMode) {
        if (this.zoomMode != zoomMode) {
            this.zoomMode = zoomMode;
            updateBaseMatrix();
            clampPanToBounds();
            applyInitialFocus();
            invalidate();
        }
    }

    /**
     * Returns to the held window through showPanelWindow with flags 80 (0x50): 200 ms base, and
     * the plain animated zoom when the window lies inside the page.
     */
    public final void endImmersive() {
        if (immersiveHeld) {
            immersiveHeld = false;
            RectF held = this.heldWindowRect;
            this.heldWindowRect = null;
            if (held != null) {
                showPanelWindow(this, held.left, held.top, held.right, held.bottom, 80);
            }
        }
    }

    /**
     * Paged mode animates back to the zoom and pan saved at hold start, over 200 ms with flags
     * 112. Strip mode cancels the hold animator and tells onWebtoonHoldZoomEnd. Nothing happens
     * when no hold is active.
     */
    public final void endHoldZoom() {
        if (holdZooming) {
            holdZooming = false;
            if (!wrapByAspect) {
                animateZoomTo(this, zoomBeforeHold, panXBeforeHold, panYBeforeHold, 200L, null, null, 112);
                return;
            }
            ValueAnimator animator = this.holdZoomAnimator;
            this.holdZoomAnimator = null;
            if (animator != null) {
                animator.cancel();
            }
            Function0 callback = onWebtoonHoldZoomEnd;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    /**
     * The provider returns the neighbour for the given side or null. On success the neighbour
     * starts at progress 0, and dragBubble then sets its progress.
     */
    public final boolean startBubbleNeighbor(boolean forward) {
        Function1 provider = this.onBubbleNeighbor;
        if (provider != null) {
            BubbleNeighbor neighbor = (BubbleNeighbor) provider.invoke(forward);
            if (neighbor != null) {
                ValueAnimator animator = bubbleAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                bubbleActive = true;
                neighborForward = forward;
                neighborRect = new RectF(neighbor.left, neighbor.top, neighbor.right, neighbor.bottom);
                neighborSource = neighbor.region;
                neighborProgress = 0.0F;
                return true;
            }
        }
        return false;
    }

    /**
     * Fuller than resetView: it also stops flings, clears the zoom target and immersive hold, and
     * always drops the window.
     */
    public final void reset() {
        clearFades();
        ValueAnimator zoomAnim = this.zoomAnimator;
        if (zoomAnim != null) {
            zoomAnim.cancel();
        }
        ValueAnimator panelAnim = this.panelAnimator;
        if (panelAnim != null) {
            panelAnim.cancel();
        }
        cineState = null;
        ValueAnimator fling = this.flingAnimator;
        if (fling != null) {
            fling.cancel();
        }
        scroller.forceFinished(true);
        zoomTargetRect = null;
        immersiveHeld = false;
        heldWindowRect = null;
        panelWindowRect = null;
        currentZoom = 1.0F;
        panX = 0.0F;
        panY = 0.0F;
        clampPanToBounds();
        invalidate();
        requestTiles();
    }

    /**
     * A panel window (page coordinates) to zoom onto once this page is shown in immersive reading;
     * ReaderPagerView.turnToPage applies it once and clears it.
     */
    public RectF pendingFocusRect;

    /** The horizontal pan of the webtoon strip, added to the page's centring offset. */
    public float webtoonTileOffset;

    /** Zooms onto a window given in page coordinates, as a panel window is shown. */
    public final boolean zoomToRect(float left, float top, float right, float bottom) {
        // Flags 0 give a 200 ms base and the plain animated zoom for windows inside the page.
        return showPanelWindow(this, left, top, right, bottom, 0);
    }

    public final float getWebtoonTileOffset() {
        return webtoonTileOffset;
    }

    /**
     * The base matrix is recomputed because this offset is added into offsetX there.
     */
    public final void setWebtoonTileOffset(float offset) {
        if (webtoonTileOffset == offset) {
            return;
        }
        webtoonTileOffset = offset;
        updateBaseMatrix();
        invalidate();
    }

    /** A pinch is in progress on this page. */
    public final boolean isPinching() {
        return scaleDetector.isInProgress();
    }

    /** A one-finger zoom drag (double tap and drag) is in progress on this page (guess). */
    public final boolean isPanning() {
        // Returns verticalZooming, which becomes true once a double-tap drag passes the touch slop
        // vertically.
        return verticalZooming;
    }

    /**
     * The whole page in page coordinates, used as a window.
     */
    public final void setFullPageRect(RectF rect) {
        rect.set(0.0F, 0.0F, pageWidth, pageHeight);
    }

    /**
     * In immersive reading without a held window, horizontal moves always count as pannable.
     * Otherwise the scaled bitmap must exceed the view by more than 1 px on that axis.
     */
    public final boolean canPanInDirection(boolean horizontal) {
        Bitmap bitmap = this.pageBitmap;
        return bitmap != null && (horizontal && panelImmersive && !immersiveHeld
                || (horizontal ? bitmap.getWidth() * baseScaleX * currentZoom - getWidth() > 1.0F
                        : bitmap.getHeight() * baseScaleY * currentZoom - getHeight() > 1.0F));
    }
}
