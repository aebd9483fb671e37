/*
 * Animator listener whose behavior depends on kind. For kind 0 the target is an
 * ActionBarOverlayLayout, and both cancel and end reset two of its fields. For other kinds the
 * target is a TintTarget. On start, kind 1 applies each tint entry to the target, and any other
 * kind only runs the base handler. On end, every kind other than 0 sets each entry's non-null tint
 * list on the target.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.ArrayList;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final byte kind;
    public final Object target;

    public ViewAnimatorListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout toolbar = (ActionBarOverlayLayout) target;
                // Cancel and end reset the same two fields, so the layout is left in the same
                // state however the animation stops.
                toolbar.y = null;
                toolbar.j = false;
                break;
            default:
                // Only kind 0 handles cancel itself; any other kind gives it to the base adapter.
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActionBarOverlayLayout toolbar = (ActionBarOverlayLayout) target;
                toolbar.y = null;
                toolbar.j = false;
                break;
            default:
                TintTarget tint_target = (TintTarget) target;
                // The loop runs over a snapshot of entries, so changes that setTintList makes to
                // tint_target.entries do not affect it.
                ArrayList entries_copy = new ArrayList(tint_target.entries);
                int entries_size = entries_copy.size();
                for (int entry_index = 0; entry_index < entries_size; entry_index++) {
                    ColorStateList tint_list = ((TintEntry) entries_copy.get(entry_index)).tint.tintList;
                    // Entries without a tint list are skipped. When several entries have one, the
                    // last one set stays in effect.
                    if (tint_list != null) {
                        tint_target.setTintList(tint_list);
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            // Only kind 1 breaks out to apply the entries. Kind 0 and every other kind return
            // after the base handler.
            case 1:
                break;
            default:
                super.onAnimationStart(animator);
                return;
        }
        TintTarget tint_target = (TintTarget) target;
        // A snapshot again, so changes that apply makes to the entries list do not affect which
        // entries are visited.
        ArrayList entries_copy = new ArrayList(tint_target.entries);
        int entries_size = entries_copy.size();
        for (int entry_index = 0; entry_index < entries_size; entry_index++) {
            ((TintEntry) entries_copy.get(entry_index)).apply(tint_target);
        }
    }
}
