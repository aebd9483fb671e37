/*
 * Parses a cookie expiry date into epoch milliseconds. dateCharacterOffset splits the input into
 * tokens at delimiter characters. parseExpires tries each token as a time, day of month, month and
 * year, fills each field at most once, then builds the instant with a non-lenient
 * GregorianCalendar.
 */
package unnamed;
import java.util.Locale;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Library internals moved unchanged out of ComposeHelpersKt: a copy of okhttp Cookie.Companion (dateCharacterOffset, parseExpires); stays out of the build.
public final class Cookie {

    /**
     * Scans from pos and returns the first index below limit whose character is a digit, letter,
     * ':' or control character (invert false), or the first that is not (invert true); returns
     * limit when none matches. Example: "Wed, 09" from 1 with invert true gives 3, the comma.
     */
    public static int dateCharacterOffset(String input, int pos, int limit, boolean invert) {
        for (; pos < limit; pos++) {
            char c = input.charAt(pos);
            if ((c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':'
                    || 'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':') == !invert) {
                return pos;
            }
        }
        return limit;
    }

    /**
     * Only the first limit characters are read; any missing or out-of-range field makes it call
     * h.A and return 0.
     */
    public static long parseExpires(int limit, String input) {
        int pos = dateCharacterOffset(input, 0, limit, false);
        Matcher matcher = gn0.m.matcher(input);
        // A field of -1 means not yet found. The checks below fail on a -1 hour, minute, second,
        // month or day; a -1 year becomes 1999.
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        for (; pos < limit; pos = dateCharacterOffset(input, end, limit, false)) {
            end = dateCharacterOffset(input, pos + 1, limit, true);
            // Restricts matching to the current token; each usePattern(...).matches() must match
            // the whole token.
            matcher.region(pos, end);
            token: {
                // The first pattern that matches claims the token, so a token is never counted as
                // two fields.
                if (hour == -1 && matcher.usePattern(gn0.m).matches()) {
                    String hourText = matcher.group(1);
                    hour = Integer.parseInt(hourText);
                    String minuteText = matcher.group(2);
                    minute = Integer.parseInt(minuteText);
                    String secondText = matcher.group(3);
                    second = Integer.parseInt(secondText);
                } else if (dayOfMonth == -1 && matcher.usePattern(gn0.l).matches()) {
                    String dayText = matcher.group(1);
                    dayOfMonth = Integer.parseInt(dayText);
                } else {
                    if (month == -1) {
                        Pattern monthPattern = gn0.k;
                        if (matcher.usePattern(monthPattern).matches()) {
                            String monthText = matcher.group(1);
                            Locale locale = Locale.US;
                            String monthName = monthText.toLowerCase(locale);
                            String monthNames = monthPattern.pattern();
                            // Each month name takes four characters of the pattern, so the offset gives the month number.
                            month = vt4.n0(monthNames, monthName, 0, false, 6) / 4;
                            // A month match skips the year test for this token.
                            break token;
                        }
                    }
                    if (year == -1 && matcher.usePattern(gn0.j).matches()) {
                        String yearText = matcher.group(1);
                        year = Integer.parseInt(yearText);
                    }
                }
            }
            // Steps past the delimiter at end so the next search starts after it.
            end++;
        }
        // Two-digit years are widened: 94 gives 1994, 05 gives 2005; four-digit years stay as they
        // are.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        if (year >= 1601) {
            if (month != -1) {
                if (1 <= dayOfMonth && dayOfMonth < 32) {
                    if (hour >= 0 && hour < 24) {
                        if (minute >= 0 && minute < 60) {
                            if (second >= 0 && second < 60) {
                                // Non-lenient, so a day the month lacks, such as 31 with February,
                                // makes getTimeInMillis throw IllegalArgumentException rather than
                                // roll over.
                                Calendar calendar = new GregorianCalendar(ff5.e);
                                calendar.setLenient(false);
                                calendar.set(1, year);
                                // Calendar months count from 0, so the month number is lowered by
                                // one.
                                calendar.set(2, month - 1);
                                calendar.set(5, dayOfMonth);
                                calendar.set(11, hour);
                                calendar.set(12, minute);
                                calendar.set(13, second);
                                // Milliseconds are zeroed so the result is a whole second.
                                calendar.set(14, 0);
                                return calendar.getTimeInMillis();
                            }
                            h.A("Failed requirement.");
                            return 0L;
                        }
                        h.A("Failed requirement.");
                        return 0L;
                    }
                    h.A("Failed requirement.");
                    return 0L;
                }
                h.A("Failed requirement.");
                return 0L;
            }
            h.A("Failed requirement.");
            return 0L;
        }
        h.A("Failed requirement.");
        return 0L;
    }
}
