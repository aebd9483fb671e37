package unnamed;

import kotlin.jvm.functions.Function1;

/*
 * Kinds 0 and 1 of BookmarkAction (both hand the BookFilter record to a callback) and the
 * constructor that makes them, moved here unchanged while BookFilter is unmapped, so that
 * BookmarkAction compiles with kind 2 (the reader bar's bookmark button). They go back into
 * BookmarkAction when BookFilter is known.
 */
final class BookmarkActionOtherKinds {
    // The fields and constructor as BookmarkAction declares them; invoke as its switch reads them.
    final byte kind;
    final boolean isPrimary;
    final Object first;
    final Object second;
    final Object item;

    public BookmarkActionOtherKinds(boolean isPrimary, Function1 function1, BookFilter bookFilter, Function1 function12, byte kind) {
        this.kind = kind;
        this.isPrimary = isPrimary;
        this.second = function1;
        this.first = bookFilter;
        this.item = function12;
    }

    Object invoke(byte kind, boolean primary, Object firstValue, Object itemValue, Object secondValue) {
        switch (kind) {
            case 0:
                // A primary action calls the optional function and does nothing when it is null. A
                // non-primary action requires the item function.
                if (primary) {
                    Function1 function1 = (Function1) secondValue;
                    if (function1 != null) {
                        function1.invoke((BookFilter) firstValue);
                        break;
                    }
                } else {
                    ((Function1) itemValue).invoke((BookFilter) firstValue);
                    break;
                }
                break;
            case 1:
                if (primary) {
                    Function1 function12 = (Function1) secondValue;
                    if (function12 != null) {
                        function12.invoke((BookFilter) firstValue);
                        break;
                    }
                } else {
                    ((Function1) itemValue).invoke((BookFilter) firstValue);
                    break;
                }
                break;
            default:
                throw new IllegalStateException("BookmarkActionOtherKinds kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
