package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Decodes the names of zip entries. */
public final class ZipNames {
    /** For names without the UTF-8 flag (guess: UTF-8, as java.util.zip.ZipFile reads them). */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private ZipNames() {
    }

    /**
     * UTF-8 when flag bit 11 is set; else the Info-ZIP Unicode Path record (0x7075) of the extra
     * field when there is one; else DEFAULT_CHARSET.
     */
    public static String decodeName(int flags, byte[] name, byte[] extra) {
        if ((flags & 0x800) != 0) {
            return new String(name, StandardCharsets.UTF_8);
        }
        int pos = 0;
        while (pos + 4 <= extra.length) {
            int id = (extra[pos] & 0xff) | ((extra[pos + 1] & 0xff) << 8);
            int len = (extra[pos + 2] & 0xff) | ((extra[pos + 3] & 0xff) << 8);
            if (pos + 4 + len > extra.length) {
                break;
            }
            // version (1), CRC-32 of the plain name (4), then the UTF-8 name
            if (id == 0x7075 && len > 5 && extra[pos + 4] == 1) {
                return new String(extra, pos + 9, len - 5, StandardCharsets.UTF_8);
            }
            pos += 4 + len;
        }
        return new String(name, DEFAULT_CHARSET);
    }
}
