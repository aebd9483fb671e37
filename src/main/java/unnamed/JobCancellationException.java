/*
 * Cancellation exception bound to a Job that skips stack trace capture. Equality, hashing and
 * toString all include the job.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CopyableThrowable;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements CopyableThrowable {
    public final transient Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // initCause may be called only once, so it is skipped for a null cause.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public JobCancellationException createCopy() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof JobCancellationException) {
            JobCancellationException that = (JobCancellationException) other;
            return SharedUtils.objectsEqualNullSafe(that.getMessage(), getMessage()) &&
                    SharedUtils.objectsEqualNullSafe(that.job, job) &&
                    SharedUtils.objectsEqualNullSafe(that.getCause(), getCause());
        }
        return false;
    }

    @Override
    public Throwable fillInStackTrace() {
        // No stack frames are captured, so creating this exception avoids the cost of walking the
        // stack.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        // A null message throws NullPointerException here rather than being hashed as zero.
        message.getClass();
        int hash = message.hashCode() * 31;
        // The result is (message*31 + job)*31 + cause, with 0 used for a null cause.
        int hash2 = (job.hashCode() + hash) * 31;
        Throwable cause = getCause();
        return hash2 + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }
}
