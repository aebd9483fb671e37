/*
 * Opens a possibly password-protected book and reports every outcome through the state holders it
 * is given. It starts loading the reader session, then takes a password from savedPasswordState
 * or, failing that, from the book_passwords preferences under passwordKey. On the IO dispatcher it
 * runs PasswordReader, opens the book with BookReader and, when webtoon detection is on, runs a
 * document check. Success publishes the book and resets decode state, a missing or wrong password
 * sets the retry flags, and any other failure sets errorMessageState.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.OnlineReadingStore.INSTANCE as OnlineReadingStore
import com.brabenia.reader.database.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BookReaderSettings
import unnamed.ReaderException
import unnamed.RequestBookKeys.bookKey as sourceKey
import unnamed.bookInfo as chapter

internal suspend fun BookOpenWithPasswordCoroutine(
    readerSource: ReaderSettings,
    scope: CoroutineScope,
    appContext: Context,
    bookState: MutableState<PageSource?>,
    bookLoaded: MutableState<Boolean>,
    pendingError: MutableState<Any?>,
    database: AppDatabase,
    readerSession: MutableState<Any?>,
    savedPasswordState: MutableState<String?>,
    passwordKey: MutableState<String?>,
    settingsState: MutableState<ReaderPrefs>,
    fingerprintState: MutableState<BookReaderSettings?>,
    retryState: MutableState<Boolean>,
    bookResult: MutableState<PageSource?>,
    timestamp: MutableState<Any?>,
    decodeJob: MutableState<Job?>,
    pendingJob: MutableState<Any?>,
    progressReporter: MutableIntState,
    successToastPending: MutableState<Boolean>,
    retryAllowed: MutableState<Boolean>,
    filePath: String,
    errorMessageState: MutableState<String?>
) {
    // Stays null when neither source supplies a password, which later decides canRetry.
    var password: String? = null
    val book: PageSource
    // A local book must wait until its row is loaded
    if (!bookLoaded.value && readerSource.chapter() != null) {
        return
    }
    pendingError.value = null
    val chapter = readerSource.chapter()
    if (chapter != null) {
        // Launched without joining, so the session loads alongside the open below and
        // readerSession may be filled only afterwards.
        val loadTask = ReaderSuspendTask(database, chapter, readerSession, null, 14.toByte()) as suspend CoroutineScope.() -> Unit
        scope.launch(Dispatchers.IO, block = loadTask)
    } else if (readerSource is OnlineRequest) {
        readerSource.also {
            readerSession.value = OnlineReadingStore.readerSessionFor(readerSource)
        }
    }
    password = savedPasswordState.value
    // A saved password wins. A stored one is looked up only when passwordKey is set, and a missing
    // preference leaves password null.
    password = password ?: (passwordKey.value?.let {
        appContext.getSharedPreferences("book_passwords", 0).getString(it, null)
    })

    try {
        withContext(Dispatchers.IO, PasswordReader(appContext, null, 2.toByte()))
        // withContext suspends until BookReader returns, and a failure there skips straight to the
        // catch blocks with book unassigned.
        val page: PageSource = withContext(
            Dispatchers.IO,
            BookReader(readerSource, appContext, password, StateUpdater(pendingError, 28.toByte()), null, true, null)
        )
        book = page
        if (settingsState.value.webtoonDetect) {
            val value = fingerprintState.value
            // The webtoon check runs only when enabled and the book has no reading direction of its own.
            // bookState is set only on this path.
            if (value?.direction == null) {
                retryState.value = withContext(
                    Dispatchers.IO,
                    DocumentCheckTask(book, readerSource, appContext, null, 1.toByte())
                )
                bookState.value = book
            }
        }
        // Set on every successful open, unlike bookState, which depends on the webtoon branch.
        bookResult.value = book
        timestamp.value = BookCacheManager.findTask(sourceKey(readerSource))
        // Cancelling before clearing keeps an earlier decode from running on against the new book.
        val job = decodeJob.value
        job?.cancel()
        decodeJob.value = null
        pendingJob.value = null
        progressReporter.intValue = 0
        // Only a prior pass through the password branch sets this flag, so the log marks a
        // password that finally worked.
        if (successToastPending.value) {
            Log.i("ReaderPerf", "PWD 成功关框")
        }
        successToastPending.value = false
    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine is not reported as an open failure by the Throwable
        // catch below.
        throw e
    } catch (e: ReaderException) {
        val error = e.error
        // Reader errors other than the two password cases show their message, or a fallback text
        // when it is null.
        if (error != NoPasswordError && error != WrongPasswordError) {
            val message = e.message
            val errorText = message ?: "无法打开文档"
            errorMessageState.value = errorText
        } else {
            val booleanValue = bookLoaded.value
            val fingerprintNull = passwordKey.value == null
            val pwNull = password == null
            val hasChapter = readerSource.chapter() != null
            val attempted = savedPasswordState.value != null
            val builder = StringBuilder("PWD branch kind=")
            builder.append(error)
            builder.append(" bookRowLoaded=")
            builder.append(booleanValue)
            builder.append(" fpNull=")
            builder.append(fingerprintNull)
            val append = builder.append(" pwdNull=").append(pwNull).append(" chapter=")
            append.append(hasChapter).append(" attempt=").append(attempted)
            Log.i("ReaderPerf", append.toString())
            // Mirrors the early return: a missing password on a local book whose row is not yet
            // loaded sets no retry state and waits for a rerun.
            if (error == NoPasswordError && !bookLoaded.value && readerSource.chapter() != null) {
                Log.i("ReaderPerf", "PWD gated: 等指纹重跑")
                return
            }
            // Drops the stored password so the next run does not reuse it.
            if (error == WrongPasswordError && passwordKey.value != null) {
                val key = passwordKey.value as String
                appContext.getSharedPreferences("book_passwords", 0).edit().remove(key).apply()
            }
            // For example, NoPasswordError with no password found gives false, while a supplied
            // password that failed gives true.
            val canRetry = password != null || error == WrongPasswordError
            retryAllowed.value = canRetry
            // Lets the next successful open log and clear it.
            successToastPending.value = true
            if (passwordKey.value != null) {
                // Launched without waiting, only when the book has a key.
                val cacheTask = ChapterCacheCoroutine(database, filePath, null, 4.toByte())
                scope.launch(Dispatchers.IO, block = cacheTask)
            }
        }
    } catch (e: Throwable) {
        // Any failure of the reader's open (a PDF or 7z reader's linkage error too) is shown as the
        // reader's error; one left to escape ended the reader's composition and its Back with it.
        val message = e.message
        // Falls back to the same text as for reader errors that carry no message.
        val errorText = message ?: "无法打开文档"
        errorMessageState.value = errorText
    }
}
