/*
 * Function1 that runs one of three operations on a SQLiteConnection, chosen by the kind byte fixed
 * at construction. Each operation uses the stored PointerStateHolder and OnlineSource.
 */
package unnamed;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchingLambda implements Function1 {
    public final byte kind;
    public final PointerStateHolder holder;
    public final OnlineSource pressInteraction;

    public SwitchingLambda(final PointerStateHolder pointerStateHolder, final OnlineSource onlineSource, final byte b) {
        this.kind = b;
        this.holder = pointerStateHolder;
        this.pressInteraction = onlineSource;
    }

    @Override
    public final Object invoke(Object connection) {
        final byte b = this.kind;
        final Unit unit = Unit.INSTANCE;
        final OnlineSource onlineSource = this.pressInteraction;
        final PointerStateHolder pointerStateHolder = this.holder;
        // The argument must be a SQLiteConnection or the cast throws ClassCastException. Each
        // branch then throws NullPointerException if it is null.
        final SQLiteConnection connection2 = (SQLiteConnection)connection;
        // Kind 0 updates through focusState and returns Unit. Kind 1 returns whatever
        // hoverState.insertAndReturnId yields. Every other value updates through pressedState and
        // returns Unit.
        switch (b) {
            case 0:
                connection2.getClass();
                ListAdapter focusState = pointerStateHolder.focusState;
                focusState.update(connection2, onlineSource);
                return unit;
            case 1:
                connection2.getClass();
                return pointerStateHolder.hoverState.insertAndReturnId(connection2, onlineSource);
            default:
                connection2.getClass();
                final ListAdapter pressedState = pointerStateHolder.pressedState;
                pressedState.update(connection2, onlineSource);
                return unit;
        }
    }
}
