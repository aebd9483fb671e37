/*
 * Draws a bitmap warped by a vertex mesh onto the Android canvas behind the Compose draw scope,
 * and is used as a draw callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/**
 * Both ids draw the same 16×16 mesh and differ only in paint: id 0 uses ImageComposables.paint,
 * others BookshelfUi.bitmapPaint.
 */
public final class MeshDrawer implements Function1 {
    public final byte $id$;
    public final Bitmap bitmap;
    public final float[] verts;

    public MeshDrawer(Bitmap bitmap, float[] verts, byte id) {
        this.$id$ = id;
        this.bitmap = bitmap;
        this.verts = verts;
    }

    @Override
    public final Object invoke(Object object) {
        byte id = this.$id$;
        ContentDrawScope contentDrawScope = (ContentDrawScope) object;
        switch (id) {
            case 0: {
                contentDrawScope.getClass();
                Canvas canvas = NativeCanvas.of(contentDrawScope.getDrawContext().getCanvas());
                Paint paint = ImageComposables.paint;
                // A 16 by 16 mesh has 17 by 17 = 289 vertices, so verts needs at least 578 floats
                // from offset 0. Passing null colors draws the bitmap with no per-vertex tint.
                canvas.drawBitmapMesh(this.bitmap, 16, 16, this.verts, 0, null, 0, paint);
                break;
            }
            default: {
                contentDrawScope.getClass();
                Canvas canvas = NativeCanvas.of(contentDrawScope.getDrawContext().getCanvas());
                Paint paint = BookshelfUi.bitmapPaint;
                canvas.drawBitmapMesh(this.bitmap, 16, 16, this.verts, 0, null, 0, paint);
            }
        }

        // Both branches draw immediately and return Unit; the callback keeps no state between
        // calls.
        return Unit.INSTANCE;
    }
}
