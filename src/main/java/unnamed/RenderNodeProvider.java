/*
 * Supplies drawing layers, each wrapped in an AnimationHandle, for an owner view, and releases
 * them. acquire picks the layer type by API level: 29 and above get NativeLayer, while older
 * versions try RenderNodeLayer and, after its first failure, use ViewLayer for the rest of the
 * process. A ViewLayer needs an overlay child view, created lazily and cached. acquire and release
 * both synchronize on lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.brabenia.reader.trial.R;

public final class RenderNodeProvider implements AnimatableFactory {
    /**
     * Created by getOrCreateOverlay on first use and reused afterwards.
     */
    public OverlayContainerView overlayView;
    public final PointerConverter owner;
    public final Object lock = new Object();
    /**
     * Static and shared by all instances: once a RenderNodeLayer construction throws, no instance
     * tries RenderNodeLayer again.
     */
    public static boolean useRenderNode = true;

    public RenderNodeProvider(PointerConverter pointerConverter) {
        this.owner = pointerConverter;
    }

    @Override // unnamed.AnimatableFactory
    public final void release(AnimationHandle animationHandle) {
        synchronized (this.lock) {
            // The released flag ensures discard runs at most once per handle, even when release is
            // called repeatedly.
            if (!animationHandle.released) {
                animationHandle.released = true;
                animationHandle.discard();
            }
        }
    }

    /**
     * Not synchronized itself; acquire calls it while holding lock.
     */
    public final LayerContainer getOrCreateOverlay(PointerConverter pointerConverter) {
        OverlayContainerView existing = this.overlayView;
        if (existing != null) {
            return existing;
        }
        Context context = pointerConverter.getContext();
        OverlayContainerView overlay = new OverlayContainerView(context);
        overlay.setClipChildren(false);
        overlay.setClipToPadding(false);
        overlay.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
        pointerConverter.addView(overlay, -1);
        this.overlayView = overlay;
        return overlay;
    }

    @Override // unnamed.AnimatableFactory
    public final AnimationHandle acquire() {
        LayerBackend layer;
        AnimationHandle animationHandle;
        synchronized (this.lock) {
            PointerConverter view = this.owner;
            int i = Build.VERSION.SDK_INT;
            // prepare runs on every acquire for API 29 and above, before the NativeLayer is built.
            if (i >= 29) {
                ViewApi29Helper.prepare(view);
            }
            if (i >= 29) {
                layer = new NativeLayer();
            } else {
                if (useRenderNode) {
                    try {
                        layer = new RenderNodeLayer(this.owner, new DrawCanvasHolder(), new DrawScopeHolder());
                    } catch (Throwable th) {
                        // Fall back to view-based layers from now on
                        useRenderNode = false;
                        layer = new ViewLayer(getOrCreateOverlay(this.owner));
                    }
                } else {
                    layer = new ViewLayer(getOrCreateOverlay(this.owner));
                }
            }
            animationHandle = new AnimationHandle(layer);
        }
        return animationHandle;
    }
}
