/*
 * Runs one of several reader actions when invoked, chosen by mode. The five value slots (owner,
 * state, host, payload, target) hold different types in each mode, and invoke casts them back.
 * Each secondary constructor puts its arguments into the slots its branch reads, so a constructor
 * and its branch must change together. Modes 1 and 5 have no secondary constructor and are built
 * through the primary one.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each mode runs a different action on the captured values.
// BackgroundTask's modes 0, 1 and 3-7 with their constructors, moved here unchanged so that BackgroundTask compiles with mode 2 (the home filter sheet's confirm); they go back when the reader classes they need compile.
@Suppress("UNCHECKED_CAST")
class BackgroundTaskOtherKinds(val owner: Any?, val state: MutableState<*>, val host: Any?, val payload: Any?, val target: MutableState<*>, val mode: Byte)
    : Function0<Unit> {

    /**
     * Mode 0: scope goes to owner, context to host, session to payload and counter to target.
     */
    constructor(scope: CoroutineScope, context: Context, session: ReaderSession, state: MutableState<*>, counter: MutableIntState) :
        this(scope, state, context, session, counter, 0)

    /**
     * Mode 6: the preset goes to payload as the fallback used when the chapter list has no active
     * chapter preset.
     */
    constructor(preset: TapZonePreset, scope: CoroutineScope, visible: MutableState<Boolean>, chapters: MutableState<ChapterList?>, context: Context) :
        this(scope, visible, context, preset, chapters, 6)

    /**
     * Mode 7: the key goes to owner, selection to state, applied to payload and visible to target.
     */
    constructor(selection: MutableState<Set<String>>, applied: MutableState<Set<String>>, visible: MutableState<Boolean>, context: Context, key: String) :
        this(key, selection, context, applied, visible, 7)

    /**
     * Mode 4: view goes to owner, enabled to state, focus to host, container to payload and
     * counter to target.
     */
    constructor(enabled: MutableState<Boolean>, counter: MutableIntState, view: MutableState<*>, focus: ReaderFocusController, container: MutableState<PageRenderer?>) :
        this(view, enabled, focus, container, counter, 4)

    /**
     * Mode 3: hit goes to owner, result to host, revision to payload and index to target.
     */
    constructor(index: MutableIntState, state: MutableState<*>, hit: MutableState<SearchHit?>, result: MutableState<*>, revision: MutableIntState) :
        this(hit, state, result, revision, index, 3)

    override fun invoke() {
        when (mode) {
            0.toByte() -> {
                val scope = owner as CoroutineScope
                val context = host as Context
                val session = payload as ReaderSession
                val counter = target as MutableIntState
                scope.launch(block = ReaderTaskCoroutine(context, session, state, counter, 3))
            }
            1.toByte() -> {
                val scope = owner as CoroutineScope
                val db = host as AppDatabase
                val marker = payload as MarkerData
                // state must hold a String here, or the cast throws; the text is trimmed before it
                // is stored.
                val text = (state.value as String).trim()
                // The write runs on the IO dispatcher, and target is set to null right after the
                // launch, before the write has finished.
                scope.launch(Dispatchers.IO, block = ReaderCoroutine(db, marker, text, 7))
                (target as MutableState<Any?>).value = null
            }
            3.toByte() -> {
                val index = target as MutableIntState
                val hit = owner as MutableState<SearchHit?>
                val result = host as MutableState<*>
                val revision = payload as MutableIntState
                ReaderDialogs.showDialogs(index, state, hit, result)
                // revision is bumped only after showDialogs returns.
                revision.intValue += 1
            }
            4.toByte() -> {
                val counter = target as MutableIntState
                val view = owner as MutableState<*>
                val focus = host as ReaderFocusController
                val container = payload as MutableState<PageRenderer?>
                // The counter ticks only while enabled is true; focus is restored either way.
                if (state.value as Boolean) {
                    ReaderUtilsCounter.tick(1, counter)
                }
                ReaderUtilsFocus.restoreFocus(view, focus, container)
            }
            5.toByte() -> {
                val scope = owner as CoroutineScope
                val db = host as AppDatabase
                val bookmark = payload as BookmarkRow
                val text = (state.value as String).trim()
                scope.launch(Dispatchers.IO, block = BookmarkUpdateCoroutine(db, bookmark, text, 6))
                (target as MutableState<Any?>).value = null
            }
            6.toByte() -> {
                val fallback = payload as TapZonePreset
                val scope = owner as CoroutineScope
                val context = host as Context
                (state as MutableState<Boolean>).value = false
                val current = target.value as ChapterList?
                val preset = current?.activeChapter?.preset ?: fallback
                val json = GlobalLock.serialize(preset)
                scope.launch(block = ChapterCacheCoroutine(context, json, 5))
            }
            else -> {
                // Every mode not matched above reaches this branch, and it needs owner to be a
                // String key.
                val context = host as Context
                val key = owner as String
                (payload as MutableState<Set<String>>).value = state.value as Set<String>
                // The same selection is written to applied and then passed to TaskManager.remove
                // under the key, before the sheet closes.
                TaskManager.remove(context, key, state.value as Set<String>)
                (target as MutableState<Boolean>).value = false
            }

        }
    }
}
