/*
 * Value class for one page of a Komga book: number, media type, file name, and optional pixel
 * width and height. Equality, hashing and the text form all cover these five fields.
 */
package unnamed;

public final class KomgaPage {
    public final int number;
    public final String mediaType;
    public final String fileName;
    public final Integer width;
    public final Integer height;

    public KomgaPage(int i, String str, String str2, Integer num, Integer num2) {
        this.number = i;
        this.mediaType = str;
        this.fileName = str2;
        this.width = num;
        this.height = num2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // mediaType and fileName are compared with equals directly, so they must not be null.
            // Width and height compare null-safely, so two pages with unknown sizes are equal.
            return (obj instanceof KomgaPage) && this.number == ((KomgaPage) obj).number && this.mediaType.equals(((KomgaPage) obj).mediaType) && this.fileName.equals(((KomgaPage) obj).fileName) && SharedUtils.objectsEqualNullSafe(this.width, ((KomgaPage) obj).width) && SharedUtils.objectsEqualNullSafe(this.height, ((KomgaPage) obj).height);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The number, media type and file name are folded into the hash in order, each step
        // combining with multiplier 31.
        int hash = ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(Integer.hashCode(this.number) * 31, 31, this.mediaType), 31, this.fileName);
        Integer num = this.width;
        // A null width or height adds 0 to the hash.
        int hash2 = (hash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.height;
        return hash2 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KomgaPage(number=" + this.number + ", mediaType=" + this.mediaType + ", fileName=" + this.fileName + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
