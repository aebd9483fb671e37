package unnamed

/**
 * What HtpAccelerator.probeHtp found: the HTP architecture in use ([htpArch]), the one QNN itself
 * reported (null when it reported none), whether a saved override chose it ([override]), the
 * backend named by the probe, and the folder holding the HTP skel library ([skelDir]).
 */
class HtpProbeResult(
    @JvmField val htpArch: Int,
    @JvmField val reportedHtp: Int?,
    @JvmField val override: Boolean,
    @JvmField val backend: String,
    @JvmField val skelDir: String,
)
