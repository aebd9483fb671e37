/*
 * Immutable pair of a page slot and a bitmap that acts as a Command and can serve as a hash key.
 * Two keys are equal when they hold the very same slot instance and equal bitmaps, or both bitmaps
 * are null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapSlotKey implements Command {
   public final ClassicPageSlot slot;
   public final Bitmap bitmap;

   public BitmapSlotKey(ClassicPageSlot slot, Bitmap bitmap) {
      this.slot = slot;
      this.bitmap = bitmap;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BitmapSlotKey) {
            BitmapSlotKey key = (BitmapSlotKey)other;
            // Slots match only by reference, while bitmaps go through a null-safe equality check.
            if (this.slot != key.slot || !SharedUtils.objectsEqualNullSafe(this.bitmap, key.bitmap)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int slotHash = this.slot.hashCode();
      int bitmapHash;
      if (this.bitmap == null) {
         bitmapHash = 0;
      } else {
         bitmapHash = this.bitmap.hashCode();
      }

      // A null bitmap adds 0, so two keys with the same slot and no bitmap hash alike.
      return slotHash * 31 + bitmapHash;
   }

   @Override
   public String toString() {
      return "Bitmap(slot=" + this.slot + ", bmp=" + this.bitmap + ")";
   }
}
