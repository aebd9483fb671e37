/*
 * Wraps a sheet state and an action as a one-argument Kotlin function that receives a Throwable
 * and runs the action only while the sheet is not visible. It returns Unit in every case.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ThrowableHandler extends Lambda implements Function1 {
    /**
     * Selects a switch branch in invoke; 0 and every other value run the same visibility check.
     */
    public final byte mode;
    public final SheetState job;
    public final NoArgAction action;

    public ThrowableHandler(SheetState sheetState, NoArgAction noArgAction, byte b) {
        super(1);
        this.mode = b;
        this.job = sheetState;
        this.action = noArgAction;
    }

    /**
     * The argument is cast to Throwable, so a non-null value of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        NoArgAction noArgAction = this.action;
        SheetState sheetState = this.job;
        switch (b) {
            case 0:
                Throwable th = (Throwable) obj;
                // While the sheet is visible, the action is skipped and Unit is returned.
                if (!sheetState.isVisible()) {
                    noArgAction.invoke();
                    return unit;
                }
                break;
            default:
                Throwable th2 = (Throwable) obj;
                if (!sheetState.isVisible()) {
                    noArgAction.invoke();
                    return unit;
                }
                break;
        }
        return unit;
    }
}
