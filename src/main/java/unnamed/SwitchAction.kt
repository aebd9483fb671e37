/*
 * Packs several UI click actions into one Function0 whose behaviour is chosen by caseIndex when it
 * is invoked. Each secondary constructor stores its arguments in the five untyped slots and the
 * four MutableState slots in a fixed order, and invoke casts them back, so a slot order in a
 * constructor must match the casts in its branch. Depending on the branch, invoke updates a list
 * through a callback and resets selection state, launches a coroutine on the given scope, or
 * builds an HTTP auth from four states and passes it on.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.UiHelpers2.buildHttpAuth
import unnamed.BasicAuth as HttpAuth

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


    /**
     * Builds case 0. The remove callback and its list go to second and fourth, and the other
     * callback and its list go to third and fifth, so the slot order differs from the parameter
     * order.
     */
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
     * Builds case 3. The Context, the id string and the Set fill second to fourth, and
     * showAddFilterDialog fills fifth, while the four states keep their given order.
     */
    constructor(
        action1: CoroutineScope,
        selected: MutableState<*>,
        showEditDialog: MutableState<*>,
        applySettings: Context,
        id: String,
        animateStyleFlag: Set<*>,
        animateStyleGradient: MutableState<*>,
        backgroundImagePath: MutableState<*>,
        showAddFilterDialog: MutableState<*>,
    ) : this(
        3,
        action1 as Any,
        applySettings as Any,
        id as Any,
        animateStyleFlag as Any,
        showAddFilterDialog as Any,
        selected,
        showEditDialog,
        animateStyleGradient,
        backgroundImagePath,
    )

    /**
     * Takes caseIndex from the caller, so this one constructor serves case 2, case 4 and the else
     * branch. animateStyleFlag, animateStyleGradient and backgroundImagePath fill second to
     * fourth, and id fills fifth.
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

        // Any caseIndex other than 0 to 4 goes to the else branch, and case 1 always throws.
        when (caseIndex.toInt()) {
            0 -> {
                // Only REMOVE uses the second/fourth pair, and every other ListOp uses the
                // third/fifth pair.
                if (first as ListOp == ListOp.REMOVE)
                    (second as (List<*>) -> Unit)(fourth as ArrayList<*>)
                else
                    (third as (List<*>) -> Unit)(fifth as ArrayList<*>)

                (stateOne as MutableState<Any?>).value = null

                // Runs only after the list callback and after the first state has been set to
                // null.
                resetSelection(
                    stateTwo,
                    stateThree,
                    stateFour,
                )
            }

            // Case 1 is in SwitchActionOtherKinds (out of the build).
            1 -> throw IllegalArgumentException("SwitchAction case $caseIndex")

            2 -> {
                (first as CoroutineScope).launch(
                    block = BookAnalysisCoroutine(
                        stateOne,
                        stateTwo,
                        stateThree,
                        stateFour,
                        second as Context,
                        third as String,
                        fourth as String,
                        fifth as MutableState<*>,
                        null,
                        1,
                    ),
                )
            }

            3 -> {
                (stateOne as MutableState<Boolean>).value = true
                (stateTwo as MutableState<Any?>).value = null

                (first as CoroutineScope).launch(
                    block = BookAnalysisCoroutine(
                        second as Context,
                        third as String,
                        fourth as Set<*>,
                        stateThree,
                        stateOne,
                        stateTwo,
                        stateFour,
                        fifth as MutableState<*>,
                        null,
                        4,
                    ),
                )

            }

            4 -> {

                // A null result here selects the error path below, and the four states are left
                // unchanged.
                val auth = buildHttpAuth(
                    stateOne,
                    stateTwo,
                    stateThree,
                    stateFour,
                )

                val clientStatusError = second as MutableState<String?>
                val clientStatusInfo = third as MutableState<Boolean>
                val clientStatusOk = fourth as MutableState<*>
                val clientStatusNeutral = fifth as MutableState<*>

                if (auth == null)
                    clientStatusError.value = "请填完整的 http(s) 地址"
                else {
                    // The info flag is set and any earlier error is cleared before the task is
                    // launched, so a stale error does not show while the task runs.
                    clientStatusInfo.value = true
                    clientStatusError.value = null
                    (first as CoroutineScope).launch(
                        block = ReaderSuspendTask(
                            auth,
                            clientStatusOk,
                            clientStatusError,
                            clientStatusNeutral,
                            clientStatusInfo,
                            null,
                            24,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }

            else -> {

                // The callback receives the name, the auth, an optional id and an optional
                // ConnectionType, in that order.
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
                    // Only an error message is set on this path, and the callback is not called.
                    backgroundImagePath.value = "请填完整的 http(s) 地址"
                else {
                    // show holds the entered name, and surrounding spaces are removed before the
                    // blank check.
                    var string = (show.value as String).trim()

                    // Without an entered value, use the host part of the URL
                    if (string.isBlank()) {
                        val url = http.url
                        val afterScheme = url.substringAfter("://", url)
                        string = afterScheme.substringBefore('/', afterScheme)
                    }

                    val value = id.value as String

                    // A blank id is passed as null, and the fifth slot's value is cast to a
                    // nullable ConnectionType, so an unset value reaches the callback as null.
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
