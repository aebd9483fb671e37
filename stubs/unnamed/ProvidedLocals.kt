// adapter: `new ValueFactory(defaultFactory, kind)` (ValueFactory.java is a copy) -> compose-runtime compositionLocalOf / staticCompositionLocalOf
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

object ProvidedLocals {
    /** Kind 0: a dynamic local with the structural-equality policy; any other kind: a static local. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun of(defaultFactory: Any, kind: Byte): ProvidableCompositionLocal<Any?> {
        val factory = defaultFactory as () -> Any?
        return if (kind.toInt() == 0) compositionLocalOf(structuralEqualityPolicy(), factory)
        else staticCompositionLocalOf(factory)
    }
}
