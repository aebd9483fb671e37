/*
 * Converts between three-component colors and packed values for two kinds of space. Kind 0 treats
 * components as L*, a*, b* and converts them through FlagFactory.whitePoint with the piecewise CIE
 * L*a*b* curves. Any other kind passes components through after clamping them. pack and
 * getComponent build the X/Y and Z parts from L*a*b* input separately, while convertFrom goes the
 * other way from XYZ and hands the clamped result and alpha to SharedUtils.packColor. The range
 * getters report the same bounds every method clamps to.
 */
package unnamed;

// Kind 0 uses L*a*b* component ranges; any other kind clamps all components to [-2, 2].
public final class CieColorSpace extends ColorSpace2 {
    public final byte colorSpaceKind;

    public CieColorSpace(String name, long id, int transferParameters, byte kind) {
        super(name, transferParameters, id);
        this.colorSpaceKind = kind;
    }

    @Override
    public final float getMaxValue(int i) {
        switch (colorSpaceKind) {
            case 0:
                return i == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getMinValue(int i) {
        switch (colorSpaceKind) {
            case 0:
                return i == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    /**
     * Puts X (from L* and a*) in the high 32 bits and Y (from L* alone) in the low 32 bits. For
     * example, L*=50 and a*=0 give f=66/116≈0.569 for both, which is cubed to ≈0.184 and then
     * multiplied by the matching white point entry.
     */
    @Override
    public final long pack(float c0, float c1, float c2) {
        long high;
        long low;
        switch (colorSpaceKind) {
            case 0:
                float c02 = c0 < 0.0f ? 0.0f : c0;
                if (c02 > 100.0f) {
                    c02 = 100.0f;
                }
                if (c1 < -128.0f) {
                    c1 = -128.0f;
                }
                if (c1 > 128.0f) {
                    c1 = 128.0f;
                }
                float f = (c02 + 16.0f) / 116.0f;
                float f2 = f + (c1 * 0.002f);
                float fInvert1 = invert1(f2);
                float fInvert12 = invert1(f);
                float[] fArr = FlagFactory.whitePoint;
                high = Float.floatToRawIntBits(fInvert1 * fArr[0]);
                low = Float.floatToRawIntBits(fInvert12 * fArr[1]);
                break;
            default:
                float c03 = c0 < -2.0f ? -2.0f : c0;
                if (c03 > 2.0f) {
                    c03 = 2.0f;
                }
                if (c1 < -2.0f) {
                    c1 = -2.0f;
                }
                if (c1 > 2.0f) {
                    c1 = 2.0f;
                }
                high = Float.floatToRawIntBits(c03);
                low = Float.floatToRawIntBits(c1);
                break;
        }
        // The mask is needed because the int from floatToRawIntBits widens with sign extension. A
        // negative float such as -1.0f becomes 0xFFFFFFFFBF800000 and would overwrite the high
        // word when ORed in.
        return high << 32 | low & 0xffffffffL;
    }

    /**
     * Inverse of the L*a*b* companding curve: it cubes values above the threshold and uses the
     * straight-line segment below it.
     */
    private static final float invert1(float a) {
        return a > 0.20689656f ? a * a * a : (a - 0.13793103f) * 0.12841855f;
    }

    @Override
    public final float getComponent(float floatPositionX, float floatPositionY, float f) {
        switch (colorSpaceKind) {
            case 0:
                if (floatPositionX < 0.0f) {
                    floatPositionX = 0.0f;
                }
                float f2 = floatPositionX > 100.0f ? 100.0f : floatPositionX;
                if (f < -128.0f) {
                    f = -128.0f;
                }
                float f3 = f > 128.0f ? 128.0f : f;
                return invert1(((f2 + 16.0f) / 116.0f) - (f3 * 0.005f)) * FlagFactory.whitePoint[2];
            default:
                if (f < -2.0f) {
                    f = -2.0f;
                }
                return f > 2.0f ? 2.0f : f;
        }
    }

    /**
     * Forward curve that matches invert1: a cube root above the threshold and a straight line
     * below it.
     */
    private static final float invert2(float a) {
        return a > 0.008856452f ? (float) Math.cbrt(a) : (a * 7.787037f) + 0.13793103f;
    }

    @Override
    public final long convertFrom(float x, float y, float z, float a, ColorSpace2 colorSpace) {
        switch (colorSpaceKind) {
            case 0:
                float[] fArr = FlagFactory.whitePoint;
                // Dividing by the white point first makes the white point itself map to L*=100,
                // a*=0, b*=0, since each ratio is 1 and invert2(1) is 1.
                float fInvert2 = invert2(x / fArr[0]);
                float fInvert22 = invert2(y / fArr[1]);
                float fInvert23 = invert2(z / fArr[2]);
                float f = (116.0f * fInvert22) - 16.0f;
                float f2 = (fInvert2 - fInvert22) * 500.0f;
                float f3 = (fInvert22 - fInvert23) * 200.0f;
                // Clamping happens after conversion, so out-of-range XYZ input still lands inside
                // the bounds that getMinValue and getMaxValue report.
                if (f < 0.0f) {
                    f = 0.0f;
                }
                if (f > 100.0f) {
                    f = 100.0f;
                }
                if (f2 < -128.0f) {
                    f2 = -128.0f;
                }
                if (f2 > 128.0f) {
                    f2 = 128.0f;
                }
                if (f3 < -128.0f) {
                    f3 = -128.0f;
                }
                float f4 = f3 > 128.0f ? 128.0f : f3;
                return SharedUtils.packColor(f, f2, f4, a, colorSpace);
            default:
                float f5 = x < -2.0f ? -2.0f : x;
                if (f5 > 2.0f) {
                    f5 = 2.0f;
                }
                if (y < -2.0f) {
                    y = -2.0f;
                }
                if (y > 2.0f) {
                    y = 2.0f;
                }
                if (z < -2.0f) {
                    z = -2.0f;
                }
                return SharedUtils.packColor(f5, y, z > 2.0f ? 2.0f : z, a, colorSpace);
        }
    }
}
