package unnamed

// adapter: ComposeBitmap2.getWidth/getHeight(packed size) -> compose-ui geometry `Size.width/height` (as Sizes)

/** Adapter: a packed geometry `Size`'s width and height under the shrunk holder name `ComposeBitmap2`. */
object ComposeBitmap2 {
    @JvmStatic fun getWidth(packed: Long): Float = Sizes.getWidth(packed)
    @JvmStatic fun getHeight(packed: Long): Float = Sizes.getHeight(packed)
}
