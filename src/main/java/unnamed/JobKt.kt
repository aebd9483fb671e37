/*
 * Static helpers that take an h32 and forward each call either to that h32 or to jf0. The
 * `$default` variants read bit flags in i to pick default argument values before delegating. When
 * o is non-null they only report through dt0.i, then return false, null or nothing. No state is
 * held between calls.
 */
package unnamed

import java.util.concurrent.CancellationException

abstract class f32 {
    companion object {
        @wv0
        @JvmStatic
        fun cancel(h: h32) {
            h.cancel(null)
        }

        @JvmStatic
        fun `cancel$default`(h: h32, e: Throwable?, i: Int, o: Any?): Boolean {
            if (o == null) {
                // The 1 bit of i selects the default null cause, so i=1 cancels with null whatever
                // e is, and i=0 passes e through.
                return h.cancel(if ((i and 1) != 0) null else e)
            }
            dt0.i("Super calls with default arguments not supported in this target, function: cancel")
            return false
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <R> fold(h: h32, o: R, kp: (R, fo0) -> R): R = jf0.D(h, o, kp) as R

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <E : fo0> get(h: h32, go: go0<E>): E? = jf0.E(h, go) as E?

        @JvmStatic
        fun `getParent$annotations`() {}

        @JvmStatic
        fun `invokeOnCompletion$default`(
            h: h32,
            z: Boolean,
            z1: Boolean,
            gp: (Throwable?) -> Unit,
            i: Int,
            o: Any?,
        ): m11? {
            if (o == null) {
                // The 1 bit forces false for the first flag and the 2 bit forces true for the
                // second, so i=3 calls invokeOnCompletion(false, true, gp).
                return h.invokeOnCompletion(if ((i and 1) != 0) false else z, if ((i and 2) != 0) true else z1, gp)
            }
            dt0.i("Super calls with default arguments not supported in this target, function: invokeOnCompletion")
            return null
        }

        @JvmStatic
        fun minusKey(h: h32, go: go0<*>): ho0 = jf0.U(h, go)

        @JvmStatic
        fun plus(h: h32, ho: ho0): ho0 = jf0.a0(ho, h)

        @wv0
        @JvmStatic
        fun plus(h: h32, h1: h32): h32 = h1

        @JvmStatic
        fun `cancel$default`(h: h32, e: CancellationException?, i: Int, o: Any?) {
            if (o == null) {
                h.cancel(if ((i and 1) != 0) null else e)
                return
            }
            dt0.i("Super calls with default arguments not supported in this target, function: cancel")
        }
    }
}
