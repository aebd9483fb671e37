/*
 * Emits a lazy list as a restartable composable that redraws only when its inputs change. Each
 * parameter's change state sits in a slot of bits spread over changed, changed1 and defaults. The
 * function first fills every slot by comparing through the composer. It returns early when every
 * slot is Same or Static. Otherwise it keeps an item provider, semantics state, a coroutine scope,
 * a measure policy and a further state in remembered slots, rebuilding each only when its own
 * inputs changed, then emits the layout and registers the resolved arguments for restart.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

// copy of androidx.compose.foundation.lazy.LazyListKt.LazyList (foundation 1.7.6, group key 620764179);
// moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun lazyList(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: ua3,
    isVertical: Boolean,
    flingBehavior: rg1,
    userScrollEnabled: Boolean,
    horizontalAlignment: x4?,
    verticalArrangement: bk?,
    verticalAlignment: Alignment.Vertical?,
    horizontalArrangement: zj?,
    content: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // The key pairs with endRestartGroup below; both the skipping and the composing branch must
    // reach that call.
    composer.startRestartGroup(620764179)
    // Each slot holds 2 for Same and 4 for Different. A caller-supplied nonzero slot is kept, and
    // only an Uncertain (0) slot is compared here. The modifier's slot is mask 6; state's is 0x30,
    // one slot up.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(state)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(contentPadding)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        // This slot has no parameter behind it and is compared against the constant false.
        dirty = dirty or if (composer.changed(false)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(isVertical)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changed(flingBehavior)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.changed(userScrollEnabled)) 1048576 else 524288
    }
    // 0xc00000 marks the slot above userScrollEnabled as Static (6 at bit 21), since no argument
    // feeds it.
    var dirtyAll = dirty or 0xc00000
    val alignmentDefault = defaults and 0x100
    if (alignmentDefault != 0) {
        // With horizontalAlignment defaulted, its slot is also Static: 0x6c00000 is 0xc00000 plus
        // 0x6000000.
        dirtyAll = dirty or 0x6c00000
    } else if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or if (composer.changed(horizontalAlignment)) 67108864 else 33554432
    }
    val arrangementDefault = defaults and 0x200
    var currentArrangement = verticalArrangement
    if (arrangementDefault != 0) {
        dirtyAll = dirtyAll or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirtyAll = dirtyAll or if (composer.changed(verticalArrangement)) 536870912 else 268435456
    }
    val verticalAlignmentDefault = defaults and 0x400
    // changed1 starts a second slot word, with verticalAlignment in its first slot. A defaulted
    // slot is set to 6 (Static) and never compared.
    var dirty1 = if (verticalAlignmentDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changed(verticalAlignment)) 4 else 2)
    } else {
        changed1
    }
    val horizontalArrangementDefault = defaults and 0x800
    if (horizontalArrangementDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (composer.changed(horizontalArrangement)) 32 else 16
    }
    // The content lambda is compared by instance, not by equality.
    val dirtyContent = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.changedInstance(content)) 256 else 128) else dirty1
    val currentAlignment: x4?
    val currentVerticalAlignment: Alignment.Vertical?
    val currentHorizontalArrangement: zj?
    if ((dirtyAll and 0x12492493) == 306783378 && (dirtyContent and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        // On a skip, the passed arguments go unchanged to the restart object built after
        // endRestartGroup.
        currentAlignment = horizontalAlignment
        currentVerticalAlignment = verticalAlignment
        currentHorizontalArrangement = horizontalArrangement
    } else {
        // A slot whose default bit is set becomes null, whatever argument was passed.
        val alignment = if (alignmentDefault != 0) null else horizontalAlignment
        if (arrangementDefault != 0) {
            currentArrangement = null
        }
        currentVerticalAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
        currentHorizontalArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
        // Moves the state slot (0x70) down to 0xe so the shared slot test can read it.
        val stateBits = (dirtyAll shr 3) and 0xe
        val providerBits = stateBits or ((dirtyContent shr 3) and 0x70)
        val latestContent = r82.K(content, composer)
        // Shared slot test for every remember here. A slot marked Different (4) counts as changed
        // at once, and Same or Static (2 or 6) counts as unchanged. Only Uncertain (0), or a set
        // stability bit (8), falls back to comparing through the composer.
        val providerChanged =
            ((((providerBits and 0xe) xor 6) > 4 && composer.changed(state)) || ((providerBits and 6) == 4))
        // Remembered slots are read in call order, so the sequence of rememberedValue calls here
        // must stay the same on every composition or values land in the wrong slot.
        var itemProvider = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot nothing has been stored in yet. This means the provider is built on
        // first composition even when no input changed.
        if (providerChanged || itemProvider === empty) {
            val intervals = t92()
            y3.b
            intervals.a = lf3(Int.MAX_VALUE)
            intervals.b = lf3(Int.MAX_VALUE)
            val policy = sb3.s
            val contentLambda = up(latestContent, 4.toByte())
            io4.a
            val intervalState = yv0(contentLambda, policy)
            val providerLambda = ap(intervalState, state, intervals, 5.toByte())
            val providerState = yv0(providerLambda, policy)
            itemProvider = x82(providerState, ls4::class.java, "value", "getValue()Ljava/lang/Object;", 0, 2.toByte())
            composer.updateRememberedValue(itemProvider)
        }
        val provider = itemProvider as g42
        // isVertical's slot (0xe000) moves down by 9 to 0x70; for example, Static 0x6000 becomes
        // 0x30.
        val semanticBits = stateBits or ((dirtyAll shr 9) and 0x70)
        val stateChangedForSemantics =
            ((((semanticBits and 0xe) xor 6) > 4 && composer.changed(state)) || ((semanticBits and 6) == 4))
        val semanticsChanged = ((((semanticBits and 0x70) xor 0x30) > 32 && composer.changed(isVertical)) ||
            ((semanticBits and 0x30) == 32)) or stateChangedForSemantics
        var semanticState = composer.rememberedValue()
        if (semanticsChanged || semanticState === empty) {
            semanticState = eb2(state, isVertical, 1.toByte())
            composer.updateRememberedValue(semanticState)
        }
        val semantics = semanticState as db2
        val scopeHolder = composer.rememberedValue()
        // A stored holder is reused as it stands. Its field a supplies the scope handed to the
        // measure policy.
        val coroutineScope = (if (scopeHolder === empty) ou4.d(h8.N(composer), composer) else scopeHolder) as gk0
        val scope = coroutineScope.a
        val graphicsContext = composer.consume(fk0.e) as er1
        val booleanValue = composer.consume(fk0.t) as Boolean
        // stickyEnabled is the negation of the consumed composition-local boolean, and it is also
        // one of the measure inputs.
        val stickyEnabled = !booleanValue
        val shifted = dirtyAll shr 6
        val contentShifted = dirtyContent shl 21
        val reverseBits = dirtyAll and 0x1c00
        // Slots are realigned for the tests below: horizontalAlignment's Static 0x6000000 shifts
        // right by 6 to 0x180000. Then (0x180000 xor 0x180000) is 0 and not equal to 1048576, so
        // it counts as unchanged without a composer call.
        val measureBits = (dirtyAll and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or
            (contentShifted and 0x1c00000) or (contentShifted and 0xe000000) or (dirtyAll and 0x70000000)
        // The layout inputs are state, contentPadding, the constant false and isVertical, each
        // tested by the same Different/Uncertain rule.
        val layoutChanged =
            ((((measureBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || ((measureBits and 0x30) == 32)) or
                ((((measureBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) ||
                    ((measureBits and 0x180) == 256)) or
                ((((measureBits and 0x1c00) xor 0xc00) > 2048 && composer.changed(false)) ||
                    ((measureBits and 0xc00) == 2048)) or
                ((((0xe000 and measureBits) xor 0x6000) > 16384 && composer.changed(isVertical)) ||
                    ((measureBits and 0x6000) == 16384))
        val measureChanged =
            ((((measureBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(alignment)) ||
                ((measureBits and 0x180000) == 1048576)) or layoutChanged or
                ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(currentVerticalAlignment)) ||
                    ((measureBits and 0xc00000) == 8388608)) or
                ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(currentHorizontalArrangement)) ||
                    ((measureBits and 0x6000000) == 67108864)) or
                ((((measureBits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(currentArrangement)) ||
                    ((measureBits and 0x30000000) == 536870912)) or
                // graphicsContext and stickyEnabled are compared on every pass, with no shortcut
                // through the dirty bits.
                composer.changed(graphicsContext) or composer.changed(stickyEnabled)
        var measurePolicy = composer.rememberedValue()
        // A stored measure policy is reused only when no measure input changed.
        if (!measureChanged && measurePolicy !== empty) {
            // currentAlignment is set on both branches so the restart object receives the
            // resolved, possibly null, alignment.
            currentAlignment = alignment
        } else {
            measurePolicy = pb2(
                state, isVertical, contentPadding, provider, currentArrangement, currentHorizontalArrangement,
                stickyEnabled, scope, graphicsContext, alignment, currentVerticalAlignment
            )
            currentAlignment = alignment
            composer.updateRememberedValue(measurePolicy)
        }
        @Suppress("UNCHECKED_CAST")
        val measure = measurePolicy as (Any?, Any?) -> Any?
        val orientation = if (isVertical) e93.Vertical else e93.Horizontal
        val layoutModifier = androidx.compose.foundation.lazy.layout.c.a(
            modifier.g(state.k).g(state.l), provider, semantics, orientation, userScrollEnabled
        )
        val beyondBits = stateBits or ((dirtyAll shr 18) and 0x70)
        val beyondChanged =
            ((((beyondBits and 0xe) xor 6) > 4 && composer.changed(state)) || ((beyondBits and 6) == 4)) or
                ((((beyondBits and 0x70) xor 0x30) > 32) && composer.changed(0))
        var beyondState = composer.rememberedValue()
        if (beyondChanged || beyondState === empty) {
            beyondState = jb2(state)
            composer.updateRememberedValue(beyondState)
        }
        // The flag argument passes userScrollEnabled's slot (0x380000) together with 0x200 and the
        // constant slot's bits (0x1c00).
        o72.b(
            provider,
            j92.H(
                z92.K(
                    layoutModifier, beyondState as jb2, state.n, composer.consume(fk0.l) as e72, orientation,
                    userScrollEnabled, composer, (dirtyAll and 0x380000) or (0x200 or reverseBits)
                ).g(state.m.k),
                state, orientation, userScrollEnabled, flingBehavior, state.f, null, composer, 64
            ),
            state.o, measure, composer, 0
        )
    }
    // endRestartGroup may return null. When it returns a scope, it receives an object holding the
    // resolved arguments and the original changed, changed1 and defaults words.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = nb2(
            modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, currentAlignment,
            currentArrangement, currentVerticalAlignment, currentHorizontalArrangement, content, changed, changed1,
            defaults
        )
    }
}
