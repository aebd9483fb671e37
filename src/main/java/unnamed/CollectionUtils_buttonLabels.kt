@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// CollectionUtils (button label part, app code): button contents the shrunk build kept as shared
// composable lambdas of this merged class, one instance each, as the compiler keeps a composable
// lambda that captures nothing. Written because the tree has no file for them; each draws the first
// commit's own label (ActionButtonContent). A multifile class can't hold fields, so Java reads them
// through their getters.

/**
 * The mobile-data dialog's confirm label (ActionContentLambda case 23, whose button answers
 * NetworkGate.completeProbe(true) under the question "…是否继续？"): "继续".
 */
val iconColors: ComposableLambda = composableLambdaInstance(-1408117113, false, ActionButtonContent(13.toByte()))

/** The mobile-data dialog's dismiss label (ActionContentLambda case 24, completeProbe(false)): "取消". */
val iconContentColors: ComposableLambda = composableLambdaInstance(-1408117112, false, ActionButtonContent(14.toByte()))

/**
 * The bookmark note editor's confirm label (ReaderPageLambda kind 0, whose button saves the trimmed
 * note through BackgroundTask mode 1): "保存", with the editor's 编辑笔记 icon (ActionButtonContent
 * kind 0) and 取消 (kind 1).
 */
val markerButtonContent: ComposableLambda = composableLambdaInstance(-1408117111, false, ActionButtonContent(2.toByte()))
