/*
 * Five states ordered by declaration, from DESTROYED up to RESUMED.
 */
package unnamed;

public enum rh2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
