/*
 * Shows preview frames in a TextureView placed inside bm3's FrameLayout. e sets up a new view and
 * request, then calls attachSurface, which wraps surfaceTexture in a Surface once the size, the
 * texture and the request are all present. c puts a saved detachedSurfaceTexture back into the
 * view after d has set surfaceReady. g returns a future whose completer waits in
 * pendingSurfaceTexture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImpl extends bm3 {
   public TextureView textureView;
   public SurfaceTexture surfaceTexture;
   public t30 surfaceFuture;
   public pw4 previewRequest;
   public boolean surfaceReady;
   public SurfaceTexture detachedSurfaceTexture;
   public AtomicReference pendingSurfaceTexture = new AtomicReference();
   public d90 previewCallback;

   public TextureViewImpl(FrameLayout layout, vl3 listener) {
      super(layout, listener);
   }

   @Override
   public final View a() {
      return this.textureView;
   }

   @Override
   public final Bitmap b() {
      TextureView view = this.textureView;
      return view != null && view.isAvailable() ? this.textureView.getBitmap() : null;
   }

   @Override
   public final void c() {
      if (this.surfaceReady && this.detachedSurfaceTexture != null) {
         SurfaceTexture current = this.textureView.getSurfaceTexture();
         SurfaceTexture detached = this.detachedSurfaceTexture;
         // The swap happens only when the view holds a different texture; detachedSurfaceTexture
         // and surfaceReady are then reset, so it happens once.
         if (current != detached) {
            this.textureView.setSurfaceTexture(detached);
            this.detachedSurfaceTexture = null;
            this.surfaceReady = false;
         }
      }

   }

   @Override
   public final void d() {
      this.surfaceReady = true;
   }

   @Override
   public final void e(pw4 request, d90 callback) {
      this.a = request.b;
      this.previewCallback = callback;
      FrameLayout layout = this.b;
      this.textureView = new TextureView(layout.getContext());
      this.textureView.setLayoutParams(new FrameLayout.LayoutParams(this.a.getWidth(), this.a.getHeight()));
      this.textureView.setSurfaceTextureListener(new v35(this));
      // Old views leave the layout before the new TextureView is added, so the layout holds only
      // this one.
      layout.removeAllViews();
      layout.addView(this.textureView);
      pw4 previous = this.previewRequest;
      // The previous request gets c() before it is replaced, so at most one request is held.
      if (previous != null) {
         previous.c();
      }

      this.previewRequest = request;
      Executor executor = p42.F(this.textureView.getContext());
      u35 releaseListener = new u35(this, request, (byte) 0);
      d1 target = request.j.c;
      // Without request.j.c, no u35 listener is registered.
      if (target != null) {
         target.a(releaseListener, executor);
      }

      this.attachSurface();
   }

   @Override
   public final uj2 g() {
      q30 completer = new q30();
      completer.c = new b54();
      t30 future = new t30(completer);
      completer.b = future;
      completer.a = a40.class;

      try {
         // keep the completer so the next frame can resolve the future
         this.pendingSurfaceTexture.set(completer);
         completer.a = "textureViewImpl_waitForNextFrame";
         return future;
      } catch (Exception e) {
         future.b(e);
         return future;
      }
   }

   public final void attachSurface() {
      Size size = this.a;
      if (size != null) {
         SurfaceTexture texture = this.surfaceTexture;
         // Size, surfaceTexture and previewRequest are all needed; if any of them is missing,
         // nothing happens.
         if (texture != null && this.previewRequest != null) {
            texture.setDefaultBufferSize(size.getWidth(), this.a.getHeight());
            Surface surface = new Surface(this.surfaceTexture);
            pw4 request = this.previewRequest;
            // The Surface goes to bo5.n's k40 task. When that future finishes, t50 runs on the
            // view's executor with the surface, the future and the request.
            t30 future = bo5.n(new k40(this, surface, (byte) 10));
            this.surfaceFuture = future;
            t50 onSurfaceDone = new t50(this, surface, future, request, (byte) 3);
            Executor executor = p42.F(this.textureView.getContext());
            future.b.a(onSurfaceDone, executor);
            // d is set and f() is called only after the future and its listener are in place.
            this.d = true;
            this.f();
         }
      }
   }
}
