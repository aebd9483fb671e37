/*
 * Five more names for the adapters in this file: S and applyUpdate pass straight to set, while
 * offsetFor, lerp and packOrigin pass straight to transformOrigin.
 */
@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// adapter: ComposeSetter.S / applyUpdate (node setters of the inline `Layout`) -> compose-runtime
// `Updater.set` (as ComposeSetter.set); offsetFor / lerp / packOrigin -> compose-ui TransformOrigin
// (as ComposeSetter.transformOrigin).

@JvmName("S")
fun <T, V> composeSetterS(composer: Composer, block: T.(V) -> Unit, value: V) = composeSetterSet(composer, block, value)

@JvmName("applyUpdate")
fun <T, V> composeSetterApplyUpdate(composer: Composer, block: T.(V) -> Unit, value: V) = composeSetterSet(composer, block, value)

@JvmName("offsetFor")
fun composeSetterOffsetFor(pivotFractionX: Float, pivotFractionY: Float): Long = composeSetterTransformOrigin(pivotFractionX, pivotFractionY)

@JvmName("lerp")
fun composeSetterLerp(pivotFractionX: Float, pivotFractionY: Float): Long = composeSetterTransformOrigin(pivotFractionX, pivotFractionY)

@JvmName("packOrigin")
fun composeSetterPackOrigin(pivotFractionX: Float, pivotFractionY: Float): Long = composeSetterTransformOrigin(pivotFractionX, pivotFractionY)
