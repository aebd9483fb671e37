/*
 * Wraps one element in an immutable one-element set through java.util.Collections.
 */
package unnamed

import java.util.Collections

        fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)
