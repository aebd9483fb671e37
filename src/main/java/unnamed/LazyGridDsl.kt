/*
 * Composes a vertical lazy grid through hand-expanded Compose calls. Change bits for the arguments
 * are packed into dirty, and the body is skipped only when every checked slot reads unchanged and
 * the composer is skipping. Otherwise the defaults are resolved and a GridSlotCache is remembered.
 * Everything then goes to UiSupport.lazyGridCore, with the bits moved to that call's slot
 * positions, and a GridRestart block is set on the restart scope.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import unnamed.statics.DecaySpecs
import androidx.compose.runtime.Composer

        /**
         * state, contentPadding and flingBehavior may be null. When defaults are computed, state
         * and padding are replaced only if defaults bits 4 and 8 are set, but a null flingBehavior
         * always takes the remembered default.
         */
        fun lazyVerticalGrid(
            columns: GridCells,
            modifier: Modifier,
            state: LazyGridState?,
            contentPadding: PaddingValues?,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            content: (Any?) -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(1485410512)
            // The columns slot (bits 1 to 3) is compared on every call, even when changed already
            // holds a value for it.
            var dirty = (if (composer.changed(columns)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            var gridState = state
            // Bit 4 of defaults means no grid state was passed, so one is remembered here. Bit 8
            // means the padding defaults to zero on every side.
            val stateBits = if ((defaults and 4) == 0) {
                if (composer.changed(state)) 256 else 128
            } else {
                128
            }
            dirty = dirty or stateBits
            val paddingDefaulted = defaults and 8
            var padding = contentPadding
            if (paddingDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 2048 else 1024)
            }
            // These fixed bits mark slots 0x6000, 0x400000 and 0x6000000 without comparing them.
            // content sets bit 28 when it is unchanged and bit 29 when it has changed.
            dirty = dirty or 0x6406000 or (if (composer.changedInstance(content)) 536870912 else 268435456)
            var fling: FlingBehavior?
            var scrollEnabled = userScrollEnabled
            // Mask bits 16 and 19 are never set in this function, so a skip needs them already set
            // in changed. A changed content sets bit 29 instead of 28, which always forces the
            // body to run.
            if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                fling = flingBehavior
            } else {
                composer.startDefaults()
                val empty = ComposerConstants.EMPTY
                val resolved: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // 0xfe3fffff clears bits 22 to 24. A defaulted state also loses its slot,
                    // because its Same mark was set without any comparison.
                    resolved = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0xfe3fffff.toInt()
                    fling = flingBehavior
                } else {
                    if ((defaults and 4) != 0) {
                        gridState = GridStateDefaults.rememberState(composer)
                        dirty = dirty and 0x380.inv()
                    }
                    if (paddingDefaulted != 0) {
                        padding = PaddingValues(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val decaySpec = DecaySpecs.rememberDecaySpec(composer)
                    val decayChanged = composer.changed(decaySpec)
                    var remembered = composer.rememberedValue()
                    // The default fling behavior is rebuilt only when the decay spec changes.
                    if (decayChanged || remembered === empty) {
                        remembered = DefaultFlingBehavior(decaySpec)
                        composer.updateRememberedValue(remembered)
                    }
                    // The default is remembered even when a fling behavior is passed, so the
                    // remembered slots are read in the same order on every pass.
                    fling = flingBehavior ?: remembered as DefaultFlingBehavior
                    resolved = dirty and 0xfe3fffff.toInt()
                    if ((defaults and 256) != 0) {
                        scrollEnabled = true
                    }
                }
                composer.endDefaults()
                val shifted = resolved shr 3
                // Example: a defaulted padding, 0xc00 in resolved, becomes 0x180 after the shift.
                val slotFlags = (resolved and 0xe) or 0x30 or (shifted and 0x380)
                // A slot reading 0 (Uncertain) is compared again, 4 (Different) invalidates
                // without comparing, and 2 or 6 does neither. The non-short-circuit or means
                // horizontalArrangement is compared on every pass.
                val slotsInvalid =
                    (((slotFlags and 0xe xor 6) > 4 && composer.changed(columns)) || (slotFlags and 6) == 4) or
                        (((slotFlags and 0x380 xor 0x180) > 256 && composer.changed(padding)) || (slotFlags and 0x180) == 256) or
                        composer.changed(horizontalArrangement)
                var slots = composer.rememberedValue()
                // The slot cache is rebuilt when columns, padding or horizontalArrangement change.
                if (slotsInvalid || slots === empty) {
                    slots = GridSlotCache(GridSlotsLambda(padding, columns, horizontalArrangement, 3.toByte()))
                    composer.updateRememberedValue(slots)
                }
                // shifted moves modifier and state down one slot while padding stays at 0x1c00.
                // Bits 28 to 30 of resolved, the content slot, become the 0xe slot of the second
                // flag word.
                UiSupport.lazyGridCore(
                    modifier, gridState, slots as GridSlotCache, padding, fling, scrollEnabled,
                    verticalArrangement, horizontalArrangement, content, composer,
                    0x36c06000 or ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (resolved and 0x1c00)),
                    (resolved shr 27) and 0xe,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart scope recomposes with the resolved state, padding and fling, not the
                // original nulls.
                scope.block = GridRestart(
                    columns, modifier, gridState, padding, verticalArrangement, horizontalArrangement,
                    fling, scrollEnabled, content, changed, defaults,
                )
            }
        }
