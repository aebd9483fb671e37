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
// SwitchAction's cases 1-4 with their constructors (the default and the constructor it shares with cases 2 and 4 are back in SwitchAction), moved here unchanged so that SwitchAction compiles with case 0 (the home shelf's batch remove/delete); they go back when what they need compiles.
class SwitchActionOtherKinds private constructor(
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
        action1: CoroutineScope,
        selected: MutableState<*>,
        showEditDialog: MutableState<*>,
        applySettings: MutableState<*>,
        show: lf3,
        animateStyleFlag: MutableState<*>,
        animateStyleGradient: MutableState<*>,
        backgroundImagePath: MutableState<*>,
        id: ContainerShape,
    ) : this(
        1,
        action1 as Any,
        show as Any,
        animateStyleGradient as Any,
        backgroundImagePath as Any,
        id as Any,
        selected,
        showEditDialog,
        applySettings,
        animateStyleFlag,
    )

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

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {

        when (caseIndex.toInt()) {
            1 -> {

                val show = fifth as ContainerShape
                val id = fourth as MutableState<*>
                val animateStyleGradient = third as MutableState<*>
                val animateStyleFlag = second as lf3

                // stateOne must hold a non-null Boolean here. The first click starts the task and
                // sets the flag, so later clicks go to the dialog instead.
                if (stateOne.value as Boolean) {
                    Dialogs.onSelectedClick(
                        stateTwo,
                        stateOne,
                        stateThree,
                        animateStyleFlag,
                        stateFour,
                        animateStyleGradient,
                        id,
                    )
                } else {
                    (first as CoroutineScope).launch(
                        block = ProcessingTask(show, null, 0),
                    )

                    (stateOne as MutableState<Boolean>).value = true
                }

            }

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

            // Both states are set before launch because the coroutine usually starts later. This
            // way the busy flag shows at once and no earlier result remains.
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

                // Without a usable address, only the error message is set and no request starts.
                if (auth == null)
                    clientStatusError.value = "请填完整的 http(s) 地址"
                else {
                    // The error is cleared and the flag set before launch, so the task's own
                    // results are not overwritten afterwards.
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
                        ),
                    )
                }
            }

            // The default (the WebDAV form's save) is in SwitchAction.
            else -> throw IllegalArgumentException("SwitchAction case $caseIndex")
        }
    }

}
