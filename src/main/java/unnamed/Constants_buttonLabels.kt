@file:JvmName("Constants")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// Constants (slot part, app code): button contents the shrunk build kept as shared composable
// lambdas of this merged class (as Constants_buttonContents.kt), one instance each. Written because the tree
// has no file for them and no caller shows their text; Java reads them through their getters,
// Kotlin through unnamed.statics.Constants.

/**
 * The button of ReaderMenuLambda kind 10 (ListenerLambda kind 24, no file) and of ReaderTaskRunner
 * kind 0 (the bookmark row's ActionButton running BookmarkLambda, no file): nothing creates either
 * kind and neither shows a label, so the plainest button word, 确定 (guess). Kind 11's button,
 * `Constants.secondButtonContent` (ListenerLambda kind 25), is the getter that stands already
 * (Constants_buttonContents.kt's, 开始).
 */
@get:JvmName("getButtonContent")
val constantsButtonContent: ComposableLambda = labelContent(-1408117301, "确定")

/**
 * DeferredContentLambda kind 7's button: shown for an online book while its source is enabled and
 * its chapter list is loaded, it sets a state (StatusLambda kind 5, no file) that the chapter
 * download (the loaded list's use) follows: 下载 (guess: nothing creates kind 7).
 */
@get:JvmName("getStatusButtonLabel")
val constantsStatusButtonLabel: ComposableLambda = labelContent(-1408117303, "下载")
