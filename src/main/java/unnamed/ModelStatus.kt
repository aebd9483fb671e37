package unnamed

/**
 * The NPU state of one super-resolution model (HtpAccelerator.checkModel): no QNN spec for it, no
 * HTP on the device, a context to download or none to be had for the architecture, a context that
 * failed validation, or a supported one (with the NPU switch, the context's size and date, and
 * whether it came from an imported extension rather than an on-device compile).
 */
sealed class ModelStatus {
    object Unsupported : ModelStatus()

    object NoHtp : ModelStatus()

    class NeedsDownload(@JvmField val htpArch: Int) : ModelStatus()

    class NotAvailable(@JvmField val htpArch: Int) : ModelStatus()

    class Invalid(@JvmField val message: String) : ModelStatus()

    class Supported(
        @JvmField val htpArch: Int,
        @JvmField val npuEnabled: Boolean,
        @JvmField val contextSize: Long,
        @JvmField val contextModified: Long,
        @JvmField val imported: Boolean,
    ) : ModelStatus()
}
