/*
 * Wraps one target object and a kind byte and serves as a callback for many unrelated interfaces.
 * Each method casts target to the type its role needs, so an instance must be used only through
 * the interface that matches its target, or the cast throws ClassCastException. kind picks between
 * two behaviors in onImageAvailable (10 versus others), readAt (1 versus others) and run (6 versus
 * others); the other methods ignore it.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.JavaAdapter;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.tools.shell.Global;

public final class DelegatingHandler implements Observer, DataSource, ResultHandler, Loader, ContextAction, SelectionListener, ImageListener, Closeable2, Callback2 {
    public final byte kind;
    public final Object target;

    public DelegatingHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public void onValue(Object obj) {
        ((MediatorSource) this.target).setValue(obj);
    }

    @Override
    public ExecutableFuture apply(Object obj) {
        return (ExecutableFuture) ((ChannelCallback) this.target).invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        // The function is read from the state at call time, so replacing the state's value changes
        // which function later calls reach.
        Function1 function1 = (Function1) ((MutableState) this.target).getValue();
        function1.invoke(obj);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.kind) {
            case 10:
                FrameSource frameSource = (FrameSource) this.target;
                // frameCount is incremented under the frame source's lock, but processFrame runs
                // after that lock is released.
                synchronized (frameSource.lock) {
                    frameSource.frameCount++;
                }
                frameSource.processFrame(imageReaderProxy);
                return;
            default:
                ZslController zslController = (ZslController) this.target;
                try {
                    // A null latest image means nothing is pushed; an IllegalStateException from
                    // the reader is logged and swallowed, so this callback does not rethrow it.
                    ImageProxy acquireLatestImage = imageReaderProxy.acquireLatestImage();
                    if (acquireLatestImage != null) {
                        zslController.imageSink.push(acquireLatestImage);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    CameraLog.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    return;
                }
        }
    }

    @Override
    public void onSelected(SelectionEvent selectionEvent) {
        ((SelectionHandler) this.target).onSelected(selectionEvent);
    }

    /**
     * Removes only the first session equal to the target function. It builds a new list and
     * assigns it to SessionCounter.sessions under SessionCounter.lock instead of editing the old
     * list, so a list read earlier stays unchanged. With sessions [f, g, f] and target f, the
     * result is [g, f].
     */
    public void unregisterCallback() {
        Function2 function2 = (Function2) this.target;
        synchronized (SessionCounter.lock) {
            Iterable sessions = SessionCounter.sessions;
            ArrayList arrayList = new ArrayList(CollectionUtils.mapList(sessions, 10));
            boolean removed = false;
            for (Object session : sessions) {
                boolean keep = true;
                // only the first matching entry is dropped
                if (!removed && SharedUtils.areEqual(session, function2)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    arrayList.add(session);
                }
            }
            SessionCounter.sessions = arrayList;
        }
    }

    @Override
    public byte[] readAt(int i, long j) {
        try {
            switch (this.kind) {
                case 1:
                    TarSourceWrapper tarSourceWrapper = (TarSourceWrapper) this.target;
                    return tarSourceWrapper.delegate.readAt(i, j);
                default:
                    byte[] result;
                    File file = (File) this.target;
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        FileChannel channel = fileInputStream.getChannel();
                        // Reads up to i bytes starting at byte offset j. The empty loop keeps
                        // reading because one read may fill only part of the buffer; it stops when
                        // the buffer is full or read returns -1 at end of file.
                        channel.position(j);
                        ByteBuffer allocate = ByteBuffer.allocate(i);
                        while (allocate.hasRemaining() && channel.read(allocate) >= 0) {
                        }
                        // A short read returns a trimmed copy: asking for 100 bytes when only 40
                        // remain after j yields a 40-byte array.
                        if (allocate.position() == i) {
                            result = allocate.array();
                        } else {
                            result = Arrays.copyOf(allocate.array(), allocate.position());
                        }
                    } catch (Throwable th) {
                        // On failure the stream is closed with the original throwable passed
                        // along, and that throwable then propagates; on success the stream is
                        // closed after the try block.
                        try {
                            throw th;
                        } finally {
                            ComposeHelpersKt.closeQuietly(fileInputStream, th);
                        }
                    }
                    fileInputStream.close();
                    return result;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException leave through sneakyThrow even though readAt
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void append(Node node, int i) {
        StringBuilder sb = (StringBuilder) this.target;
        // Only text, code and link nodes contribute text; any other node type leaves the builder
        // unchanged.
        if (node instanceof TextNode) {
            sb.append(((TextNode) node).getText());
        } else if (node instanceof CodeNode) {
            sb.append(((CodeNode) node).getText());
        } else if (node instanceof LinkNode) {
            sb.append(((LinkNode) node).getText());
        }
    }

    @Override
    public Object run(Context mainContext) {
        Object adapterResult;
        Object globalResult;
        // Kind 6 treats target as a Global and any other kind as a Script; both hand the Rhino
        // Context to a static helper and return its result unchanged.
        switch (this.kind) {
            case 6:
                globalResult = Global.a((Global) this.target, mainContext);
                return globalResult;
            default:
                adapterResult = JavaAdapter.a((Script) this.target, mainContext);
                return adapterResult;
        }
    }

    @Override
    public Object applyValue(Object obj) {
        return (TypedValue) ((ChannelCallback) this.target).invoke(obj);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
