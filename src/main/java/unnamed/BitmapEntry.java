/*
 * Immutable value pairing a BitmapDrawable with a boolean flag. equals and hashCode both use
 * exactly these two fields, so equal entries hash alike.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapEntry {
    public final boolean appliedAdj;
    public final BitmapDrawable bitmap;

    public BitmapEntry(BitmapDrawable bitmap, boolean z) {
        this.bitmap = bitmap;
        this.appliedAdj = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BitmapEntry) {
                BitmapEntry bitmapEntry = (BitmapEntry) obj;
                if (this.bitmap.equals(bitmapEntry.bitmap) && this.appliedAdj == bitmapEntry.appliedAdj) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the bitmap's hash times 31 plus the flag's hash. A null bitmap in this entry
        // makes both this method and equals throw NullPointerException.
        return Boolean.hashCode(this.appliedAdj) + (this.bitmap.hashCode() * 31);
    }
}
