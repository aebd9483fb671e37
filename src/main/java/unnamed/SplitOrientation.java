/*
 * Two split orientations, each carrying a short string key used as its JSON form.
 * Companion.fromJson maps a key back to its constant by scanning the entries in declaration order.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;

public enum SplitOrientation {
   LEFT_RIGHT("lr"),
   TOP_BOTTOM("tb");

   private static final EnumEntries $ENTRIES = EnumEntriesHelper.create(values());
   public static final Companion Companion = new Companion(null);
   private final String json;

   SplitOrientation(String json) {
      this.json = json;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getJson() {
      return this.json;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Null is checked first, so a null json returns null without comparing; an unknown key also
       * returns null.
       */
      public final SplitOrientation fromJson(String json) {
         if (json != null) {
            Iterator iterator = SplitOrientation.getEntries().iterator();
            while (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (SharedUtils.objectsEqualNullSafe(((SplitOrientation) candidate).getJson(), json)) {
                  return (SplitOrientation) candidate;
               }
            }
            return null;
         }
         return null;
      }

      private Companion() {
      }
   }
}
