/*
 * Value holding one rendered page bitmap with its page number, optional split and extra pair, and
 * document id, with value-based equality, hashing and text form.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class RenderedPage {
   public final Bitmap bmp;
   public final int page;
   public final Float split;
   public final Pair extra;
   public final String docId;

   public RenderedPage(Bitmap bmp, int page, Float split, Pair extra, String docId) {
      this.bmp = bmp;
      this.page = page;
      this.split = split;
      this.extra = extra;
      this.docId = docId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Rendered(bmp=").append(this.bmp).append(", page=").append(this.page)
              .append(", split=").append(this.split).append(", extra=").append(this.extra).append(", docId=");
      return StringBuilders.finish(this.docId, ")", builder);
   }

   @Override
   public final int hashCode() {
      // Fields are combined in a 31-multiplier chain. A null split or extra contributes 0, while
      // bmp and docId are dereferenced and so must be non-null.
      int result = this.bmp.hashCode() * 31;
      int withPage = HashCodes.combine(this.page, result, 31);
      Float splitValue = this.split;
      int withSplit = (withPage + (splitValue == null ? 0 : splitValue.hashCode())) * 31;
      Pair extraValue = this.extra;
      int withExtra = (withSplit + (extraValue != null ? extraValue.hashCode() : 0)) * 31;
      return this.docId.hashCode() + withExtra;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the same five fields that hashCode uses, so equal pages hash equally; each field
      // is compared with its own equals.
      if (this == other) {
         return true;
      }
      if (!(other instanceof RenderedPage)) {
         return false;
      }
      RenderedPage page = (RenderedPage) other;
      if (!Intrinsics.areEqual(this.bmp, page.bmp)) {
         return false;
      }
      if (this.page != page.page) {
         return false;
      }
      if (!Intrinsics.areEqual(this.split, page.split)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.extra, page.extra)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.docId, page.docId)) {
         return false;
      }
      return true;
   }
}
