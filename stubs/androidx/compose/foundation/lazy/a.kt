package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

/**
 * Adapter: `a` is the shrunk build's name for foundation's `LazyItemScope` (Java callers now name the
 * real interface); its static `a(scope)` is the item's default `Modifier.animateItem()`.
 */
@Suppress("ClassName")
object a {
    @JvmStatic fun a(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem() }
}
