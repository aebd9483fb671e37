package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The licence of this run: one state that every screen reads. null means the trial edition.
 * ComicReaderApp sets it once at start from the stored activation code, the activation screen
 * sets it after a code is accepted.
 */
object LicenseHolder {
    @JvmField
    val licenseState: MutableState<PositionChecker?> = mutableStateOf(null)

    /**
     * The first 10 bytes of the SHA-256 of the machine prefix and the device id, set by
     * ComicReaderApp.onCreate. The activation screen shows it as the machine code, and an
     * activation code is bound to it.
     */
    lateinit var machineDigest: ByteArray

    /**
     * The form an accepted code is stored in: upper case without separators or blanks, so the
     * stored text reads back through the same check at the next start.
     */
    fun encodeActivationCode(code: String): String = normalizeActivationCode(code)
}
