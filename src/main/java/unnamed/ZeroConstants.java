/*
 * Holds one shared ZeroValue instance, built from BitPacking's integer zero.
 */
package unnamed;

public abstract class ZeroConstants
{
    public static final ZeroValue ZERO_VALUE = new ZeroValue(BitPacking.ZERO);
}
