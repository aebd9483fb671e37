@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

// adapter: ComposeSetter.transformOrigin(pivotX, pivotY) -> compose-ui TransformOrigin(pivotX, pivotY),
// handed to Java as the two fractions packed in a long (read back by GraphicsLayers.setTransformOrigin).

@JvmName("transformOrigin")
fun composeSetterTransformOrigin(pivotFractionX: Float, pivotFractionY: Float): Long =
    PackedFloats.pack(pivotFractionX, pivotFractionY)

@JvmName("originOf")
fun composeSetterOriginOf(pivotFractionX: Float, pivotFractionY: Float): Long =
    composeSetterTransformOrigin(pivotFractionX, pivotFractionY)
