package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callable that packs several UI actions, chosen by caseIndex. The slots first to fifth and
 * stateOne to stateFour mean something different in each case, so every constructor must place its
 * arguments where the matching branch of invoke casts them back. A wrong type in a slot fails with
 * a ClassCastException only when invoked.
 */
class SwitchAction private constructor(
    val caseIndex: Byte,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val stateOne: MutableState<*>,
    val stateTwo: MutableState<*>,
    val stateThree: MutableState<*>,
    val stateFour: MutableState<*>,
) : Function0<Unit> {


    constructor(
        action1: ListOp,
        animateStyleGradient: (List<*>) -> Unit,
        items: ArrayList<*>,
        animateStyleFlag: (List<*>) -> Unit,
        userFilters: ArrayList<*>,
        selected: MutableState<*>,
        showAddFilterDialog: MutableState<*>,
        editingIndex: MutableState<*>,
        editingTag: MutableState<*>,
    ) : this(
        0,
        action1 as Any,
        animateStyleGradient as Any,
        animateStyleFlag as Any,
        items as Any,
        userFilters as Any,
        selected,
        showAddFilterDialog,
        editingIndex,
        editingTag,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {

        when (caseIndex.toInt()) {
            0 -> {
                // A REMOVE applies the callback in second to items. Any other operation applies
                // the callback in third to userFilters.
                if (first as ListOp == ListOp.REMOVE)
                    (second as (List<*>) -> Unit)(fourth as ArrayList<*>)
                else
                    (third as (List<*>) -> Unit)(fifth as ArrayList<*>)

                (stateOne as MutableState<Any?>).value = null

                // The selection is cleared before the reset, so that step starts from an empty
                // selection.
                resetSelection(
                    stateTwo,
                    stateThree,
                    stateFour,
                )
            }

            // Cases 1-4 and the other indexes are in SwitchActionOtherKinds (out of the build).
            else -> throw IllegalArgumentException("SwitchAction case $caseIndex")
        }
    }

}
