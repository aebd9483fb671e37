package unnamed;

/**
 * Adapter: {@code PackedSize.getWidth/getHeight(packed)} (ActionFunction3, on {@code GraphicsLayers.size(layer)}) ->
 * compose-ui geometry {@code Size.width/height} read from its packed long (width bits high, height bits low), as
 * {@link Sizes}.
 */
public final class PackedSize {
    private PackedSize() {
    }

    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
