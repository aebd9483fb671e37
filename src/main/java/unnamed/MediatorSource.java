/*
 * A dv2 whose value follows one current source at a time. d returns the current source's d(), or
 * initialValue before any source is added. addSource detaches the previous source's aq2 observer
 * and stores a new one, keyed by the source, in the linked f94 map. g calls a() on every stored
 * observer, and h calls i on each observer's source with that observer.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MediatorSource extends dv2 {
   public dv2 currentSource;
   public f94 sources = new f94();
   public final en initialValue;

   public MediatorSource(en initialValue) {
      this.initialValue = initialValue;
   }

   @Override
   public final Object d() {
      yj2 source = this.currentSource;
      return source == null ? this.initialValue : source.d();
   }

   @Override
   public final void g() {
      Iterator iterator = this.sources.iterator();

      while(true) {
         b94 entries = (b94) iterator;
         if (!entries.hasNext()) {
            return;
         }

         ((aq2) ((Map.Entry) entries.next()).getValue()).a();
      }
   }

   @Override
   public final void h() {
      Iterator iterator = this.sources.iterator();

      while(true) {
         b94 entries = (b94) iterator;
         if (!entries.hasNext()) {
            return;
         }

         aq2 observer = (aq2) ((Map.Entry) entries.next()).getValue();
         observer.a.i(observer);
      }
   }

   public final void addSource(dv2 source) {
      f94 map = this.sources;
      dv2 previous = this.currentSource;
      if (previous != null) {
         aq2 removed = (aq2) map.b(previous);
         if (removed != null) {
            removed.a.i(removed);
         }
      }

      this.currentSource = source;
      u3 onChanged = new u3(this, (byte) 2);
      aq2 observer = new aq2(source, onChanged);
      c94 existing = map.a(source);
      Object existingValue;
      if (existing != null) {
         existingValue = existing.b;
      } else {
         c94 entry = new c94(source, observer);
         // Appends to the map's doubly linked list: d counts the entries, a is the head and b the
         // tail, so a first entry becomes both head and tail.
         ++map.d;
         c94 last = map.b;
         if (last == null) {
            map.a = entry;
            map.b = entry;
         } else {
            last.c = entry;
            entry.d = last;
            map.b = entry;
         }

         existingValue = null;
      }

      aq2 existingObserver = (aq2) existingValue;
      // A fresh u3 is made on each call, so an existing observer found with another callback is
      // reported as an error through h.A.
      if (existingObserver != null && existingObserver.b != onChanged) {
         h.A("This source was already added with the different observer");
      } else {
         // A newly stored observer has a() called at once, but only when this.c is above zero.
         if (existingObserver == null && this.c > 0) {
            observer.a();
         }

      }
   }
}
