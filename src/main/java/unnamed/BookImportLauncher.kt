/*
 * Wraps shared Compose states, the two repositories and an import-enabled flag so that a gesture
 * input scope can be handed to GestureDetection together with an ImportGestureHandler built from
 * those values.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class BookImportLauncher(
    private val pickerLauncherRef: MutableState<Any?>,
    private val launcherRef: MutableState<Any?>,
    private val context: Context,
    private val isLoadingRef: MutableState<Boolean>,
    private val repository: BookRepository?,
    private val settings: SettingsRepository,
    private val importProgressRef: MutableState<ImportProgress?>,
    private val importStagingId: MutableState<String?>,
    private val importProgressLabel: MutableState<String?>,
    private val isImportRef: MutableState<Boolean>,
    private val importEnabled: Boolean,
    private val pickerRequesterRef: MutableState<Any?>,
) {
    /**
     * Suspends for as long as GestureDetection.detect runs on the given scope. A new
     * ImportGestureHandler is built on every call, and each constructor value is passed through in
     * declaration order.
     */
    suspend fun launch(inputScope: GestureInputScope) {
        // Only the last handler is supplied; the two before it keep their defaults.
        GestureDetection.detect(
            inputScope,
            null,
            null,
            ImportGestureHandler(
                pickerLauncherRef,
                launcherRef,
                context,
                isLoadingRef,
                repository,
                settings,
                importProgressRef,
                importStagingId,
                importProgressLabel,
                isImportRef,
                importEnabled,
                pickerRequesterRef
            )
        )
    }
}
