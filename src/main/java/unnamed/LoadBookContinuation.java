/*
 * Holds the suspended state of `openRemoteZipPdf` in `ArchiveCrypto` between suspension points, in
 * the standard Kotlin coroutine form.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadBookContinuation extends ContinuationImpl {
    public final ArchiveCrypto repository;
    public File file;
    public String path;
    public Object result;
    public ZipEntryRequest cursor;
    public Long offset;
    public int label;

    public LoadBookContinuation(ArchiveCrypto repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of `label`. The suspend function reads
        // that bit to tell a resume from a fresh call, then restores its progress from the fields
        // here instead of from the `null` arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.openRemoteZipPdf(null, null, null, null, this);
    }
}
