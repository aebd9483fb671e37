/*
 * Holds every argument of one ReaderComposables.SettingsPanel call. When Compose invokes it with a
 * Composer, it calls SettingsPanel again with those same values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParamsDispatcher implements Function2 {

    public final boolean enabled;
    public final boolean visible;
    public final boolean animated;
    public final int flags;
    public final String tag, label;
    public final boolean cancelable;
    public final Function1 mapper;
    public final Function0 onClick,onLongClick, onShow, onHide, onDismiss, onStart, onEnd, onError;
    /**
     * Arguments are stored and later passed on in SettingsPanel's positional order. bookIdView
     * goes to mapper, onAddMode to onHide and onExitAddMode to onDismiss.
     */
    public ParamsDispatcher(String tag,boolean enabled, String label, boolean visible, Function1 bookIdView, Function0 onClick,
                     Function0 onLongClick,
                     Function0 onShow, Function0 onAddMode, Function0 onExitAddMode, boolean animated, boolean cancelable,
                     Function0 onStart, Function0 onEnd, Function0 onError, int flags) {
        this.tag=tag;
        this.enabled=enabled;
        this.label=label;
        this.visible=visible;
        this.mapper=bookIdView;
        this.onClick=onClick;
        this.onLongClick=onLongClick;
        this.onShow=onShow;
        this.onHide=onAddMode;
        this.onDismiss=onExitAddMode;
        this.animated=animated;
        this.cancelable=cancelable;
        this.onStart=onStart;
        this.onEnd=onEnd;
        this.onError=onError;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
       Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags (6 becomes 7, for example), and updateChangedFlags
        // turns the result into the changed mask for the repeated call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ReaderComposables.SettingsPanel(tag,enabled,label,visible,mapper,onClick,onLongClick,onShow,onHide,onDismiss,animated,cancelable, onStart, onEnd, onError,composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
