package unnamed;

/**
 * Copy of compose-runtime internals (Recomposer.Companion.removeRunning: the running-recomposer set, a MutableStateFlow of a kotlinx-collections-immutable PersistentOrderedSet, its remove inlined),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class RecomposerCompanion {

  // Unlinks the key from the shared ordered map and relinks its neighbours.
  public static void removeEntry(az2 key) {
    yv2 registry;
    ci3 current, updated;
    do {
      registry = jz3.v;
      current = (ci3)registry.getValue();
      th3 entries = current.c;
      dj2 entry = (dj2)entries.get(key);
      if (entry == null) {
        updated = current;
        continue; 
      }
      Object previous = entry.a;
      Object next = entry.b;
      cc5 root = entries.a;
      // A null key hashes to 0, so it can be stored and removed like any other key.
      int i = (key != null) ? key.hashCode() : 0;
      cc5 newRoot = root.v(i, 0, key);
      th3 remaining = entries;
      if (root != newRoot) {
        // When the trie root changes, the size b drops by one, and an empty trie becomes the
        // shared th3.c.
        remaining = (newRoot == null) ? th3.c : new th3(newRoot, remaining.b - 1);
      } 
      sb3 endMarker = sb3.h_3;
      if (previous != endMarker) {
        dj2 previousEntry = (dj2)remaining.get(previous);
        previousEntry.getClass();
        remaining = remaining.c(previous, new dj2(previousEntry.a, next));
      } 
      th3 relinked = remaining;
      if (next != endMarker) {
        dj2 nextEntry = (dj2)remaining.get(next);
        nextEntry.getClass();
        relinked = remaining.c(next, new dj2(previous, nextEntry.b));
      } 
      // The head moves only when the removed key had no previous entry, and the tail only when it
      // had no next entry. Removing A from A, B, C gives first B and last C; removing the sole
      // entry sets both to the end marker.
      Object first = (previous != endMarker) ? current.a : next;
      Object oldLast = current.b;
      Object last = previous;
      if (next != endMarker)
        last = oldLast; 
      updated = new ci3(first, last, relinked);
    } while (current != updated && !registry.compareAndSet(current, updated));
  }
}
