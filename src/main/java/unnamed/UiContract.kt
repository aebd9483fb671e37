package unnamed

/**
 * The app interface FloatMath implements (`abstract class FloatMath : UiContract`). No caller in the
 * tree reaches FloatMath through it, so it declares nothing.
 */
interface UiContract
