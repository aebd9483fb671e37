/*
 * Plain holder pairing a fragment manager state anchor with an integer index; it defines no
 * equality.
 */
package unnamed;

public final class PagePosition {
    public final FragmentManagerState anchor;
    public final int index;

    public PagePosition(FragmentManagerState anchor, int index) {
        this.anchor = anchor;
        this.index = index;
    }
}
