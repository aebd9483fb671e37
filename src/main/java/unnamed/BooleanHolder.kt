package unnamed

/**
 * A boolean that a drag gesture and its reset share: ReaderActionLambda2 kind 18 mirrors the
 * gesture's enabled state into [value], ActionFunction3 id 21 clears it with the drag offset.
 * Written from those two callers (the tree has no file for it).
 */
class BooleanHolder {
    @JvmField var value: Boolean = false
}
