/*
 * Trie whose child keys are getGlyphIndex results for positions i through i2 of a CmapSubtable.
 * put recurses one level per position and stores the subtable as data at the node for the last
 * position.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyTrie {

    public CmapSubtable data;

    public final SparseArray children;

    public KeyTrie(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public final void put(CmapSubtable cmapSubtable, int i, int i2) {
        int glyphIndex = cmapSubtable.getGlyphIndex(i);
        SparseArray sparseArray = this.children;
        KeyTrie keyTrie = (KeyTrie) sparseArray.get(glyphIndex);
        if (keyTrie == null) {
            keyTrie = new KeyTrie(1);
            sparseArray.put(cmapSubtable.getGlyphIndex(i), keyTrie);
        }
        if (i2 > i) {
            keyTrie.put(cmapSubtable, i + 1, i2);
            return;
        }
        keyTrie.data = cmapSubtable;
    }
}
