/*
 * Unlike OutlinedTextField, whose modifier, textStyle, visualTransformation, keyboard options and
 * actions, shape and colors are non-null and reject null from Java, this adapter takes null for
 * each and puts back the default material3 would use.
 */
@file:JvmName("MaterialTextField")
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Adapter: material3 `OutlinedTextField` (String value) under a name Java can call, parameters in
 * its order, so the `$changed` / `$default` bits the Java callers pass keep their meaning. Slots
 * arrive as composable lambdas typed for Java (see [composable]).
 */
@Composable
@JvmName("textField")
fun outlinedTextFieldAdapter(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = LocalTextStyle.current,
    label: Function2<Composer, Int, *>? = null,
    placeholder: Function2<Composer, Int, *>? = null,
    leadingIcon: Function2<Composer, Int, *>? = null,
    trailingIcon: Function2<Composer, Int, *>? = null,
    prefix: Function2<Composer, Int, *>? = null,
    suffix: Function2<Composer, Int, *>? = null,
    supportingText: Function2<Composer, Int, *>? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation? = VisualTransformation.None,
    keyboardOptions: KeyboardOptions? = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors? = OutlinedTextFieldDefaults.colors(),
) {
    OutlinedTextField(
        value, onValueChange, modifier ?: Modifier, enabled, readOnly, textStyle ?: LocalTextStyle.current,
        label?.composable(), placeholder?.composable(), leadingIcon?.composable(), trailingIcon?.composable(),
        prefix?.composable(), suffix?.composable(), supportingText?.composable(), isError,
        visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions ?: KeyboardActions.Default, singleLine, maxLines, minLines, interactionSource,
        shape ?: OutlinedTextFieldDefaults.shape, colors ?: OutlinedTextFieldDefaults.colors(),
    )
}
