/*
 * Draws a bottom sheet drag handle as a restartable composable. The composable either skips, keeps
 * defaults an earlier pass already resolved, or replaces every styling parameter with theme
 * defaults. It then lays out a padded, described surface whose content draws the handle at the
 * resolved size.
 */
package unnamed

import com.brabenia.reader.trial.R
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

// copy of material3 internals (material3 1.3.1 BottomSheetDefaults.DragHandle: 32x4 dp, 22 dp vertical padding,
// m3c_bottom_sheet_drag_handle_description); a member of the merged BangumiSubjectApi, moved unchanged out of
// BangumiSubjectApi.kt. Stays out of the build.

    fun dragHandle(modifier: Modifier, width: Float, height: Float, shape: rh4, color: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1364277227)
        val resolvedModifier: Modifier
        val resolvedShape: rh4
        var handleWidth = width
        var handleHeight = height
        var handleColor = color
        // When this check passes and the composer is skipping, nothing is emitted and the passed
        // values are reused as they are.
        if (((changed or 0x25b6) and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedShape = shape
        } else {
            composer.startDefaults()
            // Bit 1 of changed marks defaults as already resolved, so the passed values are kept
            // unless the composer reports its defaults invalid.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedShape = shape
            } else {
                // On this path the modifier, shape, colour, width and height passed in are all
                // overwritten.
                val defaultShape = (composer.consume(ii4.a) as hi4).e
                handleColor = yf0.c(19, composer)
                resolvedModifier = st2.a
                handleWidth = 32.0f
                resolvedShape = defaultShape
                handleHeight = 4.0f
            }
            composer.endDefaults()
            val description = dm5.s(R.string.m3c_bottom_sheet_drag_handle_description, composer)
            val padded = androidx.compose.foundation.layout.a.m(resolvedModifier, 0.0f, 22.0f, 1)
            // The semantics lambda is remembered and rebuilt only on first composition or when the
            // description text changes.
            val descriptionChanged = composer.changed(description)
            var semantics = composer.rememberedValue()
            if (descriptionChanged || semantics === Composer.Empty) {
                semantics = t4(description, 1)
                composer.updateRememberedValue(semantics)
            }
            gw4.a(
                nf4.a(padded, false, semantics as (Any?) -> Any?), resolvedShape, handleColor, 0L, 0.0f, 0.0f, null,
                composableLambda(composer, -1039573072, true, uz(handleWidth, handleHeight)), composer, 12582912, 120
            )
        }
        // The restart lambda recomposes with the resolved values and changed or 1, so the rerun
        // takes the branch at 184 and keeps them rather than defaulting again.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = { nextComposer: Composer, _: Int ->
                dragHandle(resolvedModifier, handleWidth, handleHeight, resolvedShape, handleColor, nextComposer, changed or 1)
            }
        }
    }
