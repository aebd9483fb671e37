@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// SharedUtils (activation part, app code): the label of the activation sheet's code field, one
// shared composable lambda as the compiler keeps it (see SharedUtils_composeLabels.kt).

/** "激活码": the label of the field the code is pasted into. */
val codeFieldLabel: ComposableLambda = composableLambdaInstance(-1806931201, false, BookshelfDialogContent(0.toByte()))
