/*
 * Enum with the two constants WHOLE_FILE and SPLIT_INTERNAL and no members.
 */
package unnamed;

public enum SplitMode {
    WHOLE_FILE,
    SPLIT_INTERNAL
}
