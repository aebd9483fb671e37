/*
 * Value key for one rendered tile, identified by document, page, level, tile position and source
 * rectangle. equals and hashCode use all nine fields, so two keys match only when every field
 * matches. toString lists the fields in declaration order.
 */
package unnamed;

/**
 * Key identifying a single rendered tile of a document page.
 */
public final class TileKey {
    public final String documentId;
    public final int page;
    public final int level;
    public final int x;
    public final int y;
    public final int sourceX;
    public final int sourceY;
    public final int sourceWidth;
    public final int sourceHeight;

    public TileKey(String documentId, int page, int level, int x, int y,
                   int sourceX, int sourceY, int sourceWidth, int sourceHeight) {
        this.documentId = documentId;
        this.page = page;
        this.level = level;
        this.x = x;
        this.y = y;
        this.sourceX = sourceX;
        this.sourceY = sourceY;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TileKey)) {
            return false;
        }
        TileKey other = (TileKey) o;
        // documentId is compared through ObjectUtils.areEqual. The eight int fields follow with
        // plain comparisons, and each mismatch returns false at once.
        if (!ObjectUtils.areEqual(documentId, other.documentId)) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        if (level != other.level) {
            return false;
        }
        if (x != other.x) {
            return false;
        }
        if (y != other.y) {
            return false;
        }
        if (sourceX != other.sourceX) {
            return false;
        }
        if (sourceY != other.sourceY) {
            return false;
        }
        if (sourceWidth != other.sourceWidth) {
            return false;
        }
        return sourceHeight == other.sourceHeight;
    }

    @Override
    public final int hashCode() {
        // documentId is dereferenced here, so hashing needs a non-null id even though equals
        // compares it through a helper.
        int result = documentId.hashCode() * 31;
        // Each following int field is passed to HashUtils.combine along with the running result
        // and 31, in the order equals checks them; the hash of sourceHeight is added last.
        result = HashUtils.combine(page, result, 31);
        result = HashUtils.combine(level, result, 31);
        result = HashUtils.combine(x, result, 31);
        result = HashUtils.combine(y, result, 31);
        result = HashUtils.combine(sourceX, result, 31);
        result = HashUtils.combine(sourceY, result, 31);
        result = HashUtils.combine(sourceWidth, result, 31);
        return Integer.hashCode(sourceHeight) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TileKey(documentId=");
        builder.append(documentId);
        builder.append(", page=");
        builder.append(page);
        builder.append(", level=");
        // The fields are appended pairwise with their labels, giving text such as
        // TileKey(documentId=d, page=1, level=2, x=0, y=0, ...).
        StringBuilderUtils.appendFields(builder, level, ", x=", x, ", y=");
        StringBuilderUtils.appendFields(builder, y, ", sourceX=", sourceX, ", sourceY=");
        StringBuilderUtils.appendFields(builder, sourceY, ", sourceWidth=", sourceWidth, ", sourceHeight=");
        return ToStringUtils.finish(")", sourceHeight, builder);
    }
}
