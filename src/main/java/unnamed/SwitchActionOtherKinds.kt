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
// SwitchAction's case 1 with its constructor (cases 0, 2-4, the default and the other constructors are in SwitchAction), moved here unchanged; it goes back when what it needs compiles.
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

            // The default (the WebDAV form's save) is in SwitchAction.
            else -> throw IllegalArgumentException("SwitchAction case $caseIndex")
        }
    }

}
