@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Adapter: `c` is the shrunk build's name for foundation-layout's `BoxWithConstraintsScope` (the
 * receiver of `BoxWithConstraints` content). Java callers cast the receiver, so they now wrap it with
 * `c.of(receiver)`; `a(modifier, alignment)` is `align`, `b()` `maxHeight` and `c()` `maxWidth` (dp
 * floats, the real getters being mangled); the field `b` is its packed `constraints`. Two wrappers of
 * one scope are equal.
 */
@Suppress("ClassName")
class c private constructor(@JvmField val scope: BoxWithConstraintsScope) {
    /** the packed `Constraints` (`Constraints.value`, internal to compose-ui-unit) */
    @JvmField val b: Long = scope.constraints.value

    /** the same packed constraints under the name of `BoxWithConstraintsScopeImpl.constraints` (PhotoGridComposable) */
    @JvmField val constraints: Long = b

    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(scope) { modifier.align(alignment) }

    fun b(): Float = scope.maxHeight.value

    fun c(): Float = scope.maxWidth.value

    /** `BoxWithConstraintsScopeImpl`'s getters under their real names (ComposeContentLambda): `align`, `maxWidth`, `maxHeight` */
    fun align(modifier: Modifier, alignment: Alignment): Modifier = a(modifier, alignment)

    fun getMaxWidth(): Float = c()

    fun getMaxHeight(): Float = b()

    override fun equals(other: Any?): Boolean = other is c && other.scope == scope

    override fun hashCode(): Int = scope.hashCode()

    companion object {
        @JvmStatic fun of(receiver: Any?): c = c(receiver as BoxWithConstraintsScope)
    }
}
