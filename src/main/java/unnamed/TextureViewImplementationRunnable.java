package unnamed;

/**
 * Copy of androidx-camera internals (camera-view TextureViewImplementation's surface-release
 * runnable, and a run-then-release runnable), moved unchanged out of SocketRequestTask.java, where
 * the shrunk build had merged them with the Wi-Fi server's connection job. Out of the build: the
 * real library is used.
 */
public final class TextureViewImplementationRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public TextureViewImplementationRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
            switch (this.kind) {
                case 0:
                    TextureViewImpl textureViewImpl = (TextureViewImpl) this.target;
                    PipelineResult pipelineResult = (PipelineResult) this.payload;
                    PipelineResult pipelineResult2 = textureViewImpl.previewRequest;
                    // Cleared only while the finished request is still the current one, so a newer
                    // request survives. The callback is released either way.
                    if (pipelineResult2 != null && pipelineResult2 == pipelineResult) {
                        textureViewImpl.previewRequest = null;
                        textureViewImpl.surfaceFuture = null;
                    }
                    PreviewCallbackHolder previewCallbackHolder = textureViewImpl.previewCallback;
                    if (previewCallbackHolder != null) {
                        previewCallbackHolder.release();
                        textureViewImpl.previewCallback = null;
                        return;
                    }
                    return;
                case 1:
                    // payload is released even when the task throws.
                    try {
                        ((Runnable) this.target).run();
                        return;
                    } finally {
                        ((ReleaseHandle) this.payload).release();
                    }
            }
    }
}
