/*
 * Mutable map builder over a persistent hash trie. Each edit replaces nodeRoot with the node
 * returned by a HashNode operation. That operation receives this map, which lets it update size
 * and previousValue. getRoot freezes the current nodes back into a HashMapSnapshot and installs a
 * new ownerToken whenever it publishes a new snapshot. modCount advances on every setSize call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends AbstractMap implements Map, PersistentMap {
   public HashMapSnapshot root;
   public OwnerToken ownerToken = new OwnerToken((byte)29);
   public HashNode nodeRoot;
   public int size;
   public int modCount;
   public Object previousValue;

   public PersistentHashMap(HashMapSnapshot root) {
      super();
      this.root = root;
      this.nodeRoot = root.node;
      this.size = root.size;
   }

   public HashMapSnapshot getRoot() {
      HashMapSnapshot snapshot = this.root;
      // A new snapshot is made only when nodeRoot differs from the node stored in root, so
      // repeated calls with no edits return the same object.
      if (this.nodeRoot != this.root.node) {
         this.ownerToken = new OwnerToken((byte)29);
         snapshot = new HashMapSnapshot(this.nodeRoot, this.size);
      }

      this.root = snapshot;
      return snapshot;
   }

   public HashMapSnapshot buildRoot() {
      return this.getRoot();
   }

   @Override
   public int size() {
      return this.size;
   }

   public final void setSize(int size) {
      this.size = size;
      // clear always reaches this through setSize, while putAll reaches it only when the merged
      // size differs.
      this.modCount++;
   }

   @Override
   public final void clear() {
      this.nodeRoot = HashNode.EMPTY;
      this.setSize(0);
   }

   @Override
   public final boolean remove(Object key, Object value) {
      int oldSize = this.size;
      int hash;
      // A null key hashes to 0, and every keyed method uses the same rule so that lookups and
      // edits agree.
      if (key == null) {
         hash = 0;
      } else {
         hash = key.hashCode();
      }

      // Removes the entry only when the key maps to this value. The outcome is found by comparing
      // size before and after, because the node call reports a removal by updating size through
      // this map.
      HashNode node = this.nodeRoot.removeEntry(hash, key, value, 0, this);
      // A null node from the trie is stored as HashNode.EMPTY, so nodeRoot is never null.
      if (node == null) {
         node = HashNode.EMPTY;
      }

      this.nodeRoot = node;
      return oldSize != this.size;
   }

   @Override
   public final Object put(Object key, Object value) {
      // Cleared first, so a key with no earlier entry returns null rather than a value left over
      // from an earlier call.
      this.previousValue = null;
      int hash;
      if (key == null) {
         hash = 0;
      } else {
         hash = key.hashCode();
      }

      this.nodeRoot = this.nodeRoot.put(hash, key, value, 0, this);
      return this.previousValue;
   }

   @Override
   public Object remove(Object key) {
      this.previousValue = null;
      HashNode current = this.nodeRoot;
      int hash;
      if (key == null) {
         hash = 0;
      } else {
         hash = key.hashCode();
      }

      HashNode node = current.remove(hash, key, 0, this);
      if (node == null) {
         node = HashNode.EMPTY;
      }

      this.nodeRoot = node;
      return this.previousValue;
   }

   @Override
   public boolean containsKey(Object key) {
      int hash;
      if (key == null) {
         hash = 0;
      } else {
         hash = key.hashCode();
      }

      return this.nodeRoot.containsKey(hash, 0, key);
   }

   @Override
   public Object get(Object key) {
      int hash;
      if (key == null) {
         hash = 0;
      } else {
         hash = key.hashCode();
      }

      return this.nodeRoot.get(hash, 0, key);
   }

   @Override
   public final void putAll(Map from) {
      HashMapSnapshot snapshot = null;
      HashMapSnapshot direct;
      // Snapshots and other builders are merged trie to trie. Any other Map falls back to
      // AbstractMap.putAll, which puts the entries one at a time.
      if (from instanceof HashMapSnapshot) {
         direct = (HashMapSnapshot)from;
      } else {
         direct = null;
      }

      if (direct == null) {
         PersistentHashMap other;
         if (from instanceof PersistentHashMap) {
            other = (PersistentHashMap)from;
         } else {
            other = null;
         }

         if (other != null) {
            snapshot = other.getRoot();
         }
      } else {
         snapshot = direct;
      }

      if (snapshot != null) {
         // Counts the keys that were already present, so the size is not counted twice.
         SizeChangeCounter counter = new SizeChangeCounter();
         counter.count = 0;
         int oldSize = this.size;
         this.nodeRoot = this.nodeRoot.putAll(snapshot.node, 0, counter, this);
         // Example: 5 entries here, 3 in the snapshot and 1 key present in both give 3 + 5 - 1 =
         // 7.
         int newSize = snapshot.size + oldSize - counter.count;
         if (oldSize != newSize) {
            this.setSize(newSize);
         }
      } else {
         super.putAll(from);
      }
   }

   @Override
   public final Collection values() {
      // Each view is given this builder plus a byte selector; entrySet and keySet share
      // EntrySetView and differ only in passing 0 or 1.
      return new ValuesView(this, (byte)1);
   }

   @Override
   public final Set entrySet() {
      return new EntrySetView(this, (byte)0);
   }

   @Override
   public final Set keySet() {
      return new EntrySetView(this, (byte)1);
   }
}
