/*
 * Decides whether a string has the shape of a Java floating-point literal, without converting it.
 * It first trims characters at or below space from both ends and skips one optional sign. It then
 * takes either a hexadecimal path (0x, hex digits with an optional fraction, then a required p
 * exponent) or a decimal path (digits with an optional fraction, or the words NaN or Infinity).
 * Both paths meet at a shared tail that checks an exponent and an optional one-letter f or d
 * suffix. Positions are inclusive indexes, and -1 marks a rejection on the way there.
 */
package unnamed;

public abstract class FloatLiteralChecker extends StringConversionsBase {
    /**
     * Returns false for empty, blank or sign-only input, and a null argument fails at s.length().
     * Traced examples: "1.", ".5", " -0 ", "0x1.8p1", "1e10d" and "-Infinity" give true, while "."
     * and "0x1" give false.
     */
    public static final boolean isFloatLiteral(String s) {
        int last = s.length() - 1;
        int pos;
        // Any character with a code at or below space counts as blank here, control characters
        // included.
        for (pos = 0; pos <= last && s.charAt(pos) <= ' '; pos++) {}
        if (pos <= last) {
            // The loop stops at pos, so the trimmed range keeps at least its first non-blank
            // character, and last stays inclusive.
            for (; last > pos && s.charAt(last) <= ' '; last--) {}
            if (s.charAt(pos) == '+' || s.charAt(pos) == '-') {
                pos++;
            }
            if (pos <= last) {
                int hex;
                // A lone "0", signed or not, is accepted at once because nothing follows it;
                // otherwise the character after the zero decides between hex and decimal, so "00"
                // goes the decimal way.
                if (s.charAt(pos) == '0') {
                    int next = pos + 1;
                    if (next > last) {
                        return true;
                    }
                    // OR-ing with 0x20 folds ASCII upper case to lower, so 'x' and 'X' both
                    // compare equal to 120.
                    if ((s.charAt(next) | 0x20) == 120) {
                        // hexadecimal form: 0x<digits>[.<digits>]p<exponent>
                        pos += 2;
                        int digitsEnd;
                        for (digitsEnd = pos; digitsEnd <= last; digitsEnd++) {
                            char charAt = s.charAt(digitsEnd);
                            // The masked difference turns characters below '0' into large values,
                            // so the first clause holds only outside '0'..'9' and the second only
                            // outside 'a'..'f' after case folding; the scan stops at the first
                            // non-hex character.
                            if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        int hasInteger = pos != digitsEnd ? 1 : 0;
                        if (digitsEnd <= last) {
                            int hasFraction;
                            if (s.charAt(digitsEnd) == '.') {
                                digitsEnd++;
                                int fractionEnd;
                                for (fractionEnd = digitsEnd; fractionEnd <= last; fractionEnd++) {
                                    char charAt = s.charAt(fractionEnd);
                                    if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                                        break;
                                    }
                                }
                                hasFraction = digitsEnd != fractionEnd ? 1 : 0;
                                digitsEnd = fractionEnd;
                            } else {
                                hasFraction = 0;
                            }
                            // At least one digit is needed on one side of the point: "0x.8p0"
                            // continues, while "0x.p0" is marked -1.
                            if (hasInteger != 0 || hasFraction != 0) {
                                pos = digitsEnd;
                            } else {
                                pos = -1;
                            }
                        } else {
                            // Digits that run to the end of the string leave no room for the p
                            // exponent that hex forms require, so "0x1F" is rejected.
                            pos = -1;
                        }
                        // A hex form that ends right after its point, such as "0x1.", has no
                        // exponent and is rejected here too.
                        if (pos == -1 || pos > last) {
                            return false;
                        }
                        hex = 1;
                    } else {
                        hex = 0;
                    }
                } else {
                    hex = 0;
                }
                if (hex == 0) {
                    int digitsEnd;
                    // The same unsigned trick as the hex scan, now accepting only '0'..'9'.
                    for (digitsEnd = pos; digitsEnd <= last && (s.charAt(digitsEnd) - 48 & 0xffff) < 10; digitsEnd++) {}
                    int hasInteger = pos != digitsEnd ? 1 : 0;
                    // This branch is reached only after at least one digit, because pos was at
                    // most last, so a plain integer such as "42" is accepted below.
                    if (digitsEnd > last) {
                        pos = digitsEnd;
                    } else {
                        int hasFraction;
                        if (s.charAt(digitsEnd) == '.') {
                            digitsEnd++;
                            for (pos = digitsEnd; pos <= last && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                            if (digitsEnd != pos) {
                                hasFraction = 1;
                            } else {
                                hasFraction = 0;
                            }
                        } else {
                            pos = digitsEnd;
                            hasFraction = 0;
                        }
                        // Neither side of an optional point held a digit, so the rest must be
                        // exactly NaN or Infinity; the length tests (last == pos + 2 for three
                        // characters, last == pos + 7 for eight) pick the word before any
                        // character is compared.
                        if (hasInteger == 0 && hasFraction == 0) {
                            // no digits: only NaN or Infinity are accepted
                            String special;
                            if (last == pos + 2) {
                                special = "NaN";
                            } else if (last == pos + 7) {
                                special = "Infinity";
                            } else {
                                special = null;
                            }
                            // The word has to be found starting exactly at pos; on a match pos
                            // moves past the end so the check below returns true.
                            if (special == null || StringUtils.indexOf(s, special, pos, false) != pos) {
                                pos = -1;
                            } else {
                                pos = last + 1;
                            }
                        }
                    }
                    if (pos == -1) {
                        return false;
                    }
                    if (pos > last) {
                        return true;
                    }
                }
                // Here pos is the first character after the mantissa; a hex mantissa must be
                // followed by p (112), while a decimal one may be followed by e (101).
                int next = pos + 1;
                int marker = s.charAt(pos) | 0x20;
                // Without that marker a hex mantissa fails, and a decimal one passes only if this
                // character is f (102) or d (100) and is also the last one, as in "2.5f".
                if (marker != (hex != 0 ? 112 : 101)) {
                    // only a trailing f/d type suffix may follow a decimal number
                    if (hex != 0 || marker != 102 && marker != 100 || next <= last) {
                        return false;
                    }
                } else {
                    // A bare marker such as "1e" is rejected, and so is a marker followed only by
                    // a sign, such as "1e-".
                    if (next > last) {
                        return false;
                    }
                    if (s.charAt(next) == '+' || s.charAt(next) == '-') {
                        next = pos + 2;
                        if (next > last) {
                            return false;
                        }
                    }
                    // After the exponent digits at most one character may remain, and it must be f
                    // or d: "1e5f" passes, "1e5fx" fails.
                    for (; next <= last && (s.charAt(next) - 48 & 0xffff) < 10; next++) {}
                    if (next <= last) {
                        if (next != last) {
                            return false;
                        }
                        int suffix = s.charAt(next) | 0x20;
                        if (suffix != 102 && suffix != 100) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
}
