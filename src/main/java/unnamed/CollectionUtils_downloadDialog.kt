@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// CollectionUtils (slot part, app code): a button content the shrunk build kept as a shared
// composable lambda of this merged class. Written because the tree has no file for it; Java reads
// it through its getter.

/**
 * ComposeActionLambda kind 15's button, the one button of the chapter download dialog (kind 14: the
 * whole-chapter download's progress, failure or cached notice), running StateLambda kind 1 over
 * the toggle source and the progress state (no file): 关闭 (guess: nothing creates kind 15).
 */
@get:JvmName("getFallbackAction")
val collectionUtilsFallbackAction: ComposableLambda = labelContent(-1408117311, "关闭")
