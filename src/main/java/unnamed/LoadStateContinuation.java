/*
 * Holds openRemoteZipEntry's label and the values it saves across suspension, and resuming
 * re-enters that method with this object.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl { public final ArchiveCrypto repository; public Context context;
	public int label;
	public Object result;
	public String firstText, secondText, thirdText, fourthText, fifthText;
	public boolean spilledFlag;
	public LoadStateContinuation(ArchiveCrypto imageRepository, Continuation continuationImpl2) { super(continuationImpl2);
		this.repository = imageRepository;
	}
	@Override public final Object invokeSuspend(Object obj) { this.result = obj;
		// Setting the sign bit of label marks a resume, so the callee restores saved state instead
		// of using the null arguments.
		this.label |= Integer.MIN_VALUE;
		return this.repository.openRemoteZipEntry(null, null, null, null, null, null, false, this);
	}
}
