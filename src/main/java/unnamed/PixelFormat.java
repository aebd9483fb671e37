package unnamed;

/**
 * Pixel 格式。
 */
public enum PixelFormat {

    /**
     * Declaration order fixes the ordinals; UNKNOWN is 0.
     */
    UNKNOWN,
    DEFAULT,
    YUV;

    PixelFormat() {
    }
}
