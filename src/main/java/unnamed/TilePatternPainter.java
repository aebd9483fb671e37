/*
 * Draw callback that fills the whole canvas with up to two repeating shader layers that follow
 * zoom and pan. An optional tile layer from $shaderState is drawn first, then a grid layer from
 * $backgroundShader on top of it. Each layer reuses its own Matrix, rescaled and offset on every
 * frame, and a layer is skipped when its tile would be too small on screen.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class TilePatternPainter
implements Function1 {
    public final BitmapShader $backgroundShader;
    public final MutableIntState $devicePixelRatio$delegate;
    public final Matrix $matrix;
    public final Matrix $matrix2;
    public final MutableState $shaderState$delegate;
    public final Paint $strokePaint;
    public final FloatAnimState $zoom$delegate;
    public final FloatAnimState $panX$delegate;
    public final FloatAnimState $panY$delegate;
    public final Paint $textPaint;

    public TilePatternPainter(Matrix matrix, BitmapShader bitmapShader, Paint paint, MutableState mutableState, Matrix matrix2, Paint paint2, FloatAnimState floatAnimState, FloatAnimState floatAnimState2, FloatAnimState floatAnimState3, MutableIntState counter) {
        this.$matrix = matrix;
        this.$backgroundShader = bitmapShader;
        this.$strokePaint = paint;
        this.$shaderState$delegate = mutableState;
        this.$matrix2 = matrix2;
        this.$textPaint = paint2;
        this.$zoom$delegate = floatAnimState;
        this.$panX$delegate = floatAnimState2;
        this.$panY$delegate = floatAnimState3;
        this.$devicePixelRatio$delegate = counter;
    }

    @Override
    public final Object invoke(Object object) {
        DrawScope canvas2 = (DrawScope) object;
        Shader shader = (BitmapShader) this.$shaderState$delegate.getValue();
        if (shader != null) {
            // Tile edge in pixels: zoom 1 at density 2 gives 1 × 340 = 340 px. Below 8 px this
            // layer is skipped.
            float tileSize = this.$zoom$delegate.getFloatValue() * Densities.toPx(canvas2, 170.0f);
            if (tileSize >= 8.0f) {
                // Wrap the pan offsets into [0, tileSize).
                float offsetX = (this.$panX$delegate.getFloatValue() % tileSize + tileSize) % tileSize;
                float offsetY = (this.$panY$delegate.getFloatValue() % tileSize + tileSize) % tileSize;
                // Scales the shader by the tile size divided by the integer from
                // $devicePixelRatio, for example 340 / 2 = 170.
                float scale = tileSize / this.$devicePixelRatio$delegate.getIntValue();
                // setScale replaces the previous frame's transform before the translation is
                // added, so offsets do not build up across frames.
                this.$matrix2.setScale(scale, scale);
                this.$matrix2.postTranslate(offsetX, offsetY);
                shader.setLocalMatrix(this.$matrix2);
                CanvasWrapper.wrap(canvas2.getDrawContext().getCanvas()).drawRect(0.0f, 0.0f, BlockCoordinate.width(Canvas2.size(canvas2)), BlockCoordinate.height(Canvas2.size(canvas2)), this.$textPaint);
            }
        }
        float gridSize = this.$zoom$delegate.getFloatValue() * Densities.toPx(canvas2, 7.0f);
        // The grid edge is zoom times 7 dp. Zoom 0.25 at density 3 gives 5.25 px, which is under
        // 6, so the grid is not drawn.
        if (gridSize < 6.0f) {
            return Unit.INSTANCE;
        }
        float offsetX = (this.$panX$delegate.getFloatValue() % gridSize + gridSize) % gridSize;
        float offsetY = (this.$panY$delegate.getFloatValue() % gridSize + gridSize) % gridSize;
        float scaleX = this.$zoom$delegate.getFloatValue();
        float scaleY = this.$zoom$delegate.getFloatValue();
        // The grid shader is scaled by zoom alone, unlike the tile layer, which also divides by
        // the ratio value.
        this.$matrix.setScale(scaleX, scaleY);
        this.$matrix.postTranslate(offsetX, offsetY);
        this.$backgroundShader.setLocalMatrix(this.$matrix);
        CanvasWrapper.wrap(canvas2.getDrawContext().getCanvas()).drawRect(0.0f, 0.0f, BlockCoordinate.width(Canvas2.size(canvas2)), BlockCoordinate.height(Canvas2.size(canvas2)), this.$strokePaint);
        return Unit.INSTANCE;
    }
}
