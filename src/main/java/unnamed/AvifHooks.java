package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The AVIF decoder hooks MainActivity installs on every create ({@code zx1.INSTANCE.setAvif...}):
 * a sampled decoder (bytes, max width, max height), a full decoder and a size probe. The size
 * probe is the one {@link MediaFormatSniffer#getAvifSizeProbe()} that the zip reader asks.
 */
public final class AvifHooks {
    public static final AvifHooks INSTANCE = new AvifHooks();
    // (ByteArray, maxWidth, maxHeight) -> Bitmap?
    public static volatile Function3 avifDecoder;
    // ByteArray -> Bitmap?
    public static volatile Function1 avifFullDecoder;

    private AvifHooks() {
    }

    public void setAvifDecoder(Function3 decoder) {
        avifDecoder = decoder;
    }

    public void setAvifFullDecoder(Function1 decoder) {
        avifFullDecoder = decoder;
    }

    @SuppressWarnings("unchecked")
    public void setAvifSizeProbe(Function1 probe) {
        MediaFormatSniffer.setAvifSizeProbe(probe);
    }
}
