/*
 * Builds the constant pool of a JVM class file in a growing byte array. addUtf8, addClass and
 * addNameAndType each append one entry in class-file layout (a tag byte, then big-endian fields)
 * and return its index, taken from constantCount. UTF-8 and class entries are deduplicated through
 * the ObjToIntMap indices. Every index that addUtf8 or addClass returns is also recorded with its
 * string and tag in stringByIndex and tagByIndex. addClass and addNameAndType call addUtf8 first,
 * so the name strings get their entries before the entry that refers to them.
 */
package unnamed;

import org.mozilla.javascript.ObjToIntMap;
import org.mozilla.javascript.UintMap;

public final class ConstantPoolBuilder {
    public byte[] bytes;
    public UintMap stringByIndex;
    public ObjToIntMap classIndices;
    public ObjToIntMap utf8Indices;
    public int constantCount;
    public int byteCount;
    public ClassBytesWriter charHolder;
    public ObjToIntMap nameIndices;
    public UintMap tagByIndex;

    public UintMap positionMap;
    public ObjToIntMap typeIndices;

    // Returns the index at which the encoded UTF-8 length of value would exceed 65535 bytes
    public static int findUtf8Limit(int startIndex, int endIndex, String value) {
        // No char needs more than 3 bytes, so if the whole slice fits at 3 bytes per char it fits
        // outright; e.g. 21845 chars × 3 = 65535 returns endIndex at once.
        int limit = 65535;
        if ((endIndex - startIndex) * 3 <= limit) {
            return endIndex;
        }
        for (int i = startIndex; i != endIndex; i++) {
            int c = value.charAt(i);
            // Chars 1..127 cost one byte; NUL is charged two bytes, like the other chars below
            // 2047, because class files encode it in two bytes.
            if (c != 0 && c <= 127) {
                --limit;
            } else if (c < 2047) {
                limit -= 2;
            } else {
                limit -= 3;
            }
            if (limit < 0) {
                return i;
            }
        }
        return endIndex;
    }

    public final short addClass(String name) {
        int classId = classIndices.get(name, -1);
        if (classId == -1) {
            String internalName = name;
            // 46 is '.', so a dotted name such as java.lang.String is looked up and stored as
            // java/lang/String.
            if (name.indexOf(46) > 0) {
                // Process as Java name
                internalName = name.replace('.', '/');
                classId = classIndices.get(internalName, -1);
                if (classId != -1) {
                    // Make allowance for specifying class with 'period' or 'slash'
                    classIndices.put(name, classId);
                }
            }
            if (classId == -1) {
                short nameIndex = addUtf8(internalName);
                // Three bytes: tag 7 (CONSTANT_Class) followed by the two-byte index of the name's
                // UTF-8 entry.
                ensureCapacity(3);
                byte[] bytes = this.bytes;
                int index = byteCount;
                byteCount = index + 1;
                bytes[index] = 7;
                byteCount = ClassBytesWriter.writeShort(nameIndex, byteCount, bytes);

                classId = constantCount++;
                classIndices.put(internalName, classId);
                if (!name.equals(internalName)) {
                    // Make allowance for specifying class with 'period' or 'slash'
                    classIndices.put(name, classId);
                }
            }
        }
        // This runs on both the new path and the already-known path, so the index maps back to the
        // spelling passed in the latest call.
        stringByIndex.put(classId, name);
        tagByIndex.put(classId, 7);
        return (short) classId;
    }

    // 类似于CONSTANT_NameAndType_info
    public final short addNameAndType(String name, String type) {
        // Each call appends a new 5-byte entry (tag 12, name index, type index) without looking
        // for an identical earlier pair, so repeated pairs get separate indices.
        short nameIndex = addUtf8(name);
        short typeIndex = addUtf8(type);
        ensureCapacity(5);
        byte[] bytes = this.bytes;
        int index = byteCount;
        byteCount = index + 1;
        bytes[index] = 12;
        byteCount = ClassBytesWriter.writeShort(nameIndex, byteCount, bytes);
        byteCount = ClassBytesWriter.writeShort(typeIndex, byteCount, this.bytes);

        tagByIndex.put(constantCount, 12);
        return (short) constantCount++;
    }

    // 添加一个CONSTANT_Utf8_info的常量，并返回引用索引，超过65535为0
    public final short addUtf8(String name) {
        byte error = 0;
        int utf8Id = this.utf8Indices.get(name, -1);
        if (utf8Id == -1) {
            int nameLength = name.length();
            if (nameLength <= 65535) {
                // Reserves the worst case up front (a 3-byte header plus 3 bytes per char), so the
                // encoding loop below never has to grow the array.
                this.ensureCapacity(3 + 3 * nameLength);
                int length;
                // Tag 1 goes first; the two length bytes at byteCount+1 and byteCount+2 are filled
                // only once the encoded size is known.
                this.bytes[this.byteCount] = 1;
                length = this.byteCount + 3;
                ClassBytesWriter charHolder = this.charHolder;
                char[] chars = charHolder.charBuffer;
                if (nameLength > chars.length) {
                    char[] tmp = new char[nameLength > (2 * chars.length) ? nameLength : (2 * chars.length)];
                    charHolder.charBuffer = tmp;
                    chars = tmp;
                }
                name.getChars(0, nameLength, chars, 0);
                for (int i = 0; i != nameLength; ++i) {
                    int c = chars[i];
                    // NUL and chars up to 2047 take two bytes and higher chars take three; e.g.
                    // 'é' (233) becomes 0xC3 0xA9 and NUL becomes 0xC0 0x80.
                    if (c == 0 || c > 127) {
                        if (c > 2047) {
                            this.bytes[length] = (byte)(224 | c >> 12);
                            byte[] bytes = this.bytes;
                            int length2 = length + 1;
                            bytes[length2] = (byte)(128 | (63 & c >> 6));
                            bytes[length2 + 1] = (byte)(128 | (c & 63));
                            length = length2 + 2;
                        } else {
                            this.bytes[length] = (byte)(192 | c >> 6);
                            this.bytes[length + 1] = (byte)(128 | (c & 63));
                            length += 2;
                        }
                    } else {
                        this.bytes[length] = (byte)c;
                        ++length;
                    }
                }
                // Turns the write position back into the encoded byte count; byteCount advances
                // only when the string fits, so an oversized string is not added to the pool.
                length = length - (this.byteCount + 3);
                if (length <= 65535) {
                    this.bytes[this.byteCount + 1] = (byte)(length >>> 8);
                    this.bytes[this.byteCount + 2] = (byte)length;
                    this.byteCount = length + this.byteCount + 3;
                    utf8Id = this.constantCount++;
                    this.utf8Indices.put(name, utf8Id);
                    error = 0;
                } else {
                    error = 1;
                }
            } else {
                error = 1;
            }
            if (error != 0) {
                // Reached for a name longer than 65535 chars or one whose encoding exceeds 65535
                // bytes; 0 is returned if Preconditions.fail returns.
                Preconditions.fail("Too big string");
                return 0;
            }
        }
        this.stringByIndex.put(utf8Id, name);
        this.tagByIndex.put(utf8Id, 1);
        return (short)utf8Id;
    }

    public final void ensureCapacity(int capacity) {
        if (this.byteCount + capacity > this.bytes.length) {
            // Grows to the larger of the required size and twice the current length, copying only
            // the byteCount bytes already written.
            byte[] tmp = new byte[this.byteCount + capacity > 2 * this.bytes.length ?
                    this.byteCount + capacity : 2 * this.bytes.length];
            System.arraycopy(this.bytes, 0, tmp, 0, this.byteCount);
            this.bytes = tmp;
        }
    }
}
