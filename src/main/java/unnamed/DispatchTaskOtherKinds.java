package unnamed;

import com.brabenia.reader.app.online.OnlineDocument;

// DispatchTask's kind 1 and its default kind, moved here unchanged; kind 0 (an IntConsumer handed its
// value) is in DispatchTask. They go back when a callback type with onValue(int) and OnlineDocument's
// schedulePrefetch(document, index) (its private scheduleFullPrefetch as Java reaches it) are known.
final class DispatchTaskOtherKinds {
    public final byte kind;
    public final Object target;
    public final int value;

    // The fields and constructor as DispatchTask declares them.
    DispatchTaskOtherKinds(byte b, int i, Object obj) {
        this.kind = b;
        this.target = obj;
        this.value = i;
    }

    public final void run() {
        switch (this.kind) {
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
