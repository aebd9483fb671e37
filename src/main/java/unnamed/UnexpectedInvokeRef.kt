/*
 * A callback with the segment, index and position signature that always throws
 * IllegalStateException when invoked.
 */
package unnamed

object UnexpectedInvokeRef : (BufferSegment, Int, Long) -> Nothing {
    override fun invoke(segment: BufferSegment, index: Int, position: Long): Nothing =
        throw IllegalStateException("unexpected")
}
