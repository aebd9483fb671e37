package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.UiHelpers2.buildHttpAuth
import unnamed.BasicAuth as HttpAuth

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

    /**
     * Cases 2, 4 and any other index are built only through this constructor. Its arguments land
     * in the slots in a different order from the parameter list: animateStyleFlag goes to second
     * and id to fifth.
     */
    constructor(
        action1: Any,
        selected: MutableState<*>,
        showEditDialog: MutableState<*>,
        applySettings: MutableState<*>,
        show: MutableState<*>,
        animateStyleFlag: Any,
        animateStyleGradient: Any,
        backgroundImagePath: Any,
        id: MutableState<*>,
        caseIndex: Byte,
    ) : this(
        caseIndex,
        action1,
        animateStyleFlag,
        animateStyleGradient,
        backgroundImagePath,
        id as Any,
        selected,
        showEditDialog,
        applySettings,
        show,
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

            // Cases 1-4 are in SwitchActionOtherKinds (out of the build).
            1, 2, 3, 4 -> throw IllegalArgumentException("SwitchAction case $caseIndex")

            else -> {

                val action = first as (String, HttpAuth, String?, ConnectionType?) -> Unit

                val show = third as State<*>
                val id = fourth as State<*>
                val animateStyleGradient = fifth as State<*>
                val backgroundImagePath = second as MutableState<String?>


                val http = buildHttpAuth(
                    stateOne,
                    stateTwo,
                    stateThree,
                    stateFour,
                )

                if (http == null)
                    backgroundImagePath.value = "请填完整的 http(s) 地址"
                else {
                    // The entered name must be a non-null String, or the cast fails.
                    var string = (show.value as String).trim()

                    // Without an entered value, use the host part of the URL
                    if (string.isBlank()) {
                        val url = http.url
                        val afterScheme = url.substringAfter("://", url)
                        string = afterScheme.substringBefore('/', afterScheme)
                    }

                    val value = id.value as String

                    // A blank entry is passed as null rather than as an empty string.
                    action(
                        string,
                        http,
                        value.takeIf { !it.isBlank() },
                        animateStyleGradient.value as ConnectionType?,
                    )
                }
            }
        }
    }

}
