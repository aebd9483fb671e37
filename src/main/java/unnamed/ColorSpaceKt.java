/*
 * Holds matrix and white-point helpers for colour spaces: comparing white points, inverting and
 * multiplying 3x3 matrices stored column by column, applying a matrix to a vector in place, and
 * choosing an interpolation object for two spaces. adaptToReferenceWhite rebuilds an RGB space for
 * the reference white point. It does this through adaptationMatrix, which maps both whites with
 * the given matrix, scales by their per-channel ratio, and combines the result with
 * invert3x3Matrix and multiply3x3.
 */
package unnamed;

/**
 * Copy of compose ui-graphics internals: androidx.compose.ui.graphics.colorspace.ColorSpaceKt
 * (ColorSpace.kt: adapt, chromaticAdaptation, inverse3x3, mul3x3, mul3x3Float3, compare(WhitePoint,
 * WhitePoint), connect), moved unchanged out of ReaderUtils, where no app code called them. The
 * real library is used; this file stays out of the build.
 */
public final class ColorSpaceKt {
    public static final boolean isNearlyEqual(WhitePoint a, WhitePoint b) {
        // The same instance counts as equal; otherwise x and y must each differ by strictly less
        // than 0.001, so 0.5000 and 0.5009 match but 0.5000 and 0.5010 do not.
        if (a == b) {
            return true;
        }
        float deltaX = Math.abs(a.x - b.x);
        float deltaY = Math.abs(a.y - b.y);
        return deltaX < 0.001f && deltaY < 0.001f;
    }

    public static final float[] invert3x3Matrix(float[] m) {
        // The array is read column by column: m[0..2] is the first column, so m12, the first row's
        // second entry, is m[3].
        float m11 = m[0], m12 = m[3], m13 = m[6];
        float m21 = m[1], m22 = m[4], m23 = m[7];
        float m31 = m[2], m32 = m[5], m33 = m[8];

        float cof11 = m22 * m33 - m23 * m32;
        float cof12 = m23 * m31 - m21 * m33;
        float cof13 = m21 * m32 - m22 * m31;

        // The determinant is expanded along the first row, and those same cofactors over det form
        // the inverse's first column.
        float det = m11 * cof11 + m12 * cof12 + m13 * cof13;

        // The result has as many entries as m, but only the first nine are written.
        float[] inv = new float[m.length];
        inv[0] = cof11 / det;
        inv[1] = cof12 / det;
        inv[2] = cof13 / det;

        inv[3] = AnimatorHelper.cofactor(m12, m33, m13 * m32, det);
        inv[4] = AnimatorHelper.cofactor(m13, m31, m11 * m33, det);
        inv[5] = AnimatorHelper.cofactor(m11, m32, m12 * m31, det);

        inv[6] = AnimatorHelper.cofactor(m13, m22, m12 * m23, det);
        inv[7] = AnimatorHelper.cofactor(m11, m23, m13 * m21, det);
        inv[8] = AnimatorHelper.cofactor(m12, m21, m11 * m22, det);

        return inv;
    }

    public static final ColorInterpolation interpolateColors(ColorSpaceBase from, ColorSpaceBase to) {
        // The same instance gives SameColorInterpolation over that one space twice; two spaces
        // whose models both match the packed value are cast to RgbColorSpace; anything else gets
        // the general ColorInterpolation.
        if (from == to) {
            return new SameColorInterpolation(from, from, 1);
        }
        if (FloatStorage.matchesModel(from.model, 12884901888L) && FloatStorage.matchesModel(to.model, 12884901888L)) {
            return new RgbInterpolation((RgbColorSpace) from, (RgbColorSpace) to);
        }
        return new ColorInterpolation(from, to, 0);
    }

    public static final float[] multiply3x3(float[] lhs, float[] rhs) {
        float l00 = lhs[0];
        float r00 = rhs[0];
        float l01 = lhs[3];
        float r01 = rhs[1];
        float l02 = lhs[6];
        float r02 = rhs[2];
        // Entry 0 is lhs's first row dotted with rhs's first column; an identity lhs returns rhs's
        // nine values unchanged.
        float first = l02 * r02 + (l01 * r01 + l00 * r00);
        float l10 = lhs[1];
        float l11 = lhs[4];
        float l12 = lhs[7];
        float l20 = lhs[2];
        float l21 = lhs[5];
        float l22 = lhs[8];
        float r10 = rhs[3];
        float r11 = rhs[4];
        float r12 = rhs[5];
        float r20 = rhs[6];
        float r21 = rhs[7];
        float r22 = rhs[8];
        return new float[]{first, l12 * r02 + (l11 * r01 + l10 * r00), r02 * l22 + (r01 * l21 + r00 * l20),
                l02 * r12 + (l01 * r11 + l00 * r10), l12 * r12 + (l11 * r11 + l10 * r10), r12 * l22 + (r11 * l21 + r10 * l20),
                l02 * r22 + (l01 * r21 + l00 * r20), l12 * r22 + (l11 * r21 + l10 * r20), l22 * r22 + (l21 * r21 + l20 * r20)};
    }

    // Multiplies the 3x3 matrix by the vector and stores the result back into the vector.
    public static final void multiplyVectorInPlace(float[] matrix, float[] vector) {
        // All three components are read before any is written, so overwriting vector[0] cannot
        // affect the rows computed after it.
        float v0 = vector[0];
        float v1 = vector[1];
        float v2 = vector[2];
        float x0 = matrix[0] * v0;
        float x1 = matrix[3] * v1 + x0;
        vector[0] = matrix[6] * v2 + x1;
        float y0 = matrix[1] * v0;
        float y1 = matrix[4] * v1 + y0;
        vector[1] = matrix[7] * v2 + y1;
        float z0 = matrix[2] * v0;
        float z1 = matrix[5] * v1 + z0;
        vector[2] = matrix[8] * v2 + z1;
    }

    public static ColorSpaceBase adaptToReferenceWhite(ColorSpaceBase colorSpace) {
        WhitePoint reference = FlagFactory.referenceWhitePoint;
        // Only RGB spaces whose white point is not within the isNearlyEqual tolerance of the
        // reference are rebuilt; any other space is returned as passed.
        if (FloatStorage.matchesModel(colorSpace.model, 12884901888L)) {
            RgbColorSpace rgb = (RgbColorSpace) colorSpace;
            WhitePoint whitePoint = rgb.whitePoint;
            if (!isNearlyEqual(whitePoint, reference)) {
                float[] referenceXyz = reference.toXyz();
                float[] transform = multiply3x3(adaptationMatrix(ChromaticAdaptation.BRADFORD.matrix, whitePoint.toXyz(), referenceXyz), rgb.transform);
                // The rebuilt space keeps the name, primaries, transfer functions, range and
                // parameters, and takes the reference white with the adapted transform.
                return new RgbColorSpace(rgb.name, rgb.primaries, reference, transform, rgb.oetf, rgb.eotf, rgb.min, rgb.max, rgb.transferParameters, -1);
            }
        }
        return colorSpace;
    }

    // Note: transforms sourceWhite and targetWhite in place.
    public static final float[] adaptationMatrix(float[] matrix, float[] sourceWhite, float[] targetWhite) {
        multiplyVectorInPlace(matrix, sourceWhite);
        multiplyVectorInPlace(matrix, targetWhite);
        // With the source mapped to (2, 4, 5) and the target to (1, 4, 10), the ratio is (0.5, 1,
        // 2).
        float[] ratio = {targetWhite[0] / sourceWhite[0], targetWhite[1] / sourceWhite[1], targetWhite[2] / sourceWhite[2]};
        float[] inverse = invert3x3Matrix(matrix);
        float r0 = ratio[0];
        // Entries 0, 3 and 6 (the first row) are scaled by r0, entries 1, 4 and 7 by r1, and 2, 5
        // and 8 by r2, giving the ratio's diagonal times matrix; the result is inverse × that
        // product.
        float m0 = matrix[0] * r0;
        float r1 = ratio[1];
        float m1 = matrix[1] * r1;
        float r2 = ratio[2];
        return multiply3x3(inverse,
                new float[]{m0, m1, matrix[2] * r2, matrix[3] * r0, matrix[4] * r1, matrix[5] * r2, r0 * matrix[6], r1 * matrix[7], r2 * matrix[8]});
    }
}
