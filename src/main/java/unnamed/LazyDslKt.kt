/*
 * Two composables build a vertical and a horizontal lazy list. Each one opens a restart group and
 * folds changed and defaults into a dirty mask of three-bit parameter slots. It then either skips,
 * when every slot reads unchanged or static, or fills in default arguments and calls lazyList with
 * the flags repacked. Start, defaults, lazyList and end run in that order, and the group key pairs
 * with endRestartGroup. A returned scope gets an s20 of the final values, tagged kind 1 or 2.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

// copy of androidx.compose.foundation.lazy.LazyDslKt (foundation 1.7.6): LazyColumn (group key -740714857)
// and LazyRow (-1724297413); moved unchanged out of SrModelUtils.kt. Stays out of the build.

// Hand-expanded composable: the Int arguments carry the composer's change and default bits.
fun verticalLazyList(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: ua3,
    verticalArrangement: bk,
    horizontalAlignment: x4,
    flingBehavior: rg1,
    userScrollEnabled: Boolean,
    content: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var scrollEnabled = userScrollEnabled
    composer.startRestartGroup(-740714857)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier = modifier
    // Slot 0 (bits 1–3) holds the modifier. It is 6 when defaulted, else 4 if composer.changed
    // reports a new value and 2 if not. Bits the caller already set (changed and 6 nonzero) are
    // kept.
    dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    var currentState = state
    if ((changed and 0x30) == 0) {
        dirty = dirty or if ((defaults and 2) == 0 && composer.changed(state)) 32 else 16
    }
    val paddingDefault = defaults and 4
    var currentPadding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(contentPadding)) 256 else 128
    }
    // 0xc00 marks the fourth slot static outright. verticalArrangement sits in the fifth slot
    // (0x6000), so from here on slot numbers run one ahead of the parameter list.
    var dirty2 = dirty or 0xc00
    var currentArrangement: bk = verticalArrangement
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or if ((defaults and 0x10) == 0 && composer.changed(verticalArrangement)) 16384 else 8192
    }
    // With no caller bits in 0x180000, flingBehavior gets 0x80000, the unchanged code, without a
    // composer.changed call. 0x30000 and 0xc00000 mark the alignment and scroll-flag slots static.
    var dirty3 = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty2 else 0x30000 or dirty2)
    if ((0x6000000 and changed) == 0) {
        dirty3 = dirty3 or if (composer.changedInstance(content)) 67108864 else 33554432
    }
    val currentAlignment: x4
    val currentFling: rg1
    // 0x2492493 picks bit 0 and the low bit of nine slots. The result equals 0x2492492 only when
    // the force bit is clear and every slot reads 01 or 11, e.g. modifier 2, state 16, padding
    // 128, arrangement 8192.
    if ((0x2492493 and dirty3) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        currentAlignment = horizontalAlignment
        currentFling = flingBehavior
    } else {
        composer.startDefaults()
        val forwarded: Int
        // Bit 0 of changed with valid defaults keeps the caller's arguments. Only the slots of a
        // defaulted state or arrangement, and the fling slot, are cleared before forwarding.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty3 = dirty3 and 0x70.inv()
            }
            forwarded = (if ((defaults and 0x10) != 0) dirty3 and 0xe000.inv() else dirty3) and 0x380000.inv()
            currentFling = flingBehavior
            currentAlignment = horizontalAlignment
        } else {
            if (modifierDefault != 0) {
                currentModifier = st2.a
            }
            if ((defaults and 2) != 0) {
                currentState = yb2.a(0, 3, composer)
                dirty3 = dirty3 and 0x70.inv()
            }
            if (paddingDefault != 0) {
                currentPadding = ua3(0.0f, 0.0f, 0.0f, 0.0f)
            }
            if ((defaults and 0x10) != 0) {
                val defaultArrangement = ho2.d_2
                dirty3 = dirty3 and 0xe000.inv()
                currentArrangement = defaultArrangement
            }
            val defaultAlignment = d71.n
            val decay = lp4.a(composer)
            val decayChanged = composer.changed(decay)
            // The ot0 is rebuilt only when the value from lp4.a changes or nothing is remembered
            // yet, so later passes reuse one instance.
            var remembered = composer.rememberedValue()
            if (decayChanged || remembered === Composer.Empty) {
                remembered = ot0(decay)
                composer.updateRememberedValue(remembered)
            }
            currentFling = remembered as ot0
            forwarded = dirty3 and 0x380000.inv()
            scrollEnabled = true
            currentAlignment = defaultAlignment
        }
        composer.endDefaults()
        // Slots 0–3 are kept and slot 4 is marked static (0x6000). Slot 7 moves to slot 6 (shr 3),
        // slot 5 to slot 8 (shl 9) and slot 4 to slot 9 (shl 15). Content bits at 0xe000000 land
        // at 0x380 of the second word.
        lazyList(
            currentModifier, currentState, currentPadding, true, currentFling, scrollEnabled, currentAlignment,
            currentArrangement, null, null, content, composer,
            (forwarded and 0xe) or 0x6000 or (forwarded and 0x70) or (forwarded and 0x380) or (forwarded and 0x1c00) or
                ((forwarded shr 3) and 0x380000) or ((forwarded shl 9) and 0xe000000) or
                ((forwarded shl 15) and 0x70000000),
            (forwarded shr 18) and 0x380,
            3200
        )
    }
    val scope = composer.endRestartGroup()
    // endRestartGroup may return null. The s20 gets the original changed and defaults, not the
    // dirty mask.
    if (scope != null) {
        scope.d = s20(
            currentModifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
            scrollEnabled, content, changed, defaults, 1.toByte()
        )
    }
}

fun horizontalLazyList(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: ua3,
    horizontalArrangement: zj,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: rg1,
    userScrollEnabled: Boolean,
    content: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var scrollEnabled = userScrollEnabled
    composer.startRestartGroup(-1724297413)
    // Here the modifier, state, padding, arrangement and fling slots read no defaults bit; only
    // 0x80 (the scroll flag) has one.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(state)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(contentPadding)) 256 else 128
    }
    // 0x2c00 marks slot 3 static and gives the arrangement the unchanged code 0x2000 when the
    // caller left slot 4 open.
    var dirty2 = 0x30000 or (if ((changed and 0x6000) == 0) dirty or 0x2c00 else dirty or 0xc00)
    if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or if (composer.changed(flingBehavior)) 1048576 else 524288
    }
    val enabledDefault = defaults and 0x80
    if (enabledDefault != 0) {
        dirty2 = dirty2 or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty2 = dirty2 or if (composer.changed(scrollEnabled)) 8388608 else 4194304
    }
    if ((0x6000000 and changed) == 0) {
        dirty2 = dirty2 or if (composer.changedInstance(content)) 67108864 else 33554432
    }
    val currentArrangement: zj
    val currentAlignment: Alignment.Vertical
    if ((0x2492493 and dirty2) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        currentArrangement = horizontalArrangement
        currentAlignment = verticalAlignment
    } else {
        composer.startDefaults()
        val forwarded: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            forwarded = dirty2 and 0xe000.inv()
            currentArrangement = horizontalArrangement
            currentAlignment = verticalAlignment
        } else {
            currentArrangement = ho2.b
            forwarded = dirty2 and 0xe000.inv()
            currentAlignment = d71.k
            if (enabledDefault != 0) {
                scrollEnabled = true
            }
        }
        composer.endDefaults()
        // shifted moves slot 6 (fling) to slot 5 and slot 7 (scroll flag) to slot 6. The second
        // word takes slot 5 at 0xe and the content slot 8 at 0x380.
        val shifted = forwarded shr 3
        lazyList(
            modifier, state, contentPadding, false, flingBehavior, scrollEnabled, null, null, currentAlignment,
            currentArrangement, content, composer,
            (forwarded and 0xe) or 0x6000 or (forwarded and 0x70) or (forwarded and 0x380) or (forwarded and 0x1c00) or
                (0x70000 and shifted) or (shifted and 0x380000),
            ((forwarded shr 15) and 0xe) or ((forwarded shr 18) and 0x380),
            896
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = s20(
            modifier, state, contentPadding, currentArrangement, currentAlignment, flingBehavior, scrollEnabled,
            content, changed, defaults, 2.toByte()
        )
    }
}
