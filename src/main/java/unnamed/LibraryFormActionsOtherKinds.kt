package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.statics.TextChecks
import androidx.compose.runtime.State

// Not in the build: variants 0, 2 and 3 of LibraryFormActions (its constructors for variants 0 and
// 3 and their branches of invoke), moved unchanged out of LibraryFormActions.kt, which keeps the
// add-library form (variant 1). To go back once LibraryStore, LibraryUpdateTask, DialogHost,
// ResultHolder and LibraryEntry exist. The two constructors
// stand in the comment below; the branches are wrapped as an extension of the class, as the
// other moved-out pieces are, so that the file parses.

/*
    /**
     * Variant 0: caseId holds the scope, pathName the path state and listState the store.
     */
    constructor(
        scope: CoroutineScope,
        nameState: MutableState<Any?>,
        countState: MutableState<Any?>,
        pathState: MutableState<Any?>,
        store: LibraryStore,
    ) {
        variant = 0
        caseId = scope
        this.nameState = nameState
        this.countState = countState
        pathName = pathState
        listState = store
    }

    /**
     * Variant 3: caseId holds the title, pathName the dialog host and listState the entry state.
     */
    constructor(
        title: String,
        dialogHost: DialogHost,
        nameState: MutableState<Any?>,
        entryState: MutableState<Any?>,
        countState: MutableState<Any?>,
    ) {
        variant = 3
        caseId = title
        pathName = dialogHost
        this.nameState = nameState
        listState = entryState
        this.countState = countState
    }
*/

@Suppress("UNCHECKED_CAST")
internal fun LibraryFormActions.invokeOtherKind(p1: Any?, p2: Any?, p3: Any?) {
        when (variant.toInt()) {
            0 -> {
                val scope = caseId as CoroutineScope
                val pathState = pathName as MutableState<Any?>
                val store = listState as LibraryStore
                val name = p1 as String?
                val count = p2 as Int?
                val path = p3 as String?
                if (name != null) {
                    nameState.value = name
                }
                // A null argument leaves its state unchanged, yet the raw arguments, nulls
                // included, are still handed to the update task.
                if (count != null) {
                    countState.value = count
                }
                if (path != null) {
                    pathState.value = path
                }
                // The update runs on the IO dispatcher, off the caller's thread.
                scope.launch(Dispatchers.IO, block = LibraryUpdateTask(name, store, count, path, null))
            }

            // Variant 2 clears nameState, stores the result built from the three arguments and
            // closes the dialog content.
            2 -> {
                val title = caseId as String?
                val name = pathName as String?
                val dialogHost = listState as DialogHost
                val pos = p1 as Boolean
                val candidates = p2 as Set<*>
                val neg = p3 as Boolean
                nameState.value = null
                countState.value = ResultHolder(title, name, pos, candidates, neg)
                dialogHost.setContent(null)
            }
            else -> {
                val title = caseId as String?
                val dialogHost = pathName as DialogHost
                val entryState = listState as State<*>
                val pos = p1 as Boolean
                val candidates = p2 as Set<*>
                val neg = p3 as Boolean
                // Variant 3 resets nameState to false rather than null before storing the result.
                nameState.value = false
                val entry = entryState.value as LibraryEntry?
                var label: String?
                if (entry != null) {
                    label = entry.customName
                    if (TextChecks.isNullOrBlank(label)) {
                        label = entry.name
                    }
                    if (label == null) {
                        label = "漫画"
                    }
                } else {
                    label = "漫画"
                }
                countState.value = ResultHolder(title, label, pos, candidates, neg)
                dialogHost.setContent(null)
            }
        }
}
