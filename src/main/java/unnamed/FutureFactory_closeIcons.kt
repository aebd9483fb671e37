@file:JvmName("FutureFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// FutureFactory (setting icon part, app code): the contents of SettingLambda kinds 21 and 23's icon
// buttons, shared composable lambdas of this merged class. Written because the tree has no file for
// them; Java reads them through their getters. Their actions (StateResetAction kinds 17 and 18) set
// the state to null: a close icon each, as `Constants.composableLambda35` and kind 8's
// `SharedUtils.composableLambda7` (guess: nothing creates these kinds).

@get:JvmName("getComposableLambda4")
val futureFactoryComposableLambda4: ComposableLambda = closeIconContent(-1408117204)

@get:JvmName("getComposableLambda7")
val futureFactoryComposableLambda7: ComposableLambda = closeIconContent(-1408117207)
