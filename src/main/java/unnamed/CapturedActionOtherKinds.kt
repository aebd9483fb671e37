/*
 * Runs the action chosen by the CapturedAction's kind, casting first, second and third to the
 * types that kind expects. Some kinds launch a coroutine in a captured scope, while others update
 * Compose states or call a captured function. Kind 10 may hide system window parts before it
 * always calls its callback. A kind not listed throws IllegalStateException naming the kind.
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

/*
 * The kinds 1, 9, 10, 12, 14, 15 and 17 of CapturedAction (the others are back in the class),
 * moved unchanged out of CapturedAction.kt while the names they need are missing (out of the build:
 * see its row in out-of-build.tsv). When they compile, this file comes into the build as it is.
 */
@Suppress("UNCHECKED_CAST")
internal fun CapturedAction.invokeOtherKind() {
        // Any kind without a branch below falls to the throwing else.
        when (kind.toInt()) {
            1 -> {
                val p0 = first        as CoroutineScope
                val p1 = second    as SheetState
                val p2 = third as () -> Unit
                // launch returns at once; the sheet work runs in the coroutine later.
                p0.launch(block = ChapterLoadCoroutine(p1, p2, 19))
            }

            9 -> {
                // Passes both boolean states and the focus controller on unchanged.
                PageBoundaryRenderer.disableScrollForLayout(
                    first  as MutableState<Boolean>,
                    second  as ReaderFocusController,
                    third   as MutableState<Boolean>
                )
            }

            10 -> {
                val p0 = first  as Window?
                val p1 = second as () -> Unit
                val p2 = third  as View
                // With a null window, nothing is hidden and only the callback runs.
                if (p0 != null) {
                    val mode = KeyRegistry.registry
                    // Hiding happens only when every key matches "reader".
                    if (KeyRegistry.allKeysMatch("reader")) {
                        try {
                            val compat = ImeControllerBase(p2)
                            // The controller is picked by SDK level: for example, SDK 33 gets
                            // Columns with 1, SDK 29 gets Columns with 0, and SDK 35 or higher
                            // gets the Api35 controller.
                            val controller = if (Build.VERSION.SDK_INT >= 35) {
                                WindowInsetsControllerApi35(p0, compat, 1)
                            } else if (Build.VERSION.SDK_INT >= 30) {
                                Columns(p0, compat, 1)
                            } else {
                                Columns(p0, compat, 0)
                            }
                            // Any Throwable from building the controller or hiding is swallowed,
                            // so the callback below still runs.
                            controller.hide(7)
                        } catch (_: Throwable) {
                        }
                    }
                }
                // The callback runs on every path: a null window, a failed key check or a failed
                // hide.
                p1()
            }

            12 -> {
                val p0 = first  as Function2<BookDetails, Boolean, Unit>
                val p1 = second  as BookDetails
                val p2 = third  as MutableState<BookDetails?>
                // Passes the flipped selection, so a selected book gets false. The state is
                // cleared to null only after the callback returns.
                p0(p1, !p1.isSelected)
                p2.value = null
            }

            14 -> {
                val p0 = first as Context
                val p1 = second as ActionState
                val p2 = third as MutableState<String?>
                // Resumes the task under the manifest name, with the path resolved from p2 and
                // that name.
                BookCacheManager.resumeTask(p0, p1.manifest.name, PathLookup.resolvePath(p2, p1.manifest.name))
            }

            15 -> {
            val p0 = first as ActionState
            val p1 = second as MutableState<String?>
            val p2 = third as MutableState<Pair<String, String?>?>
            val title = p0.manifest.name
            // resolvePath may give null, so the pair's second value can be null.
            p2.value = Pair(title, PathLookup.resolvePath(p1, title))
            }

            17 -> {
            val p0 = first as Flag
            val p1 = second as ReorderableListState
            val p2 = third as CoroutineScope
            // When the flag is set nothing happens; otherwise dragging is set before the coroutine
            // starts.
            if (!p0.isSet) {
                p1.setDragging(true)
                p2.launch(block = TriggerCoroutine(p1, 1))
            }
            }

            else -> throw IllegalStateException("CapturedAction kind $kind")
        }
}
