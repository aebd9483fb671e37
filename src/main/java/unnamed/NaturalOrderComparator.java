/*
 * Singleton comparator that compares runs of digits by numeric value and all other characters one
 * at a time by char code, so "page2" sorts before "page10".
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {
    }

    public int compare(String lhs, String rhs) {
        int i = 0;
        int rhsPos = 0;
        // The two positions advance separately, because digit runs of different lengths are
        // consumed whole.
        while (i < lhs.length() && rhsPos < rhs.length()) {
            char first = lhs.charAt(i);
            char second = rhs.charAt(rhsPos);
            if (Character.isDigit(first) && Character.isDigit(second)) {
                int secondDigitStart = i;
                while (secondDigitStart < lhs.length() && Character.isDigit(lhs.charAt(secondDigitStart))) {
                    secondDigitStart++;
                }
                int secondDigitEnd2 = rhsPos;
                while (secondDigitEnd2 < rhs.length() && Character.isDigit(rhs.charAt(secondDigitEnd2))) {
                    secondDigitEnd2++;
                }
                // Leading zeros are trimmed, then the shorter run is the smaller number. Runs of
                // equal length compare as strings, which for digits matches numeric order. For
                // example, "a10" vs "a9" compares lengths 2 and 1 and returns a positive value,
                // while "007" vs "7" ties and scanning continues.
                String substring = StringUtils.trimStart(lhs.substring(i, secondDigitStart), '0');
                String trimmedRhs = StringUtils.trimStart(rhs.substring(rhsPos, secondDigitEnd2), '0');
                int compareLen = SharedUtils.compareInts(substring.length(), trimmedRhs.length());
                if (compareLen != 0) {
                    return compareLen;
                }
                int compareResult = substring.compareTo(trimmedRhs);
                if (compareResult != 0) {
                    return compareResult;
                }
                i = secondDigitStart;
                rhsPos = secondDigitEnd2;
            } else {
                if (first != second) {
                    // Non-digit characters compare by char code, so the order is case-sensitive
                    // and 'B' sorts before 'a'.
                    return SharedUtils.compareInts((int) first, (int) second);
                }
                i++;
                rhsPos++;
            }
        }
        // Once either string runs out, the one with more characters left sorts later, and equal
        // leftovers give 0. So "x07" and "x7" compare as equal.
        return lhs.length() - i - (rhs.length() - rhsPos);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compare((String) obj, (String) obj2);
    }
}
