package unnamed

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brabenia.reader.database.AppDatabase
import kotlin.coroutines.Continuation

/**
 * The fingerprint switch of a locked shelf (TransitionRenderer kind 1). Switching it on asks for
 * the fingerprint first ([showBiometricPrompt]); [BiometricUnlockEnabler] then stores the flag,
 * switching it off stores it at once ([BookLockUpdate]).
 */
typealias BiometricUnlockEnabler = DatabaseSyncAction

/**
 * TransitionRenderer's call of the suspend lambda that stores the lock with the fingerprint flag
 * off (kind 0) or on: the compiled lambda's constructor, whose continuation is null at the call.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BookLockUpdate(database: AppDatabase, id: Long, shelf: BookDetails, completion: Continuation<*>?, kind: Int) =
    DatabaseSyncCoroutine(database, id, shelf, kind.toByte())

/** Shows the message a failed or cancelled fingerprint prompt reports, as a toast ([kind] 1: short). */
class ContextNotice(private val context: Context, private val kind: Int) : (CharSequence) -> Unit {
    override fun invoke(message: CharSequence) {
        Toast.makeText(context, message, if (kind == 1) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}

/**
 * Asks for the fingerprint with the system prompt ([title], a [negativeText] button that closes it):
 * [onSuccess] runs when it is recognised, [onError] gets the system's message when the prompt ends
 * without it. The platform's android.hardware.biometrics prompt (API 28 and up) does the work; the
 * shrunk build bundled androidx.biometric, which is not in the build.
 */
fun showBiometricPrompt(
    context: Context,
    title: String,
    negativeText: String,
    onSuccess: () -> Unit,
    onError: (CharSequence) -> Unit,
) {
    if (Build.VERSION.SDK_INT < 28) return
    val executor = ContextCompat.getMainExecutor(context)
    val prompt = BiometricPrompt.Builder(context)
        .setTitle(title)
        .setNegativeButton(negativeText, executor) { _, _ -> }
        .build()
    prompt.authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errString)
    })
}
