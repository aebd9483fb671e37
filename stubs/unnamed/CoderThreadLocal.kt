package unnamed

import com.belremex.bartoshyk.avif.coder.Coder

/*
 * STAND-IN holder of one avif-coder [Coder] per thread (the stand-in Coder decodes nothing; see
 * its file).
 */
object CoderThreadLocal {
    @JvmField
    val coder: ThreadLocal<Coder> = ThreadLocal.withInitial { Coder() }
}
