/*
 * Splits a page's panel regions into nested reading groups, and also holds three unrelated
 * lookups. computeSegments can mirror x, picks fixed cut positions from the layout mode and hands
 * off to collectSegments. collectSegments applies those cuts once to the whole page, then recurses
 * through splitEvenly. Both place each segment on one side of a cut through splitAt, which uses
 * classify. createApiClient resolves a root address's host and flags non-public addresses, while
 * findModelInfo and findScreenOrientation scan enum entries by key.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import android.graphics.Typeface;

import java.io.File;
import kotlin.enums.EnumEntries;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class ConfigUtils {

   /**
    * Each split in turn cuts whatever is still left over: the first half is kept as a piece and
    * the second half becomes the new remainder. A split that cannot cut (splitAt returns null) is
    * skipped. Example with cuts at 75, 50 and 25: 75 yields piece A and remainder R1, 50 fails on
    * R1, and 25 yields B and R2, giving parts A, B, R2.
    */
   public static final void collectSegments(List splits, ConfigUtils splitter, boolean detectGrid, ArrayList output, List segments, boolean useSplits) {
      List parts;
      if (useSplits && splits != null) {
         ArrayList pieces = new ArrayList<>();
         Iterator iterator = splits.iterator();
         List remaining = segments;
         while (iterator.hasNext()) {
            Pair split = (Pair) iterator.next();
            List halves = splitter.splitAt(remaining, ((Number) split.getFirst()).floatValue(), (Boolean) split.getSecond());
            if (halves == null) {
               continue;
            }
            pieces.add(halves.get(0));
            remaining = (List) halves.get(1);
         }
         if (pieces.isEmpty()) {
            parts = CollectionsKt.listOf(segments);
         } else {
            parts = CollectionsKt.plus(pieces, CollectionsKt.listOf(remaining));
         }
         // Only reached when no split cut anything, since any successful cut already gives at
         // least two parts.
         if (parts.size() == 1) {
            parts = splitter.splitEvenly(segments, detectGrid);
         }
      } else {
         parts = splitter.splitEvenly(segments, detectGrid);
      }

      // A group that cannot be split further is emitted whole, which ends the recursion, so output
      // receives leaf groups in depth-first order.
      if (parts.size() <= 1) {
         output.add(segments);
         return;
      }
      Iterator iterator = parts.iterator();
      while (iterator.hasNext()) {
         // Recursion passes useSplits false, so the explicit split positions act only on the whole
         // page and deeper levels are split evenly.
         collectSegments(splits, splitter, detectGrid, output, (List) iterator.next(), false);
      }
   }


   /**
    * Returns the two sides of a cut, or null when any segment straddles the cut or all segments
    * land on one side. With vertical true, position is compared with top and bottom, and smaller y
    * goes first. Otherwise the coordinates are negated so that segments to the right go first.
    * Example, x cut at 50: a segment from 60 to 90 gives classify(-90, -60, -50), and -60 <= -50
    * returns 0, so it goes into the first list.
    */
   public List splitAt(List segments, float position, boolean vertical) {
      ArrayList before = new ArrayList<>();
      ArrayList after = new ArrayList<>();
      for (PanelRegion segment : (List<PanelRegion>) segments) {
         int side;
         if (vertical) {
            side = classify(segment.top, segment.bottom, position);
         } else {
            side = classify(-segment.right, -segment.left, -position);
         }
         if (side == -1) {
            return null;
         }
         if (side == 0) {
            before.add(segment);
            continue;
         }
         after.add(segment);
      }
      if (!before.isEmpty() && !after.isEmpty()) {
         return CollectionUtils.listOfArray(new List[]{before, after});
      }
      return null;
   }

   /**
    * Returns the first cut that separates the segments cleanly, or a one-element list of the input
    * when none does. Candidate y cuts are the distinct top and bottom edges in input order.
    * Candidate x cuts are all left and right edges sorted from largest down, so cuts nearer the
    * right are tried first.
    */
   public List splitEvenly(List segments, boolean detectGrid) {
      ArrayList yEdges = new ArrayList<>();
      Iterator iterator = segments.iterator();
      while (iterator.hasNext()) {
         Float[] edges = new Float[2];
         PanelRegion segment = (PanelRegion) iterator.next();
         edges[0] = segment.top;
         edges[1] = segment.bottom;
         MutableCollectionUtils.addAllTo(CollectionUtils.listOfArray(edges), yEdges);
      }
      List distinctYEdges = CollectionsKt.distinct(yEdges);
      ArrayList xEdges = new ArrayList<>();
      Iterator xIterator = segments.iterator();
      while (xIterator.hasNext()) {
         Float[] edges = new Float[2];
         PanelRegion segment = (PanelRegion) xIterator.next();
         edges[0] = segment.left;
         edges[1] = segment.right;
         MutableCollectionUtils.addAllTo(CollectionUtils.listOfArray(edges), xEdges);
      }
      List sortedXEdges = CollectionsKt.sortedWith(xEdges, ComparisonsKt.reverseOrder());

      // a grid needs equally sized bands of overlapping segments that do not overlap inside a band
      Grid grid;
      gridCheck: {
         notGrid: {
            if (detectGrid) {
               if (segments.size() < 4) {
                  grid = null;
                  break gridCheck;
               }
               ArrayList bands = new ArrayList<>();
               ArrayList bandMembers = new ArrayList<>();
               // A segment joins the latest band when their vertical overlap exceeds half the
               // smaller of the two heights, and the band then grows to cover it. Example: band
               // 0..100 and segment 40..140 overlap by 60, which is above half of 100, so the band
               // becomes 0..140.
               for (PanelRegion segment : (List<PanelRegion>) CollectionsKt.sortedWith(segments, new SegmentOrder((byte) 28))) {
                  Pair lastBand = (Pair) CollectionsKt.lastOrNull(bands);
                  if (lastBand != null) {
                     Object bandStart = lastBand.getFirst();
                     Number bandEnd = (Number) lastBand.getSecond();
                     float bandEndValue = bandEnd.floatValue();
                     float end = segment.bottom;
                     float start = segment.top;
                     float overlapEnd = Math.min(bandEndValue, end);
                     Number bandStartNumber = (Number) bandStart;
                     if (overlapEnd - Math.max(bandStartNumber.floatValue(), start)
                           > Math.min(bandEnd.floatValue() - bandStartNumber.floatValue(), end - start) * 0.5F) {
                        ((Collection) CollectionsKt.last(bandMembers)).add(segment);
                        int lastIndex = bands.size() - 1;
                        Float newEnd = Math.max(bandEnd.floatValue(), end);
                        bands.set(lastIndex, new Pair(bandStart, newEnd));
                        continue;
                     }
                  }
                  Float bandFirst = segment.top;
                  Float bandLast = segment.bottom;
                  bands.add(new Pair(bandFirst, bandLast));
                  bandMembers.add(CollectionUtils.mutableListOfArray(new PanelRegion[]{segment}));
               }
               int bandCount = bands.size();
               // Requires at least two bands and equal band sizes of at least two: for 12 segments
               // in 3 bands, every band must hold exactly 4.
               if (bandCount >= 2 && segments.size() % bandCount == 0) {
                  int perBand = segments.size() / bandCount;
                  if (perBand >= 2) {
                     int memberCount = bandMembers.size();
                     int index = 0;
                     while (index < memberCount) {
                        Object entry = bandMembers.get(index);
                        index++;
                        List members = (List) entry;
                        if (members.size() != perBand) {
                           break notGrid;
                        }
                        List sortedMembers = CollectionsKt.sortedWith(members, new SegmentOrder((byte) 29));
                        int sortedCount = sortedMembers.size();
                        for (int k = 1; k < sortedCount; k++) {
                           // After sorting, each member's right edge must not pass the next
                           // member's left edge.
                           if (((PanelRegion) sortedMembers.get(k - 1)).right > ((PanelRegion) sortedMembers.get(k)).left) {
                              break notGrid;
                           }
                        }
                     }
                     grid = new Grid(bandCount, perBand, (byte) 3);
                     break gridCheck;
                  }
               }
            }
         }
         grid = null;
      }

      // For a large enough grid, x cuts are tried before y cuts; every other case tries y cuts
      // first.
      if (grid != null && grid.columns >= 4 && grid.rows >= 2) {
         for (Number edge : (List<Number>) sortedXEdges) {
            List halves = splitAt(segments, edge.floatValue(), false);
            if (halves != null) {
               return halves;
            }
         }
      }
      for (Number edge : (List<Number>) distinctYEdges) {
         List halves = splitAt(segments, edge.floatValue(), true);
         if (halves != null) {
            return halves;
         }
      }
      for (Number edge : (List<Number>) sortedXEdges) {
         List halves = splitAt(segments, edge.floatValue(), false);
         if (halves != null) {
            return halves;
         }
      }
      return CollectionsKt.listOf(segments);
   }

   /**
    * Empty input or a width of 0 or less returns an empty list. For right-to-left, x is mirrored
    * before splitting and mirrored back after. Example: width 100 turns 10..30 into 70..90. Grid
    * detection runs only for left-to-right.
    */
   // UiHelpersPanels.searchListFlow passes its rightToLeft as leftToRight: splitAt puts the
   // right-hand panels first, so it is left-to-right reading (false) that is mirrored, and grid
   // detection runs for right-to-left reading (PanelReadingTest checks both orders).
   public List computeSegments(ArrayList segments, float width, boolean leftToRight, PageLayout mode) {
      // When leftToRight is true and no cut applies, the single returned group is the caller's own
      // list object.
      ArrayList working = segments;
      if (!segments.isEmpty() && !(width <= 0.0F)) {
         int index = 0;
         if (!leftToRight) {
            working = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(segments, 10));
            int size = segments.size();
            int i = 0;
            while (i < size) {
               Object entry = segments.get(i);
               i++;
               PanelRegion segment = (PanelRegion) entry;
               working.add(new PanelRegion(width - segment.right, segment.top, width - segment.left, segment.bottom));
            }
         }

         List splits = null;
         // Cut positions come from the mode's ordinal and are all x cuts in the working, possibly
         // mirrored, coordinates. Ordinal 0 gives none, 1 gives half the width, and 2 gives three
         // quarters, one half and one quarter, in that order. Example: width 800 with ordinal 2
         // gives 600, 400, 200. Any other ordinal goes to PreconditionsKt.fail.
         switch (mode.ordinal()) {
            case 0:
               break;
            case 1: {
               Float position = width / 2.0F;
               Boolean vertical = Boolean.FALSE;
               splits = CollectionsKt.listOf(new Pair(position, vertical));
               break;
            }
            case 2: {
               Iterable quarters = CollectionUtils.listOfArray(new Integer[]{3, 2, 1});
               ArrayList quarterSplits = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(quarters, 10));
               splits = quarterSplits;
               for (Number quarter : (Iterable<Number>) quarters) {
                  Float position = quarter.intValue() * width / 4.0F;
                  Boolean vertical = Boolean.FALSE;
                  quarterSplits.add(new Pair(position, vertical));
               }
               break;
            }
            default:
               PreconditionsKt.fail();
               return null;
         }

         ArrayList result = new ArrayList<>();
         collectSegments(splits, this, leftToRight, result, working, true);
         if (leftToRight) {
            return result;
         }
         // The mapping x to width - x is its own inverse, so each group returns to the caller's
         // coordinates and group order is kept.
         ArrayList mirrored = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(result, 10));
         int resultCount = result.size();
         while (index < resultCount) {
            Object entry = result.get(index);
            index++;
            Iterable page = (List) entry;
            ArrayList mirroredPage = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(page, 10));
            for (PanelRegion segment : (Iterable<PanelRegion>) page) {
               mirroredPage.add(new PanelRegion(width - segment.right, segment.top, width - segment.left, segment.bottom));
            }
            mirrored.add(mirroredPage);
         }
         return mirrored;
      }
      return EmptyList.INSTANCE;
   }

   /**
    * Returns 1 when the span lies at or after position, and 0 when it lies at or before it. It
    * returns -1 when more than a quarter of the span falls on each side; a smaller overhang goes
    * to the side holding most of it. Example for span 0..100: at 20 the ratio is 0.2, so it
    * returns 1; at 50 it returns -1; at 80 it returns 0. A zero-length span never reaches the
    * division, because one of the first two tests holds.
    */
   public int classify(float start, float end, float position) {
      if (position <= start) {
         return 1;
      } else if (end <= position) {
         return 0;
      } else {
         float ratio = (position - start) / (end - start);
         float rest = 1.0F - ratio;
         if (Math.min(ratio, rest) > 0.25F) {
            return -1;
         } else {
            return ratio > 0.5F ? 0 : 1;
         }
      }
   }

   public ConfigUtils() {
   }

   /**
    * Resolves the host once with OkHttp's system DNS and flags whether any resolved address is
    * non-public. The resolver, host and flag then go to OpdsHostDns. An address rejected by
    * AppUtils.parseHttpOrigin goes to PreconditionsKt.error instead, and a failed lookup surfaces
    * as the declared UnknownHostException.
    */
   public static OpdsHostDns createApiClient(String rootAddress) throws java.net.UnknownHostException {
      Origin origin = AppUtils.parseHttpOrigin(rootAddress);
      if (origin != null) {
         String host = origin.host;
         okhttp3.Dns resolver = okhttp3.Dns.SYSTEM;
         List addresses = resolver.lookup(host);
         boolean hasNonPublicAddress = false;
         if (!addresses.isEmpty()) {
            Iterator iterator = addresses.iterator();
            while (iterator.hasNext()) {
               if (AppUtils.isNonPublicAddress((InetAddress) iterator.next())) {
                  hasNonPublicAddress = true;
                  break;
               }
            }
         }
         return new OpdsHostDns(resolver, host, hasNonPublicAddress);
      }
      PreconditionsKt.error("OPDS \u6839\u5730\u5740\u4e0d\u662f\u5b89\u5168\u7684 HTTP(S) URL");
      return null;
   }

   /**
    * Returns the first entry in declaration order whose id matches key, or ModelInfo.UNKNOWN when
    * no entry matches.
    */
   public static ModelInfo findModelInfo(String key) {
      EnumEntries entries = ModelInfo.getEntries();
      IteratorSource iterator = new IteratorSource(entries, (byte) 0);
      Object match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }
         match = iterator.next();
      } while (!SharedUtils.objectsEqualNullSafe(((ModelInfo) match).id, key));
      ModelInfo modelInfo = (ModelInfo) match;
      if (modelInfo == null) {
         return ModelInfo.UNKNOWN;
      }
      return modelInfo;
   }

   /**
    * A null key, or a key that equals no entry's key, gives null; the first match in declaration
    * order wins.
    */
   public static ScreenOrientation findScreenOrientation(String key) {
      if (key != null) {
         EnumEntries entries = ScreenOrientation.getEntries();
         IteratorSource iterator = new IteratorSource(entries, (byte) 0);
         while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((ScreenOrientation) candidate).key.equals(key)) {
               return (ScreenOrientation) candidate;
            }
         }
         return null;
      }
      return null;
   }
}
