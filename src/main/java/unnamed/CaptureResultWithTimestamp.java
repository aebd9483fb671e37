package unnamed;

// CameraX's capture result that carries a tag bundle and a timestamp over an optional delegate
// (camera-core), moved unchanged out of CachedTarSource.java, where the shrunk build merged it
// with the tar reader. A library copy: it stays out of the build (the camera comes from CameraX).
public final class CaptureResultWithTimestamp implements CaptureResult {
    public final long size;
    public final Object source;
    public final Object cache;

    public CaptureResultWithTimestamp(CaptureResult delegate, SourceSnapshot sourceSnapshot, long j) {
        this.source = delegate;
        this.cache = sourceSnapshot;
        this.size = j;
    }

    @Override
    public final SourceSnapshot getSnapshot() {
        return (SourceSnapshot) this.cache;
    }

    @Override // unnamed.CaptureResult
    public final long getTimestamp() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getTimestamp();
        }
        long j = this.size;
        if (j != -1) {
            return j;
        }
        Preconditions.illegalState("No timestamp is available.");
        return 0L;
    }

    @Override // unnamed.CaptureResult
    public final FocusState getFocusState() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getFocusState();
        }
        return FocusState.UNKNOWN;
    }

    @Override // unnamed.CaptureResult
    public final ExposureState getExposureState() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getExposureState();
        }
        return ExposureState.UNKNOWN;
    }

    @Override // unnamed.CaptureResult
    public final WhiteBalanceState getWhiteBalanceState() {
        CaptureResult delegate = (CaptureResult) this.source;
        if (delegate != null) {
            return delegate.getWhiteBalanceState();
        }
        return WhiteBalanceState.UNKNOWN;
    }

}
