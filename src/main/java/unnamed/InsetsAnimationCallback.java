/*
 * Adapts the platform window-insets animation callback to an InsetsAnimationListener by wrapping
 * each platform animation in an AnimationCompat, which stays in a map until onEnd. The platform
 * calls onPrepare, then onStart, then onProgress once per frame, then onEnd. Every callback goes
 * through getState first, so the same wrapper is seen across the whole animation. Progress frames
 * copy each animation's fraction into its wrapper, push the insets into the listener's holder, and
 * return either consumed or unchanged insets.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationListener delegate;
    /**
     * Reused list of wrappers for the current frame, created lazily and cleared on each
     * onProgress.
     */
    public ArrayList animations;
    public final HashMap animationStates = new HashMap();

    public InsetsAnimationCallback(InsetsAnimationListener delegate) {
        super(delegate.dispatchMode);
        this.delegate = delegate;
    }

    /**
     * Returns the wrapper for an animation, creating and storing one on first sight; the
     * platform-backed impl is attached only on API 30 and above.
     */
    public final AnimationCompat getState(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap hashMap = this.animationStates;
        AnimationCompat state = (AnimationCompat) hashMap.get(windowInsetsAnimation);
        if (state == null) {
            state = new AnimationCompat(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                state.impl = new PlatformAnimationImpl(windowInsetsAnimation);
            }
            hashMap.put(windowInsetsAnimation, state);
        }
        return state;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        // The delegate is notified before removal so it receives the wrapper used during progress;
        // removing afterwards keeps the map from growing across animations.
        this.delegate.onEnd(getState(windowInsetsAnimation));
        this.animationStates.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getState(windowInsetsAnimation);
        InsetsAnimationListener listener = this.delegate;
        listener.prepared = true;
        listener.runningAnimation = true;
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.animations;
        if (arrayList == null) {
            ArrayList arrayList2 = new ArrayList(list.size());
            this.animations = arrayList2;
            Collections.unmodifiableList(arrayList2);
        } else {
            arrayList.clear();
        }
        // Walks the list backwards, so the wrappers end up in the reverse of the platform order.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            AnimationCompat state = getState(windowInsetsAnimation);
            state.impl.setFraction(windowInsetsAnimation.getFraction());
            this.animations.add(state);
        }
        InsetsCompat compat = InsetsCompat.toCompat(windowInsets, null);
        InsetsHolder holder = this.delegate.holder;
        InsetsHolder.update(holder, compat);
        // If the holder consumes insets, children receive CONSUMED; otherwise the converted insets
        // pass through.
        return (holder.consumes ? InsetsCompat.CONSUMED : compat).toPlatform();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        getState(windowInsetsAnimation);
        InsetsValues lower = InsetsValues.of(bounds.getLowerBound());
        InsetsValues upper = InsetsValues.of(bounds.getUpperBound());
        this.delegate.prepared = false;
        BoundsCompat.prepare();
        return BoundsCompat.create(lower.toPlatform(), upper.toPlatform());
    }
}
