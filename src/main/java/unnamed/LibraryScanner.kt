/*
 * Indexes the direct children of a repository root into the book table, and hands OPDS and KOMGA
 * repositories to their own scanners. A first pass lists the root, maps stored fingerprints to
 * their fileName keys, and resolves each child into a ScanItem with its key, any fingerprint alias
 * and the stored row. A second pass inserts new books, refreshes changed ones and moves aliased
 * rows and their chapters to the path-based key, recording each kept key in seenFileNames. Stored
 * rows of the repo whose key was not seen are then deleted, scan stats are saved and the counts
 * are returned.
 */
package unnamed

import android.content.Context
import android.os.Trace
import android.util.Log
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext
import unnamed.scan.bookDao
import unnamed.scan.bookmarkDao
import unnamed.scan.chapterDao

/** 非递归：只处理仓库根目录的直接子项，目录作为单本 FOLDER 索引。增量：按 fileName 对齐 DB，只增删变化的部分，已入库且大小与指纹未变则跳过。gidCtx 用指纹在 fileName 变化时对齐既有记录，并迁移到新的 fileName。*/
suspend fun scanLibrary(config: RepoEntity, context: Context, database: AppDatabase, maxBooks: Int? = null, onProgress: ((ScanProgress) -> Unit)? = null): ScanResult {
    // These types return before Trace.beginSection, so they run outside the traced section and
    // skip all of the logic below.
    if (config.type == "OPDS") return OpdsScanner.runInIoContext(context, database, config, maxBooks, onProgress)
    if (config.type == "KOMGA") return KomgaScanner.scan(context, database, config, maxBooks, onProgress)
    Trace.beginSection("LV_RepoScan")
    try {
        // SMB and WEBDAV build the lister from the repo config, and every other type builds it
        // from the Context.
        val rootChildren = when (config.type) {
            "SMB", "WEBDAV" -> StorageFileLister(config)
            else -> StorageFileLister(context)
        }.listFiles(config.uri)
        Log.i("ReaderPerf", "repo=${config.id} root entries=${rootChildren.size}")
        // A null or blank config, or any exception while parsing the JSON or the rule, falls back
        // to NameRuleEmpty.
        val nameRule = config.config?.takeIf { it.isNotBlank() }?.let { runCatching { NameRuleParsing.parseFormat(JSONObject(it).optJSONObject("nameRule")) }.getOrNull() } ?: NameRuleEmpty
        val seenFileNames = mutableSetOf<String>()
        // 指纹 -> 已入库的 fileName
        val gidCtx = HashMap<String, String>()
        val bookDao = database.bookDao
        // Blank fingerprints are not mapped, and when two stored rows share a fingerprint the one
        // listed last wins.
        bookDao.getFileNamesByRepo(config.id).forEach { fn -> bookDao.getByFileName(fn)?.fingerprint?.takeIf { it.isNotBlank() }?.let { gidCtx[it] = fn } }
        var addedCount = 0
        var failedCount = 0
        var skippedCount = 0
        var replaced = 0
        val items = ArrayList<ScanItem>(rootChildren.size)
        rootChildren.forEach { child ->
            coroutineContext.ensureActive()
            val rel = child.relativePath ?: return@forEach
            val childPath = child.path
            // Directories put -1 in place of size, so only their path, name and lastModified feed
            // the fingerprint. Any exception, such as a null displayName hitting !!, counts as a
            // failure and leaves gid null.
            val gid = try {
                val isDir = child.isDirectory
                "vr11.2#${child.parentPath}#${child.displayName!!}#${if (isDir) -1L else child.size}#${child.lastModified}"
            } catch (e: Exception) { failedCount++; null }
            var fileName = "scan-${childPath}"
            // 指纹命中的既有记录的 fileName（仅当新 fileName 尚未入库时）
            var filePath: String? = null
            // The alias is used only when the path-based key is not stored and the fingerprint
            // matches a row under another key. The item then takes that key, and filePath
            // remembers it.
            if (bookDao.getByFileName(fileName) == null && gid != null) {
                val aliasFn = gidCtx[gid]
                if (aliasFn != null && aliasFn != fileName) { filePath = aliasFn; fileName = aliasFn }
            }
            // The stored row is looked up under the final key, so an aliased item carries the
            // aliased row.
            items.add(ScanItem(child, rel, childPath, gid, fileName, filePath, bookDao.getByFileName(fileName)))
        }
        // With a limit, KindComparator decides which items are kept first. Without a limit,
        // listing order is kept.
        val processItems = if (maxBooks != null) items.sortedWith(KindComparator()) else items
        processItems.forEach { item ->
            coroutineContext.ensureActive()
            val child = item.child; val rel = item.relPath; val childPath = item.childPath; val gid = item.gid; val fileName = item.fileName; val filePath = item.filePath
            var existing = item.existing
            // Non-book files are never marked as seen, so any stored row for them is removed by
            // the stale pass.
            if (!child.isDirectory && !LibraryScanner.isBookFile(rel)) return@forEach
            // Once maxBooks keys are seen, the remaining items are neither written nor marked as
            // seen. Their rows become stale, and replaced reports the cut in the result.
            if (maxBooks != null && seenFileNames.size >= maxBooks) { replaced = 1; return@forEach }
            seenFileNames.add(fileName)
            if (child.isDirectory) {
                if (existing == null && filePath == null) {
                    val r = NameParser.parse(rel, nameRule)
                    bookDao.upsert(BookEntity(fileName, childPath, r.title ?: rel, "FOLDER", 0L, child.lastModified, gid ?: "", 0, 0, 0f, System.currentTimeMillis(), 0L, 0, null, true, config.id, r.title ?: "", r.series, false, null, r.volume))
                    // coroutineScope makes the loop wait until analyzeBook and anything it
                    // launches have finished before the book is counted.
                    coroutineScope { analyzeBook(database, fileName, context) }
                    addedCount++
                    return@forEach
                }
                if (existing == null) existing = bookDao.getByFileName(fileName)
                if (existing != null) {
                    val sameFingerprint = gid != null && existing.fingerprint == gid
                    // The index is reset when the stored fingerprint is blank or differs from gid,
                    // which includes the case where gid is null.
                    val resetIndex = existing.fingerprint.isBlank() || !sameFingerprint
                    bookDao.upsert(existing.copy(uri = childPath, title = if (existing.title.isBlank()) rel else existing.title, modified = child.lastModified, fingerprint = gid ?: "", repoId = config.id, analyzedAt = if (resetIndex) 0L else existing.indexedAt))
                    if (filePath != null) {
                        val aliasBook = bookDao.getByFileName(filePath)
                        if (aliasBook != null) {
                            val newFileName = "scan-${childPath}"
                            // The row is written under the path-based key and its chapters are
                            // renamed before the old key is deleted. The seenFileNames swap then
                            // keeps the new key alive in the stale pass.
                            bookDao.upsert(aliasBook.copy(id = newFileName, uri = childPath, title = if (aliasBook.title.isBlank()) rel else aliasBook.title, fingerprint = gid ?: ""))
                            database.chapterDao.renameBook(newFileName, filePath)
                            bookDao.deleteByFileName(filePath)
                            seenFileNames.remove(filePath)
                            seenFileNames.add(newFileName)
                        }
                    }
                    // Counted when the row was aliased or its fingerprint changed.
                    if (filePath != null || !sameFingerprint) skippedCount++
                }
            } else {
                if (existing == null && filePath == null) {
                    val r = NameParser.parse(rel, nameRule)
                    bookDao.upsert(BookEntity(fileName, childPath, r.title ?: rel, "SINGLE", child.size, child.lastModified, gid ?: "", 0, 0, 0f, System.currentTimeMillis(), 0L, 1, null, true, config.id, r.title ?: "", r.series, false, null, r.volume))
                    // Clearing the chapters first keeps exactly one chapter, pointing at the file
                    // itself, even if old rows remain under this key.
                    database.chapterDao.deleteByBook(fileName)
                    database.chapterDao.insertAll(listOf(ChapterEntity(fileName, 0, rel, childPath, LibraryScanner.chapterTitle(rel), 0)))
                    addedCount++
                    return@forEach
                }
                if (existing == null) existing = bookDao.getByFileName(fileName)
                if (existing == null) return@forEach
                if (filePath != null) {
                    val aliasBook = bookDao.getByFileName(filePath)
                    if (aliasBook != null) {
                        val newFileName = "scan-${childPath}"
                        bookDao.upsert(aliasBook.copy(id = newFileName, uri = childPath, title = if (aliasBook.title.isBlank()) rel else aliasBook.title, fileSize = child.size, modified = child.lastModified, fingerprint = gid ?: ""))
                        database.chapterDao.renameBook(newFileName, filePath)
                        bookDao.deleteByFileName(filePath)
                        seenFileNames.remove(filePath)
                        seenFileNames.add(newFileName)
                        skippedCount++
                    }
                } else if (existing.size != child.size || existing.fingerprint != gid) {
                    bookDao.upsert(existing.copy(fileSize = child.size, modified = child.lastModified, fingerprint = gid ?: ""))
                    skippedCount++
                }
                // Chapter sync runs for each stored single-file book that reaches this point,
                // whether or not the book changed.
                LibraryScanner.syncChapters(database, fileName, childPath, rel)
            }
        }
        // A stale key is any stored key of this repo not seen in this scan: files that are gone,
        // skipped non-book entries and items past maxBooks.
        val staleFileNames = bookDao.getFileNamesByRepo(config.id).filter { fn -> fn !in seenFileNames }
        staleFileNames.forEach { fn ->
            BookCleaner.shared.deleteBook(context, database, fn)
        }
        // The stored book count is the number of seen keys, not the number added.
        database.bookmarkDao.updateScanStats(config.id, System.currentTimeMillis(), seenFileNames.size)
        Log.i("ReaderPerf", "repo=${config.id} books=${seenFileNames.size} +$addedCount -${staleFileNames.size} ~$skippedCount !$failedCount")
        return ScanResult(seenFileNames.size, addedCount, staleFileNames.size, replaced != 0, skippedCount, failedCount)
    } finally {
        // Running in finally keeps beginSection balanced on cancellation or any exception.
        Trace.endSection()
    }
}
