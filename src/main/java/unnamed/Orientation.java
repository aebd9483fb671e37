/*
 * Two-value axis choice, vertical or horizontal, stored by MeasuredWrapper.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal;

    Orientation() {
    }
}
