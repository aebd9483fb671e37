/*
 * Decorates a ReadableResource so each operation goes through error reporting and traffic
 * counting. Random reads add their byte count to the meter under the label "random"; sequential
 * streams are wrapped in a TrackedInputStream that gets the same meter. Failures other than
 * CancellationException are wrapped, reported with a description of the operation, then rethrown
 * unchecked; cancellation passes through unreported.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * {@link ReadableResource} 的包装器，统计读操作的流量并记录异常。
 * <p>
 * 一个 {@code LoggedDataSource} 实例对应一个由 {@code name + path} 标识的文件，
 * 无论打开多少流，都共同计入同一个 {@link RemoteTrafficMeter}。
 */
public final class LoggedDataSource implements ReadableResource {
    public final ReadableResource source;
    public final String name;
    public final String path;
    public final RemoteTrafficMeter tracker;

    public LoggedDataSource(@NonNull ReadableResource source, @NonNull String name, @NonNull String path) {
        this.source = Objects.requireNonNull(source);
        this.name = Objects.requireNonNull(name);
        this.path = Objects.requireNonNull(path);
        // Created here and closed in close, so this wrapper owns the meter's lifetime.
        this.tracker = new RemoteTrafficMeter(name, path);
    }

    @Override @NonNull
    public InputStream openStream() {
        try {
            return new TrackedInputStream(source.openStream(), name, path, tracker);
        } catch (Throwable t) {
            // Cancellation is rethrown as-is, without wrapping or a report, so callers can still
            // detect it.
            if (t instanceof CancellationException) throw (CancellationException) t;
            var wrapped = SrModelUtils.wrapError(t);
            ErrorReporter.report(name, "打开顺序流 offset=0", path, wrapped);
            throw sneakyThrow(wrapped);
        }
    }

    @Override
    public void close() {
        try {
            source.close();
        } catch (Throwable t) {
            // A close failure is only reported, never rethrown.
            ErrorReporter.report(name, "关闭文件", path, SrModelUtils.wrapError(t));
        } finally {
            // 始终关闭 tracker
            tracker.close();
        }
    }

    @Override @NonNull
    public byte[] readBytes(int length, long offset) {
        String message = "随机读取 offset=" + offset + " size=" + length;
        try {
            byte[] bytes = source.readBytes(length, offset);
            // Counts the returned array's length rather than the requested length; nothing is
            // counted when the read throws.
            tracker.addTraffic(bytes.length, "random");
            return bytes;
        } catch (Throwable t) {
            if (t instanceof CancellationException) throw (CancellationException) t;
            var wrapped = SrModelUtils.wrapError(t);
            ErrorReporter.report(name, message, path, wrapped);
            throw sneakyThrow(wrapped);
        }
    }

    @Override
    public long getSize() {
        try {
            return source.getSize();
        } catch (Throwable t) {
            if (t instanceof CancellationException) throw (CancellationException) t;
            var wrapped = SrModelUtils.wrapError(t);
            ErrorReporter.report(name, "读取文件信息", path, wrapped);
            throw sneakyThrow(wrapped);
        }
    }

    // 在不声明 throws 的方法中抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so a checked exception escapes; the return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
