/*
 * Orders objects by one of many rules picked by the kind byte given to the constructor. compare
 * casts both arguments to the type its rule expects, so an instance must only sort values of that
 * type, or a ClassCastException follows. Several rules swap the arguments to get descending order,
 * or to put entries that have a value before those that lack one.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class KindComparator implements Comparator {
   /**
    * Fixed per instance; a kind with no case throws IllegalStateException on every comparison.
    */
   public final byte kind;

   public KindComparator(byte kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      byte mode = this.kind;
      int result;
      switch (mode) {
         case 0:
            ScanItem item = (ScanItem)first;
            Boolean firstEmpty;
            // Boolean order puts false before true, so items holding a folder or a file sort ahead
            // of items holding neither.
            if (item.folder == null && item.file == null) {
               firstEmpty = true;
            } else {
               firstEmpty = false;
            }

            item = (ScanItem)second;
            boolean secondEmpty;
            if (item.folder != null) {
               secondEmpty = false;
            } else {
               secondEmpty = item.file == null;
            }

            result = firstEmpty.compareTo(secondEmpty);
            break;
         case 1:
            // Kinds 1 and 2 both order map entries by ascending Integer key.
            result = ComparisonUtil.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            break;
         case 2:
            result = ComparisonUtil.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            break;
         case 3:
            // Arguments are swapped: for first lastRead 5 and second 0, false.compareTo(true) is
            // negative, so the read book sorts first.
            boolean secondRead = ((SortableBook)second).lastRead > 0L;
            boolean firstRead = ((SortableBook)first).lastRead > 0L;
            result = Boolean.valueOf(secondRead).compareTo(firstRead);
            break;
         case 4:
            String firstName = ((SortableBook)first).name;
            // Locale.ROOT keeps lowercasing independent of the device language, giving a
            // case-insensitive ascending order.
            Locale locale = Locale.ROOT;
            firstName = firstName.toLowerCase(locale);
            String secondName = ((SortableBook)second).name.toLowerCase(locale);
            result = firstName.compareTo(secondName);
            break;
         case 5:
            // Swapped arguments give descending order, so the most recently added book comes
            // first.
            result = Long.valueOf(((SortableBook)second).added).compareTo(((SortableBook)first).added);
            break;
         case 6:
            // Books with a non-blank author sort first; kind 7 applies the same rule to path.
            boolean secondHasAuthor = !StringUtils.isBlank(((SortableBook)second).author);
            boolean firstHasAuthor = !StringUtils.isBlank(((SortableBook)first).author);
            result = Boolean.valueOf(secondHasAuthor).compareTo(firstHasAuthor);
            break;
         case 7:
            boolean secondHasPath = !StringUtils.isBlank(((SortableBook)second).path);
            boolean firstHasPath = !StringUtils.isBlank(((SortableBook)first).path);
            result = Boolean.valueOf(secondHasPath).compareTo(firstHasPath);
            break;
         case 8:
            // Most recently read first, so unread books with lastRead 0 fall to the end.
            result = Long.valueOf(((SortableBook)second).lastRead).compareTo(((SortableBook)first).lastRead);
            break;
         case 9:
            result = Long.valueOf(((Task)first).createdAt).compareTo(((Task)second).createdAt);
            break;
         case 10:
            result = Integer.valueOf(((Chapter)first).index).compareTo(((Chapter)second).index);
            break;
         case 12:
            result = Long.valueOf(((CacheEntry4)second).manifest.createdAt).compareTo(((CacheEntry4)first).manifest.createdAt);
            break;
         case 14:
            // Largest byte count first; kind 15 applies the same rule to FileRecord.
            result = Long.valueOf(((DownloadItem)second).bytes).compareTo(((DownloadItem)first).bytes);
            break;
         case 15:
            result = Long.valueOf(((FileRecord)second).bytes).compareTo(((FileRecord)first).bytes);
            break;
         case 19:
            // Ascending, oldest file first; lastModified returns 0 for a missing file, so such
            // files lead.
            result = Long.valueOf(((File)first).lastModified()).compareTo(((File)second).lastModified());
            break;
         case 20:
            result = Long.valueOf(((UploadState)second).updatedAt).compareTo(((UploadState)first).updatedAt);
            break;
         default:
            // Kinds 11, 13, 16-18 and the rest are moved unchanged into KindComparatorPending.java (out of the build).
            throw new IllegalStateException("KindComparator kind " + mode + ": not in the build");
      }

      return result;
   }
}
