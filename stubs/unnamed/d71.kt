@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

// adapter: d71 (shrunk merged holder) -> compose-ui Alignment constants (as Alignments values), material3 theme reads, kotlin ContinuationInterceptor.Key, structuralEqualityPolicy()

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/*
 * The shrunk build kept Alignment.Companion's fields in their order (b TopStart ... m Bottom,
 * n Start, q End) beside other statics. `t(composer)` is material3's current Typography as `kd5`,
 * `s(composer)` the current ColorScheme as `xf0`.
 */
object d71 {
    @JvmField val b: AlignmentValue = Alignments.TopStart
    @JvmField val c: AlignmentValue = Alignments.TopCenter
    @JvmField val e: AlignmentValue = Alignments.CenterStart
    @JvmField val f: AlignmentValue = Alignments.Center
    @JvmField val g: AlignmentValue = Alignments.CenterEnd
    /** guess: BottomStart (`h` renamed `h_3` beside a member `h`) */
    @JvmField val h_3: AlignmentValue = Alignments.BottomStart
    @JvmField val k: VerticalAlignmentValue = Alignments.Top
    @JvmField val l: VerticalAlignmentValue = Alignments.CenterVertically
    @JvmField val m: VerticalAlignmentValue = Alignments.Bottom
    @JvmField val n: HorizontalAlignmentValue = Alignments.Start
    @JvmField val p: HorizontalAlignmentValue = Alignments.CenterHorizontally
    @JvmField val q: HorizontalAlignmentValue = Alignments.End

    /** the key that `runBlocking(context.minusKey(x))` drops: the dispatcher (ContinuationInterceptor) */
    @JvmField val x: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor

    /** compose-runtime `structuralEqualityPolicy()` */
    @JvmField val C0: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()

    @JvmStatic
    fun t(composer: Composer): kd5 = composer.consume(ld5.a)

    @JvmStatic
    fun s(composer: Composer): xf0 = composer.consume(yf0.a)
}
