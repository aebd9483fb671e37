package unnamed;

/**
 * Declaration order fixes the ordinals: Left 0, Right 1, Up 2, Down 3.
 */
public enum Direction {
    Left,
    Right,
    Up,
    Down
}
