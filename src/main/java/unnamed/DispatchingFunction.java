/*
 * Bound function reference whose behaviour is chosen by kind. Kinds 0 to 2 throw
 * IllegalStateException. Every other kind treats the bound receiver as an SmbRandomAccessStream
 * and reads the stream's current file under its lock. It then submits a ReadTask with the offset,
 * length and a fresh CompletableFuture to the shared executor and returns that future at once.
 */
package unnamed;

import com.hierynomus.smbj.share.File;

import java.util.concurrent.CompletableFuture;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.ui.geometry.Rect;

public final class DispatchingFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Chooses the branch in invoke.
     */
    public final byte kind;

    public DispatchingFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 2 stand unchanged in DispatchingFunctionOtherKinds.java (out of the build)
            // until what they need is in.
            case 0:
            case 1:
            case 2:
                throw new IllegalStateException("DispatchingFunction kind " + this.kind + " is in DispatchingFunctionOtherKinds.java");
            default:
                long offset = ((Number) obj).longValue();
                int length = ((Number) obj2).intValue();
                SmbRandomAccessStream smbRandomAccessStream = (SmbRandomAccessStream) this.receiver;
                File file;
                // The file reference is read while holding the stream's monitor, so it sees the
                // latest value written under that lock. The read itself runs later on the
                // executor, outside the lock.
                synchronized (smbRandomAccessStream) {
                    file = smbRandomAccessStream.file.file;
                }
                CompletableFuture completableFuture = new CompletableFuture();
                SmbRandomAccessStream.executor.execute(new ReadTask(completableFuture, smbRandomAccessStream, file, offset, length));
                // Returned before the read runs; the future is the one handed to ReadTask.
                return completableFuture;
        }
    }
}
