package unnamed;

import com.brabenia.reader.app.online.OnlineDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.function.IntConsumer;

public final class DispatchTask implements Runnable {

    public final byte kind;
    public final Object target;
    public final int value;

    public DispatchTask(byte b, int i, Object obj) {
        this.kind = b;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind decides how target is cast, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                break;
            case 1:
                ((IntCallback) this.target).onValue(this.value);
                break;
            default:
                // Any other kind treats target as an OnlineDocument and schedules a prefetch at
                // value.
                OnlineDocument.schedulePrefetch((OnlineDocument) this.target, this.value);
                break;
        }
    }
}
