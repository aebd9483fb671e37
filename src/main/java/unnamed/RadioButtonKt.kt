/*
 * Draws a selectable dot inside a restartable Compose group. It first resolves the modifier and
 * color set, either from the caller or from defaults. It then derives a radius state and a color
 * state from the selected and enabled flags. Both states feed a remembered draw block that go2.a
 * runs on the sized modifier. When the group ends with a scope, up3 stores the resolved arguments
 * on it so the call can run again.
 */
package unnamed

import androidx.compose.ui.Modifier
import unnamed.statics.hv
import unnamed.statics.r82
import androidx.compose.runtime.Composer

// copy of androidx.compose.material3.RadioButtonKt.RadioButton (material3 1.3.1, group key 408580840),
// as specialized by the shrinker for onClick = null; moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun radioButton(selected: Boolean, modifier: Modifier, enabled: Boolean, colors: tp3, composer: Composer, changed: Int) {
    var isEnabled = enabled
    composer.startRestartGroup(408580840)
    val currentModifier: Modifier
    val currentColors: tp3
    // The body is skipped only if the caller's change bits, combined with what composer.changed
    // reports for selected, show no change and the composer is skipping. In that case the passed
    // modifier and colors stand as given.
    if (((changed or (if (composer.changed(selected)) 4 else 2) or 0x32d80) and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        currentModifier = modifier
        currentColors = colors
    } else {
        composer.startDefaults()
        val empty = st2.a
        // When bit 1 of changed is set and the defaults are still valid, the passed values are
        // kept. Otherwise the default branch replaces the colors, sets enabled to true and sets
        // the modifier to st2.a.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentModifier = modifier
            currentColors = colors
        } else {
            val scheme = composer.consume(yf0.a) as xf0
            var defaultColors = scheme.R
            // The default set is built once per scheme and cached in scheme.R, so later calls
            // reuse the same tp3.
            if (defaultColors == null) {
                defaultColors = tp3(
                    yf0.b(scheme, 26), yf0.b(scheme, 19), pf0.c(0.38f, yf0.b(scheme, 18)),
                    pf0.c(0.38f, yf0.b(scheme, 18))
                )
                scheme.R = defaultColors
            }
            currentColors = defaultColors
            isEnabled = true
            currentModifier = empty
        }
        composer.endDefaults()
        // The radius target is 6 when selected and 0 otherwise; hv.Z(100, 0, null, 6) is passed
        // along with it.
        val dotRadius = ad.a(if (selected) 6.0f else 0.0f, hv.Z(100, 0, null, 6), null, composer, 48, 12)
        // Each of the four enabled and selected combinations reads its own field: a, b, c or d.
        val color: Long = if (isEnabled && selected) {
            currentColors.a
        } else if (isEnabled && !selected) {
            currentColors.b
        } else if (!isEnabled && selected) {
            currentColors.c
        } else {
            currentColors.d
        }
        val colorState: ls4
        // The separate replace-group keys keep the enabled and disabled paths apart in the slot
        // table. The enabled path uses ml4.a with the same hv.Z spec as the radius, and the
        // disabled path wraps the color directly through r82.K.
        if (isEnabled) {
            composer.startReplaceGroup(350067971)
            colorState = ml4.a(color, hv.Z(100, 0, null, 6), null, composer, 48, 12)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(350170674)
            colorState = r82.K(pf0(color), composer)
            composer.endReplaceGroup()
        }
        composer.startReplaceGroup(1327106656)
        composer.endReplaceGroup()
        val sized = androidx.compose.foundation.layout.d.k(
            androidx.compose.foundation.layout.a.k(
                androidx.compose.foundation.layout.d.v(currentModifier.g(empty).g(empty), d71.f), 2.0f
            )
        )
        val statesChanged = composer.changed(colorState) or composer.changed(dotRadius)
        var drawBlock = composer.rememberedValue()
        // The draw block is rebuilt only when either state object changed or nothing has been
        // remembered yet; otherwise the stored vz1 is reused.
        if (statesChanged || drawBlock === Composer.Empty) {
            drawBlock = vz1(colorState, dotRadius, 26.toByte())
            composer.updateRememberedValue(drawBlock)
        }
        @Suppress("UNCHECKED_CAST")
        go2.a(sized, drawBlock as (Any?) -> Unit, composer, 0)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = up3(selected, currentModifier, isEnabled, currentColors, changed)
    }
}
