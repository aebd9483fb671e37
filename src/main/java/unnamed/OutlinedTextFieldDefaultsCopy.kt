/*
 * Provides an outlined text field's default colors, its bordered container and its decoration box
 * as composables. createColors builds one large color set from the consumed scheme object and
 * stores it on that object, so later calls return the stored set. containerBox picks border and
 * fill colors from enabled, isError and focus, animates them while enabled, and draws the border
 * and fill on the modifier. decorationBox resolves the default padding and passes every slot to
 * n15.a with repacked change flags. Both composables register a restart lambda that reruns them
 * with bit 0 of changed set.
 */
package unnamed

import unnamed.statics.hv
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.BorderModifierNodeElement
import unnamed.statics.r82
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

// copy of material3 internals (material3 1.3.1 OutlinedTextFieldDefaults: colors() built once and cached on the
// ColorScheme (defaultOutlinedTextFieldColors), Container (focused 2 dp / unfocused 1 dp border) and DecorationBox);
// members of the merged BangumiSubjectApi, moved unchanged out of BangumiSubjectApi.kt. Stays out of the build.

object OutlinedTextFieldDefaultsCopy {
        // Builds the default colors once and caches them on the color scheme.
        @JvmStatic
        fun createColors(composer: Composer): c15 {
            val xf = composer.consume(yf0.a) as xf0
            // The cached set lives in field U of the consumed object; null means no set has been
            // built for it yet.
            var c = xf.U
            composer.startReplaceGroup(1540400102)
            if (c == null) {
                val h1 = pf0.h
                // Runs only on the first call for a given scheme object; the entries wrapped in
                // pf0.c pair a base color with a fraction of 0.38 or 0.12.
                c = c15(
                    yf0.b(xf, 18), yf0.b(xf, 18), pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 18), h1, h1, h1, h1,
                    yf0.b(xf, 26), yf0.b(xf, 2), composer.consume(j35.a) as i35, yf0.b(xf, 26), yf0.b(xf, 24),
                    pf0.c(0.12f, yf0.b(xf, 18)), yf0.b(xf, 2), yf0.b(xf, 19), yf0.b(xf, 19),
                    pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 19), yf0.b(xf, 19), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 18)),
                    yf0.b(xf, 2), yf0.b(xf, 26), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 2), yf0.b(xf, 19),
                    yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 19), yf0.b(xf, 19), yf0.b(xf, 19),
                    pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 2), yf0.b(xf, 19), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 19)),
                    yf0.b(xf, 19), yf0.b(xf, 19), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 19)), yf0.b(xf, 19)
                )
                // Stored back so that each later call on the same scheme object returns this
                // instance without rebuilding it.
                xf.U = c
            }
            composer.endReplaceGroup()
            return c
        }

    fun containerBox(
        enabled: Boolean, isError: Boolean, interactionSource: MutableInteractionSource, modifier: Modifier, colors: c15, shape: rh4,
        focusedBorderThickness: Float, unfocusedBorderThickness: Float, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.startRestartGroup(1035477640)
        // Each parameter owns a three-bit group in dirty: 4 when the composer reports it changed,
        // 2 when it did not. For example, enabled lands in bits 1 to 3 and isError in bits 4 to 6.
        var dirty = (if (composer.changed(enabled)) 4 else 2) or changed or
            (if (composer.changed(isError)) 32 else 16) or (if (composer.changed(interactionSource)) 256 else 128)
        val modifierDefault = defaults and 8
        var resolvedModifier: Modifier = modifier
        // Bit 8 of defaults means the caller left modifier out; both bits 0xc00 are then set, so
        // the modifier counts as unchanged without asking the composer.
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
        }
        dirty = dirty or (if (composer.changed(colors)) 16384 else 8192) or (if (composer.changed(shape)) 131072 else 65536)
        if ((0x180000 and changed) == 0) {
            dirty = dirty or
                if ((defaults and 0x40) == 0 && composer.changed(focusedBorderThickness)) 1048576 else 524288
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or
                if ((defaults and 0x80) == 0 && composer.changed(unfocusedBorderThickness)) 8388608 else 4194304
        }
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        // The body is skipped only when the masked bits of dirty match the pattern and the
        // composer allows skipping. Any parameter reported as 4 (changed) clears its group's low
        // bit, so the match fails and the body runs again.
        if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // Bit 0 of changed is set by the restart lambda below. That lambda already passes the
            // resolved modifier and thicknesses, so defaults are not reassigned here; only the
            // dirty groups of the defaulted thicknesses are cleared.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                // First run: omitted arguments get their defaults, which are the shared modifier
                // st2.a, 2.0f when focused and 1.0f when unfocused.
                if (modifierDefault != 0) {
                    resolvedModifier = st2.a
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                    focusedThickness = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    unfocusedThickness = 1.0f
                }
            }
            composer.endDefaults()
            // Shifting dirty right by 6 and masking with 0xe moves interactionSource's group from
            // bits 7 to 9 down to bits 1 to 3. The Boolean read from the result chooses between
            // the focused and unfocused colors and thickness.
            val focused = p42.u(interactionSource, composer, (dirty shr 6) and 0xe).value as Boolean
            // Order sets priority: a disabled field uses colors.n even when isError is true, and
            // an error beats focus.
            val borderColor = when {
                !enabled -> colors.n
                isError -> colors.o
                focused -> colors.l
                else -> colors.m
            }
            val animatedBorderColor: ls4
            // Distinct replace-group keys keep the animated and the plain branch in separate
            // slots, so toggling enabled does not reuse the other branch's remembered state.
            if (enabled) {
                composer.startReplaceGroup(1023053998)
                animatedBorderColor = ml4.a(borderColor, hv.Z(150, 0, null, 6), null, composer, 48, 12)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1023165505)
                animatedBorderColor = r82.K(pf0(borderColor), composer)
                composer.endReplaceGroup()
            }
            val animatedThickness: ls4
            if (enabled) {
                composer.startReplaceGroup(1023269417)
                animatedThickness = ad.a(
                    if (focused) focusedThickness else unfocusedThickness, hv.Z(150, 0, null, 6), null, composer, 48, 12
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1023478388)
                // A disabled field always takes the unfocused thickness, whatever the focus state.
                animatedThickness = r82.K(d31(unfocusedThickness), composer)
                composer.endReplaceGroup()
            }
            // The stroke is rebuilt from the current thickness and color values on each run of
            // this body.
            val borderStroke = r82.K(pk.m((animatedThickness.value as d31).a, (animatedBorderColor.value as pf0).a), composer)
            val containerColor = ml4.a(
                when {
                    !enabled -> colors.g
                    isError -> colors.h
                    focused -> colors.e
                    else -> colors.f
                },
                hv.Z(150, 0, null, 6), null, composer, 48, 12
            )
            val stroke = borderStroke.value as pz
            val bordered = resolvedModifier.g(BorderModifierNodeElement(stroke.a, stroke.b, shape))
            // containerColor::value is passed as a function reference, so the color is read each
            // time it is invoked rather than captured once.
            f00.a(androidx.compose.ui.draw.a.b(bordered, rc4(shape, e15(containerColor::value), 9)), composer, 0)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart reruns with the resolved modifier and thicknesses and with bit 0 set,
            // which selects the branch that keeps them.
            scope.d = { nextComposer: Composer, _: Int ->
                containerBox(
                    enabled, isError, interactionSource, resolvedModifier, colors, shape, focusedThickness,
                    unfocusedThickness, nextComposer, changed or 1, defaults
                )
            }
        }
    }

    fun decorationBox(
        value: String, innerTextField: (Any?, Any?) -> Any?, enabled: Boolean, singleLine: Boolean, visualTransformation: ij5,
        interactionSource: MutableInteractionSource, isError: Boolean, label: ((Any?, Any?) -> Any?)?, placeholder: ((Any?, Any?) -> Any?)?, leadingIcon: ((Any?, Any?) -> Any?)?,
        trailingIcon: ((Any?, Any?) -> Any?)?, supportingText: ((Any?, Any?) -> Any?)?, colors: c15, contentPadding: ua3, container: ki0,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-350442135)
        // A group is read from the composer only when the caller's changed leaves it zero;
        // otherwise the caller's bits are kept as they are. For example, value uses mask 6, which
        // covers bits 1 and 2.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(enabled)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changed(singleLine)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changed(visualTransformation)) 16384 else 8192
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.changed(interactionSource)) 131072 else 65536
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composer.changed(isError)) 1048576 else 524288
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or if (composer.changedInstance(label)) 8388608 else 4194304
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or if (composer.changedInstance(placeholder)) 67108864 else 33554432
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or if (composer.changedInstance(leadingIcon)) 536870912 else 268435456
        }
        // A second flags word is needed because more parameters remain than 32 bits can hold. Two
        // changedInstance(null) calls fill groups for slots that always receive null, and 0xd80000
        // and 0x10000 are fixed bits.
        val dirty1 = 0xd80000 or (if (composer.changedInstance(trailingIcon)) 4 else 2) or (if (composer.changedInstance(null)) 32 else 16) or
            (if (composer.changedInstance(null)) 256 else 128) or (if (composer.changedInstance(supportingText)) 2048 else 1024) or
            (if (composer.changed(colors)) 16384 else 8192) or 0x10000
        val resolvedPadding: ua3
        // Skipping requires both words to match their patterns, and the composer must allow
        // skipping.
        if ((dirty and 0x12492493) == 306783378 && (0x492493 and dirty1) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedPadding = contentPadding
        } else {
            composer.startDefaults()
            val resolvedDirty1: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedDirty1 = dirty1 and 0x70000.inv()
                resolvedPadding = contentPadding
            } else {
                // On a first run the padding is built from n15.b on all four sides, so the passed
                // contentPadding is used only on restarts and skips.
                val inset = n15.b
                resolvedPadding = ua3(inset, inset, inset, inset)
                resolvedDirty1 = dirty1 and 0x70000.inv()
            }
            composer.endDefaults()
            // These shifts move each group to the position n15.a reads it from. For example, dirty
            // bits 1 to 3 shifted left by 3 and masked with 0x70 land in bits 4 to 6. The constant
            // 6 fills the lowest group.
            val dirtyShl3 = dirty shl 3
            val dirtyShr3 = dirty shr 3
            val dirtyShr9 = dirty shr 9
            val dirty1Shl21 = resolvedDirty1 shl 21
            n15.a(
                value, innerTextField, visualTransformation, label, placeholder, leadingIcon, trailingIcon,
                supportingText, singleLine, enabled, isError, interactionSource, resolvedPadding, colors, container,
                composer,
                (dirtyShr3 and 0x1c00) or (dirtyShl3 and 0x70) or 6 or (dirtyShl3 and 0x380) or
                    (dirtyShr9 and 0xe000) or (dirtyShr9 and 0x70000) or (dirtyShr9 and 0x380000) or
                    (dirty1Shl21 and 0x1c00000) or (dirty1Shl21 and 0xe000000) or (dirty1Shl21 and 0x70000000),
                (dirtyShr3 and 0xe000) or ((resolvedDirty1 shr 9) and 0xe) or ((dirty shr 6) and 0x70) or
                    (dirty and 0x380) or (dirtyShr9 and 0x1c00) or ((resolvedDirty1 shl 6) and 0x380000) or 0xc00000
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart passes resolvedPadding, so the padding settled on the first run carries
            // into later runs.
            scope.d = { nextComposer: Composer, _: Int ->
                decorationBox(
                    value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
                    label, placeholder, leadingIcon, trailingIcon, supportingText, colors, resolvedPadding,
                    container, nextComposer, changed or 1
                )
            }
        }
    }
}
