/*
 * Recomputes a zone flag for the renderer's current position and applies reader settings when that
 * flag should change. It resolves effective settings from prefs, book settings, landscape
 * orientation and the override flag, then runs ZoneCheckTask on Dispatchers.IO. The work is
 * dropped if provider.zone no longer equals expectedZone, which is checked both before and after
 * that suspension. When the update goes ahead, it stores the new flag in provider.enabled and
 * calls applyReaderConfig.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableLongState

class ZoneTrackerJob(
    val expectedZone: Int,
    val provider: ChapterProvider,
    val context: Context,
    val pageState: MutableState<Any?>,
    val metricSource: IntValueSource,
    val prefsState: MutableState<Any?>,
    val bookSettingsState: MutableState<Any?>,
    val overrideState: MutableState<Any?>,
    val pageSource: PageSource,
    val config: MutableLongState,
    val layoutState: MutableState<Any?>,
    val fontState: MutableState<Any?>,
    val themeState: MutableState<Any?>,
    val forceApply: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a renderer the job does nothing.
        val renderer = pageState.value as PageRenderer? ?: return
        val pos = renderer.currentPosition()
        if (expectedZone != provider.zone) return
        val enZoneEnabledDefault = provider.enabled
        val metric = metricSource.current()
        val effective = EffectiveReaderSettings.resolve(
            prefsState.value as ReaderPrefs,
            bookSettingsState.value as BookReaderSettings,
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            overrideState.value as Boolean,
            false
        )
        val isPaginated = effective.paginationEnabled && effective.orientationMode != "vertical"
        // The old provider.enabled is passed in together with the position, the metric and whether
        // the layout counts as paginated.
        val zone = withContext(Dispatchers.IO, ZoneCheckTask(pageSource, pos, metric, enZoneEnabledDefault, isPaginated))
        // provider.zone may change during the suspension, so a stale result is dropped.
        if (expectedZone == provider.zone) {
            // An unchanged result goes ahead only when it is true and the renderer's loadedPage
            // equals currentPage; an unchanged false always returns.
            if (zone == provider.enabled) {
                val session = pageState.value as PageRenderer?
                if (session == null || !zone || session.loadedPage != session.currentPage) return
            }
            val pager = pageState.value as PageRenderer?
            if (pager == null || !pager.isBusy()) {
                provider.enabled = zone
                Log.i("ReaderPerf", "ZONE pos=$pos zone=$zone")
                applyReaderConfig(
                    context,
                    provider,
                    config,
                    overrideState,
                    layoutState,
                    fontState,
                    themeState,
                    forceApply,
                    pageState,
                    prefsState.value as ReaderPrefs,
                    bookSettingsState.value as BookReaderSettings
                )
            }
        }
    }
}
