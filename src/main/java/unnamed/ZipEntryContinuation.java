/*
 * Keeps the state of ZipPageSource.loadEntries across a suspension: counters, the current ZipEntry
 * and ArchiveEntry, six nullable Long values, an int holder and an offset. It re-enters that
 * method when resumed.
 */
package unnamed;

import java.util.zip.ZipEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class ZipEntryContinuation extends ContinuationImpl {

    public int index;
    public int count;
    public int position;
    public ZipEntry entry;
    public ArchiveEntry archiveEntry;
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Long fourthValue;
    public Long fifthValue;
    public Long sixthValue;
    public Ref.IntRef counter;
    public long offset;
    public Object result;
    public int label;
    public final ZipPageSource source;

    public ZipEntryContinuation(ZipPageSource zipPageSource, Continuation continuation) {
        super(continuation);
        this.source = zipPageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed value, sets the sign bit of label, and calls loadEntries on the
        // owning source with zero and false arguments and this frame.
        return this.source.loadEntries(0, 0, 0, false, this);
    }
}
