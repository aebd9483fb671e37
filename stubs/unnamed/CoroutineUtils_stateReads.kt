@file:JvmName("CoroutineUtils")
@file:JvmMultifileClass
package unnamed

// adapter: CoroutineUtils (merged statics) -> state reads, kotlin.io copyTo. See stubs/NAMES.md.

import androidx.compose.runtime.State
import java.io.InputStream
import java.io.OutputStream

/** The Boolean a state holds. */
@JvmName("isTrue")
fun coroutineUtilsIsTrue(state: State<*>): Boolean = state.value as Boolean

/** The Boolean "still working" flag a state holds. */
@JvmName("isPending")
fun coroutineUtilsIsPending(state: State<*>): Boolean = state.value as Boolean

/** The Int a state holds. */
@JvmName("countOf")
fun coroutineUtilsCountOf(state: State<*>): Int = (state.value as Number).toInt()

/** kotlin.io copyTo with its default buffer. */
@JvmName("copyTo")
fun coroutineUtilsCopyTo(input: InputStream, output: OutputStream): Long = input.copyTo(output)
