package unnamed.statics

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

// The merged helper classes unnamed.ComposeUtils3 and unnamed.AnimationScaleUtils as Kotlin callers
// see them (as KotlinCallers_utils.kt does for SharedUtils and the others): only the members that
// Kotlin files of the first commit call on them (`import unnamed.statics.<Name>`).

object ComposeUtils3 {
    /** SpringPulseCoroutine: compose animation-core `Animatable.animateTo(target, spec)`. */
    suspend fun <T, V : AnimationVector> animateTo(
        animatable: Animatable<T, V>,
        target: T,
        spec: AnimationSpec<T>,
    ): AnimationResult<T, V> = animatable.animateTo(target, spec)
}

object AnimationScaleUtils {
    /**
     * ActionCoroutine: the system's animator duration scale (Settings.Global
     * ANIMATOR_DURATION_SCALE, 1 when unset) as a StateFlow that starts at the current value and
     * follows the setting while it is collected. (AnimationScaleUtils.kt, out of the build, is a
     * copy of compose-ui's private WindowRecomposer flow of the same setting.)
     */
    fun getAnimatorScale(context: Context): StateFlow<Float> {
        val resolver = context.contentResolver
        fun read() = Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        return callbackFlow {
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    trySend(read())
                }
            }
            resolver.registerContentObserver(
                Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE), false, observer
            )
            awaitClose { resolver.unregisterContentObserver(observer) }
        }.stateIn(MainScope(), SharingStarted.WhileSubscribed(), read())
    }
}
