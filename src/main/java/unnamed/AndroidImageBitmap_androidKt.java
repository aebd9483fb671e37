package unnamed;

import android.graphics.Bitmap;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of compose-ui AndroidImageBitmap_androidKt (asAndroidBitmap); stays out of the build.
public final class AndroidImageBitmap_androidKt {

    /**
     * image is already typed o9, so only null fails the test. That case goes to dt0.i and then
     * returns null.
     */
    public static final Bitmap asAndroidBitmap(o9 image) {
        if (image instanceof o9) {
            return image.a;
        }
        dt0.i("Unable to obtain android.graphics.Bitmap");
        return null;
    }
}
