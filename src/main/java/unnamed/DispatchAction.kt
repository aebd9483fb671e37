/*
 * Packs many UI callbacks into a single () -> Unit. A kind byte chooses the branch in invoke, and
 * four untyped slots hold the callbacks, state holders and context that the branch casts back to
 * concrete types. Each secondary constructor fixes a kind and reorders its arguments into the
 * slots, so what a slot means depends on kind. The branches cover keyword submission, filter
 * choice, download and cache cleanup, copying a page error to the clipboard, license activation
 * and password checking.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Velocity
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.security.MessageDigest
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FilterChoice as BookFilter

/**
 * The slots are untyped and each branch of invoke casts them back. A slot filled with the wrong
 * type for its kind fails with ClassCastException when invoked, not when constructed.
 */
class DispatchAction private constructor(val kind: Byte,
                                         val first: Any?,
                                         val second: Any?,
                                         val third: Any?,
                                         val fourth: Any?) : () -> Unit {

    constructor(hiddenState: MutableState<Any?>, scanningState: MutableState<Any?>, context: Context, counter: MutableIntState) : this(17.toByte(), context, scanningState, hiddenState, counter)
    constructor(activity: Activity?, pendingState: MutableState<Any?>, tabState: MutableState<Any?>, sheetState: MutableState<Any?>) : this(8.toByte(), activity, tabState, pendingState, sheetState)
    constructor(first: Any?, second: Any?, third: MutableState<Any?>, fourth: MutableState<Any?>, kind: Byte) : this(kind, first, second, third, fourth)
    /**
     * Positional arguments three and four go to the fourth and third slots, the reverse of the
     * constructor above. Kotlin prefers that constructor whenever both arguments are MutableState.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: Any?, kind: Byte) : this(kind, first, second, third, fourth)
    constructor(passwordHash: String, onSuccess: () -> Unit, passwordState: MutableState<Any?>, errorState: MutableState<Any?>) : this(15.toByte(), onSuccess, passwordHash, passwordState, errorState)
    constructor(clipboard: ClipboardManager, entry: DocumentPageEntry, context: Context, pageIndex: MutableIntState) : this(13.toByte(), context, clipboard, pageIndex, entry)

    override fun invoke() {

        when (kind) {
            4.toByte() -> {
                val onlineSource = first as OnlineSource
                val onAddCustomOnlineSource = second as  (OnlineSource, String) -> Unit
                val newKeywordInput = third as MutableState<String>
                val ambiguousOnlineResults = fourth as MutableState<String?>
                // Example: input "  Daily " for a source named "Daily" trims to the source's own
                // name and is not added, and blank input is never added. The results state is
                // cleared either way.
                val normalized = newKeywordInput.value.trim()

                if (normalized.isNotEmpty() && normalized != onlineSource.name) {
                    onAddCustomOnlineSource(onlineSource, normalized)
                }
                ambiguousOnlineResults.value = null
            }
            5.toByte() -> {
                val filter = first as LibraryFilter
                val onCustomClick = second as () -> Unit
                val onSmartClick = fourth as () -> Unit
                val showModePicker = third as MutableState<Boolean>
                // The picker closes before either callback runs, so a callback that reopens it is
                // not undone.
                showModePicker.value = false
                if (filter.hasCriteria()) {
                    onCustomClick()
                } else {
                    onSmartClick()
                }
            }
            6.toByte() -> {
                val filter = first as BookFilter
                val onAddCustomOnlineSource = second as  (BookFilter, String) -> Unit
                val newKeywordInput = third as MutableState<String>
                val ambiguousOnlineResults = fourth as MutableState<String?>
                // Same rule as kind 4, compared against the filter's name.
                val normalized = newKeywordInput.value.trim()

                if (normalized.isNotEmpty() && normalized != filter.name) {
                    onAddCustomOnlineSource(filter, normalized)
                }
                ambiguousOnlineResults.value = null
            }
            7.toByte() -> {
                val onCategoryFilterChange = first as ((BookFilter) -> Unit)?
                val filter = second as BookFilter
                val onboardingError = third as MutableState<Any?>
                val onAddCustomOnlineSource = fourth as () -> Unit
                // The category callback runs only if one was given. The error is cleared before
                // the final callback in every case.
                onCategoryFilterChange?.invoke(filter)
                onboardingError.value = null
                onAddCustomOnlineSource()
            }
            9.toByte() -> {
                val onCategorySelectionChange = first as (List<BookFilter>) -> Unit
                val categoryFilters = second as List<BookFilter>
                val showCategorySheet = third as MutableState<Boolean>
                val selectedCategoryIds = fourth as MutableState<Set<String>>
                showCategorySheet.value = false
                // The result keeps the order of categoryFilters and drops ids with no matching
                // filter. For example, filters [a, b, c] with selection {c, a, x} give [a, c].
                val selectedFilters = categoryFilters.filter { it.id in selectedCategoryIds.value }
                onCategorySelectionChange(selectedFilters)
            }
            10.toByte() -> {
                val context = first as Context
                val downloadChapterId = second as String
                val onBookmarkChapter= fourth as () -> Unit
                val error =third as MutableState<Boolean>
                // If delete throws, neither the flag nor the callback is touched.
                OnlineDownloadManager.delete(context, downloadChapterId)
                error.value = false
                onBookmarkChapter()
            }
            12.toByte() -> {
                val onScanSelectedShelfFullChange = first as (Int?, Boolean?, Boolean?) -> Unit
                val localDir = second as MutableIntState
                val onScanSimpleModeChange = third as MutableState<Boolean>
                val scanSysSubDir = fourth as MutableState<Boolean>
                // Passes snapshots of the three states, so the nullable parameters always receive
                // non-null values here.
                onScanSelectedShelfFullChange(
                    localDir.intValue,
                    onScanSimpleModeChange.value,
                    scanSysSubDir.value
                )
            }
            13.toByte() -> {
                val clipboard = second as ClipboardManager
                val entry = fourth as DocumentPageEntry
                val context = first as Context
                clipboard.setText(AnnotatedString(buildString {
                    append("页面加载失败 · 第 ")
                    // The page index is zero-based, so intValue 0 reads as page 1. appendLine puts
                    // the kind label and the detail on separate lines.
                    append((third as MutableIntState).intValue + 1)
                    append(" 页")
                    append(" · ")
                    appendLine(entry.kindLabel)
                    append(entry.detail)
                }))
                Toast.makeText(context, "已复制失败详情", Toast.LENGTH_SHORT).show()
            }
            14.toByte() -> {
                val context = first as Context
                val onActivated = second as () -> Unit
                val activationCodeInput = third as MutableState<String>
                val activationMessage = fourth as MutableState<Any?>
                val code = activationCodeInput.value
                val prefs = context.applicationContext.getSharedPreferences("license", Context.MODE_PRIVATE)
                val today = LocalDate.now().toEpochDay()
                // the stored day never moves backwards
                val lastSeenDay = maxOf(today, prefs.getLong("last_seen_day", today))
                // Written before the code is decoded, so the stored day advances even when
                // activation then fails. Example: stored 20000 and today 19990 gives 20000, so a
                // time-limited grant is judged against day 20000 even with the clock set back.
                prefs.edit().putLong("last_seen_day", lastSeenDay).apply()
                // Decoding is tied to LicenseHolder.machineDigest, and null means the code was
                // rejected.
                val grant = decodeLicense(code, LicenseHolder.machineDigest)
                when (grant) {
                    null -> activationMessage.value = "激活码无效，请核对后重试"
                    is TimeLimited -> if (grant.isAvailableAt(lastSeenDay)) {
                        prefs.edit().putString("activation_code", LicenseHolder.encodeActivationCode(code)).apply()
                        LicenseHolder.licenseState.value = grant
                        Toast.makeText(context, "已激活正式版（${grant.label}）", Toast.LENGTH_LONG).show()
                        onActivated()
                    } else {
                        activationMessage.value = "激活码已过期（${grant.label}），请联系作者"
                    }
                    // Matched by equality with LicenseState, this grant activates with no date
                    // check.
                    LicenseState -> {
                        prefs.edit().putString("activation_code", LicenseHolder.encodeActivationCode(code)).apply()
                        LicenseHolder.licenseState.value = grant
                        Toast.makeText(context, "已激活正式版（${grant.label}）", Toast.LENGTH_LONG).show()
                        onActivated()
                    }
                }
            }
            15.toByte() -> {
                val passwordHash = second as String
                val onSuccess = first as () -> Unit
                val passwordInput = fourth as MutableState<Any?>
                val password = third as MutableState<String>

                // An empty stored hash turns the check off and onSuccess runs directly. Otherwise
                // the input is hashed as lowercase SHA-256 hex of its UTF-8 bytes (64 characters)
                // and compared as a string.
                if (passwordHash.isNotEmpty()) {
                    // Empty input maps to an empty string, which can never equal a non-empty
                    // stored hash, so it always fails.
                    val hash = if (password.value.isEmpty()) {
                        ""
                    } else {
                        MessageDigest.getInstance("SHA-256")
                            .digest(password.value.toByteArray())
                            .joinToString("") { "%02x".format(it) }
                    }
                    if (hash != passwordHash) {
                        passwordInput.value = "密码不正确"
                        return
                    }
                }
                onSuccess()
            }
            16.toByte() -> {
                val context = first as Context
                val bookId = second as String
                val fileTreeState = third as MutableState<Any?>
                val counter = fourth as MutableIntState
                BookCacheManager.cancelTask(context, bookId)
                // The counter is bumped even when the tree was already null, so observers of the
                // counter see a new value on every call.
                fileTreeState.value = null
                counter.intValue = counter.intValue + 1
            }
        }

    }

}
