package unnamed;

/**
 * KindComparator's kinds 11, 13, 16, 17, 18 and its default branch, moved unchanged out of
 * KindComparator.compare, which is in the build, to go back once their element types
 * (Chapter2, SizeRecord, TimeRecord, Bubble, NamedRecord) are in.
 */
final class KindComparatorPending {
   static int compare(byte mode, Object first, Object second) {
      int result;
      switch (mode) {
         case 11:
            result = Integer.valueOf(((Chapter2)first).position).compareTo(((Chapter2)second).position);
            break;
         case 13:
            result = Integer.valueOf(((Chapter2)first).position).compareTo(((Chapter2)second).position);
            break;
         case 16:
            result = ComparisonUtil.compareValues(((SizeRecord)first).key, ((SizeRecord)second).key);
            break;
         case 17:
            result = ComparisonUtil.compareValues(((TimeRecord)first).key, ((TimeRecord)second).key);
            break;
         case 18:
            // larger area first
            Bubble bubble = (Bubble)second;
            float secondWidth = bubble.right - bubble.left;
            Float secondArea = (bubble.bottom - bubble.top) * secondWidth;
            bubble = (Bubble)first;
            float firstWidth = bubble.right - bubble.left;
            result = secondArea.compareTo((bubble.bottom - bubble.top) * firstWidth);
            break;
         default:
            // Every kind above 20 falls through to comparing NamedRecord keys.
            result = ComparisonUtil.compareValues(((NamedRecord)first).key, ((NamedRecord)second).key);
      }

      return result;
   }
}
