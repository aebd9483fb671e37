/*
 * Draws a bitmap scaled to fit its box, then runs a remembered draw action built from a list of
 * steps over the same area. invoke first decides whether it may skip, then sizes the image from
 * the scope's two dimensions and the density, emits one layout node holding the image and the step
 * drawing, and logs the sizes used. The draw action lives in the composition and is rebuilt only
 * when the steps, the target size or the shared list from ComicPageComposables change.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

public final class ImagePreviewPanel implements Function3 {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final List steps;

    public ImagePreviewPanel(Bitmap bitmap, int width, int height, List steps) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.steps = steps;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object param) {
        androidx.compose.foundation.layout.c boxScope2 = androidx.compose.foundation.layout.c.of(boxScope);
        Composer composer2 = (Composer) composer;
        int flags = (Integer) param;

        // The mask 6 covers the values 4 and 2 that record whether the scope changed; when the
        // caller set neither, the composer is asked and 4 (changed) or 2 (same) is added.
        if ((flags & 6) == 0) {
            flags |= composer2.changed(boxScope2) ? 4 : 2;
        }
        // The mask 19 keeps the values 16, 2 and 1, so only a scope known to be unchanged, with 16
        // set and 1 clear, lets a skipping composer jump past the whole body.
        if ((flags & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        androidx.compose.ui.unit.Density density = composer2.consume(CompositionLocals.localDensity);

        float maxWidthPx = Densities.toPx(density, boxScope2.c());
        float maxHeightPx = Densities.toPx(density, boxScope2.b());

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // The smaller ratio keeps the image inside both limits: with limits of 1000 and 800 px and
        // a 500x200 bitmap, the ratios are 2 and 4, so the scale is 2 and the image is 1000x400 px
        // before conversion to dp.
        float scaleRatio = Math.min(maxWidthPx / bitmapWidth, maxHeightPx / bitmapHeight);

        float scaledWidthDp = Densities.toDp(density, bitmapWidth * scaleRatio);
        float scaledHeightDp = Densities.toDp(density, bitmapHeight * scaleRatio);

        List ignoredList = ComicPageComposables.colorPalette;

        Modifier modifier = androidx.compose.foundation.layout.d.o(
                boxScope2.a(Modifier.Companion, Alignments.center2),
                scaledWidthDp,
                scaledHeightDp
        );
        LayoutPolicy alignment = BoxPolicies.forAlignment(Alignments.topStart, false);
        int compositionKey = composer2.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap composerDensity = composer2.getCurrentCompositionLocalMap();
        Modifier combinedModifier = FutureFactory.materialize(composer2, modifier);

        Applier applier = ComposeNode.nodeFactory;
        // This must be closed by the endNode at the end of invoke; a node is created only while
        // inserting, otherwise the existing one is reused.
        composer2.startReusableNode();
        if (composer2.getInserting()) composer2.createNode(applier);
        else composer2.useNode();

        ComposeSetter.set(composer2, ComposeNode.setMeasurePolicy, alignment);
        ComposeSetter.set(composer2, ComposeNode.setLocals, composerDensity);
        Function2 key = ComposeNode.setKeyHash;
        if (composer2.getInserting() || !SharedUtils.areEqual(composer2.rememberedValue(), compositionKey)) Lerp.updateKeyHash(compositionKey, composer2, compositionKey, key);
        ComposeSetter.set(composer2, ComposeNode.setModifier, combinedModifier);

        BitmapPainter painter = BitmapPainters.of(AndroidImageBitmap_androidKt.asImageBitmap(bitmap));
        androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;

        FlagFactory.drawImage(
                painter,
                null,
                fillModifier,
                ContentScales.imageScale,
                null,
                composer2,
                25008,
                232
        );

        // A positive width or height wins, and zero or below falls back to the bitmap's size, so
        // width 0 with a 1200 px bitmap gives 1200.
        int drawWidth = (width > 0 ? Integer.valueOf(width) : null) != null ? Integer.valueOf(width).intValue() : bitmap.getWidth();
        int drawHeight = (height > 0 ? Integer.valueOf(height) : null) != null ? Integer.valueOf(height).intValue() : bitmap.getHeight();

        Object firstItem = ListUtils.firstOrNull(steps);
        int stepsCount = steps.size();

        StringBuilder logBuilder = Strings.pairBuilder(
                "panel preview draw src=",
                "x",
                drawWidth,
                " bmp=",
                drawHeight
        );
        Lerp.appendPair(logBuilder, bitmap.getWidth(), "x", bitmap.getHeight(), " first=");
        logBuilder.append(firstItem)
                .append(" steps=")
                .append(stepsCount);
        Log.i("ReaderPerf", logBuilder.toString());

        // The non-short-circuit | runs every changed and changedInstance call on each pass, so
        // each comparison keeps its own remembered slot; || would skip the later ones after a true
        // result.
        boolean cacheInvalid = composer2.changedInstance(steps) | composer2.changed(drawWidth) | composer2.changed(drawHeight) | composer2.changedInstance(ignoredList);
        Object cachedPathBuilder = composer2.rememberedValue();
        // The comparison with Colors.EMPTY covers a slot that does not yet hold an action.
        if (cacheInvalid || cachedPathBuilder == Colors.EMPTY) {
            cachedPathBuilder = new ItemDrawAction(steps, drawWidth, drawHeight, ignoredList);
            composer2.updateRememberedValue(cachedPathBuilder);
        }

        Function1 drawStep = (Function1) cachedPathBuilder;
        ReaderUtils.renderComposable(fillModifier, drawStep, composer2, 6);

        composer2.endNode();
        return Unit.INSTANCE;
    }
}
