/*
 * Drives a two-step password entry. The first submit stores the typed value and asks for it again,
 * and the second compares the two entries. On a match it hashes the password, saves it in the
 * background and closes the dialog; on a mismatch it resets to step one with an error.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.widget.Toast
import com.brabenia.reader.database.AppDatabase
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * 密码设置
 */
class PasswordSetupAction(
    val id: Long,
    val scope: CoroutineScope,
    val step: MutableState<Int>,
    val confirmPassword: MutableState<String>,
    val password: MutableState<String>,
    val account: MutableState<BookDetails?>,
    val showDialog: MutableState<Boolean>,
    val errorMessage: MutableState<String>,
    val ctx: Context,
    val db: AppDatabase,
    val isChanging: Boolean,
    val author: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (step.value == 1) {
            // The first entry moves into password and the input is cleared, so confirmPassword
            // holds the second entry at step 2.
            password.value = confirmPassword.value
            confirmPassword.value = ""
            step.value = 2
        } else {
            if (confirmPassword.value == password.value) {
                // 两次输入一致，保存密码
                val hash = if (confirmPassword.value.isNotEmpty()) {
                    val md = MessageDigest.getInstance("SHA-256")
                    val digest = md.digest(confirmPassword.value.toByteArray(Charsets.UTF_8))
                    // Hex-encodes the SHA-256 digest in lowercase, two characters per byte, 64
                    // characters in all.
                    digest.joinToString(separator = "", prefix = "", postfix = "") { "%02x".format(it) }
                } else {
                    ""
                }

                val selected = account.value
                // The database write runs on the IO dispatcher, while the dialog closes and the
                // toast shows without waiting for it.
                scope.launch(Dispatchers.IO) {
                    db.readingDao().scanShares(id, hash, selected?.fileUri ?: "", author)
                }

                showDialog.value = false

                val message = if (isChanging) "密码已更新" else "已开启密码保护"
                Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
            } else {
                // 密码不一致，重新开始
                step.value = 1
                password.value = ""
                confirmPassword.value = ""
                errorMessage.value = "两次输入的密码不一致，请重新输入"
            }
        }
    }
}
