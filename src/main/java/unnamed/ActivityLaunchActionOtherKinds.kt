package unnamed

import kotlinx.coroutines.launch

/**
 * Kinds 0, 1 and the else branch of [ActivityLaunchAction.invoke], moved unchanged out of
 * ActivityLaunchAction.kt (in the build with kind 2, MainActivity.renderApp's startImport) until
 * LoadBookmarksCoroutine, FilterUpdateCoroutine, ListEntry and BookFilter exist; then the class's
 * `else -> throw` becomes `else -> invokeOtherKind(p1)`.
 */
fun ActivityLaunchAction.invokeOtherKind(p1: Any?) {
        when (kind.toInt()) {
            // Kind 1 and the else branch differ only in the final kind passed to
            // FilterUpdateCoroutine, which is 0 or 1.
            1 -> scope.launch(
                block = FilterUpdateCoroutine(p1 as BookFilter, primary, secondary, activity, database, null, 0),
            )
            else -> scope.launch(
                block = FilterUpdateCoroutine(p1 as BookFilter, primary, secondary, activity, database, null, 1),
            )
        }
}
