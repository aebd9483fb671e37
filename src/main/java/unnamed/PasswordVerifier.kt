/*
 * Runs one of two password actions, picked by which public constructor built it: both take the
 * same types in a different order and set variant to 0 or 1. Variant 1 compares a SHA-256 hex hash
 * of the typed password with the selected book's stored hash. On a match it runs
 * DatabaseResetAction.lazyUpdate on the IO dispatcher and clears switchState. Variant 0 passes the
 * trimmed inputs and the switch value to ReaderComposeScreen.verifyPassword in a coroutine. A
 * failure in variant 1 is reported by writing an error message into errorState.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.brabenia.reader.database.AppDatabase
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class PasswordVerifier private constructor(
    private val scope: CoroutineScope,
    private val variant: Byte,
    private val valueState: MutableState<*>,
    private val passwordState: MutableState<String>,
    private val switchState: MutableState<Boolean>,
    private val database: AppDatabase,
    private val bookId: Long,
    private val errorState: MutableState<String>,
) : VoidAction {
    constructor(
        scope: CoroutineScope,
        valueState: MutableState<*>,
        passwordState: MutableState<String>,
        switchState: MutableState<Boolean>,
        database: AppDatabase,
        bookId: Long,
        errorState: MutableState<String>,
    ) : this(scope, 0, valueState, passwordState, switchState, database, bookId, errorState)

    constructor(
        scope: CoroutineScope,
        valueState: MutableState<*>,
        passwordState: MutableState<String>,
        database: AppDatabase,
        bookId: Long,
        switchState: MutableState<Boolean>,
        errorState: MutableState<String>,
    ) : this(scope, 1, valueState, passwordState, switchState, database, bookId, errorState)

    override fun invoke() {
        if (variant != 0.toByte()) {
            // Variant 1 expects valueState to hold a BookDetails or null; any other type makes
            // this cast throw.
            val book = valueState.value as BookDetails?
            if (book != null) {
                val input = passwordState.value as String
                val expectedHash = book.password
                // An empty stored hash skips the comparison, so any input, including an empty one,
                // goes ahead.
                if (expectedHash.isNotEmpty()) {
                    // The digest is hex-encoded with two lowercase digits per byte, giving 64
                    // characters. An empty input becomes an empty string rather than the digest of
                    // empty text, so it never matches a non-empty stored hash.
                    val inputHash = if (input.isNotEmpty()) {
                        MessageDigest.getInstance("SHA-256")
                            .digest(input.toByteArray(Charsets.UTF_8))
                            .joinToString("") { "%02x".format(it) }
                    } else {
                        ""
                    }
                    if (inputHash != expectedHash) {
                        errorState.value = "密码不正确"
                        return
                    }
                }

                scope.launch(Dispatchers.IO) {
                    DatabaseResetAction(database, bookId).lazyUpdate()
                }
                // switchState is cleared at once, without waiting for the launched database job.
                switchState.value = false
            } else {
                errorState.value = "密码不正确"
            }
        } else {
            // The values are read on the calling thread before the launch, so the coroutine works
            // on a snapshot even if the states change meanwhile.
            val scope2 = (valueState.value as String).trim()
            val scope3 = passwordState.value.trim()
            val gValue = switchState.value
            scope.launch {
                ReaderComposeScreen.verifyPassword(database, bookId, scope2, scope3, gValue, errorState)
            }
        }
    }
}
