package unnamed

/** The zip timing report's verdict; PageTimingReport branches on this order of the ordinals. */
enum class BottleneckKind { READ_BOUND, DECODE_BOUND, BALANCED, INCONCLUSIVE }
