/*
 * Computes sunrise and sunset for a moment and a latitude and longitude, and records whether that
 * moment lies outside the span between them. computeSunEvents writes valid, sunriseMillis and
 * sunsetMillis on the instance, and callers read those fields after each call.
 */
package unnamed;

public final class SunTimes {
    public static SunTimes instance;
    public boolean valid;
    public long sunriseMillis;
    public long sunsetMillis;

    public void computeSunEvents(long timeMs, double latitude, double longitude) {
        // days since 2000-01-01 12:00 UTC
        float n = (timeMs - 946728000000L) / 86400000f;

        double meanAngleAtSolstice = 0.4092797040939331;
        double longitudeOffset = -longitude / 360;
        float s_0 = 0.01720197f * n + 6.24006f;

        double lambdaSun = s_0 // mean anomaly plus equation of center
                + 0.03341960161924362 * Math.sin(s_0)
                + 0.00034906598739326 * Math.sin(2 * s_0)
                + 5.236000106378924e-06 * Math.sin(3 * s_0)
                + 1.796593063
                + Math.PI;

        // Rounding to a whole day and adding the offsets back places Jnoon on the solar noon
        // nearest n for this longitude, still counted in days like n.
        double Jnoon = Math.round(n - 0.0009f - longitudeOffset) + 0.0009f + longitudeOffset // solar noon
                + 0.0053 * Math.sin(s_0) // equation of time
                - 0.0069 * Math.sin(2 * lambdaSun);

        double sinDelta = Math.asin(Math.sin(lambdaSun) * Math.sin(meanAngleAtSolstice));

        double mu_0 = -0.10471975803375244;
        double phi = latitude * 0.01745329238474369;

        // The result is the cosine of the hour angle at which the sun reaches the threshold angle
        // mu_0; outside -1 to 1 no such angle exists, so there is no rise or set.
        double cosh_0 = (Math.sin(mu_0) - Math.sin(phi) * Math.sin(sinDelta))
                / (Math.cos(phi) * Math.cos(sinDelta));

        // At 1 or above the sun stays below the threshold all day, and this is reported like the
        // time outside daylight: valid is true and both times are -1.
        if (cosh_0 >= 1) {
            valid = true;
            sunriseMillis = -1;
            sunsetMillis = -1;
        } else if (cosh_0 <= -1) {
            valid = false;
            sunriseMillis = -1;
            sunsetMillis = -1;
        } else {
            // Dividing the hour angle by 2π gives a fraction of a day: cosh_0 = 0 gives π/2, a
            // quarter day, so sunrise falls six hours before Jnoon and sunset six hours after.
            double h_0_deg = (float) (Math.acos(cosh_0) / (2 * Math.PI));
            sunriseMillis = Math.round((Jnoon - h_0_deg) * 86400000) + 946728000000L;
            sunsetMillis = Math.round((Jnoon + h_0_deg) * 86400000) + 946728000000L;
            // valid is false only when timeMs lies strictly between the computed sunrise and
            // sunset.
            if (sunriseMillis < timeMs && sunsetMillis > timeMs) {
                valid = false;
            } else {
                valid = true;
            }
        }
    }
}
