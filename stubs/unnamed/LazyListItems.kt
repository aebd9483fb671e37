package unnamed

// adapter: `LazyListScope.item(scope, key, content, mask)` (the shrunk `item$default`) -> foundation `LazyListScope.item(key, contentType, content)`

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Adapter: a lazy list's single item, as the Java callers add it (mask bit 1: no key; the content type stays unset).
 * The content is any composable lambda of `LazyItemScope` (a `ComposableLambda`'s Function3 takes a `Composer`).
 */
object LazyListItems {
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val block = content as (@Composable LazyItemScope.() -> Unit)
        scope.item(if (mask and 1 != 0) null else key, null, block)
    }
}
