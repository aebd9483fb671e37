package unnamed;

import android.graphics.Bitmap;

/**
 * The switch map of DispatchTask4's kind 9 over the decoded shadow's Bitmap.Config (the table a
 * compiler makes for a switch on an enum): 1 keeps the bitmap as it is (ARGB_8888), 2 keeps only
 * its alpha (ALPHA_8), 0 for every other config. Written because the tree has no file for it;
 * which config goes with which number is read from kind 9's comments.
 */
final class ConfigWhenMappings {
    static final int[] $SwitchMap$android$graphics$Bitmap$Config = new int[Bitmap.Config.values().length];

    static {
        $SwitchMap$android$graphics$Bitmap$Config[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        $SwitchMap$android$graphics$Bitmap$Config[Bitmap.Config.ALPHA_8.ordinal()] = 2;
    }

    private ConfigWhenMappings() {
    }
}
