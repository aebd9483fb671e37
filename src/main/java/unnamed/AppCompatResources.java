package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of appcompat AppCompatResources (getDrawable); stays out of the build.
public final class AppCompatResources {

    public static Drawable getDrawable(Context context, int resId) {
        return h54.c().d(context, resId);
    }
}
