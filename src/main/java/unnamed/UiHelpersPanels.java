/*
 * Finds panel boxes in a page bitmap and turns them into a sequence of view steps. detectPanels
 * letterboxes the bitmap into the shared detector input, reads the output rows into PanelBox
 * objects in bitmap pixels, and then adds up to two large uncovered regions found on a 24x24 grid,
 * but only if they hold enough dark pixels. It returns null when there is no letterbox mapping or
 * detector, or when the detector call fails. searchListFlow scales such boxes to the view, lets
 * ConfigUtils group them, and emits one PanelStep per group.
 */
package unnamed;
import kotlin.ranges.IntProgression;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;

/**
 * Panel detection and reading order (moved unchanged out of UiHelpers). PanelLoader calls these
 * through PanelDetection (as UiHelpers.detectPanels / computeTextBounds); the detector itself is
 * PanelSupport's.
 */
public final class UiHelpersPanels {

    /**
     * Returns an empty list when any size is zero or negative, or when the list is empty.
     * Otherwise each box is scaled by view over source on each axis: a 1000x2000 source in a
     * 500x1000 view gives 0.5 on both axes, so left 100 becomes 50.
     */
    public static final List searchListFlow(List list, int sourceWidth, int sourceHeight, int viewWidth, int viewHeight,
            boolean rightToLeft, boolean twoPage) {
        list.getClass();
        if (viewWidth > 0 && viewHeight > 0 && sourceWidth > 0 && sourceHeight > 0 && !list.isEmpty()) {
            float width = viewWidth;
            float scaleX = width / sourceWidth;
            float scaleY = (float) viewHeight / sourceHeight;
            PageLayout pageLayout = twoPage ? PageLayout.TwoPage : PageLayout.OnePage;
            ConfigUtils configUtils = new ConfigUtils();
            ArrayList regions = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            for (PanelBox panelBox : (List<PanelBox>) list) {
                regions.add(new PanelRegion(panelBox.left * scaleX, panelBox.top * scaleY, panelBox.right * scaleX,
                        panelBox.bottom * scaleY));
            }
            // computeSegments receives the scaled regions, the view width, the direction and the
            // page layout, and returns groups of regions; the steps keep the order of these
            // groups.
            Iterable groups = configUtils.computeSegments(regions, width, rightToLeft, pageLayout);
            ArrayList steps = new ArrayList<>(CollectionUtils.sizeOrDefault(groups, 10));
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                // Each bound starts from an extreme (-3.4028235E38F is -Float.MAX_VALUE), so the
                // first region of a group sets every bound.
                float right = -3.4028235E38F;
                float bottom = -3.4028235E38F;
                float left = Float.MAX_VALUE;
                float top = Float.MAX_VALUE;
                for (PanelRegion panelRegion : (List<PanelRegion>) iterator.next()) {
                    left = Math.min(left, panelRegion.left);
                    top = Math.min(top, panelRegion.top);
                    right = Math.max(right, panelRegion.right);
                    bottom = Math.max(bottom, panelRegion.bottom);
                }
                // The last value is the group's width as a fraction of the view: a group spanning
                // 50 to 450 in a 500-wide view gives 0.8.
                steps.add(new PanelStep(left, top, right, bottom, (right - left) / width));
            }
            return steps;
        }
        return kotlin.collections.EmptyList.INSTANCE;
    }

    /**
     * Returns null when the letterbox mapping is null, no detector is loaded or the detector call
     * throws; an empty list means the detector ran and nothing passed the filters. Detected boxes
     * carry their confidence (at least 0.25), while added gap boxes carry 0, and the final filter
     * tells them apart by this value.
     */
    public static final ArrayList detectPanels(Bitmap bitmap) {
        bitmap.getClass();
        Integer outputIndex = 0;
        Bitmap modelBitmap = PanelSupport.detectorBitmap;
        // The model input is square, with its side taken from the shared input bitmap, or 640 when
        // that bitmap is null.
        int inputSize = modelBitmap != null ? modelBitmap.getWidth() : 640;
        LetterboxTransform mapper = CursorColumns.computeLetterbox(bitmap.getWidth(), bitmap.getHeight(), inputSize);
        ArrayList detected = null;
        if (mapper != null) {
            boolean succeeded = false;
            // The interpreter, input bitmap, pixel array, input buffer and output arrays are shared
            // statics. The lock is held from filling the buffer through reading the output so that
            // concurrent calls cannot interleave.
            synchronized (PanelSupport.detectorLock) {
                org.tensorflow.lite.a interpreter = PanelSupport.detector;
                if (interpreter != null) {
                    try {
                        Bitmap scaled = PanelSupport.detectorBitmap;
                        // These getClass calls throw if a shared input object is missing; the
                        // exception is caught below and the call counts as failed.
                        scaled.getClass();
                        int[] pixels = PanelSupport.detectorPixels;
                        pixels.getClass();
                        ByteBuffer buffer = PanelSupport.detectorInput;
                        buffer.getClass();
                        // The source is drawn into the model bitmap through the letterbox mapping
                        // and read back row by row with stride inputSize. The buffer is rewound
                        // before the writes and again after them, so it is passed on positioned at
                        // its first value.
                        CursorColumns.drawScaled(bitmap, mapper, scaled);
                        scaled.getPixels(pixels, 0, inputSize, 0, 0, inputSize, inputSize);
                        ((Buffer) buffer).rewind();
                        // Pixels are ARGB ints: bits 16-23 are red, 8-15 green and 0-7 blue, and
                        // alpha is dropped. Float input scales each channel to 0..1, so 0xFF804020
                        // writes about 0.502, 0.251 and 0.125; byte input writes 128, 64 and 32.
                        if (PanelSupport.inputIsFloat) {
                            for (int pixel : pixels) {
                                buffer.putFloat((pixel >> 16 & 0xff) / 255.0F);
                                buffer.putFloat((pixel >> 8 & 0xff) / 255.0F);
                                buffer.putFloat((pixel & 0xff) / 255.0F);
                            }
                        } else {
                            for (int pixel : pixels) {
                                buffer.put((byte) (pixel >> 16 & 0xff));
                                buffer.put((byte) (pixel >> 8 & 0xff));
                                buffer.put((byte) (pixel & 0xff));
                            }
                        }
                        ((Buffer) buffer).rewind();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // outputBoxesFirst decides which shared array is handed over as output 0;
                        // all later reads of the result go through detectorOutput.
                        if (PanelSupport.outputBoxesFirst) {
                            float[][][] output = PanelSupport.detectorBoxesOutput;
                            Object[] inputs = {buffer};
                            HashMap outputs = new HashMap<>();
                            outputs.put(outputIndex, output);
                            interpreter.P(inputs, outputs);
                        } else {
                            float[][][] output = PanelSupport.detectorChannelsOutput;
                            Object[] inputs = {buffer};
                            HashMap outputs = new HashMap<>();
                            outputs.put(outputIndex, output);
                            interpreter.P(inputs, outputs);
                        }
                        // Milliseconds spent around the interpreter call, kept in
                        // lastDetectionTime.
                        PanelSupport.lastDetectionTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                        succeeded = true;
                    } catch (Exception e) {
                        Log.w("ReaderPerf", "panel detect failed: " + e.getMessage());
                        succeeded = false;
                    }
                }
                if (succeeded) {
                    // Each row is read as columns 0-3 for coordinates, 4 for confidence and 5 for
                    // label. This first pass finds the largest coordinate among rows with
                    // confidence 0.25 or more.
                    int count = PanelSupport.detectorBoxCount;
                    float maxCoordinate = 0.0F;
                    for (int row = 0; row < count; row++) {
                        if (!(PanelSupport.detectorOutput(row, 4) < 0.25F)) {
                            float[] coordinates = {PanelSupport.detectorOutput(row, 0), PanelSupport.detectorOutput(row, 1),
                                    PanelSupport.detectorOutput(row, 2), PanelSupport.detectorOutput(row, 3)};
                            for (int k = 0; k < 4; k++) {
                                maxCoordinate = Math.max(maxCoordinate, coordinates[k]);
                            }
                        }
                    }
                    // normalized output coordinates are scaled up to the model input size
                    float coordScale;
                    // A maximum within 0..1.5 counts as normalized, so 0.5 becomes 320 at input
                    // size 640. With no confident rows the maximum stays 0, and the normalized
                    // scale is chosen.
                    if (0.0F <= maxCoordinate && maxCoordinate <= 1.5F) {
                        coordScale = inputSize;
                    } else {
                        coordScale = 1.0F;
                    }
                    float imageArea = (float) bitmap.getWidth() * bitmap.getHeight();
                    float width = bitmap.getWidth();
                    float height = bitmap.getHeight();
                    // The flag is set before logging, so the raw-output line is written once, on
                    // the first successful detection while the flag is false. The line holds the
                    // count of confident rows, the coordinate scale and the first five rows,
                    // formatted.
                    if (!PanelSupport.loggedRawOutput) {
                        PanelSupport.loggedRawOutput = true;
                        String top = ListUtils.joinToString(ListUtils.takeFirst(ListUtils.mapAll(MathUtils.until(0,
                                PanelSupport.detectorBoxCount), new DetectionMapper((byte) 27)), 5), "; ", null, null,
                                new DetectionFormatter((byte) 14), 30);
                        IntProgression range = MathUtils.until(0, PanelSupport.detectorBoxCount);
                        int confident;
                        if (range instanceof Collection && ((Collection) range).isEmpty()) {
                            confident = 0;
                        } else {
                            kotlin.collections.IntIterator cursor = range.iterator();
                            confident = 0;
                            while (cursor.hasNext()) {
                                // Counts rows at confidence 0.25 or above; the overflow branch
                                // runs only if the count wraps past Integer.MAX_VALUE.
                                if (PanelSupport.detectorOutput(cursor.nextInt(), 4) >= 0.25F && ++confident < 0) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        Log.i("ReaderPerf",
                                new StringBuilder(StringFormats.concat("panel raw out: confAbove=", "/", confident, " coordScale=",
                                        PanelSupport.detectorBoxCount)).append(coordScale)
                                .append(" top: ").append(top).toString());
                    }
                    IntProgression indices = MathUtils.until(0, PanelSupport.detectorBoxCount);
                    detected = new ArrayList<>();
                    kotlin.collections.IntIterator cursor = indices.iterator();
                    while (cursor.hasNext()) {
                        int index = cursor.nextInt();
                        float confidence = PanelSupport.detectorOutput(index, 4);
                        int label = (int) PanelSupport.detectorOutput(index, 5);
                        PanelBox box;
                        // Only rows with label 0 and confidence 0.25 or above become boxes. Their
                        // coordinates are scaled, mapped back through the letterbox into bitmap
                        // pixels and clamped to the bitmap.
                        if (!(confidence < 0.25F) && label == 0) {
                            float left = MathUtils.clampFloat(mapper.mapX(PanelSupport.detectorOutput(index, 0) * coordScale), 0.0F, width);
                            float boxTop = MathUtils.clampFloat(mapper.mapY(PanelSupport.detectorOutput(index, 1) * coordScale), 0.0F, height);
                            float right = MathUtils.clampFloat(mapper.mapX(PanelSupport.detectorOutput(index, 2) * coordScale), 0.0F, width);
                            float bottom = MathUtils.clampFloat(mapper.mapY(PanelSupport.detectorOutput(index, 3) * coordScale), 0.0F, height);
                            // Right and bottom are raised to at least left and top, so no box has
                            // negative size.
                            float boxRight = Math.max(right, left);
                            float boxBottom = Math.max(bottom, boxTop);
                            box = new PanelBox(left, boxTop, boxRight, boxBottom, confidence);
                            float boxWidth = boxRight - left;
                            float boxHeight = boxBottom - boxTop;
                            // Boxes under 1% of the image area are dropped: on a 1000x1500 page
                            // the limit is 15000, so a 100x120 box (12000) is discarded.
                            if ((boxWidth < 0.0F ? 0.0F : boxWidth) * (boxHeight < 0.0F ? 0.0F : boxHeight) < imageArea * 0.01F) {
                                box = null;
                            }
                        } else {
                            box = null;
                        }
                        if (box != null) {
                            detected.add(box);
                        }
                    }
                }
            }
        }
        if (detected == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        ArrayList withGaps;
        // An empty detection list skips gap filling, and that empty list is returned.
        if (bitmapWidth > 0 && bitmapHeight > 0 && !detected.isEmpty()) {
            withGaps = new ArrayList<>(detected);
            // Each pass adds at most one gap box, and there are at most two passes. Boxes added in
            // the first pass count as covered in the second, so the second pass finds a different
            // region.
            for (int pass = 0; pass < 2; pass++) {
                // mark the cells of a 24x24 grid that are covered by panels
                boolean[] covered = new boolean[576];
                float cellWidth = bitmapWidth / 24.0F;
                float cellHeight = bitmapHeight / 24.0F;
                int size = withGaps.size();
                int position = 0;
                while (position < size) {
                    Object item = withGaps.get(position);
                    position++;
                    PanelBox box = (PanelBox) item;
                    int startColumn = MathUtils.clampInt((int) (box.left / cellWidth), 0, 23);
                    // Subtracting 0.01 keeps an edge that lies on a cell boundary out of the next
                    // cell: with cellWidth 100, a box from 0 to 300 covers columns 0 to 2, not 3.
                    int endColumn = MathUtils.clampInt((int) ((box.right - 0.01F) / cellWidth), 0, 23);
                    int startRow = MathUtils.clampInt((int) (box.top / cellHeight), 0, 23);
                    int endRow = MathUtils.clampInt((int) ((box.bottom - 0.01F) / cellHeight), 0, 23);
                    if (startRow <= endRow) {
                        while (true) {
                            if (startColumn <= endColumn) {
                                int column = startColumn;
                                while (true) {
                                    covered[startRow * 24 + column] = true;
                                    if (column == endColumn) {
                                        break;
                                    }
                                    column++;
                                }
                            }
                            if (startRow == endRow) {
                                break;
                            }
                            startRow++;
                        }
                    }
                }
                // largest empty rectangle via the histogram stack method, row by row
                int[] heights = new int[24];
                MaxRect best = null;
                int bestArea = 0;
                // heights[c] counts the uncovered cells in column c that end at this row. Position
                // x = 24 acts as a zero-height bar, so every bar still on the stack is popped and
                // measured.
                for (int row = 0; row < 24; row++) {
                    for (int column = 0; column < 24; column++) {
                        heights[column] = covered[row * 24 + column] ? 0 : heights[column] + 1;
                    }
                    int[] stack = new int[25];
                    int x = 0;
                    int stackSize = 0;
                    while (x < 25) {
                        int current = x == 24 ? 0 : heights[x];
                        while (stackSize > 0 && heights[stack[stackSize - 1]] >= current) {
                            int topIndex = stackSize - 1;
                            int barHeight = heights[stack[topIndex]];
                            int leftBound;
                            // A popped bar's left edge is one past the index below it on the
                            // stack, or column 0 if it was the only entry; the bar reaches right
                            // to x - 1.
                            if (topIndex > 0) {
                                stackSize -= 2;
                                leftBound = stack[stackSize] + 1;
                            } else {
                                leftBound = 0;
                            }
                            int area = (x - leftBound) * barHeight;
                            // The strict comparison keeps the first rectangle found among equal
                            // areas; best holds inclusive cell indices.
                            if (area > bestArea) {
                                best = new MaxRect(leftBound, row - barHeight + 1, x - 1, row);
                                stackSize = topIndex;
                                bestArea = area;
                                continue;
                            }
                            stackSize = topIndex;
                        }
                        int next = stackSize + 1;
                        stack[stackSize] = x;
                        x++;
                        stackSize = next;
                    }
                }
                // best stays null only when every cell is covered, so no gap is added.
                if (best == null) {
                    break;
                }
                int right = best.right;
                int left = best.left;
                int bottom = best.bottom;
                int top = best.top;
                // The test multiplies the differences of the inclusive indices and needs a product
                // of at least 70 (0.12 x 576 = 69.12). For example, columns 0-9 and rows 0-9 give
                // 9 x 9 = 81 and pass.
                if ((bottom - top) * (right - left) / 576.0F < 0.12F) {
                    break;
                }
                float gapLeft;
                float gapTop;
                float gapRight;
                float gapBottom;
                // Cell indices are turned back into bitmap pixels, and confidence 0 marks the box
                // as added.
                PanelBox gap = new PanelBox(gapLeft = left * bitmapWidth / 24.0F, gapTop = top * bitmapHeight / 24.0F,
                        gapRight = right * bitmapWidth / 24.0F, gapBottom = bottom * bitmapHeight / 24.0F, 0.0F);
                // A gap under 2 pixels wide or tall ends the passes.
                if (gapRight - gapLeft < 2.0F || gapBottom - gapTop < 2.0F) {
                    break;
                }
                withGaps.add(gap);
            }
        } else {
            withGaps = detected;
        }
        // When no gap was added, the detected list itself is returned.
        if (withGaps.size() == detected.size()) {
            return detected;
        }
        // keep added gap boxes only if enough of their sampled pixels are dark
        ArrayList result = new ArrayList<>();
        int size = withGaps.size();
        int position = 0;
        while (position < size) {
            Object item = withGaps.get(position);
            position++;
            PanelBox box = (PanelBox) item;
            // Detected boxes (confidence above 0) are kept as they are. Each gap box is sampled on
            // a grid of about 64 by 64 points.
            if (!(box.confidence > 0.0F)) {
                // The clamps keep right above left and bottom above top, so at least one row and
                // one column are sampled.
                int left = MathUtils.clampInt((int) box.left, 0, bitmap.getWidth() - 1);
                int right = MathUtils.clampInt((int) box.right, left + 1, bitmap.getWidth());
                int top = MathUtils.clampInt((int) box.top, 0, bitmap.getHeight() - 1);
                int bottom = MathUtils.clampInt((int) box.bottom, top + 1, bitmap.getHeight());
                int stepX = Math.max(1, (right - left) / 64);
                int stepY = Math.max(1, (bottom - top) / 64);
                int dark = 0;
                int sampled = 0;
                for (int y = top; y < bottom; y += stepY) {
                    for (int x = left; x < right; x += stepX) {
                        int pixel = bitmap.getPixel(x, y);
                        // Brightness uses the 299/587/114 per-thousand weights of ITU-R BT.601
                        // luma, and a value below 235 counts as dark. For example, white (255) is
                        // not dark, and mid gray (128) is.
                        int red = Color.red(pixel) * 299;
                        int redGreen = Color.green(pixel) * 587 + red;
                        if ((Color.blue(pixel) * 114 + redGreen) / 1000 < 235) {
                            dark++;
                        }
                        sampled++;
                    }
                }
                // A gap is kept when at least 0.5% of its samples are dark. A 640x480 gap uses
                // steps 10 and 7, giving 64 x 69 = 4416 samples, so it needs 23 dark ones.
                if (sampled <= 0 || !((float) dark / sampled >= 0.005F)) {
                    continue;
                }
            }
            result.add(item);
        }
        return result;
    }
}
