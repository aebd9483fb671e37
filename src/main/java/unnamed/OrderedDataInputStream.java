/*
 * Reads DataInput values from a wrapped stream in a selectable byte order and keeps a running
 * count of consumed bytes in position. Multi-byte integers are assembled by hand from single reads
 * so that byteOrder applies, and float and double reuse the int and long paths. Mark, reset and
 * skipBytes throw, so skipFully is the way to move forward.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInputStream extends InputStream implements DataInput {
    public final DataInputStream stream;
    public ByteOrder byteOrder;
    public byte[] buffer;
    /**
     * Total byte count when built from an array or copied from a wrapped instance of this class;
     * -1 when unknown.
     */
    public int length;
    /**
     * Bytes consumed so far; each read method adds its own width.
     */
    public int position;

    public OrderedDataInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public OrderedDataInputStream(byte[] v) {
        this(new ByteArrayInputStream(v), ByteOrder.BIG_ENDIAN);
        // Only array input has a known size, so length is set after the delegated constructor has
        // left it at -1.
        this.length = v.length;
    }

    public OrderedDataInputStream(InputStream in, ByteOrder byteOrder) {
        this.stream = new DataInputStream(in);
        // Marks the wrapped stream at its start; this class's own mark and reset always throw.
        stream.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
        // A nested instance of this class passes its length through; any other stream leaves it at
        // -1.
        this.length = in instanceof OrderedDataInputStream ? ((OrderedDataInputStream) in).length : -1;
    }

    @Override
    public final int available() throws IOException {
        return stream.available();
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        this.position += 1;
        return stream.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position += 1;
        return stream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position += 1;
        int read = stream.read();
        // Unlike read, a -1 from the stream becomes an EOFException instead of a byte value.
        if (read < 0) throw new EOFException();
        return (byte) read;
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return stream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so byteOrder and the eight-byte position count apply.
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        // Goes through readInt, so byteOrder and the four-byte position count apply.
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position = buffer.length + this.position;
        // Position grows by the full buffer length, because readFully either fills the whole array
        // or throws.
        stream.readFully(buffer);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        InputStream dis = this.stream;
        int i = dis.read();
        int i2 = dis.read();
        int i3 = dis.read();
        int i4 = dis.read();
        // Each read returns 0 to 255, or -1 at end of stream, so the OR is negative exactly when
        // any byte is missing.
        if ((i | i2 | i3 | i4) >= 0) {
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                // Bytes 01 02 03 04 give 0x04030201 here and 0x01020304 in big-endian order.
                return (i4 << 24) + (i3 << 16) + (i2 << 8) + i;
            } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (i << 24) + (i2 << 16) + (i3 << 8) + i4;
            } else {
                // ByteOrder has only the two constants, so this branch is reached only when
                // byteOrder is null; Errors.invalidValue is called, and 0 is returned if it comes
                // back.
                Errors.invalidValue(byteOrder, "Invalid byte order: ");
                return 0;
            }
        }
        throw new EOFException();
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        InputStream dis = this.stream;
        int i = dis.read();
        int i2 = dis.read();
        int i3 = dis.read();
        int i4 = dis.read();
        int i5 = dis.read();
        int i6 = dis.read();
        int i7 = dis.read();
        int i8 = dis.read();
        if ((i | i2 | i3 | i4 | i5 | i6 | i7 | i8) >= 0) {
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                // Each byte is widened to long before shifting, because an int shift by 56 would
                // use only the low five bits of the count and lose the high bytes.
                return ((long) i8 << 56) + ((long) i7 << 48) + ((long) i6 << 40) + ((long) i5 << 32)
                        + ((long) i4 << 24) + ((long) i3 << 16) + ((long) i2 << 8) + (long) i;
            } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return ((long) i << 56) + ((long) i2 << 48) + ((long) i3 << 40) + ((long) i4 << 32)
                        + ((long) i5 << 24) + ((long) i6 << 16) + ((long) i7 << 8) + (long) i8;
            } else {
                Errors.invalidValue(byteOrder, "Invalid byte order: ");
                return 0L;
            }
        }
        throw new EOFException();
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        InputStream dis = this.stream;
        int i = dis.read();
        int i2 = dis.read();
        if ((i | i2) >= 0) {
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                return (short) ((i2 << 8) + i);
            } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                // The cast to short sign-extends: big-endian bytes FF FE give -2 here, while
                // readUnsignedShort returns 65534 for them.
                return (short) ((i << 8) + i2);
            } else {
                Errors.invalidValue(byteOrder, "Invalid byte order: ");
                return 0;
            }
        }
        throw new EOFException();
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return stream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position += 1;
        return stream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        InputStream dis = this.stream;
        int i = dis.read();
        int i2 = dis.read();
        if ((i | i2) >= 0) {
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                return (i2 << 8) + i;
            } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (i << 8) + i2;
            } else {
                Errors.invalidValue(byteOrder, "Invalid byte order: ");
                return 0;
            }
        }
        throw new EOFException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    // Skips by seeking when possible, otherwise by reading into a scratch buffer.
    public final void skipFully(int byteCount) throws IOException {
        int totalSkipped = 0;
        while (totalSkipped < byteCount) {
            // skip may move fewer bytes than asked, or none; a result of 0 or less falls back to
            // reading.
            int skipped = (int) stream.skip(byteCount - totalSkipped);
            if (skipped <= 0) {
                if (buffer == null) {
                    // The scratch buffer is allocated on first need and kept for later skips.
                    buffer = new byte[8192];
                }
                // Reads at most 8192 bytes per pass, so skipping 10000 when skip returns 0 reads
                // 8192 and then 1808.
                int readLimit = Math.min(8192, byteCount - totalSkipped);
                skipped = stream.read(buffer, 0, readLimit);
                if (skipped == -1) {
                    throw new EOFException("Reached EOF while skipping " + byteCount + " bytes.");
                }
            }
            totalSkipped += skipped;
        }
        // Position advances once, by the whole count, after all the bytes are skipped.
        this.position += totalSkipped;
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.position += length;
        stream.readFully(buffer, offset, length);
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int bytesRead = stream.read(bytes, offset, length);
        // Only positive counts move position, so a -1 at end of stream leaves it unchanged.
        if (bytesRead > 0) this.position += bytesRead;
        return bytesRead;
    }
}
