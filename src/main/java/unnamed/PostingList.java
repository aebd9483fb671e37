package unnamed;

/** A growable int list: the first count slots of ids are in use (FuzzyIndex's key -> record ids). */
public final class PostingList {
    public int count;
    public int[] ids;

    public PostingList(int count, int capacity) {
        this.count = count;
        this.ids = new int[capacity];
    }
}
