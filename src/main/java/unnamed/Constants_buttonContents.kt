@file:JvmName("Constants")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Constants (button content part, app code): contents the shrunk build kept as shared composable
// lambdas of this merged class (as SharedUtils_slotContents.kt), one instance each. Written because the
// tree has no file for them; Java reads them through their getters.

/**
 * The auto-play settings dialog's two text buttons (AutoPlayContent: its first and second
 * action, after the interval and mode sections): 取消 and 开始 (guess: nothing in the tree creates
 * the dialog or names its actions; a dismiss button, then the one that starts the play).
 */
@get:JvmName("getFirstButtonContent")
val constantsFirstButtonContent: ComposableLambda = labelContent(-1169412301, "取消")

/** See [constantsFirstButtonContent]. */
@get:JvmName("getSecondButtonContent")
val constantsSecondButtonContent: ComposableLambda = labelContent(-1169412302, "开始")

/**
 * The icon buttons of SettingLambda kinds 24, 26, 27 and 28, whose actions (ToggleAction kinds 10,
 * 11, 9, StateResetAction kind 21) set their state to null: a close icon each, as kind 8's
 * (`SharedUtils.composableLambda7`, guess: nothing creates these kinds).
 */
@get:JvmName("getComposableLambda35")
val constantsComposableLambda35: ComposableLambda = closeIconContent(-1408117135)

/** See [constantsComposableLambda35]. */
@get:JvmName("getComposableLambda38")
val constantsComposableLambda38: ComposableLambda = closeIconContent(-1408117138)

/** See [constantsComposableLambda35]. */
@get:JvmName("getComposableLambda41")
val constantsComposableLambda41: ComposableLambda = closeIconContent(-1408117141)

/** See [constantsComposableLambda35]. */
@get:JvmName("getComposableLambda44")
val constantsComposableLambda44: ComposableLambda = closeIconContent(-1408117144)

/**
 * The text button of ReaderPageLambda kind 4 (BackgroundTask mode 5: the bookmark's note, trimmed,
 * stored through BookmarkUpdateCoroutine, then the editor closed): "保存", the first commit's
 * ActionButtonContent kind 4 after its 取消 (kind 3), as kind 0's confirm is kind 2
 * (`CollectionUtils.markerButtonContent`); nothing else creates kinds 3 and 4.
 */
@get:JvmName("getItemButtonContent")
val constantsItemButtonContent: ComposableLambda = composableLambdaInstance(-1169412304, false, ActionButtonContent(4.toByte()))
