/*
 * Listens to one item animation and reports its end to a TranslationItemAnimator, with tag telling
 * which animation set the holder belongs to: 0 for moveAnimations and 1 for addAnimations. When
 * the animation ends, the listener detaches itself from the ViewPropertyAnimator, marks the holder
 * finished, removes it from its set and then asks the animator to check whether all animations are
 * done. On cancel only the tag-1 form restores alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final byte tag;
    public final TranslationItemAnimator adapter;
    public final PageViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator animator;

    /**
     * This is the tag 0 form; the two constructors differ only in the order of the animator and
     * itemView parameters.
     */
    public ItemAnimatorListener(TranslationItemAnimator adapter, PageViewHolder holder, ViewPropertyAnimator animator, View itemView) {
        this.tag = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.itemView = itemView;
    }

    public ItemAnimatorListener(TranslationItemAnimator adapter, PageViewHolder holder, View itemView, ViewPropertyAnimator animator) {
        this.tag = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = itemView;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (tag) {
            case 1:
                // On cancel the tag-1 form forces full opacity, while the tag-0 form runs only the
                // default handler.
                itemView.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        byte tag = this.tag;
        PageViewHolder holder = this.holder;
        TranslationItemAnimator adapter = this.adapter;
        ViewPropertyAnimator animator2 = this.animator;
        switch (tag) {
            case 0:
                // The listener is cleared first so that the view's ViewPropertyAnimator does not
                // call back into this listener during later animations.
                animator2.setListener(null);
                itemView.setAlpha(1.0f);
                adapter.dispatchAnimationFinished(holder);
                adapter.moveAnimations.remove(holder);
                // This runs after the holder is removed from its set, so the completion check no
                // longer counts it as running.
                adapter.dispatchFinishedWhenDone();
                break;
            default:
                animator2.setListener(null);
                adapter.dispatchAnimationFinished(holder);
                adapter.addAnimations.remove(holder);
                adapter.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (tag) {
            case 0:
                // getClass only null-checks adapter; neither tag does anything on start.
                adapter.getClass();
                break;
            default:
                adapter.getClass();
                break;
        }
    }
}
