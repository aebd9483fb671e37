package unnamed

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.launch

/**
 * The book-info editor that the book detail page's 「编辑」 opens (the home filter's empty author/tag
 * list says "暂无——可在书籍详情页「编辑」补齐"), written because the tree has no file for the screen
 * that holds it: the first commit's body `MatchFillSection` (本地识别填充 / 网络识别填充 through
 * [FillAction], the fields 漫画名称, 作者, 标签, 简介 with BookScreenRenderer's labels) under a title
 * bar with 保存, and the candidate list the two fills open. A picked candidate fills 作者, 标签 and
 * 简介: an index record (MetaRecord, its summary from the index) or an online hit (its detail from
 * BangumiSubjectApi.fetchSubjectDetail). 保存 writes the title (BookUpdateAction variant 0, only
 * when it changed: it also marks the title as the user's) and author, description and tags
 * (BookTaskLambda kind 0), then [onSaved]. 更换封面 picks an image (the system picker) that the first
 * commit's ImportCoverJob stores as the book's cover (the cover cache's file, coverSource 'USER')
 * at once; the cover shown is read again from the book.
 */
@Composable
fun BookInfoEditor(book: BookEntity, onClose: () -> Unit, onSaved: () -> Unit) {
    val context = LocalContext.current
    val database = remember { AppDatabase.baseMigration.getInstance(context) }
    val scope = rememberCoroutineScope()
    val s = remember(book.id) { EditorStates(book) }
    val pickCover = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            s.pickedCover.value = uri
            scope.launch {
                ImportCoverJob(s.pickedCover, s.coverSelected, s.coverLoading, context, book.id, database, s.coverCount, s.coverPath, s.coverError, s.coverTitle)
                    .run(this)
            }
        }
    }
    Column(Modifier.fillMaxSize()) {
        val actions: Function3<Any?, Composer, Int, Unit> = { _, c, _ ->
            runComposable(c) {
                TextButton(onClick = {
                    scope.launch {
                        val title = (s.name.value as String).trim()
                        if (title.isNotEmpty() && title != book.title) {
                            performSuspending(database, false, true, BookUpdateAction(title, book.id, 0))
                        }
                        performSuspending(database, false, true, BookTaskLambda(
                            (s.author.value as String).trim(), (s.summary.value as String).trim(), (s.tags.value as String).trim(), book.id, 0,
                        ))
                        onSaved()
                    }
                }) { Text("保存") }
            }
        }
        ComposeHelpersKt.TitleBar("编辑", null, onClose, false, actions, currentComposer, 0, 10)
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            val body = remember(s) {
                MatchFillSection(
                    scope, context, s.name, s.picker, s.localLoading, s.localQuery, s.localResults,
                    s.webBusy, s.webQuery, s.webFailed, s.webResults, s.author, s.tags, s.summary,
                )
            }
            body.invoke(this as ColumnScope, currentComposer, 0)
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                val path = s.coverPath.value as String?
                val cover = remember(path, s.coverCount.value) {
                    path?.takeIf { it.isNotBlank() }?.let { BitmapFactory.decodeFile(it) }?.asImageBitmap()
                }
                if (cover != null) Image(cover, null, Modifier.size(55.dp, 75.dp))
                TextButton(onClick = { pickCover.launch("image/*") }) { Text("更换封面") }
            }
        }
    }
    when (s.picker.value) {
        FillAction.LOCAL -> CandidateList("本地识别填充", onDismiss = { s.picker.value = null }) {
            OutlinedTextField(
                value = s.localQuery.value as String,
                onValueChange = { q ->
                    s.localQuery.value = q
                    ReaderComposables.runSearch(s.localResults, q)
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { BookScreenRenderer(20).invoke(currentComposer, 0) },
            )
            if (s.localLoading.value == true) BookScreenRenderer(26).invoke(currentComposer, 0)
            val table = MetadataLoader.cached
            if (table != null) {
                for (index in s.localResults.value as List<*>) {
                    val record = table.sourceReader.records[index as Int]
                    CandidateRow(record.nameCn.ifBlank { record.name }, listOf(record.author, record.date).filter { it.isNotBlank() }.joinToString(" · ")) {
                        if (record.author.isNotBlank()) s.author.value = record.author
                        s.tags.value = record.tags.joinToString(", ")
                        s.summary.value = runCatching { table.getString(index) }.getOrNull().orEmpty()
                        s.picker.value = null
                    }
                }
            }
        }
        FillAction.WEB -> CandidateList("网络识别填充", onDismiss = { s.picker.value = null }) {
            // a group each: the renderer's text is static, so one line drawn in the place of the other kept its text
            if (s.webBusy.value == true) key(25) { BookScreenRenderer(25).invoke(currentComposer, 0) }
            if (s.webFailed.value == true) key(19) { BookScreenRenderer(19).invoke(currentComposer, 0) }
            for (hit in s.webResults.value as List<*>) {
                hit as SubjectSearchResult
                CandidateRow(hit.nameCn.ifBlank { hit.name }, listOfNotNull(hit.platform.ifBlank { null }, hit.date).joinToString(" · ")) {
                    s.webBusy.value = true
                    s.webFailed.value = false
                    scope.launch {
                        try {
                            val detail = BangumiSubjectApi.Empty.fetchSubjectDetail(hit.id)
                            detail.author?.let { s.author.value = it }
                            s.tags.value = detail.tags.joinToString(", ")
                            s.summary.value = detail.description
                            s.picker.value = null
                        } catch (e: Exception) {
                            s.webFailed.value = true
                        } finally {
                            s.webBusy.value = false
                        }
                    }
                }
            }
        }
    }
}

/** The editor's states, in the roles MatchFillSection and [FillAction] give them. */
private class EditorStates(book: BookEntity) {
    val name: MutableState<Any?> = mutableStateOf(book.title)
    val author: MutableState<Any?> = mutableStateOf(book.author)
    val tags: MutableState<Any?> = mutableStateOf(book.tags)
    val summary: MutableState<Any?> = mutableStateOf(book.description)
    val picker: MutableState<Any?> = mutableStateOf(null)
    val localLoading: MutableState<Any?> = mutableStateOf(false)
    val localQuery: MutableState<Any?> = mutableStateOf("")
    val localResults: MutableState<Any?> = mutableStateOf(emptyList<Any?>())
    val webBusy: MutableState<Any?> = mutableStateOf(false)
    val webQuery: MutableState<Any?> = mutableStateOf("")
    val webFailed: MutableState<Any?> = mutableStateOf(false)
    val webResults: MutableState<Any?> = mutableStateOf(emptyList<Any?>())
    // ImportCoverJob's states: the picked image, the picker's selection and loading flag, the
    // cover's version, path, error and the title read back with it
    val pickedCover: MutableState<Any?> = mutableStateOf(null)
    val coverSelected: MutableState<Any?> = mutableStateOf(null)
    val coverLoading: MutableState<Any?> = mutableStateOf(false)
    val coverCount: MutableState<Any?> = mutableStateOf(0)
    val coverPath: MutableState<Any?> = mutableStateOf(book.coverPath)
    val coverError: MutableState<Any?> = mutableStateOf(null)
    val coverTitle: MutableState<Any?> = mutableStateOf(book.title)
}

@Composable
private fun CandidateList(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text(title) },
        text = { Column(Modifier.verticalScroll(rememberScrollState()), content = content) },
    )
}

@Composable
private fun CandidateRow(title: String, detail: String, onPick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onPick).padding(vertical = 8.dp)) {
        Text(title)
        if (detail.isNotEmpty()) Text(detail)
    }
}
