/*
 * Reads one entry of a table stored in a flat binary buffer held by a MetadataRepo.
 * acquireAccessor points a per-thread TableAccessor at the entry chosen by offset, getGlyphIndex
 * reads ints from that entry's vector field, and toString lists the entry's id and its vector in
 * hex. The accessor is shared on a thread, so each acquireAccessor call repositions the object
 * earlier calls returned.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CmapSubtable {
    public static final ThreadLocal threadLocalReader = new ThreadLocal();
    public volatile int cachedCount = 0;
    public final int offset;
    public final MetadataRepo table;

    public CmapSubtable(MetadataRepo metadataRepo, int i) {
        this.table = metadataRepo;
        this.offset = i;
    }

    public final int getGlyphIndex(int i) {
        TableAccessor tableAccessorAcquireAccessor = acquireAccessor();
        int iFieldOffset = tableAccessorAcquireAccessor.fieldOffset(16);
        if (iFieldOffset != 0) {
            // The field holds a relative offset to a vector. The vector's first four bytes are its
            // length, and element i sits 4 + i*4 bytes past its start, so index 2 is read 12 bytes
            // in. An absent field yields 0.
            return ((ByteBuffer) tableAccessorAcquireAccessor.buffer).getInt(((i * 4) + 4) + iFieldOffset + tableAccessorAcquireAccessor.position + ((ByteBuffer) tableAccessorAcquireAccessor.buffer).getInt(iFieldOffset + tableAccessorAcquireAccessor.position));
        }
        return 0;
    }

    public final TableAccessor acquireAccessor() {
        ThreadLocal threadLocal = threadLocalReader;
        TableAccessor tableAccessor = (TableAccessor) threadLocal.get();
        if (tableAccessor == null) {
            tableAccessor = new TableAccessor();
            threadLocal.set(tableAccessor);
        }
        TableCursor tableCursor = (TableCursor) this.table.dispatcherOrHost;
        int iFieldOffset = tableCursor.fieldOffset(6);
        if (iFieldOffset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) tableCursor.buffer;
            int i = iFieldOffset + tableCursor.position;
            // Uses the same vector layout: skip the 4-byte length, then move offset*4 bytes to
            // this entry's slot, which stores a relative offset to the entry's table.
            int i2 = ((byteBuffer.getInt(i) + i) + 4) + (this.offset * 4);
            int i3 = ((ByteBuffer) tableCursor.buffer).getInt(i2) + i2;
            tableAccessor.buffer = tableCursor.buffer;
            ByteBuffer byteBuffer2 = (ByteBuffer) tableAccessor.buffer;
            if (byteBuffer2 != null) {
                tableAccessor.position = i3;
                // The table begins with a signed distance back to its vtable, and the vtable's
                // first short gives the length that fieldOffset checks against.
                tableAccessor.vtable = i3 - byteBuffer2.getInt(i3);
                tableAccessor.vtableLength = ((ByteBuffer) tableAccessor.buffer).getShort(tableAccessor.vtable);
            } else {
                tableAccessor.position = 0;
                tableAccessor.vtable = 0;
                tableAccessor.vtableLength = 0;
            }
        }
        return tableAccessor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableAccessor tableAccessorAcquireAccessor = acquireAccessor();
        int iFieldOffset = tableAccessorAcquireAccessor.fieldOffset(4);
        sb.append(Integer.toHexString(iFieldOffset != 0 ? ((ByteBuffer) tableAccessorAcquireAccessor.buffer).getInt(iFieldOffset + tableAccessorAcquireAccessor.position) : 0));
        sb.append(", codepoints:");
        TableAccessor tableAccessorAcquireAccessor2 = acquireAccessor();
        int iFieldOffset2 = tableAccessorAcquireAccessor2.fieldOffset(16);
        int i = iFieldOffset2 != 0 ? ((ByteBuffer) tableAccessorAcquireAccessor2.buffer).getInt(tableAccessorAcquireAccessor2.position + iFieldOffset2 + ((ByteBuffer) tableAccessorAcquireAccessor2.buffer).getInt(iFieldOffset2 + tableAccessorAcquireAccessor2.position)) : 0;
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(Integer.toHexString(getGlyphIndex(i2)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
