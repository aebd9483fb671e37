/*
 * Runs four barcode kinds through one UpcEanDecoder pipeline, switching on the kind byte in each
 * overridden step. Kinds 0 to 2 read digits into a reused int[4] counter array. Kind 3 holds a
 * nested kind-0 reader, forwards decoding to it and rewrites the result as UPC-A by dropping a
 * leading '0'. Only kind 1 changes checksum checking and the end-guard search, and
 * getBarcodeFormat reports the format for each kind.
 */
package unnamed;

import java.util.Map;

/**
 * Decodes EAN-13, UPC-E, EAN-8 or UPC-A rows, depending on the kind given to the constructor.
 */
public final class UpcEReader extends UpcEanDecoder {

  // Parity patterns of the first six EAN-13 digits, indexed by the implied leading digit
  public static final int[] upcEParityPatterns = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};

  /**
   * Six single-module elements, searched for from a white element as the UPC-E end guard in
   * decodeEnd.
   */
  public static final int[] startGuardPattern = {1, 1, 1, 1, 1, 1};

  // UPC-E parity patterns, indexed by number system and check digit
  public static final int[][] UPC_EAN_PATTERNS = {
      {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
      {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}
  };

  public final byte kind;
  /**
   * Holds the int[4] counters for kinds 0 to 2, or the nested kind-0 reader for kind 3. The
   * counters are reused, so decodeMiddle zeroes them on each call.
   */
  public final Object state;

  public UpcEReader(byte kind) {
    super();
    this.kind = kind;
    switch (kind) {
      case 0:
      default:
        state = new int[4];
        break;
      case 1:
        state = new int[4];
        break;
      case 2:
        state = new int[4];
        break;
      case 3:
        state = new UpcEReader((byte) 0);
        break;
    }
  }

  /**
   * The text must start with '0', or the shared PreallocatedException is thrown. For example,
   * "0012345678905" becomes "012345678905". The result points are reused, and any metadata is
   * copied onto the new result.
   */
  public static Result2 convertUpcEToUpcA(Result2 upceResult) throws PreallocatedException {
    String upce = upceResult.text;
    if (upce.charAt(0) != '0') {
      throw PreallocatedException.getInstance();
    }
    Result2 result = new Result2(upce.substring(1), null, upceResult.resultPoints, BarcodeFormat.UPC_A);
    Map metadata = upceResult.resultMetadata;
    if (metadata != null) {
      result.putAllMetadata(metadata);
    }
    return result;
  }

  @Override
  public Result2 decode(BinaryImage image, Map hints) throws PreallocatedException, CachedException {
    switch (kind) {
      case 3:
        // Kind 3 lets the nested reader do the whole decode and then converts the result; other
        // kinds use the inherited pipeline.
        return convertUpcEToUpcA(((UpcEReader) state).decode(image, hints));
      default:
        return super.decode(image, hints);
    }
  }

  @Override
  public Result2 decodeRow(int rowNumber, BitRow row, Map hints) throws ChecksumMismatchException, PreallocatedException,
      CachedException {
    switch (kind) {
      case 3:
        return convertUpcEToUpcA(((UpcEReader) state).decodeRow(rowNumber, row, hints));
      default:
        return super.decodeRow(rowNumber, row, hints);
    }
  }

  @Override
  public boolean checkChecksum(String s) throws PreallocatedException {
    switch (kind) {
      case 1:
        // Expand the UPC-E digits to UPC-A before verifying the checksum
        char[] first6 = new char[6];
        // first6 takes characters 1 to 6, the digits between the number system and the check
        // digit, so s needs at least 7 characters.
        s.getChars(1, 7, first6, 0);
        StringBuilder asUpcA = new StringBuilder(12);
        asUpcA.append(s.charAt(0));
        char lastChar = first6[5];
        // The last of the six digits picks the expansion. For "01234565", the last digit 6 falls
        // to the default case: "0" + "12345" + "0000" + "6" + check "5" gives "012345000065". When
        // the last digit is 0 to 2, "123450" expands as "0" + "12" + "0" + "0000" + "345".
        switch (lastChar) {
          case '0':
          case '1':
          case '2':
            asUpcA.append(first6, 0, 2);
            asUpcA.append(lastChar);
            asUpcA.append("0000");
            asUpcA.append(first6, 2, 3);
            break;
          case '3':
            asUpcA.append(first6, 0, 3);
            asUpcA.append("00000");
            asUpcA.append(first6, 3, 2);
            break;
          case '4':
            asUpcA.append(first6, 0, 4);
            asUpcA.append("00000");
            asUpcA.append(first6[4]);
            break;
          default:
            asUpcA.append(first6, 0, 5);
            asUpcA.append("0000");
            asUpcA.append(lastChar);
            break;
        }
        // Without an eighth character, the superclass receives an 11-digit expansion.
        if (s.length() >= 8) {
          asUpcA.append(s.charAt(7));
        }
        return super.checkChecksum(asUpcA.toString());
      default:
        return super.checkChecksum(s);
    }
  }

  @Override
  public int[] decodeEnd(BitRow row, int rowOffset) throws CachedException {
    switch (kind) {
      case 1:
        int[] args = new int[6];
        // The fresh int[6] gives the search room for the six guard elements. This replaces the
        // inherited end search.
        return UpcEanDecoder.findGuardPattern(row, rowOffset, true, startGuardPattern, args);
      default:
        return super.decodeEnd(row, rowOffset);
    }
  }

  @Override
  public final int decodeMiddle(BitRow row, int[] startRange, StringBuilder resultString)
      throws CachedException {
    switch (kind) {
      case 0: {
        int[] counters = (int[]) state;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        // Decodes six digits against the L and G patterns. A match index of 10 or more sets bit
        // 5-x, so the first digit is the most significant bit. The loop ends early if rowOffset
        // reaches the end of the row.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
          int bestMatch = UpcEanDecoder.decodeDigit(row, counters, rowOffset, UpcEanDecoder.L_AND_G_PATTERNS);
          resultString.append((char) ('0' + bestMatch % 10));
          for (int counter : counters) {
            rowOffset += counter;
          }
          if (bestMatch >= 10) {
            lgPatternFound |= 1 << (5 - x);
          }
        }

        // For example, parity bits 001011 equal 11, which sits at index 1, so '1' is inserted as
        // the implied first digit. Then the middle guard is found and six more L-pattern digits
        // are read. If no entry matches, CachedException is thrown.
        for (int numSys = 0; numSys < 10; numSys++) {
          if (lgPatternFound == upcEParityPatterns[numSys]) {
            resultString.insert(0, (char) ('0' + numSys));
            int[] args = new int[5];
            int[] guardEndRange = findGuardPattern(row, rowOffset, true, UpcEanDecoder.MIDDLE_PATTERN, args);
            int guardEnd = guardEndRange[1];
            for (int x = 0; x < 6 && guardEnd < end; x++) {
              resultString.append((char) ('0' + UpcEanDecoder.decodeDigit(row, counters, guardEnd, UpcEanDecoder.L_PATTERNS)));
              for (int counter : counters) {
                guardEnd += counter;
              }
            }
            return guardEnd;
          }
        }
        throw CachedException.getInstance();
      }
      case 1: {
        int[] counters = (int[]) state;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        for (int x = 0; x < 6 && rowOffset < end; x++) {
          int bestMatch = UpcEanDecoder.decodeDigit(row, counters, rowOffset, UpcEanDecoder.L_AND_G_PATTERNS);
          resultString.append((char) ('0' + bestMatch % 10));
          for (int counter : counters) {
            rowOffset += counter;
          }
          if (bestMatch >= 10) {
            lgPatternFound |= 1 << (5 - x);
          }
        }

        // Row 0 gives number system 0 and row 1 number system 1, with the column as the check
        // digit. For example, 56 (111000) puts "0" in front and "0" at the end. The offset after
        // the six digits is returned directly, with no middle guard search.
        for (int numSys = 0; numSys <= 1; numSys++) {
          for (int checkDigit = 0; checkDigit < 10; checkDigit++) {
            if (lgPatternFound == UPC_EAN_PATTERNS[numSys][checkDigit]) {
              resultString.insert(0, (char) ('0' + numSys));
              resultString.append((char) ('0' + checkDigit));
              return rowOffset;
            }
          }
        }

        throw CachedException.getInstance();
      }
      case 2: {
        int[] counters = (int[]) state;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startRange[1];

        // EAN-8 uses L patterns only: four digits, the middle guard, then four more, with no
        // parity bits to infer.
        for (int x = 0; x < 4 && rowOffset < end; x++) {
          int bestMatch = UpcEanDecoder.decodeDigit(row, counters, rowOffset, UpcEanDecoder.L_PATTERNS);
          resultString.append((char) ('0' + bestMatch));
          for (int counter : counters) {
            rowOffset += counter;
          }
        }

        int[] args = new int[5];
        int[] i = findGuardPattern(row, rowOffset, true, UpcEanDecoder.MIDDLE_PATTERN, args);
        rowOffset = i[1];

        for (int x = 0; x < 4 && rowOffset < end; x++) {
          int bestMatch = UpcEanDecoder.decodeDigit(row, counters, rowOffset, UpcEanDecoder.L_PATTERNS);
          resultString.append((char) ('0' + bestMatch));
          for (int counter : counters) {
            rowOffset += counter;
          }
        }

        return rowOffset;
      }
      default:
        // Reached by kind 3, whose state is the nested reader that does the EAN-13 middle decode.
        return ((UpcEReader) state).decodeMiddle(row, startRange, resultString);
    }
  }

  @Override
  public Result2 decodeRowAt(int rowNumber, BitRow row, int[] guardRange, Map hints)
      throws ChecksumMismatchException, PreallocatedException, CachedException {
    switch (kind) {
      case 3:
        return convertUpcEToUpcA(((UpcEReader) state).decodeRowAt(rowNumber, row, guardRange, hints));
      default:
        return super.decodeRowAt(rowNumber, row, guardRange, hints);
    }
  }

  @Override
  public final BarcodeFormat getBarcodeFormat() {
    switch (kind) {
      case 1:
        return BarcodeFormat.UPC_E;
      case 2:
        return BarcodeFormat.EAN_8;
      case 0:
        return BarcodeFormat.EAN_13;
      default:
        // Kind 3 reports UPC_A, as does any kind byte outside 0 to 2.
        return BarcodeFormat.UPC_A;
    }
  }

}
