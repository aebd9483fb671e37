/*
 * Ends a zoom or fling animation on one of three GL views, picked by type: 0 for PageFlipView2, 1
 * for CurlView, and any other value for PageCurlView. In each case the view's stored animator
 * field is cleared only when it holds this animator. The renderer's transform is reset when
 * targetScale is 1.0 or less. Then one more frame is requested.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.opengl.GLSurfaceView;

public final class AnimatorEndListener extends AnimatorListenerAdapter 
{
	public final byte type;
	public final GLSurfaceView view;
	public final float targetScale;
	
	public AnimatorEndListener(GLSurfaceView view, float targetScale, byte type)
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
					// The identity check stops an older animator that ends late from clearing a
					// newer animator started after it.
					if (flipView.flingAnimator == animator) 
						flipView.flingAnimator = null;
					if (targetScale <= 1.0F) 
						flipView.flipRenderer.resetTransform();
					flipView.requestRender();
					break;
				}
			case 1:
				{
					CurlView curlView = (CurlView) view;
					if (curlView.zoomAnimator == animator) 
						curlView.zoomAnimator = null;
					if (targetScale <= 1.0F) 
					{
						CurlRenderer renderer = curlView.renderer;
						renderer.zoom = 1.0F;
						renderer.offsetX = 0.0F;
						renderer.offsetY = 0.0F;
					}
					curlView.requestRender();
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
