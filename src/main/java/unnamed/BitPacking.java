package unnamed;

public abstract class BitPacking
{
    public static final int ZERO = 0;
    /**
     * Both halves hold the raw bit pattern of Float.NaN.
     */
    public static final long NAN_BITS = packFloatBits(Float.NaN, Float.NaN);

    // The first value's raw bits go into the upper 32 bits, the second value's into the lower 32 bits.
    public static long packFloatBits(float low, float high)
    {
        long h = (long) Float.floatToRawIntBits(low);
        long l = (long) Float.floatToRawIntBits(high);
        // The mask stops a negative float's sign extension from filling the upper 32 bits.
        return h << 32 | (l & 0xFFFFFFFFL);
    }
}
