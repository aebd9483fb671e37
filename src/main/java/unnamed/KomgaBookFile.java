/*
 * Value object that holds a file's media type, file name and URL. equals and hashCode use all
 * three fields, and toString prints them in the same order.
 */
package unnamed;

public final class KomgaBookFile {
    public final String mediaType;
    public final String fileName;
    public final String url;

    public KomgaBookFile(String mediaType, String fileName, String url) {
        this.mediaType = mediaType;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof KomgaBookFile) {
                KomgaBookFile other = (KomgaBookFile)obj;
                // The fields are compared with equals, so a null field in this object throws
                // NullPointerException instead of returning false.
                if (this.mediaType.equals(other.mediaType) && this.fileName.equals(other.fileName) && this.url.equals(other.url)) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // mediaType's hash is multiplied by 31 and combined with fileName, and url's hash is added
        // last. All three fields feed the hash, matching equals.
        int result = HashUtils.combine(mediaType.hashCode() * 31, 31, fileName);
        return url.hashCode() + result;
    }

    @Override
    public String toString() {
        // The output has the form KomgaBookFile(mediaType=…, fileName=…, url=…).
        StringBuilder sb = Strings.builderOf("KomgaBookFile(mediaType=", this.mediaType, ", fileName=", this.fileName, ", url=");
        return Strings.appendTail(this.url, ")", sb);
    }
}
