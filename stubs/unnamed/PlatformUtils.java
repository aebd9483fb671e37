// adapter: PlatformUtils -> androidx.core HandlerCompat.createAsync, kotlin-stdlib InputStream.readBytes
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;
import java.io.IOException;
import java.io.InputStream;
import kotlin.io.ByteStreamsKt;

/** {@code createAsyncHandler(looper)}: an async Handler; {@code readBytes(stream)}: the whole stream. */
public final class PlatformUtils {
    private PlatformUtils() {}

    public static Handler createAsyncHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }
}
