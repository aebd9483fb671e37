package unnamed;
import okio.BufferedSource;

import java.io.EOFException;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 复用的状态容器：1=可扩展的长位集，2=头部读取游标，3=键记录，4=拖动偏移累计，其余持有 HashMap。
 */
public final class BitSet2 {

    /** 2=BufferedSource 解析游标(bits 为剩余可读长度, 读头时递减) */
    public final byte kind;
    /**
     * Kind 1 holds the next 64-bit chunk (BitSet2). Kind 2 holds a BufferedSource, kind 3 a String
     * key, kind 4 a GestureOrientation, and other kinds a HashMap.
     */
    public Object delegate;
    /**
     * Kind 1 holds bits 0 to 63. Kind 2 holds the remaining read budget, kind 3 a version, and
     * kind 4 the packed accumulated offset.
     */
    public long bits;



    public BitSet2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                bits = 0L;
                break;
            case 3:
                break;
            default:
                delegate = new HashMap<>();
                break;
        }
    }



    public boolean matches(LoadToken expected) {
        // Kind 3 only. Equal key, null-safe, and equal version.
        return Intrinsics.areEqual((String) delegate, expected.key) && bits == expected.version;
    }


    /**
     * Adds this move to the running total. Returns null until the distance along the locked axis,
     * or the full distance when there is no axis, reaches the slop. It does not reset the total.
     */
    public Object computeSwipeOffset(PointerState ps, float slopPx) {
        long delta = DimensionValue.minus(ps.position, ps.previousPosition);
        long total = DimensionValue.plus(bits, delta);
        bits = total;

        GestureOrientation orientation = (GestureOrientation) delegate;
        GestureOrientation horizontal = GestureOrientation.Horizontal;

        float axis = orientation == null
                ? DimensionValue.getDistance(total)
                : Math.abs(orientation == horizontal ? DimensionValue.getX(total) : DimensionValue.getY(total));
        if (axis < slopPx) {
            return null;
        }

        long current = bits;
        long next;
        if (orientation == null) {
            float length = DimensionValue.getDistance(current);
            // High 32 bits hold x and low 32 bits hold y. For a total of (30,40), length 50 and
            // slop 20, the unit vector is (0.6,0.8) and the result is (18,24).
            float x = Float.intBitsToFloat((int) (current >> 32)) / length;
            float y = Float.intBitsToFloat((int) (current & 0xffffffffL)) / length;
            long high = Float.floatToRawIntBits(x);
            long slop = DimensionValue.times(slopPx, Float.floatToRawIntBits(y) & 0xffffffffL | high << 32);
            next = DimensionValue.minus(bits, slop);
        } else {
            float primary = orientation == horizontal ? DimensionValue.getX(current) : DimensionValue.getY(current);
            long latest = bits;
            // signum makes the slop shrink the offset toward zero in either direction. For x = -30
            // and slop 20 the result is -10.
            float remaining = primary - Math.signum(orientation == horizontal ? DimensionValue.getX(latest) : DimensionValue.getY(latest)) * slopPx;
            long crossBits = bits;
            float secondary;
            if (orientation == horizontal) {
                secondary = DimensionValue.getY(crossBits);
            } else {
                secondary = DimensionValue.getX(crossBits);
            }
            next = orientation == horizontal
                    ? ComposeUtils3.packFloats(remaining, secondary)
                    : ComposeUtils3.packFloats(secondary, remaining);
        }

        return DimensionValue.box(next);
    }

    public void clearBit(int index) {
        // Each hop down the chain handles the next 64 indices.
        if (index >= 64) {
            BitSet2 h = (BitSet2) delegate;
            // Clearing past the chain's end does nothing and allocates no chunk.
            if (h != null) h.clearBit(index - 64);
        } else {
            bits &= ~(1L << index);
        }
    }


    public int countBitsBelow(int n) {
        BitSet2 sh = (BitSet2) delegate;
        if (sh == null) {
            long m = bits;
            // A shift by 64 wraps in Java, so n of 64 or more counts the whole word instead.
            return n < 64 ? Long.bitCount((1L << n) - 1 & m) : Long.bitCount(m);
        }
        if (n < 64) return Long.bitCount(bits & ((1L << n) - 1));
        return sh.countBitsBelow(n - 64) + Long.bitCount(bits);
    }
    public void ensureDelegate() {
        if ((BitSet2) delegate == null) delegate = new BitSet2((byte) 1);
    }

    public boolean getBit(int index) {
        if (index >= 64) {
            // Reading past the end allocates an empty chunk and returns false.
            ensureDelegate();
            return ((BitSet2) delegate).getBit(index - 64);
        } else {
            return (bits & (1L << (index))) != 0;
        }
    }



    /** Inserts a bit at index, shifting the higher bits up by one. */
    public void insertBit(int index, boolean v) {
        if (index >= 64) {
            ensureDelegate();
            ((BitSet2) delegate).insertBit(index - 64, v);
            return;
        }
        // Carry out the highest bit
        boolean carry = ((bits & (1L << (64 - 1))) != 0);
        long m = (1L << index) - 1;
        // Bits below index stay in place, and bits at index and above move up by one.
        bits = ((bits & ~m) << 1) | (bits & m);
        if (v) setBit(index);
        else clearBit(index);

        // Push the carry into the next delegate when there is a carry or a delegate
        if (carry || (BitSet2) delegate != null) {
            ensureDelegate();
            ((BitSet2) delegate).insertBit(0, carry);
        }
    }

    public Headers readHeaders() throws EOFException {
        final PathBuilder headersBuilder = new PathBuilder((byte) 0);

        // parse the headers
        for (;;) {
            // Kind 2 only. Each line's length is taken from the remaining budget, and an empty
            // line ends the headers.
            String line = ((BufferedSource)delegate).readLine(bits);
            bits -= line.length();
            if (line.length() == 0)
                break; // empty line
            // The search starts after the first char, so a leading ':' is never treated as the
            // separator. For example, ":path:x" gives the name ":path" and the value "x".
            int colon = StringUtils.indexOf(line, ':', 1, 4);
            if (colon != -1) {
                headersBuilder.add(line.substring(0, colon),
                        line.substring(colon + 1));
            } else if (line.charAt(0) == ':') {
                headersBuilder.add("", line.substring(1)); // Empty header name.
            } else {
                // A line without a colon is stored with an empty name and the whole line as its
                // value.
                headersBuilder.add("", line);
            }
        }
        return headersBuilder.build();
    }

    public boolean removeBit(int index) {
        if (index >= 64) {
            ensureDelegate();
            return ((BitSet2) delegate).removeBit(index - 64);
        } else {
            long m = 1L << index;
            boolean v = (bits & m) != 0;
            bits &= ~m;
            m--;
            // The bit at index was just cleared, so the rotation brings a 0 into bit 63.
            bits = (bits & m) | Long.rotateRight(bits & ~m, 1);
            BitSet2 h = (BitSet2) delegate;
            if (h != null) {
                // Refills bit 63 from the next chunk's bit 0, then shifts that chunk down.
                if (h.getBit(0)) setBit(64 - 1);
                ((BitSet2) delegate).removeBit(0);
            }
            return v;
        }
    }


    /**
     * Zeroes the whole chain but keeps its chunks allocated.
     */
    public void reset() {
        bits = 0;
        BitSet2 h = (BitSet2) delegate;
        if (h != null) h.reset();
    }


    public void setBit(int index) {
        if (index >= 64) {
            ensureDelegate();
            ((BitSet2) delegate).setBit(index - 64);
        } else {
            bits |= 1L << index;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Chunks print highest first, separated by "xx". Each chunk loses its leading
                // zeros.
                return delegate == null ? Long.toBinaryString(bits) :
                        (((BitSet2) delegate).toString() + "xx" + Long.toBinaryString(bits));
            default:
                return super.toString();
        }
    }

    /** 头部读取游标，最多读取 256 KiB */
    public BitSet2(BufferedSource source) {
        kind = 2;
        delegate = source;
        // A budget of 262144 = 256 × 1024 header characters.
        bits = 262144L;
    }

    public BitSet2(GestureOrientation orientation) {
        // A null orientation means the slop applies to the distance in any direction.
        kind = 4;
        delegate = orientation;
        bits = 0L;
    }

}
