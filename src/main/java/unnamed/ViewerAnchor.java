/*
 * Immutable anchor for a viewer position. It holds a page, a fraction through that page, an
 * optional point and a zoom. The main constructor checks that the fraction lies in 0..1. The
 * masked constructor fills defaults for the point and the zoom. Equality and hashing cover all
 * four fields.
 */
package unnamed;

import android.graphics.PointF;

public final class ViewerAnchor {
  public final PageRef page;
  public final float pageFraction;
  public final PointF sourcePoint;
  public final float pageZoom;

  public ViewerAnchor(PageRef comicSettingsStore, float f, PointF pointF, float f2) {
    this.page = comicSettingsStore;
    this.pageFraction = f;
    this.sourcePoint = pointF;
    this.pageZoom = f2;
    // Written as a negated range test so NaN also fails, because both comparisons are false for
    // NaN. The zoom is not checked.
    if (!(0.0f <= f && f <= 1.0f)) {
      Preconditions.fail("pageFraction must be within 0..1");
      throw null;
    }
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ViewerAnchor)) {
      return false;
    }
    ViewerAnchor viewerAnchor = (ViewerAnchor) obj;
    // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike ==.
    if (!SharedUtils.objectsEqualNullSafe(this.page, viewerAnchor.page) || Float.compare(this.pageFraction, viewerAnchor.pageFraction) != 0 || !SharedUtils.objectsEqualNullSafe(this.sourcePoint, viewerAnchor.sourcePoint) || Float.compare(this.pageZoom, viewerAnchor.pageZoom) != 0) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    int d = FloatHelper.mixHash(this.page.hashCode() * 31, 31, this.pageFraction);
    PointF pointF = this.sourcePoint;
    return Float.hashCode(this.pageZoom) + ((d + (pointF == null ? 0 : pointF.hashCode())) * 31);
  }

  public final String toString() {
    return "ViewerAnchor(page=" + this.page + ", pageFraction=" + this.pageFraction + ", sourcePoint=" + this.sourcePoint + ", pageZoom=" + this.pageZoom + ")";
  }

  /**
   * Bit 4 of the mask replaces the point with null and bit 8 sets the zoom to 1.0. Example: mask
   * 12 yields a null point and zoom 1.0 whatever was passed.
   */
  public ViewerAnchor(PageRef comicSettingsStore, float f, PointF pointF, float f2, int i) {
    this(comicSettingsStore, f, (i & 4) != 0 ? null : pointF, (i & 8) != 0 ? 1.0f : f2);
  }
}
