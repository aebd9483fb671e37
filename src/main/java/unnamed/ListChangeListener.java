/*
 * Callback for list changes: subclasses must handle range changes, while single-item changes do
 * nothing by default.
 */
package unnamed;

public abstract class ListChangeListener {
    public void onItemChanged(RecyclerView recyclerView, int position) {
    }

    public abstract void onItemRangeChanged(RecyclerView recyclerView, int positionStart, int itemCount);
}
