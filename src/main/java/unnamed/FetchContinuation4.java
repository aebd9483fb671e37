/*
 * Holds the suspended state of ChapterDownloadManager.downloadChapters between resumptions: the
 * saved context, url, session, two integer references, the last resumed value and the state label.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class FetchContinuation4 extends ContinuationImpl {
    public Context context;
    public String url;
    public DownloadTask session;
    public Ref.IntRef firstResult;
    public Ref.IntRef secondResult;
    public Object result;
    public int label;
    public final ChapterDownloadManager owner;

    public FetchContinuation4(ChapterDownloadManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering downloadChapters with this object. Because
        // the call gets null arguments, the saved fields carry the state.
        label |= Integer.MIN_VALUE;
        return owner.downloadChapters(null, null, this);
    }
}
