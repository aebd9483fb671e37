/*
 * One Function0 class stands for many UI callbacks: it captures three untyped values and a kind
 * byte. invoke casts the values to the types that kind expects and runs the matching action.
 * Callers must pass values of exactly those types in that slot order, or invoke fails with a
 * ClassCastException. Actions range from setting MutableState values and calling captured lambdas
 * to launching coroutines, resuming a book cache task and copying a timing report to the
 * clipboard.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.Toast
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.statics.StringChecks
import androidx.compose.material3.SheetState
import unnamed.ChapterListEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.hapticfeedback.HapticFeedback

class CapturedAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte
) : Function0<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val p0 = first as HapticFeedback
                val p1 = second  as IntState
                val p2 = third  as IntState
                (p0 as HapticFeedback).perform(0)
                p1.value = p1.value + 1
                p2.value = p2.value + 1
            }
            3 -> {
                val p0 = first  as Function2<String, ChapterListEntry, Unit>
                val p1 = second   as String
                val p2 = third    as ChapterListEntry
                p0.invoke(p1, p2)
            }
            6 -> {
                val p0 = first  as PermissionLauncher
                val p1 = second as MutableState<Boolean>
                val p2 = third as MutableState<Boolean>
                val unused = MainActivity.lastOpenedTitle
                // Both flags are cleared before the launcher is started with a null input.
                p1.value = false
                p2.value = false
                p0.launch(null)
            }

            7 -> {
                val p0 = first as CoroutineScope
                val p1 = second as Context
                val p2 = third as MutableState<String>
                // The restore work runs in the captured scope, and invoke returns without waiting
                // for it.
                p0.launch(block = BuiltInSourceRestorer(p1, p2, 0))
            }

            16 -> {
            val p0 = first as Context
            val p1 = second as String
            val p2 = third as MutableState<BookEntity?>
            val book = p2.value
            // Prefer the first name unless it is blank; fall back to an empty string.
            val baseName = if (book != null) {
                val preferred = book.preferredName
                // fallbackName may itself be null, which also ends as an empty string; a null book
                // passes an empty base name to resumeTask as well.
                val name = if (StringChecks.isBlank(preferred)) book.fallbackName else preferred
                name ?: ""
            } else {
                ""
            }
            BookCacheManager.resumeTask(p0, p1, baseName)
            }

            2 -> {
                val p0 = first  as Pair<String, String>
                val p1 = second as MutableState<String>
                val p2 = third  as MutableState<Boolean>
                // Only the pair's first element is stored; the second is not read.
                p1.value = p0.first
                p2.value = false
            }

            4 -> {
                val p0 = first  as () -> Unit
                val p1 = second   as Function1<ChapterListEntry, Unit>
                val p2 = third    as ChapterListEntry
                // The no-argument callback always runs before the entry callback.
                p0()
                p1(p2)
            }

            5 -> {
                val p0 = first  as ChapterListEntry
                val p1 = second as () -> Unit
                val p2 = third as MutableState<ChapterListEntry?>
                // The entry is stored before the callback runs, so the callback can already read
                // it from the state.
                p2.value = p0
                p1()
            }

            8 -> {
                val p0 = first       as String
                val p1 = second   as MutableState<String?>
                val p2 = third as MutableState<Boolean>
                // Stores the chosen string and resets the flag to false.
                p1.value = p0
                p2.value = false
            }

            11 -> {
                val p0 = first  as Function1<Int?, Unit>
                val p1 = second as Int?
                val p2 = third  as () -> Unit
                // The value may be null and is passed to the callback as is, before the second
                // callback runs.
                p0(p1)
                p2()
            }

            13 -> {
                val p0 = first  as Function1<BookDetails, Unit>
                val p1 = second  as BookDetails
                val p2 = third  as MutableState<BookDetails?>
                p0(p1)
                // The callback receives the details before the held details are cleared to null.
                p2.value = null
            }

            // Kinds 1, 9, 10, 12, 14, 15 and 17 stand unchanged in CapturedActionOtherKinds.kt (out of the build); when
            // it comes in, this arm hands them on: `in 1..17 -> invokeOtherKind()`.
            in 1..17 -> throw IllegalStateException("CapturedAction kind $kind")

            else -> {
            // Every kind below 0 or above 17 copies a timing report to the clipboard.
            val p0 = first as ClipboardManager
            val p1 = second as Context
            val p2 = third as MutableState<PageTimingReport?>
            // With no report in the state, a fixed placeholder text is copied instead of the
            // breakdown.
            val text = p2.value?.let { res ->
                buildString {
                    append("ZIP 读取诊断 v5\n")
                    append("源：${res.name}\n")
                    // startTime is divided by 1024×1024 before formatting, e.g. 3,145,728 becomes
                    // 3.
                    append("文件：${res.kind}（${MetricFormat.formatRate(res.startTime / (1024.0 * 1024.0))} MB · 全书 ${res.pageCount} 页）")
                    append('\n')
                    // pageSize is printed plus one, so a stored 0 shows as 1.
                    append("本次：第 ${res.pageSize + 1} 页起测 ${res.entries.size} 页 · 解码目标 ${res.flags}×${res.level} px")
                    append('\n')
                    val s = res.stats
                    append(
                        "读取 ${MetricFormat.formatMillis(s.readMs)} ms/页（${MetricFormat.formatRate(s.readMbps)} MB/s） " +
                        "解压 ${MetricFormat.formatMillis(s.decompressMs)} 直读 ${MetricFormat.formatMillis(s.rawReadMs)}（${s.readCount} 页） " +
                        "解码 ${MetricFormat.formatMillis(s.decodeMs)} 其他 ${MetricFormat.formatMillis(s.otherMs)} 端到端 ${MetricFormat.formatMillis(s.endToEndMs)}"
                    )
                    append('\n')
                    append("本机基线：读 ${MetricFormat.formatRate(s.baseRead)} / 写 ${MetricFormat.formatRate(s.baseWrite)} MB/s")
                    append('\n')
                    // Each note goes on its own line before the per-entry breakdown.
                    s.notes.forEach { append(it); append('\n') }
                    append("── 明细 ──\n")
                    // Writes one line per entry with the index shown one-based. The size is given
                    // in MB to one decimal with Locale.ROOT, so the decimal separator does not
                    // follow the device locale. A warning suffix is added only when warning is
                    // non-null.
                    res.entries.forEach { e ->
                        append(
                            "#${e.index + 1} ${e.name} e2e=${e.e2eMs}ms raw=${e.rawMs} inflate=${e.inflateMs} fast=${e.fastMs} decode=${e.decodeMs} s4=${e.s4Ms} s8=${e.s8Ms} ${e.width}×${e.height} s${e.seconds} " +
                            "${String.format(Locale.ROOT, "%.1f", e.pageSizeBytes / (1024.0 * 1024.0))}MB " +
                            "${e.methodLabel}" + (e.warning?.let { " ⚠$it" } ?: "")
                        )
                        append('\n')
                    }
                }
            } ?: "（测量未完成）"
            (p0 as ClipboardManager).setText(AnnotatedString(text = text))
            // The toast is shown even when only the placeholder text was copied.
            Toast.makeText(p1, "已复制诊断全文", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
