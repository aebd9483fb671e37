/*
 * Reads zip archives through a DataSource without java.util.zip's own file parsing, except in
 * open. readZipCentralDirectory finds the end record in the archive's tail and turns each central
 * directory record into an ArchiveEntry. Entries then go either to readZipEntry, which inflates a
 * plain entry whole into a byte array using a caller-owned InflaterContext, or to openEntryStream,
 * which returns a lazy stream and handles ZipCrypto and WinZip AES decryption. Both paths first
 * resolve the entry's data start with localDataOffset, which caches it on the entry.
 * canDecryptWithPassword tests a password by opening one encrypted entry through openEntryStream.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.nio.charset.Charset;

/**
 * The app's own zip reader over a {@link DataSource}: central directory, local headers, STORED and
 * DEFLATE entries, ZipCrypto and WinZip AES decryption. Its statics were merged into ReaderUtils
 * and PageTurnUtils by the shrinker and are moved back here.
 */
public final class ZipFiles {
    /**
     * One dummy byte that readZipEntry feeds a raw (nowrap) Inflater after the real input is used
     * up, since such an inflater may need an extra input byte before it reports finished.
     */
    public static final byte[] inflaterPadding;

    static {
        inflaterPadding = new byte[]{0};
    }

    /**
     * The central directory does not hold the local header's extra length, which can differ from
     * the central one, so the 30-byte local header is read once and the result is stored in
     * e.dataOffset; a negative dataOffset means not yet resolved.
     */
    public static long localDataOffset(DataSource g, ArchiveEntry e) throws IOException {
        long dataOffset = e.dataOffset;
        if (dataOffset >= 0L) {
            return dataOffset;
        }
        byte[] lfh = g.readBytes(30, e.localHeaderOffset);
        // The local header signature must match; bytes 26 and 28 hold the name and extra lengths.
        // With a header at 100, a 10-byte name and 4 extra bytes, the data starts at 100 + 30 + 10
        // + 4 = 144.
        if (readUInt32LE(0, lfh) == 67324752L) {
            int nameLen = readUInt16LE(26, lfh);
            int extraLen = readUInt16LE(28, lfh);
            return e.dataOffset = e.localHeaderOffset + 30L + nameLen + extraLen;
        }
        throw new IOException("LFH 损坏: ".concat(e.name));
    }

    /**
     * The returned stream reads lazily from the window over the entry's compressed bytes, and the
     * caller must close it so any Inflater is ended. derivedKeyCache may be null; when given, it
     * maps a salt's hex text to the AesKeyMaterial derived for it.
     */
    public static InputStream openEntryStream(
            DataSource g, ArchiveEntry e,
            String password, HashMap derivedKeyCache) throws IOException {

        long size = e.compressedSize;
        int method = e.method;
        long dataOff = localDataOffset(g, e);
        ZipEntryWindow win = new ZipEntryWindow(g, dataOff, e.compressedSize);
        byte[] pwdBytes;
        if (password != null) {
            pwdBytes = password.getBytes(TextCharsets.UTF_8);
        } else if (e.isEncrypted() || method == 99) {
            throw new IOException("加密压缩包需要密码");
        } else {
            pwdBytes = null;
        }

        // For AES the real compression method sits in the extra field, so the extra records are
        // walked as (id, length, data) until the AES one is found. A truncated record or an
        // unknown key strength stops the walk and leads to the missing-extra error.
        if (method == 99) {
            AesExtraField aesExtra = null;
            byte[] extra = e.extra;
            int pos = 0;
            while (pos + 4 <= extra.length) {
                int hid = (extra[pos] & 0xff) | ((extra[pos + 1] & 0xff) << 8);
                int dlen = (extra[pos + 2] & 0xff) | ((extra[pos + 3] & 0xff) << 8);
                if (pos + 4 + dlen > extra.length) break;
                if (hid == 0x9901 && dlen >= 7) {
                    // AES extra data: version (2), vendor id (2), key strength (1), compression method (2)
                    int off = pos + 4;
                    int strength = extra[off + 4] & 0xff;
                    int keyBits = 0;
                    switch (strength) {
                        case 1: keyBits = 128; break;
                        case 2: keyBits = 192; break;
                        case 3: keyBits = 256; break;
                    }
                    if (keyBits == 0) break;
                    int actualMethod = (extra[off + 5] & 0xff) | ((extra[off + 6] & 0xff) << 8);
                    aesExtra = new AesExtraField(keyBits, actualMethod);
                    break;
                }
                pos += 4 + dlen;
            }
            if (aesExtra == null) {
                throw new IOException("AES extra 缺失: ".concat(e.name));
            }

            int keyBits = aesExtra.keyBits;
            // The salt is keyBits/16 bytes: 8 for 128-bit, 12 for 192-bit and 16 for 256-bit keys.
            // It is followed by a 2-byte password verifier, so 256-bit data starts with an 18-byte
            // prefix.
            int saltLen = keyBits / 16;
            int prefixLen = saltLen + 2;
            byte[] prefix = new byte[prefixLen];
            int off = 0;
            while (off < prefixLen) {
                int rd = win.read(prefix, off, prefixLen - off);
                if (rd < 0) {
                    throw new IOException("数据不足");
                }
                off += rd;
            }
            byte[] salt = ByteArrayUtils.copyOfRange(prefix, 0, saltLen);

            AesKeyMaterial keys;
            if (derivedKeyCache != null) {
                // The salt becomes two hex digits per byte, joined with empty separators, so the
                // cache lookup works on a String key.
                StringBuilder sb = new StringBuilder();
                sb.append((CharSequence) "");
                int i = 0;
                for (byte b2 : salt) {
                    i++;
                    if (i > 1) sb.append((CharSequence) "");
                    sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{b2}, 1)));
                }
                sb.append((CharSequence) "");
                String cacheKey = sb.toString();

                Object cached = derivedKeyCache.get(cacheKey);
                if (cached == null) {
                    pwdBytes.getClass();
                    cached = MathUtils.deriveKey(keyBits, pwdBytes, salt);
                    derivedKeyCache.put(cacheKey, cached);
                }
                keys = (AesKeyMaterial) cached;
            } else {
                pwdBytes.getClass();
                keys = MathUtils.deriveKey(keyBits, pwdBytes, salt);
            }

            // A verifier that differs from the derived one ends the call before any data is
            // decrypted. This is what canDecryptWithPassword catches to return false.
            byte[] expect = ByteArrayUtils.copyOfRange(prefix, saltLen, prefixLen);
            if (!Arrays.equals(expect, keys.verifier)) {
                throw new WrongPasswordException();
            }

            // The cipher text runs from just after the prefix and leaves out the 10-byte
            // authentication code at the end. With 256-bit keys and 1000 compressed bytes, that is
            // 1000 - 16 - 12 = 972 bytes.
            long cipherStart = dataOff + saltLen + 2;
            long cipherLen = size - saltLen - 12;
            ZipEntryWindow cipher = new ZipEntryWindow(g, cipherStart, cipherLen);
            AesCtrInputStream aes = new AesCtrInputStream(cipher, keys.key);
            if (aesExtra.compressionMethod == 8) {
                Inflater inf = new Inflater(true);
                return endOnClose(aes, inf);
            }
            return aes;
        }

        if (e.isEncrypted()) {
            Object table = ZipCryptoKeys.TABLE;
            pwdBytes.getClass();
            // ZipCrypto keys start from the fixed initial values and take in each password byte in
            // order before the 12-byte encryption header is decrypted.
            ZipCryptoKeys keys = new ZipCryptoKeys();
            keys.key0 = 0x12345678L;
            keys.key1 = 0x23456789L;
            keys.key2 = 0x34567890L;
            for (byte b : pwdBytes) {
                keys.updateKeys(0xffL & b);
            }

            byte[] hdr = new byte[12];
            byte[] enc = new byte[12];
            int off = 0;
            while (off < 12) {
                int rd = win.read(enc, off, 12 - off);
                if (rd < 0) {
                    throw new IOException("数据不足");
                }
                off += rd;
            }
            for (int i = 0, o = 0; i < 12; i++) {
                hdr[o++] = (byte) keys.decryptByte(enc[i]);
            }

            // The last decrypted header byte is compared with three candidates: the CRC's high
            // byte, the size's high byte (only when flag bit 3 is set, else -1, which no byte
            // matches) and the modification time's high byte. A match with any one of them is
            // accepted, so a wrong password can still pass here about one time in 256.
            int check1 = hdr[11] & 0xFF;
            int crcHi = (int) ((e.crc >>> 24) & 0xFFL);
            int sizeHi = (e.flags & 0x8) != 0 ? (int) ((e.size >>> 24) & 0xFFL) : -1;
            int modTime = (e.modTime >>> 8) & 0xFF;
            if (check1 != crcHi && check1 != sizeHi && check1 != modTime) {
                throw new WrongPasswordException();
            }

            // Decryption continues from the same key state after the header, so the cipher stream
            // begins 12 bytes into the data and is 12 bytes shorter than the stored size.
            long cipherStart = dataOff + 12;
            long cipherLen = size - 12;
            ZipEntryWindow cipher = new ZipEntryWindow(g, cipherStart, cipherLen);
            ZipDecryptStream zd = new ZipDecryptStream(cipher, keys);
            if (method == 8) {
                Inflater inf = new Inflater(true);
                return endOnClose(zd, inf);
            }
            return zd;
        }

        // Neither encrypted nor AES: the window itself is the stream, wrapped in a raw inflater
        // when the method is 8.
        if (method == 8) {
            Inflater inf = new Inflater(true);
            return endOnClose(win, inf);
        }
        return win;
    }

    /**
     * An InflaterInputStream given its own Inflater does not end it on close, so close is
     * overridden to end it in a finally block even when super.close throws. The 65536 is the input
     * buffer size.
     */
    private static InputStream endOnClose(InputStream in, final Inflater inf) {
        return new InflaterInputStream(in, inf, 65536) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    inf.end();
                }
            }
        };
    }

    /**
     * Only the first encrypted entry is tried; with no encrypted entry, any password is accepted.
     * Reading one byte forces the header check and the start of inflation, so a wrong key can also
     * surface as a ZipException.
     */
    public static boolean canDecryptWithPassword(DataSource g, List entries, String password) {
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object candidate = it.next();
            if (((ArchiveEntry) candidate).isEncrypted()) {
                ArchiveEntry encrypted = (ArchiveEntry) candidate;
                try {
                    InputStream is = openEntryStream(g, encrypted, password, null);
                    try {
                        is.read();
                    } catch (Throwable t) {
                        Closeables.closeFinally(is, t);
                        throw t;
                    }
                    is.close();
                    return true;
                } catch (WrongPasswordException e) {
                    return false;
                } catch (ZipException e) {
                    // The header check passed by chance, but what the password decrypts does not
                    // inflate.
                    return false;
                } catch (IOException e) {
                    // Data cut short or a failed read says nothing of the password; the page's own
                    // read reports it.
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * The result is a long so that values at or above 2^31 stay positive; each byte is masked
     * before shifting.
     */
    public static long readUInt32LE(int offset, byte[] buf) {
        return ((long) (buf[offset] & 0xFF))
                | ((long) (buf[offset + 1] & 0xFF) << 8)
                | ((long) (buf[offset + 2] & 0xFF) << 16)
                | ((long) (buf[offset + 3] & 0xFF) << 24);
    }

    public static ArrayList<ArchiveEntry> readZipCentralDirectory(DataSource source, long fileLength) throws IOException {
        // The end record is 22 bytes plus a comment of at most 65535 bytes, so the last 66000
        // bytes always hold it. A file shorter than that is read whole: for 1000 bytes, tailStart
        // is 0 and the backward scan starts at offset 978.
        int tailLength = (int) Math.min(fileLength, 66000L);
        long tailStart = fileLength - tailLength;
        byte[] tail = source.readBytes(tailLength, tailStart);
        int eocd = tail.length - 22;
        while (true) {
            if (eocd < 0) {
                eocd = -1;
                break;
            }
            // The scan runs backwards, so the end record signature nearest the end of the file
            // wins.
            if (tail[eocd] == 80 && tail[eocd + 1] == 75 && tail[eocd + 2] == 5 && tail[eocd + 3] == 6) {
                break;
            }
            eocd--;
        }
        if (eocd >= 0) {
            int entryCount = readUInt16LE(eocd + 10, tail);
            long directorySize = readUInt32LE(eocd + 12, tail);
            long directoryOffset = readUInt32LE(eocd + 16, tail);
            // All-ones values for count, size or offset mark a zip64 archive, which is refused by
            // the exception below.
            if (entryCount != 65535 && directorySize != 4294967295L && directoryOffset != 4294967295L) {
                Charset charset = ZipNames.DEFAULT_CHARSET;
                byte[] directory;
                // When the directory lies wholly inside the tail before the end record, it is
                // sliced from the tail bytes; otherwise it is read with a second call.
                if (directoryOffset >= tailStart && directoryOffset + directorySize <= eocd + tailStart) {
                    directory = ByteArrayUtils.copyOfRange(tail, (int) (directoryOffset - tailStart), eocd);
                } else {
                    directory = source.readBytes((int) directorySize, directoryOffset);
                }
                ArrayList list = new ArrayList<>(entryCount);
                int pos = 0;
                for (int index = 0; index < entryCount; index++) {
                    int nameStart = pos + 46;
                    // Each record has a 46-byte fixed part. A record whose fixed part runs past
                    // the directory, or whose signature differs, fails the whole listing.
                    if (nameStart > directory.length || readUInt32LE(pos, directory) != 33639248L) {
                        throw new IOException("中央目录损坏");
                    }
                    int flags = readUInt16LE(pos + 8, directory);
                    int method = readUInt16LE(pos + 10, directory);
                    int modTime = readUInt16LE(pos + 12, directory);
                    long crc = readUInt32LE(pos + 16, directory);
                    long compressedSize = readUInt32LE(pos + 20, directory);
                    long uncompressedSize = readUInt32LE(pos + 24, directory);
                    int nameLength = readUInt16LE(pos + 28, directory);
                    int extraLength = readUInt16LE(pos + 30, directory);
                    int commentLength = readUInt16LE(pos + 32, directory);
                    long localHeaderOffset = readUInt32LE(pos + 42, directory);
                    int extraStart = nameStart + nameLength;
                    byte[] nameBytes = ByteArrayUtils.copyOfRange(directory, nameStart, extraStart);
                    byte[] extra = ByteArrayUtils.copyOfRange(directory, extraStart, extraStart + extraLength);
                    list.add(new ArchiveEntry(ZipNames.decodeName(flags, nameBytes, extra), flags, method, crc, compressedSize, uncompressedSize, localHeaderOffset, extra, modTime));
                    // The next record starts after the fixed part, name, extra and comment. A
                    // record with a 20-byte name, 4 extra bytes and no comment advances pos by 70.
                    pos += nameLength + 46 + extraLength + commentLength;
                }
                return list;
            }
            throw new IOException("zip64 暂不支持");
        }
        throw new IOException("EOCD 未找到（非 zip 或已损坏）");
    }

    public static int readUInt16LE(int offset, byte[] buf) {
        int low = buf[offset] & 0xff;
        return (buf[offset + 1] & 0xff) << 8 | low;
    }

    /**
     * Reads one whole entry into memory. context supplies a reusable Inflater, an input buffer and
     * a scratch array of at least one byte, so one context must not be shared by concurrent calls.
     */
    public static byte[] readZipEntry(DataSource source, ArchiveEntry entry, long archiveLength, InflaterContext context)
            throws IOException {
        long size = entry.size;
        int method = entry.method;
        long compressedSize = entry.compressedSize;
        String name = entry.name;
        if (entry.isEncrypted() || method == 99) {
            throw new ZipEntryException("\u52a0\u5bc6 entry: ".concat(name));
        }
        if (method != 0 && method != 8) {
            throw new ZipEntryException(StringJoins.formatWithInt("method=", ": ", method, name));
        }
        if (size < 0L || compressedSize < 0L) {
            throw new ZipEntryException("\u5c3a\u5bf8\u672a\u77e5: ".concat(name));
        }
        // Sizes above 256 MiB are refused before any array is allocated.
        if (size > 268435456L || size > 2147483647L) {
            throw new ZipEntryException("entry \u8d85\u4e0a\u9650\uff08" + size + "B\uff09: " + name);
        }
        long position = localDataOffset(source, entry);
        // The compressed range must end within archiveLength, which is checked before any read.
        if (position < 0L || position > archiveLength - compressedSize) {
            throw new ZipException("entry \u6570\u636e\u533a\u8d8a\u754c: ".concat(name));
        }
        if (method == 0) {
            if (compressedSize != size) {
                throw new ZipException("STORED \u5c3a\u5bf8\u4e0d\u7b26: ".concat(name));
            }
            int length = (int) size;
            byte[] data = new byte[length];
            readFully(source, position, data, length);
            return data;
        }
        int length = (int) size;
        byte[] output = new byte[length];
        Inflater inflater = context.inflater;
        byte[] buffer = context.buffer;
        inflater.reset();
        // Sources that prefer whole reads get the compressed data, from 1 byte up to 8 MiB, in one
        // read. compressedSize is then set to 0 so the loop below reads nothing more from the
        // source.
        if (source.preferWholeRead() && 1L <= compressedSize && compressedSize < 8388609L) {
            int compressedLength = (int) compressedSize;
            byte[] compressed = new byte[compressedLength];
            readFully(source, position, compressed, compressedLength);
            inflater.setInput(compressed);
            position += (long) compressedLength;
            compressedSize = 0L;
        }
        int written = 0;
        int paddingSupplied = 0;
        try {
            while (true) {
                if (inflater.needsInput()) {
                    // Input is refilled in chunks of at most buffer.length until the compressed
                    // bytes are used up. After that comes one padding byte, and then an error if
                    // the inflater still has not finished.
                    if (compressedSize > 0L) {
                        int chunk = (int) Math.min(compressedSize, buffer.length);
                        readFully(source, position, buffer, chunk);
                        inflater.setInput(buffer, 0, chunk);
                        long chunkLength = chunk;
                        position += chunkLength;
                        compressedSize -= chunkLength;
                    } else if (paddingSupplied == 0) {
                        // feed a single padding byte once the compressed data is used up
                        inflater.setInput(inflaterPadding, 0, 1);
                        paddingSupplied = 1;
                    } else if (!inflater.finished()) {
                        throw new ZipException("DEFLATE \u6d41\u622a\u65ad: " + name);
                    }
                }
                // Once the declared size is filled, a one-byte probe into scratch must yield
                // nothing and the inflater must report finished. This rejects entries whose data
                // inflates to more than the central directory says.
                if (written >= length) {
                    if (inflater.inflate(context.scratch, 0, 1) != 0) {
                        throw new ZipException("\u89e3\u538b\u8f93\u51fa\u8d85\u51fa\u4e2d\u592e\u76ee\u5f55\u58f0\u660e: "
                                + name);
                    }
                    if (!inflater.finished()) {
                        throw new ZipException("DEFLATE \u7ed3\u675f\u6001\u5f02\u5e38: " + name);
                    }
                    break;
                }
                int inflated = inflater.inflate(output, written, length - written);
                written += inflated;
                if (inflater.finished()) {
                    break;
                }
                if (inflater.needsDictionary()) {
                    throw new ZipException("DEFLATE \u9700\u8981\u5b57\u5178: " + name);
                }
                // No output while the inflater still holds input means it can make no progress, so
                // the loop stops with an error instead of spinning.
                if (inflated == 0 && !inflater.needsInput()) {
                    throw new ZipException("Inflater \u505c\u6ede: " + name);
                }
            }
            // A stream that finishes early, for example 900 of 1000 declared bytes, fails here.
            if (written != length) {
                throw new ZipException("\u89e3\u538b\u5c3a\u5bf8\u4e0d\u7b26 expected=" + length + " actual=" + written + ": "
                        + name);
            }
            return output;
        } catch (DataFormatException e) {
            throw new ZipException(StringJoins.concatAll("DEFLATE \u6570\u636e\u635f\u574f: ", e.getMessage(), " (", name, ")"));
        }
    }

    /**
     * Short reads are looped over. A read of zero or fewer bytes ends with an EOFException naming
     * the start position and how many bytes were read.
     */
    public static void readFully(DataSource source, long position, byte[] target, int length) throws EOFException {
        long current = position;
        int remaining = length;
        int offset = 0;
        while (remaining > 0) {
            int read = source.readAt(current, target, offset, remaining);
            if (read <= 0) {
                throw new EOFException("zip \u6570\u636e\u4e0d\u8db3 @" + position + " +" + (length - remaining));
            }
            current += (long) read;
            offset += read;
            remaining -= read;
        }
    }

    /** A java.util.zip handle on a local zip, its names read as {@link ZipNames} reads them. */
    public static ZipFile open(File file) throws IOException {
        // The same default charset as ZipNames is passed, so names in this handle decode with that
        // charset rather than the ZipFile default.
        return new ZipFile(file, ZipFile.OPEN_READ, ZipNames.DEFAULT_CHARSET);
    }
}
