/*
 * Checked exception that carries a RemoteErrorKind alongside the usual message and cause.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReaderException extends Exception {
    private final RemoteErrorKind error;

    public final RemoteErrorKind getError() {
        return this.error;
    }

    public ReaderException(RemoteErrorKind remoteErrorKind, String message, Throwable cause) {
        super(message, cause);
        this.error = remoteErrorKind;
    }

    /** Kotlin callers' form without a cause (the cause parameter's default). */
    public ReaderException(RemoteErrorKind remoteErrorKind, String message) {
        this(remoteErrorKind, message, null);
    }

    /**
     * Kotlin default-argument bridge. Bit 2 of mask drops the message and bit 4 drops the cause,
     * each becoming null; for example, mask 6 gives (kind, null, null).
     */
    public ReaderException(RemoteErrorKind remoteErrorKind, String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(remoteErrorKind, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : cause);
    }
}
