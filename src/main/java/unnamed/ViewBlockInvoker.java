/*
 * No-argument callback whose kind byte picks an action on a ViewFactoryHolder. The actions are:
 * invalidate measurement, observe the update block again, save the view hierarchy state, release,
 * reset, or update.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewBlockInvoker extends Lambda implements NoArgAction {
    public final byte kind;
    public final ViewFactoryHolder holder;

    public ViewBlockInvoker(ViewFactoryHolder holder, byte b) {
        super(0);
        this.kind = b;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ViewFactoryHolder viewFactoryHolder = this.holder;
        switch (b) {
            case 0:
                viewFactoryHolder.getLayoutNode().invalidateMeasurement();
                return unit;
            case 1:
                // The update runs under read observation only while updates are on, the holder is
                // attached to a window and the holder still parents its view.
                // ActionFunction.updateTrigger is passed as the change callback.
                if (viewFactoryHolder.hasUpdateBlock
                        && viewFactoryHolder.isAttachedToWindow()
                        && viewFactoryHolder.getView().getParent() == viewFactoryHolder) {
                    SnapshotObservers.forHolder(viewFactoryHolder)
                            .observeReads(
                                    viewFactoryHolder,
                                    ActionFunction.updateTrigger,
                                    viewFactoryHolder.getUpdate());
                }
                return unit;
            case 2:
                // This kind returns the filled SparseArray instead of Unit, handing the saved view
                // state to the caller.
                SparseArray<Parcelable> array = new SparseArray<>();
                viewFactoryHolder.typedView.saveHierarchyState(array);
                return array;
            case 3:
                View view = viewFactoryHolder.typedView;
                // The release block runs on the view before the holder's onRelease.
                viewFactoryHolder.getReleaseBlock().invoke(view);
                viewFactoryHolder.onRelease();
                return unit;
            case 4:
                View view2 = viewFactoryHolder.typedView;
                viewFactoryHolder.getResetBlock().invoke(view2);
                return unit;
            // Kind 5 and every other value run the update block directly, without read
            // observation.
            default:
                View view3 = viewFactoryHolder.typedView;
                viewFactoryHolder.getUpdateBlock().invoke(view3);
                return unit;
        }
    }
}
