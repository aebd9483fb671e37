package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class PopStateAction extends FunctionReferenceImpl implements NoArgAction {
    // selects the target that invoke() calls; 27 is the localRect reference
    public final byte id;
    public final Object p0;
    public final Object p1;
    public final Object p2;

    /**
     * Pass an id from 0 to 26 only. Ids 27 and above, and negative bytes, reach the default
     * branch, and its casts fail on MutableState arguments.
     */
    public PopStateAction(MutableState p0, MutableState p1, MutableState p2, byte id) {
        // The name and JVM signature passed here describe the pop target, which takes three
        // MutableState values and returns void.
        super(0, CollectionUtils.class, "pop", "onCreate$lambda$1$13$pop(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.id = id;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object invoke() {
        // Ids 0 to 26 all run the same pop call. Which of those ids an instance holds does not
        // change what invoke does.
        switch (this.id) {
            case 0:
                MainActivity.popBackStackEntry((MutableState)this.p0, (MutableState)this.p1, (MutableState)this.p2);
                // Unit is returned because the pop target returns void (its signature ends in V).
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
            // This branch catches 27 and every other id outside 0 to 26. Its casts only hold for
            // arguments stored by the second constructor.
            default:
                // The result of resolveOrNull is returned unchanged as the value of invoke.
                return ScopedResolver.resolveOrNull((ScopedResolver)this.p0, (Coordinates)this.p1, (NoArgAction)this.p2);
        }
    }

    /**
     * This constructor is the only one that fixes the id, so its argument types always match the
     * default branch casts.
     */
    public PopStateAction(ScopedResolver p0, Coordinates p1, NoArgAction p2) {
        super(0, CollectionUtils.class, "localRect", "bringChildIntoView$localRect(Landroidx/compose/foundation/relocation/BringIntoViewResponderNode;Landroidx/compose/ui/layout/LayoutCoordinates;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/geometry/Rect;", 0);
        // 27 is outside the 0 to 26 pop range, so invoke falls through to the default branch.
        this.id = 27;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
