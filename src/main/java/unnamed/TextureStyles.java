/*
 * Texture name handling: a fixed list of known textures and a mapping that folds three older names
 * onto vintage.
 */
package unnamed;

import java.util.List;

public abstract class TextureStyles {
    public static final List KNOWN_TEXTURES = CollectionUtils.listOf(new String[]{"vintage", "canvas", "stucco", "crumple", "speckle"});

    public static boolean isKnownTexture(String str) {
        // Throws NullPointerException for a null name; none is accepted in addition to the listed
        // textures.
        str.getClass();
        return str.equals("none") || KNOWN_TEXTURES.contains(str);
    }

    public static String normalizeTexture(String str) {
        switch (str.hashCode()) {
            // Each hash case is confirmed with equals, so a different string with the same hash
            // falls through and is returned unchanged.
            case -1378976368:
                if (str.equals("oldbook")) {
                    return "vintage";
                }
                break;
            case -1014304308:
                if (str.equals("oldmag")) {
                    return "vintage";
                }
                break;
            case 316232345:
                if (str.equals("newspaper")) {
                    return "vintage";
                }
                break;
        }
        return str;
    }
}
