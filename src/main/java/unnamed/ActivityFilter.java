/*
 * Interface pairing a boolean test on a FilterItem with an isActive query.
 */
package unnamed;

public interface ActivityFilter {
    boolean PlaceItemClickCameraUpdate(FilterItem item);

    boolean isActive();
}
