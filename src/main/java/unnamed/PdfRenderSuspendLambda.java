/*
 * Renders one region of a PDF page into a new bitmap, as a one-argument suspend lambda whose kind
 * byte selects the body; every kind handled here runs the tile render. invoke builds a fresh copy
 * through create and runs its invokeSuspend at once. The page is opened from the source's
 * renderer, checked against its render limit, and drawn with a scale and translation that map the
 * requested source region onto the target size. The page is closed whether or not rendering
 * succeeds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PdfRenderSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
   public final byte kind;
   public final Object receiver;
   public final Object argument;

   public PdfRenderSuspendLambda(Object receiver, Object argument, Continuation completion, byte kind) {
      super(1, completion);
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Continuation create(Continuation completion) {
      Object argument = this.argument;
      Object receiver = this.receiver;
      Continuation result;
      switch (this.kind) {
         // Kind 0 (compose Animatable.snapTo's block) is in PdfRenderSuspendLambdaLibraryKinds.java.
         default:
            // Whatever kind this instance has, the copy is built as kind 1 with the same source
            // and request.
            result = new PdfRenderSuspendLambda((PdfRendererSource)receiver, (TileRequest)argument, completion, (byte)1);
      }

      return result;
   }

   @Override
   public final Object invoke(Object o) {
      Continuation completion = (Continuation)o;
      switch (this.kind) {
         default:
            return ((PdfRenderSuspendLambda)this.create(completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object o) {
      try {
         Object argument = this.argument;
         Object receiver = this.receiver;
         switch (this.kind) {
            default: {
               PdfRendererSource source = (PdfRendererSource)receiver;
               TileRequest request = (TileRequest)argument;
               // Rethrows if the resumed result carries a failure, before any page is opened.
               Results.throwOnFailure(o);
               PdfRenderer.Page page;
               try {
                  page = source.renderer.openPage(request.getPage());
               } catch (Exception e) {
                  // An open failure becomes a ReaderException that carries a page-open failure
                  // kind, a message naming the page and the error, and the original exception as
                  // its cause.
                  throw new ReaderException(PageOpenFailure.INSTANCE,
                        TextBuilder.join("PDF \u9875\u6253\u5f00\u5931\u8d25 page=", ": ", request.getPage(), e.getMessage()),
                        e);
               }

               Bitmap bitmap;
               try {
                  source.checkRenderLimit(request.getPage(), page);
                  int targetWidth = request.getTargetWidth();
                  // Zero or negative target sizes are raised to 1, because Bitmap.createBitmap
                  // rejects a dimension that is not positive.
                  if (targetWidth < 1) {
                     targetWidth = 1;
                  }
                  int targetHeight = request.getTargetHeight();
                  if (targetHeight < 1) {
                     targetHeight = 1;
                  }
                  bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                  // -1 is opaque white in ARGB, so transparent parts of the page show on a white
                  // background.
                  bitmap.eraseColor(-1);
                  // For example, a 300 px wide source region drawn into 600 px gives scaleX 2. The
                  // translation then shifts the region's scaled origin to the bitmap's top-left
                  // corner.
                  float scaleX = (float)targetWidth / request.getSourceWidth();
                  float scaleY = (float)targetHeight / request.getSourceHeight();
                  Matrix matrix = new Matrix();
                  matrix.setScale(2.0F * scaleX, 2.0F * scaleY);
                  matrix.postTranslate(-request.getSourceX() * scaleX, -request.getSourceY() * scaleY);
                  // Render mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY.
                  page.render(bitmap, new Rect(0, 0, targetWidth, targetHeight), matrix, 1);
               } finally {
                  // Closing in finally releases the page even when the limit check or rendering
                  // throws. PdfRenderer allows only one open page at a time, so this lets it open
                  // the next one.
                  page.close();
               }

               return bitmap;
            }
         }
      } catch (Throwable thrown) {
         // Lets checked exceptions from the render path escape without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
