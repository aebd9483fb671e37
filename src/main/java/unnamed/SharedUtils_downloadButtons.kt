@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// SharedUtils (download button part, app code): the online download row's button contents
// (DownloadStatusContent), one shared instance each, as the compiler keeps a composable lambda that
// captures nothing. Written because the tree has no file for them; they draw the first commit's
// pause and continue icons (ActionContentLambda case 28 "暂停", its default "继续"). A multifile
// class can't hold fields, so Java reads them through their getters.

/** The running task's button: the pause icon "暂停" (tertiary). */
val composableLambda19: ComposableLambda = composableLambdaInstance(-1408117110, false, ActionContentLambda(28.toByte()))

/** The paused task's button: the continue icon "继续" (primary). */
val composableLambda20: ComposableLambda = composableLambdaInstance(-1408117109, false, ActionContentLambda(29.toByte()))
