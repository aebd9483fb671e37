/*
 * Builds an animated menu surface. A transition follows expandedState, and scale and alpha
 * animations run on it with specs that depend on the direction. A layer block reads those
 * animations, and a Surface holds the scrolled content. Remembered slots and replace groups are
 * read in call order, so the order of the steps must not change.
 */
package unnamed

import androidx.compose.ui.Modifier
import unnamed.statics.ComposableLambdas
import unnamed.AnyMutableState as StateCell
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

// copy of material3 internals (guess: MenuKt.DropdownMenuContent, the animated menu surface: expanded transition
// state, transform origin, scroll state, shape, container colour, shadow elevation); a companion member of the
// merged FloatMath, moved unchanged out of FloatMath.kt. Stays out of the build. No caller.

object DropdownMenuContentCopy {
        @JvmStatic
        fun DropdownMenuAnimated(
            modifier: Modifier,
            expandedState: TransitionStateHolder,
            transformOriginState: StateCell,
            scrollState: ScrollPosition,
            shape: Shape,
            containerColor: Long,
            shadowElevation: Float,
            content: ComposableBlock,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-151448888)
            // Each argument gets a pair of bits, the lower one when it is unchanged and the higher
            // one when it changed. For example, the modifier gets 2 or 4 and expandedState gets 16
            // or 32. transformOriginState has no pair, so bits 128 and 256 come only from changed.
            // The constants 0.0f and null still take a slot each.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(expandedState)) 32 else 16) or
                (if (composer.changed(scrollState)) 2048 else 1024) or
                (if (composer.changed(shape)) 16384 else 8192) or
                (if (composer.changed(containerColor)) 131072 else 65536) or
                (if (composer.changed(0.0f)) 1048576 else 524288) or
                (if (composer.changed(shadowElevation)) 8388608 else 4194304) or
                (if (composer.changed(null)) 67108864 else 33554432) or
                (if (composer.changedInstance(content)) 536870912 else 268435456)
            // 306783378 is 0x12492493 with bit 1 cleared. Skipping therefore needs bit 1 clear and
            // the unchanged bit of every slot set. That includes 128, which only the caller's
            // changed can supply.
            if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The expandedState pair is moved down to bits 2 and 4. If dirty carries 32, then
                // stateDirty and 6 is 4 and stateChanged is true. If it carries 16, then 2 xor 6
                // is 4, which is not above 4, so stateChanged is false.
                val stateDirty = dirty shr 3 and 0xe or 0x30
                val stateChanged = (stateDirty and 0xe xor 6) > 4 && composer.changed(expandedState) || (stateDirty and 6) == 4
                val empty = ComposerCompanion.Empty
                var remembered = composer.rememberedValue()
                if (stateChanged || remembered === empty) {
                    // The transition is recreated only when expandedState changes. The disposable
                    // effect below is keyed on the same transition.
                    remembered = StateTransition(expandedState, null, "DropDownMenu")
                    composer.updateRememberedValue(remembered)
                }
                val transition = remembered as StateTransition
                composer.startReplaceGroup(1030875195)
                transition.animateTo(expandedState.targetState.value, composer, 0)
                val targetState = transition.targetStateHolder
                composer.endReplaceGroup()
                val transitionChanged = composer.changed(transition)
                var disposer = composer.rememberedValue()
                if (transitionChanged || disposer === empty) {
                    disposer = TransitionDisposer(transition, 1.toByte())
                    composer.updateRememberedValue(disposer)
                }
                Effects.disposableEffect(transition, disposer as (Any?) -> Any?, composer)
                val converter = VectorConverters.floatConverter
                // The scale starts at 0.8 when hidden and at 1.0 when visible. Opening from hidden
                // therefore animates from 0.8 to 1.0. Each read sits in its own replace group with
                // the same key.
                val currentVisible = transition.currentState() as Boolean
                composer.startReplaceGroup(2139028452)
                val fullValue = 1.0f
                val initialScale = if (currentVisible) 1.0f else 0.8f
                composer.endReplaceGroup()
                val targetVisible = targetState.value as Boolean
                composer.startReplaceGroup(2139028452)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                composer.endReplaceGroup()
                val segment = transition.segment()
                composer.startReplaceGroup(1033023423)
                val scaleSpec = if (segment.isTransitioningTo(false, true)) {
                    // Becoming visible and becoming hidden use different scale specs. The alpha
                    // specs below also differ by direction.
                    AnimationSpecs.tween(120, 0, Easings.enterEasing, 2)
                } else {
                    AnimationSpecs.tween(1, 74, null, 4)
                }
                composer.endReplaceGroup()
                val scaleAnim = TransitionAnimations.create(transition, initialScale, targetScale, scaleSpec, converter, composer, 0)
                val alphaCurrent = transition.currentState() as Boolean
                composer.startReplaceGroup(-249413128)
                val initialAlpha = if (alphaCurrent) 1.0f else 0.0f
                composer.endReplaceGroup()
                val alphaTarget = targetState.value as Boolean
                composer.startReplaceGroup(-249413128)
                val targetAlpha = if (!alphaTarget) 0.0f else fullValue
                composer.endReplaceGroup()
                val alphaSegment = transition.segment()
                composer.startReplaceGroup(-1355418157)
                val alphaSpec = if (alphaSegment.isTransitioningTo(false, true)) {
                    AnimationSpecs.tween(30, 0, null, 6)
                } else {
                    AnimationSpecs.tween(75, 0, null, 6)
                }
                composer.endReplaceGroup()
                val alphaAnim = TransitionAnimations.create(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 0)
                val inspecting = composer.consume(InspectionLocals.localInspectionMode) as Boolean
                // The block is rebuilt when expandedState carries only its changed bit, or when
                // the inspection flag or either animation state changes.
                val layerChanged = ((dirty and 0x70) == 32) or (composer.changed(inspecting) or composer.changed(scaleAnim)) or
                    composer.changed(alphaAnim)
                var layerBlock = composer.rememberedValue()
                if (layerChanged || layerBlock === empty) {
                    val block = MenuLayerBlock(inspecting, expandedState, transformOriginState, scaleAnim, alphaAnim)
                    composer.updateRememberedValue(block)
                    layerBlock = block
                }
                val layer = layerBlock as (Any?) -> Any?
                val modifier0 = androidx.compose.ui.graphics.a.a(ModifierCompanion.INSTANCE, layer)
                // The caller's modifier and scrollState go into the column content, while the
                // Surface gets only the layer modifier.
                val menuContent = ComposableLambdas.rememberComposableLambda(
                    1573559053,
                    MenuColumnContent(modifier, scrollState, content, 4.toByte()),
                    composer
                )
                val shifted9 = dirty shr 9
                val shifted6 = dirty shr 6
                // Flag pairs are moved to the Surface's slots. For example, an unchanged
                // containerColor gives 65536, which shifted by 9 becomes 128, its third slot. The
                // elevation, the 0.0f and the null move by 6. 0xc00000 sets both bits of the
                // content slot.
                Surfaces.surface(
                    modifier0, shape, containerColor, 0L, 0.0f, shadowElevation, null, menuContent, composer,
                    shifted9 and 0x380 or (shifted9 and 0x70 or 0xc00000) or (0xe000 and shifted6) or
                        (0x70000 and shifted6) or (shifted6 and 0x380000),
                    8
                )
            }
            val scope = composer.endRestartGroup()
            // A scope comes back only when a restart is possible. The restart block keeps the
            // caller's changed, not dirty, so the flags are worked out again on each restart.
            if (scope != null) {
                scope.block = DropdownRestart(
                    modifier, expandedState, transformOriginState, scrollState, shape,
                    containerColor, shadowElevation, content, changed
                )
            }
        }
}
