/*
 * Exposes the global animator duration scale as one StateFlow per Context, plus a lookup of a
 * composition context stored as a view tag. The first call for a Context builds the flow and
 * caches it, and later calls get that same instance back. The settings observer is registered only
 * while the flow has subscribers.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.brabenia.reader.trial.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import unnamed.statics.CommonUtils

object AnimationScaleUtils {

    // 缓存每个 Context 的 StateFlow
    val contextCache = mutableMapOf<Context, StateFlow<Float>>()

    /**
     * The lookup and the insert both run under the map's lock, so two threads asking for the same
     * Context share one flow.
     */
    fun getAnimatorScale(context: Context): StateFlow<Float> = synchronized(contextCache) {
        val cached = contextCache[context]
        if (cached != null) {
            return@synchronized cached
        }

        val resolver = context.contentResolver
        val scaleUri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
        // The channel is conflated, so a burst of change notices collapses into one pending
        // re-read of the setting.
        val changes = Channel<Unit>(Channel.CONFLATED)
        val handler = CommonUtils.createAsyncHandler(Looper.getMainLooper())
        val observer = AnimationScaleObserver(changes, handler)
        val stateFlow = flow {
            resolver.registerContentObserver(scaleUri, false, observer)
            // This primes the loop so the value is read again right after registering, which
            // covers a change made between the initial read for stateIn and the registration.
            changes.trySend(Unit)
            try {
                for (ignored in changes) {
                    emit(
                        Settings.Global.getFloat(
                            context.contentResolver,
                            Settings.Global.ANIMATOR_DURATION_SCALE,
                            1f
                        )
                    )
                }
            } finally {
                // This runs when WhileSubscribed stops the upstream after the last collector
                // leaves; a later collector restarts the block and registers again.
                resolver.unregisterContentObserver(observer)
            }
        }.stateIn(
            MainScope(),
            SharingStarted.WhileSubscribed(),
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            )
        )
        contextCache.put(context, stateFlow)
        stateFlow
    }

    /**
     * This yields null when the tag is missing or holds another type.
     */
    fun findCompositionContext(view: View) = view.getTag(
        R.id.androidx_compose_ui_view_composition_context
    ) as? ComposeParentContext
}
