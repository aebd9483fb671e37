@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// SharedUtils (compose part, app code): the button labels of the activation sheet, as the
// compiler keeps a composable lambda that captures nothing: one shared instance each. A multifile
// class can't hold fields, so Java reads them through their getters (getMachineCodeButtonContent()).

/** "复制": copies the machine code. */
val machineCodeButtonContent: ComposableLambda = composableLambdaInstance(-1806931204, false, ButtonLabelRenderer(3.toByte()))

/** "取消": closes the sheet. */
val dismissButtonContent: ComposableLambda = composableLambdaInstance(-1806931203, false, ButtonLabelRenderer(4.toByte()))

/** "激活": checks the entered code. */
val confirmButtonContent: ComposableLambda = composableLambdaInstance(-1806931202, false, ButtonLabelRenderer(5.toByte()))
