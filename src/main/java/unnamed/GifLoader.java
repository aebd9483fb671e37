package unnamed;

/**
 * Detects GIF data and decodes it within fixed size limits.
 */
public final class GifLoader {
    static final GifLoader INSTANCE = new GifLoader();

    public static final long MAX_BYTES = 15L*1024*1024;
    public static final long MAX_CANVAS_PIXELS = 4_000_000L;

    public final static String MIME_GIF = "image/gif";

    /** From a fully-read buffer. Returns `null` on corruption / >max. */
    public final FrameSource fromBytes(byte[] bytes) {
        if (((long) bytes.length) > MAX_BYTES) return null;
        if (!isGifHeader(bytes)) return null;
        GifDecoder.GifAnimation animation = GifDecoder.INSTANCE.parse(bytes);
        if (animation == null) return null;
        // Both sides are widened to long before multiplying so a large canvas cannot overflow int;
        // e.g. 2000 x 2000 = 4,000,000 is still accepted.
        if (((long) animation.getWidth() * (long) animation.getHeight()) > MAX_CANVAS_PIXELS) return null;
        return new GifDrawable(animation, bytes);
    }

    /** `"GIF8"` prefix (covers GIF87a / GIF89a). */
    public final boolean isGifHeader(byte[] bytes) {
        // Requires the full six-byte signature length even though only the first four bytes are
        // compared.
        if (bytes.length < 6) return false;
        return bytes[0] == (byte) 'G' && bytes[1] == (byte) 'I' && bytes[2] == (byte) 'F' && bytes[3] == (byte) '8';
    }

    private GifLoader() {}
}
