/*
 * Decodes a five-digit barcode extension from one row of bits, scanning from startEnd[1]. Each
 * digit is matched against the L and G patterns, and the set of digits that used G forms a
 * five-bit mask encoding a check digit that must agree with a weighted sum of the five digits. The
 * digits then yield a suggested price, stored as result metadata.
 */
package unnamed;

import java.util.EnumMap;

public final class UpcExtensionDecoder {
    /**
     * The index is the check digit: mask 24 (binary 11000) means check digit 0, with G patterns on
     * the first two digits.
     */
    public static final int[] CHECK_DIGIT_PARITIES = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    
    /**
     * Four widths, passed to decodeDigit for each digit and summed afterwards to step past that
     * digit.
     */
    public final int[] counters;
    public final StringBuilder digits;

    public UpcExtensionDecoder(byte variant) {
        switch (variant) {
            case 1:
                this.counters = new int[4];
                this.digits = new StringBuilder();
                break;
            default:
                this.counters = new int[4];
                this.digits = new StringBuilder();
                break;
        }
    }

    public Result2 decodeRow(int rowNumber, BitRow row, int[] startEnd) throws CachedException {
        StringBuilder digits = this.digits;
        // Both buffers are instance fields reset on each call, so one decoder must not decode two
        // rows at once.
        digits.setLength(0);
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startEnd[1];
        int lgPatternFound = 0;
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = UpcEanDecoder.decodeDigit(row, counters, rowOffset, UpcEanDecoder.L_AND_G_PATTERNS);
            // Matches of 10 and above are G patterns; % 10 gives the digit, and adding 48 turns it
            // into the characters '0' to '9'.
            char digit = (char) ((bestMatch % 10) + 48);
            digits.append(digit);
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Bit 4 - x marks digit x as G, so the first digit sets the high bit, 16.
                lgPatternFound |= 1 << (4 - x);
            }
            if (x != 4) {
                // Between digits this moves to the next set bit and then to the next unset bit;
                // after the fifth digit rowOffset stays at its end and becomes the right result
                // point.
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }
        // Reaching the row end early leaves fewer than five digits and fails.
        if (digits.length() != 5) {
            throw CachedException.getInstance();
        } else {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == CHECK_DIGIT_PARITIES[d]) {
                    String checked = digits.toString();
                    int length = checked.length();
                    int sum = 0;
                    // Worked check for 51234: digits 3 and 1 give 4, times 3 is 12; adding 4, 2
                    // and 5 gives 23; 23 * 3 = 69, so d must be 9, which is mask 5.
                    for (int i = length - 2; i >= 0; i -= 2) {
                        sum += checked.charAt(i) - 48;
                    }
                    sum *= 3;
                    for (int i = length - 1; i >= 0; i -= 2) {
                        sum += checked.charAt(i) - 48;
                    }
                    if ((sum * 3) % 10 != d) {
                        throw CachedException.getInstance();
                    }
                    EnumMap<ResultMetadataType, Object> map;
                    String raw = digits.toString();
                    if (raw.length() == 5) {
                        String price;
                        parse: {
                            String currency;
                            // The first digit selects the currency: 0 the pound sign, 5 the dollar
                            // sign, 9 the special codes, and any other digit none.
                            switch (raw.charAt(0)) {
                                case '0':
                                    currency = "\u00a3";
                                    break;
                                case '5':
                                    currency = "$";
                                    break;
                                case '9':
                                    switch (raw) {
                                        // 90000 yields no price, so no metadata is attached.
                                        case "90000":
                                            price = null;
                                            break parse;
                                        case "99990":
                                            price = "Used";
                                            break parse;
                                        case "99991":
                                            price = "0.00";
                                            break parse;
                                        default:
                                            currency = "";
                                            break;
                                    }
                                    break;
                                default:
                                    currency = "";
                                    break;
                            }
                            // The last four digits are the amount in hundredths, so 51234 gives
                            // 1234 and then $12.34.
                            int rawAmount = Integer.parseInt(raw.substring(1));
                            String unitsString = String.valueOf(rawAmount / 100);
                            int hundredths = rawAmount % 100;
                            String hundredthsString;
                            if (hundredths < 10) {
                                // Values below 10 are built with StringConcat.concatIntString and
                                // "0" instead of String.valueOf.
                                hundredthsString = StringConcat.concatIntString(hundredths, "0");
                            } else {
                                hundredthsString = String.valueOf(hundredths);
                            }
                            price = new StringBuilder(currency).append(unitsString).append('.').append(hundredthsString).toString();
                        }
                        if (price != null) {
                            map = new EnumMap<>(ResultMetadataType.class);
                            map.put(ResultMetadataType.SUGGESTED_PRICE, price);
                        } else {
                            map = null;
                        }
                    } else {
                        map = null;
                    }
                    // The left point is the midpoint of startEnd and the right point is where the
                    // fifth digit ended, both on rowNumber.
                    Result2 result = new Result2(raw, null, new ResultPoint2[]{new ResultPoint2(((float) (startEnd[0] + startEnd[1])) / 2.0f, (float) rowNumber), new ResultPoint2((float) rowOffset, (float) rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
                    if (map != null) {
                        result.putAllMetadata(map);
                    }
                    return result;
                }
            }
            // No parity entry matches the mask, so the row is rejected.
            throw CachedException.getInstance();
        }
    }
}
