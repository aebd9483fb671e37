package unnamed

// adapter: TextTransformation, MaskedTransformation, SharedDefaults.noTransformation (UiHelpers2's password field) -> compose-ui VisualTransformation, PasswordVisualTransformation, VisualTransformation.None

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** Adapter: invented name of compose-ui `VisualTransformation` (a text field's display filter). */
interface TextTransformation : VisualTransformation

/** Adapter: `new MaskedTransformation()` -> `PasswordVisualTransformation()` (each character shown as a bullet). */
class MaskedTransformation : TextTransformation, VisualTransformation by PasswordVisualTransformation()

/** Adapter: the shrunk holder's `noTransformation` -> `VisualTransformation.None`. */
object SharedDefaults {
    @JvmField val noTransformation: TextTransformation = object : TextTransformation, VisualTransformation by VisualTransformation.None {}
}
