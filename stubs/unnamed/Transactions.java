package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Adapter: `Transactions.run(continuation, block, db, readOnly, inTransaction)` is Room's
 * DBUtil.performSuspending called from Java; `SuspendCont` is a Continuation and
 * `SuspendMarker.COROUTINE_SUSPENDED` Kotlin's marker for a suspended call.
 */
public final class Transactions {
    private Transactions() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object run(Continuation continuation, Function1 block, RoomDatabase database, boolean readOnly, boolean inTransaction) {
        return DBUtil.performSuspending(database, readOnly, inTransaction, block, continuation);
    }
}

interface SuspendCont extends Continuation<Object> {
}

final class SuspendMarker {
    static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
