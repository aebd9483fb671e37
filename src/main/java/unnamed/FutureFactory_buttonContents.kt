@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// FutureFactory (button contents part, app code): button contents the shrunk build kept as shared composable
// lambdas of this merged class (as FutureFactory_closeIcons.kt). Written because the tree has no file
// for them; Java reads them through their getters.

/**
 * The update dialog's dismiss buttons once the download is done and once it failed
 * (BookshelfDialogContent variants 26 and 28, their actions ValueProducer kinds 8 and 7,
 * UpdateManager.cancelDownload): the same buttons as UpdateDialog's DownloadComplete and
 * DownloadFailed dismiss buttons (`later`, UpdateManager.cancelDownload), whose labels are the first
 * commit's 稍后, ToolbarActionHandler kinds 13 and 14; the names' "icon" aside, no icon for them
 * stands in the tree.
 */
@get:JvmName("getDoneIconContent")
val futureFactoryDoneIconContent: ComposableLambda = composableLambdaInstance(-1408117341, false, ToolbarActionHandler(13.toByte()))

/** See [futureFactoryDoneIconContent]. */
@get:JvmName("getFailedIconContent")
val futureFactoryFailedIconContent: ComposableLambda = composableLambdaInstance(-1408117342, false, ToolbarActionHandler(14.toByte()))

/**
 * DeferredContentLambda kind 2's button, running SelectLambda kind 0 over the callback and the
 * repository entry it is drawn for (no file): 选择 (guess: nothing creates kind 2).
 */
@get:JvmName("getRepoButtonLabel")
val futureFactoryRepoButtonLabel: ComposableLambda = labelContent(-1408117343, "选择")
