package unnamed

/** How many opened libraries a [SegmentLoader] keeps ([capacity]), and what it calls on one it lets go (null: only close it). */
class SegmentConfig(@JvmField val capacity: Int, @JvmField val onEvict: ((LibraryBookSource) -> Unit)?)
