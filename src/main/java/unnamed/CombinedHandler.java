/*
 * Combines the w32 and t32 contracts into one interface type without adding members.
 */
package unnamed;

public interface CombinedHandler extends w32, t32 {
}
