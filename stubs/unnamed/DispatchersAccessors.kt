package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Adapter: Kotlin calls of the Java getter names on kotlinx `Dispatchers` (ReaderSuspendTaskOtherKinds.kt):
// `Dispatchers.getIO()`, `Dispatchers.getDefault()` -> `Dispatchers.IO`, `Dispatchers.Default`.

fun Dispatchers.getIO(): CoroutineDispatcher = Dispatchers.IO

fun Dispatchers.getDefault(): CoroutineDispatcher = Dispatchers.Default
