package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

// Adapters of the add-library form (LibraryFormActions variant 1) onto compose-foundation and
// material3: the scroll pair, the typography local read as TextStyles, and the filled button.

/** ScrollSupport: rememberScrollState() and Modifier.verticalScroll (the MathUtils pair). */
object ScrollSupport {
    fun rememberScrollState(composer: Composer): ScrollState = mathUtilsRememberScrollState(composer)
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = mathUtilsVerticalScroll(modifier, state)
}

/** material3's Typography as the form reads it: its title (titleLarge) and body (bodyMedium) styles. */
class TextStyles(@JvmField val typography: Typography) {
    @JvmField val title: TextStyle = typography.titleLarge
    @JvmField val body: TextStyle = typography.bodyMedium
}

/** TextStyleLocals.current: material3's LocalTypography read as [TextStyles]. */
object TextStyleLocals {
    @JvmField
    val current: ProvidableCompositionLocal<TextStyles> =
        compositionLocalWithComputedDefaultOf { TextStyles(MaterialLocals.typography().currentValue) }
}

/** material3 `Button(onClick, modifier.fillMaxWidth(), enabled) { Text(text) }` in the caller's composition. */
fun primaryButtonAdapter(onClick: () -> Any?, modifier: Modifier?, text: String, enabled: Boolean, composer: Composer) =
    runComposable(composer) {
        Button(onClick = { onClick() }, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = enabled) { Text(text) }
    }
