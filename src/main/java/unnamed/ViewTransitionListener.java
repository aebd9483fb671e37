/*
 * Watches one item's move animation for a TranslationItemAnimator. A cancel zeroes the
 * translations it moved. The end detaches the listener and reports the item finished to the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewTransitionListener extends AnimatorListenerAdapter {
    public final TranslationItemAnimator owner;
    public final PageViewHolder item;
    public final int translateMode;
    public final View view;
    public final int translateFlag;
    public final ViewPropertyAnimator animator;

    public ViewTransitionListener(
            TranslationItemAnimator owner,
            PageViewHolder item,
            int translateMode,
            View view,
            int translateFlag,
            ViewPropertyAnimator animator) {
        super();
        this.owner = owner;
        this.item = item;
        this.translateMode = translateMode;
        this.view = view;
        this.translateFlag = translateFlag;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int translateMode = this.translateMode;
        View view = this.view;
        // Only axes flagged as moving are reset. A zero translateMode or translateFlag leaves that
        // axis alone.
        if (translateMode != 0) {
            view.setTranslationX(0.0F);
        }
        if (translateFlag != 0) {
            view.setTranslationY(0.0F);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel too, so this cleanup runs either way.
        // Clearing the listener stops the view's reused animator from calling it again.
        animator.setListener(null);
        TranslationItemAnimator owner = this.owner;
        PageViewHolder item = this.item;
        owner.dispatchMoveFinished(item);
        // The item leaves removeAnimations before dispatchFinishedWhenDone runs.
        owner.removeAnimations.remove(item);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.getClass();
    }
}
