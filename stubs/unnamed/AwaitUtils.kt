package unnamed

// adapter: AwaitUtils.runScoped(scope, null, null, onTap, 7) -> foundation detectTapGestures$default (mask 7: onDoubleTap, onLongPress, onPress default)

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object AwaitUtils {
    /**
     * `PointerInputScope.detectTapGestures(onDoubleTap, onLongPress, onTap = onTap)` as the shrunk build
     * calls its `$default` form: a set mask bit leaves that parameter at its default; onPress is
     * always left at its default. The callbacks get the tap position as the shrunk Offset box `k03`.
     */
    @JvmStatic
    suspend fun runScoped(
        scope: PointerInputScope,
        onDoubleTap: Function1<Any?, Any?>?,
        onLongPress: Function1<Any?, Any?>?,
        onTap: Function1<Any?, Any?>?,
        mask: Int,
    ) {
        fun handOn(callback: Function1<Any?, Any?>?): ((Offset) -> Unit)? =
            callback?.let { { offset: Offset -> it.invoke(k03(DimensionValue.unbox(offset))); Unit } }
        scope.detectTapGestures(
            onDoubleTap = if (mask and 1 != 0) null else handOn(onDoubleTap),
            onLongPress = if (mask and 2 != 0) null else handOn(onLongPress),
            onTap = handOn(onTap),
        )
    }
}
