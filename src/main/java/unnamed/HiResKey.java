/*
 * Value key for one tile of a page at a zoom level, given by page, zoomIndex and tile coordinates
 * qx and qy. Equality and hash both cover all four fields, so it can serve as a hash-map key.
 */
package unnamed;

public final class HiResKey {
    public final int page;
    public final int zoomIndex;
    public final int qx;
    public final int qy;

    public HiResKey(int page, int zoomIndex, int qx, int qy) {
        this.page = page;
        this.zoomIndex = zoomIndex;
        this.qx = qx;
        this.qy = qy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HiResKey)) {
            return false;
        } else if (this.page != ((HiResKey) other).page) {
            return false;
        } else if (this.zoomIndex != ((HiResKey) other).zoomIndex) {
            return false;
        } else if (this.qx != ((HiResKey) other).qx) {
            return false;
        } else {
            return this.qy == ((HiResKey) other).qy;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from page times 31, folds in zoomIndex and qx through MiscUtils.hashCombine with
        // multiplier 31, then adds qy. Any field added to equals must also be added here.
        int result = Integer.hashCode(this.page) * 31;
        result = MiscUtils.hashCombine(this.zoomIndex, result, 31);
        result = MiscUtils.hashCombine(this.qx, result, 31);
        return Integer.hashCode(this.qy) + result;
    }

    @Override
    public final String toString() {
        // The helper takes the first labels with the page and zoomIndex values, and the qx and qy
        // parts are appended after it.
        return BuilderHelpers.begin("HiResKey(page=", ", zoomIndex=", this.page, ", qx=", this.zoomIndex).append(this.qx).append(", qy=").append(this.qy).append(")")
                .toString();
    }
}
