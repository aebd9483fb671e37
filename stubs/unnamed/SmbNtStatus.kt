package unnamed

import com.hierynomus.mserref.NtStatus

/**
 * Adapter: smbj's `NtStatus` values under the names the error classification compares an
 * `SMBApiException.status` with. smbj (0.13) names no STATUS_ACCOUNT_LOCKED_OUT,
 * STATUS_ACCOUNT_RESTRICTION or STATUS_PERMISSION_DENIED (it reports them as STATUS_OTHER), so
 * those are null here and match no reported status.
 */
object SmbNtStatus {
    @JvmField val STATUS_LOGON_FAILURE: NtStatus = NtStatus.STATUS_LOGON_FAILURE
    @JvmField val STATUS_BAD_NETWORK_NAME: NtStatus = NtStatus.STATUS_BAD_NETWORK_NAME
    @JvmField val STATUS_ACCOUNT_DISABLED: NtStatus = NtStatus.STATUS_ACCOUNT_DISABLED
    @JvmField val STATUS_ACCOUNT_LOCKED_OUT: NtStatus? = null
    @JvmField val STATUS_ACCOUNT_RESTRICTION: NtStatus? = null
    @JvmField val STATUS_ACCESS_DENIED: NtStatus = NtStatus.STATUS_ACCESS_DENIED
    @JvmField val STATUS_PERMISSION_DENIED: NtStatus? = null
    @JvmField val STATUS_SHARING_VIOLATION: NtStatus = NtStatus.STATUS_SHARING_VIOLATION
    @JvmField val STATUS_OBJECT_NAME_NOT_FOUND: NtStatus = NtStatus.STATUS_OBJECT_NAME_NOT_FOUND
    @JvmField val STATUS_IO_TIMEOUT: NtStatus = NtStatus.STATUS_IO_TIMEOUT
}
