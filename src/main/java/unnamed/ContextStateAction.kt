package unnamed

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The action of ContentSwitchLambda's icon button (its kinds 5 and up: "variant 5 continues the
 * updater numbering, with an action that takes no argument"). No caller in the first commit builds
 * a ContentSwitchLambda of those kinds, so what the button did is not known: the action does
 * nothing and the button shows a plain "⋯" (a guess, see stubs/NAMES.md).
 */
class ContextStateAction(
    @JvmField val context: Context,
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {}

    companion object {
        private val placeholder: @Composable () -> Unit = { Text("⋯") }

        /** The button's content (the shrunk build's `SharedUtils.defaultButtonContent`). */
        @JvmField
        val defaultButtonContent: ComposableLambda = ComposableLambdaHolder(true, -1183532017, placeholder)
    }
}
