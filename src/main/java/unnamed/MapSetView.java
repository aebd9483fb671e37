/*
 * A set view over a StateReference: variant 0 acts as its entry set, and any other variant acts as
 * its key set. Both report the map's count as their size. Both answer contains through the map's
 * get and containsKey. Both iterate by passing the map's source to a MapIterator with eight slots,
 * whose byte chooses entries (0) or keys (1).
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapSetView extends AbstractSetBase implements MutableSetView
{
   public final byte variant;
   public final StateReference map;

   public MapSetView(StateReference map, byte variant) {
      this.variant = variant;
      this.map = map;
   }

   @Override
   public final int getSize() {
      switch (this.variant) {
         case 0:
            return this.map.count;
         default:
            return this.map.count;
      }
   }

   @Override // unnamed.AbstractSetBase
   public final boolean contains(Object obj) {
      switch (this.variant) {
         case 0:
            if (!(obj instanceof Map.Entry)) {
               return false;
            }
            Map.Entry entry = (Map.Entry)obj;
            StateReference mapStateMap = this.map;
            Object obj2 = mapStateMap.get(entry.getKey());
            // A non-null stored value is compared with equals. A null result from get can mean
            // either a missing key or a stored null, so the entry matches only when its own value
            // is null and containsKey confirms the key is present.
            if (obj2 != null) {
               return obj2.equals(entry.getValue());
            }
            if (entry.getValue() == null && mapStateMap.containsKey(entry.getKey())) {
               return true;
            }
            return false;
         default:
            return this.map.containsKey(obj);
      }
   }

   @Override // unnamed.AbstractSetBase
   public final Iterator iterator() {
      switch (this.variant) {
         case 0:
            StateReference mapStateMap = this.map;
            // Each new iterator gets eight freshly allocated slots of its own.
            IteratorSlot[] entrySlots = new IteratorSlot[8];
            for (int i = 0; i < 8; i++) {
               entrySlots[i] = new MapIteratorSlot((byte) 0);
            }
            return new MapIterator(mapStateMap.source, entrySlots);
         default:
            StateReference mapStateMap2 = this.map;
            IteratorSlot[] keySlots = new IteratorSlot[8];
            for (int i2 = 0; i2 < 8; i2++) {
                keySlots[i2] = new MapIteratorSlot((byte) 1);
            }
            return new MapIterator(mapStateMap2.source, keySlots);
      }
   }
}
