/*
 * A min-heap of int keys in which each entry gets a stable handle. keys and values are parallel
 * arrays in heap order, and values holds each entry's handle. heapIndex maps a handle back to its
 * heap position, and its unused slots form a free list headed by nextFree. allocate inserts a key
 * and returns its handle, and swap keeps the three arrays in step. The three arrays are stored as
 * Object and cast to int[], so they must be set before the first allocate.
 */
package unnamed;

public final class IndexedMinHeap {
    public int size;
    public int nextFree;
    public Object keys;
    public Object values;
    public Object heapIndex;

    public int allocate(int key) {
        int needed = this.size + 1;
        int[] currentKeys = (int[]) this.keys;
        int capacity = currentKeys.length;
        // Doubles the capacity when the arrays are full; for example, size 4 with capacity 4 grows
        // to 8.
        if (needed > capacity) {
            int newCap = capacity * 2;
            int[] newKeys = new int[newCap];
            int[] newVals = new int[newCap];
            ArrayOps.copy(0, currentKeys, 0, 14, newKeys);
            ArrayOps.copy(0, (int[]) this.values, 0, 14, newVals);
            this.keys = newKeys;
            this.values = newVals;
        }
        int heapIdx = this.size;
        this.size = heapIdx + 1;
        int[] handles = (int[]) this.heapIndex;
        int handleCapacity = handles.length;
        // When nextFree reaches the handle capacity, no free handle is left.
        if (this.nextFree >= handleCapacity) {
            int newHeapCap = handleCapacity * 2;
            handles = new int[newHeapCap];
            // Unused slots form a free list, each pointing to the next one.
            int k = 0;
            while (k < newHeapCap) {
                handles[k] = k + 1;
                k++;
            }
            ArrayOps.copy(0, (int[]) this.heapIndex, 0, 14, handles);
            this.heapIndex = handles;
        }
        // Pops the head of the free list: the popped slot holds the next free handle, and is then
        // overwritten with the heap position.
        int handle = this.nextFree;
        this.nextFree = handles[handle];
        int[] heapKeys = (int[]) this.keys;
        heapKeys[heapIdx] = key;
        ((int[]) this.values)[heapIdx] = handle;
        handles[handle] = heapIdx;
        int inserted = heapKeys[heapIdx];
        // Sift the new entry up until its parent is not larger.
        while (heapIdx > 0) {
            // Parent index in a zero-based binary heap. For example, index 5 gives (6 >> 1) - 1 =
            // 2, and index 2 gives 0.
            int parent = ((heapIdx + 1) >> 1) - 1;
            // Stopping on equal keys as well means a new key never passes an equal one already
            // present.
            if (heapKeys[parent] <= inserted) {
                break;
            }
            swap(parent, heapIdx);
            heapIdx = parent;
        }
        return handle;
    }

    public void swap(int a, int b) {
        int[] keyArray = (int[]) this.keys;
        int[] valueArray = (int[]) this.values;
        int[] indexArray = (int[]) this.heapIndex;
        int temp = keyArray[a];
        keyArray[a] = keyArray[b];
        keyArray[b] = temp;
        int temp2 = valueArray[a];
        valueArray[a] = valueArray[b];
        valueArray[b] = temp2;
        // After the swap, each moved handle's heapIndex entry is pointed at its new position, so
        // handles keep finding their entries.
        indexArray[valueArray[a]] = a;
        indexArray[valueArray[b]] = b;
    }
}
