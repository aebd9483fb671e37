/*
 * Supplies an EasingCurve for each integer index through one method.
 */
package unnamed;

public interface ItemProvider {
    EasingCurve get(int i);
}
