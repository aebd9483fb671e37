package unnamed

/**
 * The type of FloatMath.sharedSettings. Nothing in the tree sets or reads that field, so no member of
 * it is known.
 */
class SharedConfig
