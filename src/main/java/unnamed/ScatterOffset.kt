package unnamed

/**
 * One book's place in the lazy shelf's scattered row (`BookshelfUi.scatterBooks` builds one per
 * book from a fixed seed): its x along the row, its lift and its tilt in degrees.
 */
class ScatterOffset(@JvmField val x: Float, @JvmField val lift: Float, @JvmField val rotation: Float)
