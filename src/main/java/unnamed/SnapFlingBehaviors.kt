/*
 * Builds and remembers, through the composer's own remember slots, the snap fling behavior for a
 * lazy list. The first slot holds a SnapLayoutInfoProvider over the list state and snap position.
 * The second slot holds the SnapFlingBehavior, built from that provider, a remembered decay spec
 * and a spring. Both slots are read in sequence on every composition, so their order has to stay
 * fixed.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Copy of compose-foundation internals (rememberSnapFlingBehavior(lazyListState, snapPosition) over SnapLayoutInfoProvider),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        fun rememberFlingState(
            state: LazyListScrollState,
            snapPosition: SnapPosition,
            composer: Composer,
            changed: Int,
        ): SnapFlingBehavior {
            // The caller's change bits either decide whether the state changed or defer to
            // composer.changed(state).
            val stateChanged = ((changed and 0xe xor 6) > 4 && composer.changed(state)) || (changed and 6) == 4
            var provider = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // An EMPTY slot has never been filled, so the first composition always builds a
            // provider.
            if (stateChanged || provider === empty) {
                provider = SnapLayoutInfoProvider(state, snapPosition)
                composer.updateRememberedValue(provider)
            }
            val layoutInfoProvider = provider as SnapLayoutInfoProvider
            val density = composer.consume(CompositionLocals.localDensity) as Density
            val decaySpec = DecaySpecs.rememberDecaySpec(composer)
            // Non-short-circuit `or` makes every changed call run and record its input in the slot
            // table on each composition, which keeps later slots aligned.
            val inputsChanged = composer.changed(layoutInfoProvider) or composer.changed(decaySpec)
            val anyChanged = composer.changed(density) or inputsChanged
            var behavior = composer.rememberedValue()
            // The behavior is rebuilt whenever the provider, the decay spec or the local density
            // differs from the last composition.
            if (anyChanged || behavior === empty) {
                val snapSpec = UiHelpers.spring(0.0f, 400.0f, null, 5)
                behavior = SnapFlingBehavior(layoutInfoProvider, decaySpec, snapSpec)
                composer.updateRememberedValue(behavior)
            }
            return behavior as SnapFlingBehavior
        }
