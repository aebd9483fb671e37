/*
 * A callback with the segment, index, element and position signature that always throws
 * IllegalStateException when invoked.
 */
package unnamed

object UnexpectedInvokeWithCountRef : (BufferSegment, Int, Any?, Long) -> Nothing {
    override fun invoke(segment: BufferSegment, index: Int, element: Any?, position: Long): Nothing =
        throw IllegalStateException("unexpected")
}
