// adapter: hq3 (shrunk dispatcher holder; `withContext(hq3.d)` in PageLoadTask.kt) -> kotlinx.coroutines Dispatchers.IO (guess)
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object hq3 {
    /** `hq3.d`: the dispatcher a page frame is decoded on (guess: Dispatchers.IO, as the file loads do). */
    @JvmField
    val d: CoroutineDispatcher = Dispatchers.IO
}
