/*
 * Registers a remote comic library, either an OPDS feed or a Komga server, and then runs its first
 * scan while reporting progress through shared Compose state. Each function refuses to run when a
 * library already exists. It inserts a row with a random placeholder source, reads the row back,
 * and rewrites the source from the generated row id before saving the library. It then raises the
 * scanning flag around a scan capped by the remaining free slots and turns the result into a
 * status message that clears after five seconds.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.delay
import java.util.UUID

internal suspend fun syncOpdsLibrary(
    database: AppDatabase, context: MainActivity, title: String,
    request: NetworkRequest, loadingKey: String,
    isScanning: MutableState<Any?>, message: MutableState<Any?>
) {
    // Proceeds only when the database holds no library; otherwise it shows a toast and adds
    // nothing.
    if (!TrialLimiter.isLibraryEmpty(database)) {
        TrialLimiter.showToast(context, "仲夏版最多添加 1 个漫画库")
        return
    }
    val dao = database.bookmarkDao()
    // Inserted with a temporary source, then renamed once the row id is known.
    val source = "opds://pending-" + UUID.randomUUID()
    // The random suffix keeps each placeholder source distinct, and the id returned by the insert
    // becomes the basis of the final source.
    val id = dao.insert(RepoEntity(
        source = source, addedAt = System.currentTimeMillis(), name = title,
        kind = "OPDS", detail = request.config()
    ))
    // If the new row cannot be read back, the function returns before the rename, and the
    // placeholder source stays in the row.
    val repo = dao.findById(id) ?: return
    dao.update(repo.copy(
        source = concatLongString(id, "opds://")
    ))
    saveLibrary(id, context, loadingKey)

    MainActivity.setFlag(isScanning, true)
    message.value = "正在同步 OPDS 库 $title"
    // The scan is limited to the free slots still allowed for this library id, and any exception
    // becomes a failure message instead of propagating.
    val result = runCatching {
        val target = dao.findById(id) ?: return
        val allowed = TrialLimiter.remainingFreeSlots(database, id)
        ScanOptions.runScan(context, database, target, allowed)
    }
    MainActivity.setFlag(isScanning, false)
    message.value = result.fold(
        onSuccess = { "OPDS 同步完成 · ${it.count} 本" + if (it.truncated) " · 仲夏版最多保留 18 本" else "" },
        onFailure = { "OPDS 同步失败：${it.message}" }
    )
    // After five seconds the message is cleared only if no newer scan has raised the flag again in
    // the meantime.
    delay(5000L)
    if (!MainActivity.readFlag(isScanning)) {
        message.value = null
    }
}

/**
 * Mirrors syncOpdsLibrary for a Komga server: the config comes from ServerConfig, the source
 * prefix differs, the count is reported as series, and failures are also passed to
 * recordException.
 */
internal suspend fun syncKomgaLibrary(
    database: AppDatabase, context: MainActivity, title: String,
    server: ServerConfig, loadingKey: String,
    isScanning: MutableState<Any?>, message: MutableState<Any?>
) {
    if (!TrialLimiter.isLibraryEmpty(database)) {
        TrialLimiter.showToast(context, "仲夏版最多添加 1 个漫画库")
        return
    }
    val dao = database.bookmarkDao()
    // Inserted with a temporary source, then renamed once the row id is known.
    val source = "komga://pending-" + UUID.randomUUID()
    val id = dao.insert(RepoEntity(
        source = source, addedAt = System.currentTimeMillis(), name = title,
        kind = "KOMGA", detail = server.config()
    ))
    val repo = dao.findById(id) ?: return
    dao.update(repo.copy(
        source = concatLongString(id, "komga://")
    ))
    saveLibrary(id, context, loadingKey)

    MainActivity.setFlag(isScanning, true)
    message.value = "正在同步 Komga 服务 $title"
    val result = runCatching {
        val target = dao.findById(id) ?: return
        val allowed = TrialLimiter.remainingFreeSlots(database, id)
        ScanOptions.runScan(context, database, target, allowed)
    }
    MainActivity.setFlag(isScanning, false)
    message.value = result.fold(
        onSuccess = { "Komga 同步完成 · ${it.count} 个系列" + if (it.truncated) " · 仲夏版最多保留 18 本" else "" },
        onFailure = {
            recordException("Komga 库同步", it)
            "Komga 同步失败：${it.message}"
        }
    )
    delay(5000L)
    if (!MainActivity.readFlag(isScanning)) {
        message.value = null
    }
}
