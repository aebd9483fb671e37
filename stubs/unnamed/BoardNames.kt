@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package unnamed

// Adapters for the memory board's invented holders (MemoryBoardContent): PackedSizes (packed
// Constraints -> max width/height px), ListBuilders (kotlin's createListBuilder/build), StateHolders
// (derivedStateOf). See stubs/NAMES.md.

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.Constraints
import kotlin.collections.builders.ListBuilder

object PackedSizes {
    /** The packed constraints' maxWidth, in px. */
    @JvmStatic fun unpackWidth(constraints: Long): Float = Constraints(constraints).maxWidth.toFloat()

    /** The packed constraints' maxHeight, in px. */
    @JvmStatic fun unpackHeight(constraints: Long): Float = Constraints(constraints).maxHeight.toFloat()
}

object ListBuilders {
    @JvmStatic fun create(): ListBuilder<Any?> = ListBuilder()

    @JvmStatic fun build(builder: ListBuilder<Any?>): List<Any?> = builder.build()
}

object StateHolders {
    /** derivedStateOf(calculation) */
    @JvmStatic fun derived(calculation: Function0<*>): State<Any?> = derivedStateOf { calculation.invoke() }
}
