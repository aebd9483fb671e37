package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.statics.r82
import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation

// copy of library singletons that the shrinker merged into BangumiSubjectApi (one class told apart by typeId):
// its library interfaces (go0, h21, h20, oa2, ia3, b00, tn4, ho4; guess: SnapPosition.Center, ContentScale,
// LayoutDirection/Density holders, text selection and scroll defaults), their overrides, and the companion
// constants built from shrunk library classes (uv0, ie4, q05) and `default: ty3?` (guess: coil's
// Coil.imageLoader singleton; ty3 is coil's RealImageLoader in ImportCoroutine.kt; nothing reads it). The class line is as it stood in the first
// commit; BangumiSubjectApi.kt keeps the class without these. Moved unchanged; stays out of the build.

class BangumiSubjectApi(@JvmField val typeId: Byte) : go0, h21, h20, oa2, ia3, b00, tn4, ho4 {

        @JvmField var default: ty3? = null
        @JvmField val InfinityWhole = uv0(1.0f, 1.0f)
        @JvmField val Horizontal = ie4(0)
        @JvmField val Vertical = ie4(1)
        @JvmField val Both = ie4(2)
        @JvmField val Neither = ie4(3)
        @JvmField val Neutral = q05(1)
        @JvmField val Action = q05(2)

    override fun a(o: Any?): Int = -1

    override fun b(): tv0 = InfinityWhole

    override fun c(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int): Int =
        (layoutSize - beforeContentPadding - afterContentPadding) / 2 - itemSize / 2

    override fun d(offset: Long, index: Int, gz: gz3): Long {
        val state = gz.c as dd4
        val result = state.b(state.h_3, offset, state.g)
        return k03(result).a
    }

    override fun e(): Modifier = st2.a

    override fun f(o: Any?, o1: Any?): Boolean = o == o1

    override fun g(): Long = 9205357640488583168L

    override fun getLayoutDirection(): e72 = e72.Ltr

    override fun h(): Boolean = false

    override fun i(offset: Long, block: cd4, continuation: Continuation<Any?>): Any {
        val call = cd4(block.d, continuation)
        call.c = offset
        val result = call.invokeSuspend(Unit)
        // COROUTINE_SUSPENDED must be returned as-is so the caller suspends. Any completed result
        // is replaced by Unit.
        if (result === COROUTINE_SUSPENDED) return result
        return Unit
    }

    override fun j(layout: de4, offset: Int): Long {
        val text = layout.f.a.a.a
        return a82.f(r82.n(offset, text), r82.m(offset, text))
    }
}
