package unnamed

/**
 * The input limits of SuperResolutionManager.upscaleBitmap: the longest input edge ([maxEdge], 0
 * for none) and the most bytes the upscaled ARGB output may take ([maxBytes]); a larger page is
 * scaled down first. DEFAULT's numbers are a guess (no file gives them): no edge limit and a 64 MiB
 * output, about a 2x upscale of a 2000x2000 page.
 */
class ScaleLimits(@JvmField val maxEdge: Int, @JvmField val maxBytes: Long) {
    companion object {
        @JvmField
        val DEFAULT = ScaleLimits(0, 64L * 1024 * 1024)
    }
}
