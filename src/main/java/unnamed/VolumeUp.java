/*
 * Builds the filled volume-up icon, a speaker with two sound waves, from three closed path figures
 * on a 24-unit grid, and caches it in UiHelpers.volumeUpIcon. A non-null cached icon is returned
 * at once; otherwise the icon is built, stored there and returned, so later calls reuse it.
 */
package unnamed;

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

/**
 * Copy of material-icons-extended's Icons.Filled.VolumeUp (androidx.compose.material.icons.filled.VolumeUpKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class VolumeUp {
    public static VectorIcon volumeUpIcon;

    /**
     * The icon is built on first use and cached like the vibration icon.
     */
    public static final VectorIcon getVolumeUpIcon() {
        VectorIcon icon = UiHelpers.volumeUpIcon;
        if (icon != null) {
            return icon;
        }
        // The path coordinates below all lie inside a 0 to 24 box, matching the 24-unit sizes
        // passed here.
        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultBlend = BlendModes.defaultMode;
        SolidFill fill = new SolidFill(Color2.black);
        PathSteps path = new PathSteps((byte) 1);
        // Speaker body: from (3,9) down to (3,15), right to (7,15), a relative 5,5 step to the
        // cone tip at (12,20), up to (12,4), then back through (7,9) to the start.
        path.moveTo(3.0F, 9.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(4.0F);
        path.lineToRelative(5.0F, 5.0F);
        path.lineTo(12.0F, 4.0F);
        path.lineTo(7.0F, 9.0F);
        path.lineTo(3.0F, 9.0F);
        path.close();
        // Inner wave: a curve from (16.5,12) up to (14,7.97), a drop of 8.05 to (14,16.02), then a
        // curve back to (16.5,12).
        path.moveTo(16.5F, 12.0F);
        path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
        path.verticalLineToRelative(8.05F);
        path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
        path.close();
        // Outer wave: a band whose inner arc runs from (14,5.29) out to x 19 and whose outer arc
        // reaches x 21; each reflective curve mirrors the previous control point, so both arcs
        // stay smooth at y 12.
        path.moveTo(14.0F, 3.23F);
        path.verticalLineToRelative(2.06F);
        path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
        path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
        path.verticalLineToRelative(2.06F);
        path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
        path.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
        path.close();
        // All three figures go in as one path with the solid black fill.
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
        return UiHelpers.volumeUpIcon = builder.build();
    }
}
