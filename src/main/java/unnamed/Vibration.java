/*
 * Builds the Filled.Vibration vector icon on a 24 x 24 viewport as a single path filled with
 * Color2.black. PathSteps records six closed subpaths, which VectorIconBuilder.addPath adds to the
 * builder, and build() makes the icon. The built icon is kept in UiHelpers.vibrationIcon, so only
 * the first call pays for building it.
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
 * Copy of material-icons-extended's Icons.Filled.Vibration (androidx.compose.material.icons.filled.VibrationKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class Vibration {
    public static VectorIcon vibrationIcon;

    /**
     * The icon is built on first use and cached in the static field. Later calls return the cached
     * instance. Path coordinates are in a 24 x 24 viewport.
     */
    public static final VectorIcon getVibrationIcon() {
        // The cache read here is UiHelpers.vibrationIcon, the same field written on the last line.
        VectorIcon icon = UiHelpers.vibrationIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Vibration", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultBlend = BlendModes.defaultMode;
        SolidFill fill = new SolidFill(Color2.black);
        PathSteps path = new PathSteps((byte) 1);
        // The two left bars are 2 units wide: x 0 to 2 for y 9 to 15, and x 3 to 5 for y 7 to 17.
        path.moveTo(0.0F, 15.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(2.0F, 9.0F);
        path.lineTo(0.0F, 9.0F);
        path.verticalLineToRelative(6.0F);
        path.close();
        path.moveTo(3.0F, 17.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(5.0F, 7.0F);
        path.lineTo(3.0F, 7.0F);
        path.verticalLineToRelative(10.0F);
        path.close();
        // The right side mirrors the left: x 22 to 24 for y 9 to 15, and x 19 to 21 for y 7 to 17.
        path.moveTo(22.0F, 9.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(24.0F, 9.0F);
        path.horizontalLineToRelative(-2.0F);
        path.close();
        path.moveTo(19.0F, 17.0F);
        path.horizontalLineToRelative(2.0F);
        path.lineTo(21.0F, 7.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(10.0F);
        path.close();
        // The body is a rectangle from x 6 to 18 and y 3 to 21, with 1.5-unit rounded corners
        // drawn by the four curves.
        path.moveTo(16.5F, 3.0F);
        path.horizontalLineToRelative(-9.0F);
        path.curveTo(6.67F, 3.0F, 6.0F, 3.67F, 6.0F, 4.5F);
        path.verticalLineToRelative(15.0F);
        path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
        path.horizontalLineToRelative(9.0F);
        path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
        path.verticalLineToRelative(-15.0F);
        path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
        path.close();
        // The inner screen, x 8 to 16 and y 5 to 19, is traced in the opposite direction to the
        // body outline. Under nonzero winding this leaves it unfilled.
        path.moveTo(16.0F, 19.0F);
        path.lineTo(8.0F, 19.0F);
        path.lineTo(8.0F, 5.0F);
        path.horizontalLineToRelative(8.0F);
        path.verticalLineToRelative(14.0F);
        path.close();
        // All subpaths go in as one path with one fill, so they share the same color.
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
        return UiHelpers.vibrationIcon = builder.build();
    }
}
