/*
 * View container that works in one of two modes, chosen by the constructor. Built from a
 * ReaderFragment, it finds views in that fragment's dialog and reports showsDialog as its enabled
 * state. Built from any other Fragment, view lookup throws and the enabled state is false.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

// kind 0：从对话框中查找视图；kind 1：没有可用视图
public final class FragmentViewContainer extends PageTurnUtils {
    public final byte kind;
    public final Fragment owner;

    public FragmentViewContainer(ReaderFragment fragment, FragmentViewContainer marker) {
        // kind 0 is set only here, where owner is always a ReaderFragment, so the casts in the
        // kind 0 branches hold.
        this.kind = (byte) 0;
        super();
        this.owner = fragment;
    }

    @Override
    public final View createChildView(int id) {
        switch (this.kind) {
            case (byte) 0:
                Dialog dialog = ((ReaderFragment) this.owner).dialog;
                // Returns null when the fragment has no dialog yet, so callers must handle a
                // missing view.
                return dialog != null ? dialog.findViewById(id) : null;
            default:
                throw new IllegalStateException("Fragment " + this.owner + " does not have a view");
        }
    }

    @Override
    public final boolean isEnabledState() {
        switch (this.kind) {
            case (byte) 0:
                return ((ReaderFragment) this.owner).showsDialog;
            default:
                return false;
        }
    }

    public FragmentViewContainer(Fragment fragment) {
        this.kind = (byte) 1;
        super();
        this.owner = fragment;
    }
}
