/*
 * Click action that reports the current tap-zone settings to a ModeChangeListener. It reads the
 * mode and four bounds from the TapZones held in modeState and two Booleans from the other two
 * states, then passes all seven to onModeChanged. Both kind branches run the same steps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ModeChangeAction implements Function0 {
    public final byte kind;
    public final ModeChangeListener listener;
    /**
     * Holds a TapZones; read again for each value taken from it.
     */
    public final MutableState modeState;
    /**
     * Holds a Boolean passed as the sixth argument; the next field's Boolean is passed as the
     * seventh.
     */
    public final MutableState horizontalState;
    public final MutableState verticalState;

    public ModeChangeAction(ModeChangeListener listener, MutableState modeState, MutableState horizontalState, MutableState verticalState, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.modeState = modeState;
        this.horizontalState = horizontalState;
        this.verticalState = verticalState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kind 0 and every other kind produce the same call.
        switch (this.kind) {
            case 0:
                ModeChangeListener modeListener = this.listener;
                // Mode and the four bounds all come from the TapZones in modeState when invoke
                // runs.
                TapZones settings = (TapZones) this.modeState.getValue();
                SplitOrientation mode = settings.getMode();
                TapZones settings2 = (TapZones) this.modeState.getValue();
                Float lrStart = settings2.getLrStart();
                TapZones settings3 = (TapZones) this.modeState.getValue();
                Float lrEnd = settings3.getLrEnd();
                TapZones settings4 = (TapZones) this.modeState.getValue();
                Float tbStart = settings4.getTbStart();
                TapZones settings5 = (TapZones) this.modeState.getValue();
                Float tbEnd = settings5.getTbEnd();
                Boolean autoCompleteDefault = (Boolean) this.horizontalState.getValue();
                // Unboxing throws NullPointerException if the state holds null, so the listener
                // would not be called.
                autoCompleteDefault.booleanValue();
                Boolean lrpWrapAround = (Boolean) this.verticalState.getValue();
                lrpWrapAround.booleanValue();
                // The bounds are passed as boxed Floats and the flags as boxed Booleans.
                modeListener.onModeChanged(mode, lrStart, lrEnd, tbStart, tbEnd, autoCompleteDefault, lrpWrapAround);
                return unit;
            default:
                // Same reads and call as kind 0.
                ModeChangeListener modeListener2 = this.listener;
                TapZones settings6 = (TapZones) this.modeState.getValue();
                SplitOrientation mode2 = settings6.getMode();
                TapZones settings7 = (TapZones) this.modeState.getValue();
                Float lrStart2 = settings7.getLrStart();
                TapZones settings8 = (TapZones) this.modeState.getValue();
                Float lrEnd2 = settings8.getLrEnd();
                TapZones settings9 = (TapZones) this.modeState.getValue();
                Float tbStart2 = settings9.getTbStart();
                TapZones settings10 = (TapZones) this.modeState.getValue();
                Float tbEnd2 = settings10.getTbEnd();
                Boolean autoCompleteDefault2 = (Boolean) this.horizontalState.getValue();
                autoCompleteDefault2.booleanValue();
                Boolean lrpWrapAround2 = (Boolean) this.verticalState.getValue();
                lrpWrapAround2.booleanValue();
                modeListener2.onModeChanged(mode2, lrStart2, lrEnd2, tbStart2, tbEnd2, autoCompleteDefault2, lrpWrapAround2);
                return unit;
        }
    }
}
