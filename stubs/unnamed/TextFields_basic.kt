/*
 * Unlike a compiled call of foundation BasicTextField, this one ignores the caller's change word
 * and invokes the content with 0 in its place. A null modifier, text style, keyboard options,
 * keyboard actions, visual transformation, layout callback or cursor brush falls back to the
 * library default even when its mask bit is clear, where the library's own parameters take no
 * null.
 */
@file:JvmName("TextFields")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// TextFields (basic part): foundation BasicTextField(String) as the shrunk build calls it
// (ShelfScreen's search field): its 16 parameters, the composer, one change word and the `$default`
// mask (bit n = parameter n takes its default).

@Suppress("UNCHECKED_CAST")
@JvmName("textField")
fun textFieldsBasicTextField(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
    maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: Function1<*, *>?,
    interactionSource: MutableInteractionSource?, cursorBrush: Brush?, decorationBox: Function3<*, *, *, *>?,
    composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
) {
    fun set(bit: Int) = mask and (1 shl bit) != 0
    // A ComposableLambda counts as a function of arity 2 for Kotlin's function-type casts, so it
    // is called through its own three-argument invoke.
    val box: (@Composable (@Composable () -> Unit) -> Unit)? = (decorationBox as? ComposableLambda)
        ?.let { l -> { inner -> l.invoke(inner, currentComposer, 0) } }
        ?: decorationBox as (@Composable (@Composable () -> Unit) -> Unit)?
    val content: @Composable () -> Unit = {
        BasicTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = if (set(2)) Modifier else modifier ?: Modifier,
            enabled = if (set(3)) true else enabled,
            readOnly = if (set(4)) false else readOnly,
            textStyle = if (set(5)) TextStyle.Default else textStyle ?: TextStyle.Default,
            keyboardOptions = if (set(6)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = if (set(7)) KeyboardActions.Default else keyboardActions ?: KeyboardActions.Default,
            singleLine = if (set(8)) false else singleLine,
            maxLines = if (set(9)) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (set(10)) 1 else minLines,
            visualTransformation = if (set(11)) VisualTransformation.None else visualTransformation ?: VisualTransformation.None,
            onTextLayout = if (set(12)) ({}) else (onTextLayout as ((TextLayoutResult) -> Unit)?) ?: {},
            interactionSource = if (set(13)) null else interactionSource,
            cursorBrush = if (set(14)) SolidColor(Color.Black) else cursorBrush ?: SolidColor(Color.Black),
            decorationBox = if (set(15) || box == null) ({ it() }) else box,
        )
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
