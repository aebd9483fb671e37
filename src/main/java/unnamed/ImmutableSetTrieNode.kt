/*
 * Builds a copy of the array one slot shorter, dropping the element at index and keeping the rest
 * in order.
 */
package unnamed

        fun removeAt(
            array: Array<Any?>,
            index: Int,
        ): Array<Any?> {
            val newSize = array.size - 1
            val result: Array<Any?> = arrayOfNulls(newSize)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }
