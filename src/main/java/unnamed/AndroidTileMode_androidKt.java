package unnamed;

/**
 * Copy of compose ui-graphics internals: androidx.compose.ui.graphics.AndroidTileMode_androidKt
 * (AndroidTileMode.android.kt: toAndroidTileMode), moved unchanged out of ReaderUtils, where no app
 * code called it. The real library is used; this file stays out of the build.
 */
public final class AndroidTileMode_androidKt {
    /**
     * DECAL exists only from API 31, so older devices fall back to CLAMP, as do unknown modes.
     */
    public static final Shader.TileMode toTileMode(int mode) {
        if (mode == 0) {
            return Shader.TileMode.CLAMP;
        }
        if (mode == 1) {
            return Shader.TileMode.REPEAT;
        }
        if (mode == 2) {
            return Shader.TileMode.MIRROR;
        }
        if (mode == 3) {
            if (Build.VERSION.SDK_INT >= 31) {
                return DecalTileMode.INSTANCE.get();
            }
            return Shader.TileMode.CLAMP;
        }
        return Shader.TileMode.CLAMP;
    }
}
