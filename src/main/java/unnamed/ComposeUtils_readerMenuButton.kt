@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// ComposeUtils (slot part, app code): a button content the shrunk build kept as a shared
// composable lambda of this merged class. Written because the tree has no file for it; Java reads
// it through its getter.

/**
 * ReaderMenuLambda kind 13's button (ButtonLambda kind 7, no file), after kind 12's text field over
 * a string state: 确定, as kind 10's `Constants.buttonContent` (guess: nothing creates kind 13).
 */
@get:JvmName("getButtonContent")
val composeUtilsButtonContent: ComposableLambda = labelContent(-1408117321, "确定")
