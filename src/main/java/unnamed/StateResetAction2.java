/*
 * Takes a PanelFocusAction, four Float paddings and two Booleans; the casts throw on other types,
 * and a null Float fails on unboxing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Clears the captured flag and hands a TrackSwipeAction built from the arguments to content.
public final class StateResetAction2 implements pp1 {

    public final Function1 content;
    public final MutableState expandedState;

    public StateResetAction2(Function1 content, MutableState expandedState) {
        this.content = content;
        this.expandedState = expandedState;
    }

    @Override
    public Object b(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Serializable p7) {
        PanelFocusAction scope = (PanelFocusAction) p1;
        float paddingStart = (Float) p2;
        float paddingTop = (Float) p3;
        float paddingEnd = (Float) p4;
        float paddingBottom = (Float) p5;
        ((Boolean) p6).getClass();
        Boolean content = (Boolean) p7;
        scope.getClass();

        Boolean falseValue = Boolean.FALSE;
        // The flag is cleared before content runs, so content already sees false.
        expandedState.setValue(falseValue);

        // It is built with kind 1 and with the scope and the four padding values exactly as
        // received.
        TrackSwipeAction trackSwipeAction = new TrackSwipeAction(scope, paddingStart, paddingTop, paddingEnd, paddingBottom, (byte) 1);
        this.content.invoke(trackSwipeAction);
        return Unit.INSTANCE;
    }
}
