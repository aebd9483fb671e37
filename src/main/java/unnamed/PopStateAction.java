/*
 * Zero-argument callable that pops a back stack entry by passing its three captured MutableState
 * objects to MainActivity.popBackStackEntry, then returning Unit. It extends
 * FunctionReferenceImpl, so it also carries metadata naming a pop function on CollectionUtils,
 * while invoke makes the actual call. The byte id is stored per instance but does not change
 * behaviour: every switch branch, default included, makes the same call with the same arguments in
 * the same order. Instances hold no other state, so each invoke pops again against whatever those
 * states hold at that moment.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Implementing NoArgAction lets callers run it with no arguments, because the states are bound at
 * construction.
 */
public final class PopStateAction extends FunctionReferenceImpl implements NoArgAction {
    // the call site's id (MainActivity passes 0 to 26); every id runs the same pop call
    public final byte id;
    /**
     * The states are kept as Object and cast back to MutableState in invoke. The constructor only
     * accepts MutableState and the fields are final, so those casts cannot fail for instances
     * built here.
     */
    public final Object p0;
    public final Object p1;
    public final Object p2;

    /**
     * MainActivity passes ids 0 to 26; any other byte reaches the default branch, which pops too.
     */
    public PopStateAction(MutableState p0, MutableState p1, MutableState p2, byte id) {
        // Arity 0 matches invoke taking no arguments. The owner class, name and JVM signature are
        // metadata describing the referenced function, and that signature takes three MutableState
        // values and returns void, matching p0 to p2.
        super(0, CollectionUtils.class, "pop", "onCreate$lambda$1$13$pop(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.id = id;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    /**
     * Runs on the caller's thread, and any exception from popBackStackEntry propagates uncaught to
     * the caller.
     */
    @Override
    public Object invoke() {
        // There are 27 numbered cases (0 to 26) plus default, and all 28 branches are identical,
        // so changing the pop call means editing every branch, or behaviour will start to depend
        // on id.
        switch (this.id) {
            case 0:
                // Arguments keep constructor order p0, p1, p2, and swapping them would hand
                // popBackStackEntry its states in a different order.
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 1:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 2:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 3:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 4:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 5:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 6:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 7:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 8:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 9:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 10:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 11:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 12:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 13:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 14:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 15:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 16:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 17:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 18:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 19:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 20:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 21:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 22:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 23:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 24:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 25:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            case 26:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
            // Negative ids and ids above 26 land here, so an id of -56 still pops exactly like id
            // 0.
            default:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                return Unit.INSTANCE;
        }
    }
}
