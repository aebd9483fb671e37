package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;

/** The entries of a zip open as a descriptor (a content Uri), read by pread without copying it. */
public final class FdZipReader {
    private FdZipReader() {
    }

    /** Name, size and compressed size of each central-directory entry of a zip of {@code size} bytes. */
    public static ArrayList<ZipEntry> readEntries(ParcelFileDescriptor descriptor, long size) throws IOException {
        ArrayList<ZipEntry> entries = new ArrayList<>();
        for (ArchiveEntry archiveEntry : ZipFiles.readZipCentralDirectory(new PreadFileSource(descriptor.getFileDescriptor(), null), size)) {
            ZipEntry zipEntry = new ZipEntry(archiveEntry.name);
            zipEntry.setSize(archiveEntry.size);
            zipEntry.setCompressedSize(archiveEntry.compressedSize);
            entries.add(zipEntry);
        }
        return entries;
    }
}
