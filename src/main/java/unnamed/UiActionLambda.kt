/*
 * Holds eleven unrelated UI callbacks in one zero-argument function, chosen by caseIndex. Each
 * case casts receiver, owner and argument to the types it expects, so a wrong type fails at the
 * cast. The cases cover shape updates, bring-into-view handling, child placement passes, graphics
 * layer creation, coroutine launches that depend on a state check, and removal of view listeners.
 * Case 7 returns true, case 4 returns a new GraphicsLayerState, several cases pass on a call's
 * result, and the others return Unit.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class UiActionLambda(
    val receiver: Any,
    val owner: Any,
    val argument: Any,
    val caseIndex: Byte,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0.toByte() -> {
                // Recomputes holder.a from the owner's r, using the coordinates and their layout
                // direction.
                val holder = receiver as x04
                val shape = (owner as bp).r
                val coords = argument as Coordinates
                holder.a = shape.a(coords.a.g(), coords.getLayoutDirection(), coords)
                Unit
            }
            1.toByte() -> {
                val resolver = receiver as ScopedResolver
                // A null result from M0 ends this case with null; otherwise the node's offset,
                // negated, is applied to bounds.
                val bounds = ScopedResolver.M0(resolver, owner as PageBoundaryRenderer, argument as Function0<*>)
                if (bounds != null) {
                    val node = resolver.n
                    // When PackedSize.a finds node.x equal to 0L, the case throws instead of
                    // applying an offset.
                    if (!PackedSize.a(node.x, 0L)) {
                        // Negates both packed float components of the offset.
                        bounds.k(node.Q0(bounds, node.x) xor -0x7fffffff80000000L)
                    } else {
                        error("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                } else {
                    null
                }
            }
            2.toByte() -> {
                val node = receiver as bm0
                val requests = node.s
                // Works from the end of node.s. Each pass looks at the last request and stops at
                // the first one whose bounds are non-null and fail node.O0. Otherwise it removes
                // that request and completes its continuation with Unit, so requests with null
                // bounds are completed as well.
                while (true) {
                    val vector = requests.a
                    if (!vector.l()) {
                        break
                    }
                    if (vector.k()) {
                        gw2.A("MutableVector is empty.")
                        // Returning here skips setting owner.e.
                        return null
                    }
                    val bounds = (vector.a[vector.c - 1] as am0).a.invoke() as Rect2?
                    if (bounds != null && !node.O0(bounds, node.x)) {
                        break
                    }
                    (vector.n(vector.c - 1) as am0).b.resumeWith(Result.success(Unit))
                }
                // The w flag is cleared only once node.N0 gives bounds that pass node.O0.
                if (node.w) {
                    val bounds = node.N0()
                    if (bounds != null && node.O0(bounds, node.x)) {
                        node.w = false
                    }
                }
                (owner as ke5).e = node.M0(argument as v00)
                Unit
            }
            3.toByte() -> {
                val other = argument as z72
                val delegate = receiver as x72
                val state = delegate.A
                // The passes must run in this order. First, each child copies h into g, resets h
                // to Int.MAX_VALUE and moves i from 2 to 3, and s.d is cleared. After owner's
                // G0().b() runs, any child whose h is still Int.MAX_VALUE and differs from g gets
                // B0 called.
                state.j = 0
                val children = state.a.w()
                val childCount = children.c
                if (childCount > 0) {
                    val items = children.a
                    var index = 0
                    do {
                        val child = (items[index] as s72).z.s
                        child.g = child.h
                        child.h = Int.MAX_VALUE
                        if (child.i == 2) {
                            child.i = 3
                        }
                    } while (++index < childCount)
                }
                val root = state.a
                val firstPass = root.w()
                val firstCount = firstPass.c
                if (firstCount > 0) {
                    val items = firstPass.a
                    var index = 0
                    do {
                        val child = (items[index] as s72).z.s
                        child.s.d = false
                    } while (++index < firstCount)
                }
                val placement = delegate.e().T
                // Child placements carry the parent's h flag only while G0().b() runs; the block
                // after that call sets them back to false.
                if (placement != null) {
                    val flag = placement.h
                    val list = other.a.n() as cw2
                    val size = list.a.c
                    for (index in 0 until size) {
                        val childPlacement = ((list.get(index) as s72).y.d as PageBoundaryRenderer).V0()
                        if (childPlacement != null) {
                            childPlacement.h = flag
                        }
                    }
                }
                (owner as hl2).G0().b()
                if (delegate.e().T != null) {
                    val list = other.a.n() as cw2
                    val size = list.a.c
                    for (index in 0 until size) {
                        val childPlacement = ((list.get(index) as s72).y.d as PageBoundaryRenderer).V0()
                        if (childPlacement != null) {
                            childPlacement.h = false
                        }
                    }
                }
                val secondPass = root.w()
                val secondCount = secondPass.c
                if (secondCount > 0) {
                    val items = secondPass.a
                    var index = 0
                    do {
                        val child = (items[index] as s72).z.s
                        val previous = child.g
                        val current = child.h
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.B0()
                        }
                    } while (++index < secondCount)
                }
                val thirdPass = root.w()
                val thirdCount = thirdPass.c
                if (thirdCount > 0) {
                    val items = thirdPass.a
                    var index = 0
                    do {
                        val child = (items[index] as s72).z.s
                        val flags = child.s
                        // Copies d into e for each child, so the two values match when this case
                        // returns.
                        flags.e = flags.d
                    } while (++index < thirdCount)
                }
                Unit
            }
            // Reads both states and calls the function once, at this moment, so later state
            // changes do not reach the returned object.
            4.toByte() -> GraphicsLayerState(
                (receiver as MutableState<*>).value as mp1,
                (owner as MutableState<*>).value as (Any?) -> Any?,
                ((argument as Function0<*>).invoke() as Number).toInt(),
            )
            5.toByte() -> {
                val value = (receiver as yv0).value as lb2
                val source = owner as wb2
                // The key is built from the current value of source.d.f and the receiver's value,
                // and is passed with them to mb2, whose result this case returns.
                val key = kg(source.d.f.value as b12, value)
                mb2(source, value, argument as t92, key)
            }
            6.toByte() -> {
                val job = receiver as CoroutineJob
                // Launches only when the check with yi4.Hidden returns true, and attaches a
                // completion handler that holds the argument callback.
                if (job.b.d.invoke(yi4.Hidden) as Boolean) {
                    (owner as CoroutineScope).launch(block = JobLaunchTask(job, null, 3))
                        .invokeOnCompletion(JobCompletionHandler(job, argument as Function0<*>, 0))
                }
                Unit
            }
            7.toByte() -> {
                // The check uses receiver, while the launched task is given argument; true is
                // returned in either case.
                if ((receiver as CoroutineJob).b.d.invoke(yi4.Expanded) as Boolean) {
                    (owner as CoroutineScope).launch(block = JobLaunchTask(argument as CoroutineJob, null, 4))
                }
                true
            }
            8.toByte() -> {
                val renderer = receiver as PageBoundaryRenderer
                renderer.R0(owner as l80, argument as fr1)
                Unit
            }
            9.toByte() -> {
                val target = (receiver as ba0).b
                val list = (owner as os1).a()
                target.B((argument as d4).h.d, list)
            }
            else -> {
                // Any caseIndex outside 0 to 9 lands here and detaches two listeners from the
                // view: owner as an attach-state listener, and argument from r82.t(view).a.
                val view: View = receiver as e0
                view.removeOnAttachStateChangeListener(owner as p7)
                val listener = argument as th5
                r82.t(view).a.remove(listener)
                Unit
            }
        }
    }
}
