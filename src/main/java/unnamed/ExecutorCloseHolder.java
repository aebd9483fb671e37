/*
 * Holds one pending frame under processing and one newer reserve frame, with both fields guarded
 * by mLock. offerCandidate closes each frame once the holder is closed. It starts work on the
 * first frame by wrapping it in a GuardedCloseable and binding it, and afterwards keeps only a
 * frame newer than the pending one as mCurrentEntry. closeCurrent releases that reserve frame.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCloseHolder extends CloseableBase {
    public final Object mLock = new Object();
    public ImageProxy mCurrentEntry = null;
    public GuardedCloseable mPendingEntry = null;
    public final Executor mExecutor;

    public ExecutorCloseHolder(Executor executor) {
        this.mExecutor = executor;
    }

    @Override
    public final void closeCurrent() {
        synchronized (this.mLock) {
            if (this.mCurrentEntry != null) {
                this.mCurrentEntry.close();
                this.mCurrentEntry = null;
            }
        }
    }

    @Override
    public final ImageProxy provideFrom(ImageReaderProxy imageReaderProxy) {
        return imageReaderProxy.acquireLatestImage();
    }

    @Override
    public final void offerCandidate(ImageProxy image) {
        synchronized (this.mLock) {
            // After close, each offered frame is closed at once so no frame is kept.
            if (!this.open) {
                image.close();
                return;
            }
            // The pending slot is filled only while empty, so later frames go to the reserve slot
            // or are dropped.
            if (this.mPendingEntry == null) {
                GuardedCloseable newValueRef = new GuardedCloseable(image, this);
                this.mPendingEntry = newValueRef;
                ExecutableFuture bind = bindCloseable(newValueRef);
                bind.execute(new CompletionRunnable(bind, new FutureInitializer(newValueRef, (byte) 14), (byte) 0), ExecutorHelper.directExecutor());
            } else if (image.getImageInfo().getTimestamp() > this.mPendingEntry.image.getImageInfo().getTimestamp()) {
                // A newer frame replaces the one kept while the pending frame is analyzed.
                if (this.mCurrentEntry != null) {
                    this.mCurrentEntry.close();
                }
                this.mCurrentEntry = image;
            } else {
                // Frames that are not newer than the pending one, equal timestamps included, are
                // closed and dropped.
                image.close();
            }
        }
    }
}
