package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A content lambda of the app theme (ComposeSlotLambda mode 2, `ContentLambda(content, 6)`):
 * composes the wrapped content inside the MaterialTheme the slot provides. Only kind 6 has a
 * caller with this constructor.
 */
class ContentLambda(@JvmField val content: ComposableLambda, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content.invoke(composer, 0)
    }
}
