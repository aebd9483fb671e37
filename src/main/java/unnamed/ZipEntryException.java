package unnamed;

import java.io.IOException;

/** readZipEntry refuses an entry before reading it (encrypted, unknown method or size, too big). */
public final class ZipEntryException extends IOException {
    public ZipEntryException(String message) {
        super(message);
    }
}
