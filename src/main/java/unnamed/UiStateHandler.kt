/*
 * Acts as a one-argument callback whose behavior is fixed by the opcode given at construction.
 * Each call casts the value to the type that opcode expects and writes to the primary and
 * secondary states. Some branches store strings, one selects a bookmark from a list, some set
 * fixed flags, some nudge tap-zone bounds within limits, and opcode 0 also starts a search.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.statics.MathUtils
import unnamed.statics.ListUtils

/**
 * The runtime type of the value must match the opcode (String, Long, Boolean or Float). Otherwise
 * the cast throws ClassCastException.
 */
class UiStateHandler(
    val primary: MutableState<Any?>,
    val secondary: MutableState<Any?>,
    private val opcode: Int,
) : (Any) -> Unit {

    // Only the second and fifth arguments are kept.
    constructor(
        scope: CoroutineScope,
        primary: MutableState<Any?>,
        otherState: MutableState<Any?>,
        context: Context,
        secondary: MutableState<Any?>,
        opcode: Int,
    ) : this(primary, secondary, opcode)

    /**
     * Opcodes with no branch here, such as 1 or 12, leave both states unchanged.
     */
    override fun invoke(value: Any) {
        when (opcode) {
            6 -> {
                val fav = value as String
                primary.value = fav
                secondary.value = null
            }

            7 -> {
                val favoriteId = value as Long
                // primary must already hold a List of BookmarkRow. When no row has the id,
                // secondary keeps its previous value.
                val result = (primary.value as List<BookmarkRow>).firstOrNull { it.id == favoriteId }
                if (result != null) {
                    secondary.value = result
                }
            }

            8 -> {
                // Both line feed and carriage return are removed, so "a\r\nb" becomes "ab".
                val clean = (value as String).replace("\n", "", false)
                primary.value = clean.replace("\r", "", false)
                secondary.value = null
            }

            9 -> {
                primary.value = value as String
                secondary.value = null
            }

            10 -> {
                primary.value = value as String
                secondary.value = null
            }

            11 -> {
                primary.value = value as String
                secondary.value = null
            }

            2 -> {
                // The cast only checks that the argument is a String. Its content is ignored, and
                // a fixed message is stored instead.
                value as String
                primary.value = "\u4ef2\u590f\u7248\u4e0d\u652f\u6301\u5bfc\u5165\u81ea\u5b9a\u4e49\u56fe\u6e90 \u00b7 \u6fc0\u6d3b\u6b63\u5f0f\u7248\u89e3\u9501"
                secondary.value = false
            }

            3 -> {
                value as String
                primary.value = "\u4ef2\u590f\u7248\u4e0d\u652f\u6301\u5bfc\u5165\u81ea\u5b9a\u4e49\u56fe\u6e90 \u00b7 \u6fc0\u6d3b\u6b63\u5f0f\u7248\u89e3\u9501"
                secondary.value = false
            }

            4 -> {
                val enabled = value as Boolean
                // primary becomes true whatever the argument is, and secondary receives the
                // Boolean passed in.
                primary.value = true
                secondary.value = enabled
            }

            5 -> {
                val enabled = value as Boolean
                primary.value = true
                secondary.value = enabled
            }

            13 -> {
                val delta = value as Float
                val current = primary.value as TapZones
                // lrStart is kept between 0.02 and 0.1 below lrEnd. For example, lrStart 0.3,
                // lrEnd 0.35 and delta 0.1 give 0.4, which is clamped to 0.25.
                primary.value = current.copy(lrStart = MathUtils.clamp(
                        current.lrStart + delta,
                        0.02f,
                        current.lrEnd - 0.1f
                    )
                )
                // secondary is set to true after every tap-zone adjustment, even when clamping
                // left the value unchanged.
                secondary.value = true
            }

            14 -> {
                val delta = value as Float
                val current = primary.value as TapZones
                // lrEnd is kept between lrStart plus 0.1 and 0.98, so the two horizontal bounds
                // stay at least 0.1 apart.
                primary.value = current.copy(lrEnd = MathUtils.clamp(
                        current.lrEnd + delta,
                        current.lrStart + 0.1f,
                        0.98f
                    )
                )
                secondary.value = true
            }

            15 -> {
                val delta = value as Float
                val current = primary.value as TapZones
                // tbStart follows the same rule as lrStart, measured against tbEnd. No branch here
                // moves tbEnd.
                primary.value = current.copy(tbStart = MathUtils.clamp(
                        current.tbStart + delta,
                        0.02f,
                        current.tbEnd - 0.1f
                    )
                )
                secondary.value = true
            }

            0 -> {
                val query = value as String
                primary.value = query
                // primary takes the query first, and then runSearch receives the secondary state
                // along with the same query.
                ReaderComposables.runSearch(secondary, query)
            }

        }
    }
}
