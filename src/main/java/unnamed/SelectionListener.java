/*
 * Single-method callback through which a chosen BookInfo is passed to onSelected.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(BookInfo bookInfo);
}
