/*
 * Maps a long constraints value, a direction and a density to a k93.
 */
package unnamed;

public interface rh4 {
    k93 a(long constraints, e72 direction, tv0 density);
}
