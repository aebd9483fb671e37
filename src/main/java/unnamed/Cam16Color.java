/*
 * Describes a color by appearance values (hue, chroma, lightness, a derived brightness and two
 * opponent values) and converts in both directions. fromArgb runs an ARGB color through the CAM16
 * appearance model's chain under ViewingConditions.DEFAULT: linearize the channels, multiply by
 * RGB_TO_XYZ, then XYZ_TO_CONE, scale by rgbD, compress, and derive opponent signals, hue, J and
 * chroma. fromJch starts from J, chroma and hue and computes only the derived fields. toColor
 * reverses the chain back to XYZ under whatever conditions it is given and passes the result to
 * ColorConverter.fromXyz.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Holds 1.7J/(1+0.007J) of the lightness rather than a separately computed quantity; for J =
     * 50 this is 85 / 1.35 ≈ 62.96.
     */
    public final float brightness;
    /**
     * opponentA and opponentB are the log-compressed colorfulness M* times the cosine and sine of
     * the hue angle, so both are zero whenever chroma is zero.
     */
    public final float opponentA;
    public final float opponentB;

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float opponentA, float opponentB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.opponentA = opponentA;
        this.opponentB = opponentB;
    }

    /**
     * The conditions are fixed to DEFAULT, so toColor must be given the same DEFAULT conditions to
     * reverse this exact conversion.
     */
    public static Cam16Color fromArgb(int i) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Each 0–255 channel passes through linearize before the matrices; each matrix is applied
        // as row-by-vector dot products, with row 0 giving the first output, row 1 the second and
        // row 2 the third.
        float red = ComposableLambdas.linearize(Color.red(i));
        float green = ComposableLambdas.linearize(Color.green(i));
        float blue = ComposableLambdas.linearize(Color.blue(i));
        float[][] rgbToXyz = ComposableLambdas.RGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = rgbToXyz[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = rgbToXyz[2];
        float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];
        float[][] xyzToCone = ComposableLambdas.XYZ_TO_CONE;
        float[] rRow = xyzToCone[0];
        float rC = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = xyzToCone[1];
        float gC = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = xyzToCone[2];
        float bC = x * bRow[0] + y * bRow[1] + z * bRow[2];
        float[] rgbD = viewingConditions.rgbD;
        float fLRoot = viewingConditions.fLRoot;
        float zFactor = viewingConditions.z;
        float aw = viewingConditions.aw;
        // rgbD scales each cone response per channel before compression; toColor divides by the
        // same factors to undo it.
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = viewingConditions.fl;
        // Compression works on the magnitude and restores the sign with signum, so negative
        // responses stay negative; each response tends toward ±400 as the power term grows,
        // because x/(x+27.13) tends to 1.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double blueAdapted = bA;
        // a and b are the two opponent signals that fix the hue angle; u and p2 are weighted sums
        // of the three responses, used by the chroma and lightness steps.
        float a = (float) (gA * -12.0 + rA * 11.0 + blueAdapted) / 11.0F;
        float b = (float) (rA + gA - blueAdapted * 2.0) / 9.0F;
        float greenTimes20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + greenTimes20)) / 20.0F;
        float p2 = (rA * 40.0F + greenTimes20 + bA) / 20.0F;
        // atan2 yields degrees from -180 to 180, and a negative result is shifted up so hue stays
        // in [0, 360); for example -90 becomes 270.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // Lightness J is 100·(p2·nbb/aw)^(c·z), so J is exactly 100 when p2·nbb equals aw.
        float j = (float) Math.pow(p2 * viewingConditions.nbb / aw, viewingConditions.c * zFactor) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        // The eccentricity term is cos(h + 2 rad) + 3.8; adding 360 below 20.14 degrees leaves the
        // cosine unchanged, so t depends on the hue, the a–b magnitude and u + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.fSurround), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma is alpha·sqrt(J/100), so a color with J = 0 gets chroma 0 whatever its a and b.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * zFactor / awPlus4);
        // 43.85965 is 1/0.0228, so M* = ln(1 + 0.0228·fLRoot·C)/0.0228, and C = 0 gives M* = 0.
        float mstar = (float) Math.log(fLRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float astar = mstar * (float) Math.cos(hueRadiansDouble);
        float bstar = mstar * (float) Math.sin(hueRadiansDouble);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Skips the forward model: J, chroma and hue are stored as given, and only the derived fields
     * are computed, using the same DEFAULT conditions and formulas as the end of fromArgb; hue is
     * taken in degrees and is not wrapped into [0, 360).
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        ViewingConditions defaultWhitePoint = ViewingConditions.DEFAULT;
        float zFactor = defaultWhitePoint.z;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = defaultWhitePoint.aw + 4.0F;
        float scaledChroma = defaultWhitePoint.fLRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * defaultWhitePoint.z / awPlus4);
        float mstar = (float) Math.log(scaledChroma * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    public final int toColor(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // Zero chroma or zero lightness forces alpha to 0, which avoids dividing by sqrt(0) when J
        // is 0.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        float fSurround = viewingConditions.fSurround;
        float fl = viewingConditions.fl;
        // Raising to 1/0.9 undoes the forward pow(t, 0.9).
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, fSurround), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // ac reverses J = 100·(ac/aw)^(c·z) by raising J/100 to the power 1/(z·c).
        float ac = viewingConditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.z / viewingConditions.c);
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma solves the forward chroma relation for the a–b magnitude; a and b are then
        // recovered along the hue direction.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // The three compressed responses are recombined from p2, a and b over a common denominator
        // of 1403; gA and bA pass their terms to ColorMath.combine with that same denominator.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = ColorMath.combine(b, 261.0F, p2Scaled - 891.0F * a, 1403.0F);
        float bA = ColorMath.combine(b, 6300.0F, p2Scaled - a * 220.0F, 1403.0F);
        // The inverse compression clamps its base at 0 with max. The exponent 2.3809… is 1/0.42,
        // which undoes the forward power, and 100/fl undoes the forward fl/100 scaling.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSignum = Math.signum(rA);
        float flScale = 100.0F / fl;
        float rC = rSignum * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD reverses the per-channel adaptation before CONE_TO_XYZ maps the
        // responses back to XYZ.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] coneToXyz = ComposableLambdas.CONE_TO_XYZ;
        float[] xRow = coneToXyz[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = coneToXyz[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = coneToXyz[2];
        float zPartial = rF * zRow[0] + gF * zRow[1];
        return ColorConverter.fromXyz(x, y, bF * zRow[2] + zPartial);
    }
}
