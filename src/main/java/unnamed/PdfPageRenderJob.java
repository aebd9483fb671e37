/*
 * A one-shot suspend body that renders a single PdfRenderer page into a bitmap fitting within the
 * target width and height. It opens the page, scales it to fit, and may render it larger by an
 * oversample factor before scaling it down to the target. The page is always closed before the
 * body returns or throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PdfPageRenderJob extends SuspendLambda implements Function1<Object, Object> {
   public final int targetWidth;
   public final int pageIndex;
   public final PdfRendererSource renderer;
   public final int targetHeight;

   public PdfPageRenderJob(PdfRendererSource renderer, int pageIndex, int targetWidth, int targetHeight, Continuation continuation) {
      super(1, continuation);
      this.renderer = renderer;
      this.pageIndex = pageIndex;
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      // Copies all four inputs into a fresh instance bound to the given continuation, so each run
      // starts from its own state.
      return new PdfPageRenderJob(this.renderer, this.pageIndex, this.targetWidth, this.targetHeight, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((PdfPageRenderJob)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         PdfRendererSource source = this.renderer;
         int height = this.targetHeight;
         int width = this.targetWidth;
         int index = this.pageIndex;
         d72.T(result);
         boolean noOversample = false;

         PdfRenderer.Page page;
         try {
            // A failure to open the page is rethrown as a ReaderException that carries the page
            // index and the cause's message.
            page = source.renderer.openPage(index);
         } catch (Exception e) {
            throw new ReaderException(
               LoadErrorKind.INSTANCE,
               Strings.concat("PDF 页打开失败 page=", ": ", index, e.getMessage()),
               e
            );
         }

         Bitmap rendered;
         try {
            // Runs after the page is open and before any bitmap is allocated, and the finally
            // block still closes the page if it throws.
            source.checkRenderLimit(index, page);
            float oversample = PreviewResampler.INSTANCE.pdfOversample(width, height, DownscaleSettings.INSTANCE.effectiveMode());
            float scaleX = (float)width / (float)page.getWidth();
            float scaleY = (float)height / (float)page.getHeight();
            // The smaller ratio keeps the whole page inside the target. For example, a 612×792
            // page with a 1080×1920 target gives min(1.765, 2.424) = 1.765, so with oversample 1
            // the bitmap is 1080×1397.
            float scale = Math.min(scaleX, scaleY) * oversample;
            int scaledWidth = (int)((float)page.getWidth() * scale);
            int bitmapWidth = scaledWidth;
            // Each side is clamped to at least 1 pixel, because createBitmap rejects zero sizes.
            if (scaledWidth < 1) {
               bitmapWidth = 1;
            }

            int scaledHeight = (int)((float)page.getHeight() * scale);
            int bitmapHeight = scaledHeight;
            if (scaledHeight < 1) {
               bitmapHeight = 1;
            }

            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // The bitmap is filled with -1, which is opaque white, and the page is drawn over it.
            bitmap.eraseColor(-1);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Mode 1 is PdfRenderer's render-for-display mode.
            page.render(bitmap, null, matrix, 1);
            if (oversample <= 1.0F) {
               noOversample = true;
            }

            // With no oversampling the bitmap already fits the target. Returning here still runs
            // the finally block that closes the page.
            if (noOversample) {
               return bitmap;
            }

            // An oversampled render is scaled down to the target size.
            rendered = ImageScaler.INSTANCE.fitPreview(bitmap, width, height);
         } finally {
            page.close();
         }

         return rendered;
      } catch (Throwable failure) {
         // Rethrows the failure unchanged, including checked exceptions, without wrapping it.
         throw sneakyThrow(failure);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
