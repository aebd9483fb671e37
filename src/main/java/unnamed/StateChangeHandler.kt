/*
 * Reacts to a change in connection state: it records the new state on the view, then opens or
 * closes the session and, on connect, starts a reader task for the current layout.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateChangeHandler(
    val view: PlacementLambda,
    val wasConnectedFlag: Boolean,
    val forceRefreshFlag: Boolean,
    val source: SlotHolder,
    val previewState: FieldValue,
    val sourceLoader: PreviewRenderer2,
    val textMapper: TextMapper,
    val refreshHolder: ChapterListener,
    val scope: CoroutineScope,
    val handler: HandlerDispatcher,
) : Function1<ConnectionState, Unit> {
    override fun invoke(state: ConnectionState) {
        // An update whose connection status matches the view's is ignored, so repeated
        // notifications do nothing.
        if (view.isConnected != state.isConnected) {
            val willConnect = state.isConnected
            view.connectionState.value = willConnect
            // isConnected is read after connectionState is written, and it is combined with the
            // two flags captured at construction.
            if (view.isConnected && wasConnectedFlag && !forceRefreshFlag) {
                Constants.openSession(source, view, previewState, sourceLoader, textMapper)
            } else {
                Constants.closeSession(view)
            }
            if (state.isConnected) {
                // The reader task (code 4) starts only if a layout result already exists;
                // otherwise nothing is launched.
                view.layoutResult?.let { ly ->
                    scope.launch(
                        block = ReaderSuspendTask(
                            handler,
                            previewState,
                            view,
                            ly,
                            textMapper,
                            null,
                            4.toByte()
                        )
                    )
                }
            }
            // On disconnect the refresh holder is reset with null.
            if (!state.isConnected) {
                refreshHolder.reset(null)
            }
        }
    }
}
