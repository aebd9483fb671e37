package unnamed

/**
 * One user of the process-wide super-resolution state (SuperResolutionManager.owner): a reader
 * session's page loads carry it down to upscaleBitmap, which skips the work once the session has
 * [released] it or another session owns the manager.
 */
class PartnerInfo {
    @JvmField
    @Volatile
    var released: Boolean = false
}
