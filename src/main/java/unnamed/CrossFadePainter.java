package unnamed;

import android.os.SystemClock;

/**
 * Draws from fading into to over durationMillis. The timing starts at the first draw call, not at
 * construction.
 */
public final class CrossFadePainter extends Painter2 {
    // Cross-fade state

    public boolean finished;

    /**
     * @param from          The previous content, null if there was no previous content.
     * @param to            The target content of the animation.
     * @param contentScale  Scales each painter's intrinsic size into the draw size.
     * @param durationMillis Length of the cross-fade.
     * @param fadeStart     If true, the previous content fades out while the target fades in.
     */
    public CrossFadePainter(Painter2 from, Painter2 to, ContentScaler contentScale, int durationMillis, boolean fadeStart) {
        this.from = from;
        this.to = to;
        this.contentScale = contentScale;
        this.durationMillis = durationMillis;
        this.fadeStart = fadeStart;
        this.frameCounter = new ReaderSettings(0);
        // -1 means "not started yet". The first draw() records the clock then, so a painter that
        // is built but drawn later still gets the whole fade.
        this.startTimeMillis = -1L;
        this.alpha = new FloatAnimation(1.0f);
        this.colorFilterState = AppUtils2.createMutableState(null, BangumiSubjectApi.structuralEqualityPolicy);
    }

    public Painter2 from;

    @Override
    public final void setAlpha(float alpha) {
        this.alpha.setFloatValue(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilterHolder app) {
        this.colorFilterState.setValue(app);
    }

    @Override
    public final long getIntrinsicSize() {
        Painter2 from = this.from;
        // A missing painter reports 0L, which differs from the unspecified value, so it counts as
        // a specified size.
        long fromIntrinsicSize = from != null ? from.getIntrinsicSize() : 0L;
        Painter2 to = this.to;
        long toIntrinsicSize = to != null ? to.getIntrinsicSize() : 0L;
        // 9205357640488583168L is the packed "unspecified" size
        boolean fromSpecified = fromIntrinsicSize != 9205357640488583168L;
        boolean toSpecified = toIntrinsicSize != 9205357640488583168L;
        // The size is the larger value on each axis. For example, 100x40 and 60x80 give 100x80. If
        // either side is unspecified, the result is unspecified.
        if (fromSpecified && toSpecified) {
            return ReaderComposeUtils.packFloats(
                    Math.max(BlockCoordinate.width(fromIntrinsicSize), BlockCoordinate.width(toIntrinsicSize)),
                    Math.max(BlockCoordinate.height(fromIntrinsicSize), BlockCoordinate.height(toIntrinsicSize)));
        }
        return 9205357640488583168L;
    }

    @Override
    public final void draw(Event event) {
        if (finished) {
            drawPainter(event, to, alpha.getFloatValue());
        } else {
            long currentTime = SystemClock.uptimeMillis();
            if (this.startTimeMillis == -1L) {
                this.startTimeMillis = currentTime;
            }
            // Uptime does not go backwards, so deltaTime is 0 or more once the start is set.
            long deltaTime = currentTime - this.startTimeMillis;
            float animationProgress = (float) deltaTime / (float) durationMillis;
            float progress = MathUtils.clamp(animationProgress, 0f, 1f);

            // Example: alpha 1, 250 ms into a 1000 ms fade gives target 0.25. The base is 0.75
            // with fadeStart, or stays 1 without it.
            float targetAlpha = alpha.getFloatValue() * progress;
            float baseAlpha = fadeStart
                ? alpha.getFloatValue() - targetAlpha
                : alpha.getFloatValue();

            // This uses the unclamped progress, so the first frame at or past the duration ends
            // the fade. With durationMillis 0, the first frame gives 0/0 (NaN), which is not >= 1,
            // so the end waits for a frame with some elapsed time.
            finished = animationProgress >= 1;
            // The old content is drawn first so the target lands on top of it.
            drawPainter(event, from, baseAlpha);
            drawPainter(event, to, targetAlpha);
            if (finished) {
                // After the last frame, later draws take the finished branch and paint only to, at
                // full alpha.
                from = null;
            } else {
                // Bumping the counter schedules the next frame
                this.frameCounter.setIntValue(this.frameCounter.getIntValue() + 1);
            }
        }
    }

    public final int durationMillis;
    public final boolean fadeStart;
    public final ReaderSettings frameCounter;
    public long startTimeMillis;

    /**
     * A value in the range [0, 1] indicating the opacity the painter is to render with.
     */
    public final FloatAnimation alpha;

    /** A ColorFilter instance that is applied to the painter.
     */
    public final LicenseStateHolder colorFilterState;

    /**
     * A null painter or an alpha of 0 or less draws nothing. The intrinsic size is scaled with
     * contentScale only when it and the canvas size are both specified and non-empty. Otherwise
     * the painter gets the canvas size.
     */
    public final void drawPainter(Event drawScope, Painter2 painter, float alpha) {
        CanvasScope canvasScope = drawScope.canvasScope;
        if (painter != null && !(alpha <= 0f)) {
            long minSize = canvasScope.getSize();
            long srcSize = painter.getIntrinsicSize();
            long scaledSize = srcSize != 9205357640488583168L && !BlockCoordinate.isEmpty(srcSize) &&
                minSize != 9205357640488583168L && !BlockCoordinate.isEmpty(minSize)
                ? OptimizedSchedulerTask.scaleSize(srcSize, this.contentScale.computeScaleFactor(srcSize, minSize))
                : minSize;
            LicenseStateHolder currentFilter = this.colorFilterState;
            // With an unspecified or empty canvas there is nothing to center against, so the
            // painter draws without an inset.
            if (minSize == 9205357640488583168L || BlockCoordinate.isEmpty(minSize)) {
                painter.drawWithSize(drawScope, scaledSize, alpha, (ColorFilterHolder) currentFilter.getValue());
            } else {
                // Center the scaled content by insetting the canvas while it draws
                float dx = (BlockCoordinate.width(minSize) - BlockCoordinate.width(scaledSize)) / 2.0f;
                float dy = (BlockCoordinate.height(minSize) - BlockCoordinate.height(scaledSize)) / 2.0f;
                ((CanvasTransform) canvasScope.drawContext.transform).inset(dx, dy, dx, dy);
                painter.drawWithSize(drawScope, scaledSize, alpha, (ColorFilterHolder) currentFilter.getValue());
                ((CanvasTransform) canvasScope.drawContext.transform).inset(-dx, -dy, -dx, -dy);
            }
        }
    }

    public final Painter2 to;
    public final ContentScaler contentScale;
}
