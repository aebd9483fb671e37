package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.opengl.GLSurfaceView;

/*
 * AnimatorEndListener's kinds 0 (PageFlipView2) and the default (PageCurlView), moved here unchanged
 * while those views have no file; kind 1 (CurlView) is back in AnimatorEndListener.
 *
 * One end listener shared by three GL views: type 0 handles PageFlipView2, type 1 handles
 * CurlView, and any other value handles PageCurlView.
 */
public final class AnimatorEndListenerOtherKinds extends AnimatorListenerAdapter 
{
	public final byte type;
	public final GLSurfaceView view;
	public final float targetScale;
	
	public AnimatorEndListenerOtherKinds(GLSurfaceView view, float targetScale, byte type)
	{
        super();
		this.type = type;
        this.view = view;
        this.targetScale = targetScale;
    }
	
	@Override
	public final void onAnimationEnd(Animator animator)
    {
		GLSurfaceView view = this.view;
		float targetScale = this.targetScale;
		switch(this.type)
		{
			case 0:
				{
					PageFlipView2 flipView = (PageFlipView2) view;	
					// The field is cleared only if it still holds this animator, so a newer
					// animation started since keeps its reference.
					if (flipView.flingAnimator == animator) 
						flipView.flingAnimator = null;
					if (targetScale <= 1.0F) 
						flipView.flipRenderer.resetTransform();
					flipView.requestRender();
					break;
				}
			default:
				{
					PageCurlView pageCurlView = (PageCurlView) view;
					if (pageCurlView.settleAnimator == animator) 
						pageCurlView.settleAnimator = null;
					if (targetScale <= 1.0F) 
						pageCurlView.glRenderer.resetTransform();
					pageCurlView.requestRender();
					break;
				}
		}
	}
}
