@file:JvmName("Constants")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Constants (shelf title icon part, app code): the icon contents of the home shelf's title-bar buttons
// (LibraryScreen), kept as shared composable lambdas as the compiler keeps them. Which icon each
// is comes from the button's action (guesses where the action's meaning is not known; no text).

/** The "all" tab's organise button (opens the sort/view sheet, SortFilterContent kind 1): a sort icon. */
val NO_OP_ACTION: ComposableLambda = composableLambdaInstance(-1061048963, false) { c: androidx.compose.runtime.Composer, _: Int ->
    runComposable(c) { Icon(Icons.AutoMirrored.Filled.Sort, "排序") }
}

/**
 * The button of the shelf host's `onEmpty` callback (the settings root, sheetOrRouteAction kind 17):
 * the composable singleton around the first commit's body, ActionContentLambda case 0 (the settings icon labelled 设置).
 */
val EMPTY_CONTENT: ComposableLambda = composableLambdaInstance(-1061048964, false, ActionContentLambda(0.toByte()))

/** The overflow menu's button (LibraryContentLambda's menu): ActionContentLambda case 1 (the three dots labelled 更多). */
val NO_OP_ACTION_2: ComposableLambda = composableLambdaInstance(-1061048965, false, ActionContentLambda(1.toByte()))
