package unnamed;

/**
 * This re-invokes SettingsPanel with the captured arguments, in the same order as the constructor.
 */
public final class ParamsDispatcher implements kp1 {

    public final boolean enabled;
    public final boolean visible;
    public final boolean animated;
    public final int flags;
    public final String tag, label;
    public final boolean cancelable;
    public final gp1 mapper;
    public final fp1 onClick,onLongClick, onShow, onHide, onDismiss, onStart, onEnd, onError;
    public ParamsDispatcher(String tag,boolean enabled, String label, boolean visible, gp1 bookIdView, fp1 onClick,
                     fp1 onLongClick,
                     fp1 onShow, fp1 onAddMode, fp1 onExitAddMode, boolean animated, boolean cancelable,
                     fp1 onStart, fp1 onEnd, fp1 onError, int flags) {
        this.tag=tag;
        this.enabled=enabled;
        this.label=label;
        this.visible=visible;
        this.mapper=bookIdView;
        this.onClick=onClick;
        this.onLongClick=onLongClick;
        this.onShow=onShow;
        // The onAddMode and onExitAddMode parameters are stored as onHide and onDismiss.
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
       vj0 composer = (vj0) obj;
        ((Integer) obj2).intValue();
        // The captured flags are always ORed with 1 before being passed to j92.M.
        int iUpdateChangedFlags = j92.M(flags | 1);
        ReaderComposables.SettingsPanel(tag,enabled,label,visible,mapper,onClick,onLongClick,onShow,onHide,onDismiss,animated,cancelable, onStart, onEnd, onError,composer, iUpdateChangedFlags);
        return be5.a;
    }
}
