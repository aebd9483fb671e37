/*
 * Immutable value holding one recorded error: an id, where it happened, its class, message and
 * stack, a count, a timestamp and a signature. equals and hashCode both cover all eight fields, so
 * two entries that differ only in count or timestamp are unequal. toString renders the entry as
 * Entry(id=..., where=..., ...) with every field included.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEntry {
    public final long entryId;
    public final String where;
    public final String errorClass;
    public final String message;
    public final String stack;
    public final int count;
    public final long timestamp;
    public final String signature;

    public ErrorEntry(long entryId, String where, String errorClass, String message, String stack, int count, long timestamp, String signature) {
        
        this.entryId = entryId;
        
        this.where = where;
        
        this.errorClass = errorClass;
        
        this.message = message;
        this.stack = stack;
        this.count = count;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    /**
     * where is compared with Intrinsics.areEqual, the other strings with equals. errorClass, message, stack and
     * signature must be non-null on the receiver, or equals throws.
     */
    @Override public boolean equals(Object obj) { if (this == obj) { return true; } if (obj instanceof ErrorEntry) { ErrorEntry that = (ErrorEntry) obj; if (entryId == that.entryId && Intrinsics.areEqual(where, that.where) && errorClass.equals(that.errorClass) && message.equals(that.message) && stack.equals(that.stack) && count == that.count && timestamp == that.timestamp && signature.equals(that.signature)) { return true; } } return false; }
    /**
     * The hash starts from Long.hashCode(entryId) times 31, folds in where, errorClass, message,
     * stack, count and timestamp through the z42 and ou4 helpers, then adds signature.hashCode(),
     * which throws if signature is null.
     */
    @Override public int hashCode() { return z42.f(z42.c(count, ou4.a(ou4.a(ou4.a(ou4.a(Long.hashCode(entryId) * 31, 31, where), 31, errorClass), 31, message), 31, stack), 31), 31, timestamp) + signature.hashCode(); }
    @Override
    public String toString() {
        
        StringBuilder append = new StringBuilder("Entry(id=").append(entryId).append(", where=").append(where);
        
        append.append(", errorClass=").append(errorClass).append(", message=").append(message);
        
        append.append(", stack=").append(stack).append(", count=").append(count);
        // The timestamp goes in through z42.w together with its own label and the label of the
        // signature that follows.
        z42.w(append, ", at=", timestamp, ", signature=");
        append.append(signature).append(")");
        return append.toString();
    }
}
