package unnamed

/**
 * Copy of kotlinx-collections-immutable internals bundled in compose-runtime (TrieNode insertEntryAtIndex/removeEntryAtIndex),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        /**
         * Insert [o] and [o1] at [index] and [index] + 1
         * if [index] == size, then the elements are appended
         * at the end
         */
        fun insertTwoAt(array: Array<Any?>, index: Int, o: Any?, o1: Any?): Array<Any?> {
            // For example, [A, B] with index 1, o = X and o1 = Y gives [A, X, Y, B]. Index must be
            // within 0..size.
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = o
            result[index + 1] = o1
            return result
        }

        /**
         * Remove two elements from this array at [index] and [index] + 1
         */
        fun removeTwoAt(array: Array<Any?>, index: Int): Array<Any?> {
            // Index must leave room for two elements, so index + 2 <= size. A new array is
            // returned and the input is not changed.
            val newSize = array.size - 2
            val result: Array<Any?> = arrayOfNulls<Any?>(newSize)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }
