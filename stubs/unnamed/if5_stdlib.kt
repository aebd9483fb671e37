@file:JvmName("if5")
@file:JvmMultifileClass
package unnamed

import java.io.Closeable

// if5 (kotlin-stdlib part): kotlin.io CloseableKt.closeFinally under a shrunk name.

/** Closes the resource after a `use` block; a close failure is added to the block's failure. */
@JvmName("C")
fun if5CCloseFinally(resource: Closeable?, cause: Throwable?) {
    when {
        resource == null -> {}
        cause == null -> resource.close()
        else -> try {
            resource.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}
