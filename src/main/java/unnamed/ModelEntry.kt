package unnamed

/**
 * One model of the NPU test list (HtpAccelerator.ALL_TEST_MODELS): [id] names its bundled test
 * context (assets qnn-test-contexts/<id>.v73.bin), [label] is shown, [scale] is its upscale factor,
 * [family] groups it, and [padding] is the tile padding handed to QnnNative.nativeOpen.
 */
class ModelEntry(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val scale: Int,
    @JvmField val family: String,
    @JvmField val padding: Int,
)
