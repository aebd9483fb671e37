package unnamed

/**
 * The three page slots of the curl renderer, in drawing order: LEFT (the previous page, drawn
 * while it curls back), FRONT (the current page), RIGHT (the upcoming page lying underneath).
 */
enum class PageSide {
    LEFT,
    FRONT,
    RIGHT
}
