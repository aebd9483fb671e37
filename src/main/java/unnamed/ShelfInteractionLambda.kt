package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A suspend block picked by kind. Kind 1 (BookshelfUi.ShelfBookItem, when the mockup of [spec] is
 * not in [MockupBitmapCache.bitmaps] yet): decodes the mockup's drawable off the main thread, keeps
 * it in that cache and shows it through [state]; a failed decode leaves the state empty.
 */
class ShelfInteractionLambda(
    private val spec: MockupSpec,
    private val context: Context,
    private val state: MutableState<ImageBitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        check(kind.toInt() == 1) { "ShelfInteractionLambda kind $kind" }
        val mockup = withContext(Dispatchers.IO) {
            BitmapFactory.decodeResource(context.applicationContext.resources, spec.resId)?.asImageBitmap()
        }
        if (mockup != null) {
            MockupBitmapCache.bitmaps[spec] = mockup
            state.value = mockup
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
