package unnamed.statics

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import unnamed.compositeKeysApply
import unnamed.primaryButtonAdapter
import unnamed.textFieldsOutlinedTextField
import unnamed.ConnectionResult
import unnamed.SmbLibraryConfig
import unnamed.smbConfigFromForm

// Kotlin callers of the merged static holder AppUtils in ScanAction.kt (the SMB form's two-step
// connect), as KotlinCallers_utils.kt: each member hands on to the facade's function.

object AppUtils {
    fun copyWith(
        hostState: MutableState<Any?>, portState: MutableState<Any?>, shareState: MutableState<Any?>,
        userState: MutableState<Any?>, passwordState: MutableState<Any?>, pathState: MutableState<Any?>,
        encryptState: MutableState<Any?>,
    ): SmbLibraryConfig? = smbConfigFromForm(hostState, portState, shareState, userState, passwordState, pathState, encryptState)

    fun setStateAndToast(context: Context, state: MutableState<in ConnectionResult>, result: ConnectionResult) =
        unnamed.setStateAndToast(context, state, result)
}

// LibraryFormActions.kt's (the add-library form) calls of the facades TextFields, CompositeKeys
// and Buttons.

object TextFields {
    /** The shrunk build's twenty-argument OutlinedTextField call (see TextFieldCalls). */
    fun outlinedField(
        value: String?, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = textFieldsOutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
        leadingIcon, trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
        singleLine, maxLines, minLines, interactionSource, shape, composer, changed, changed1, defaults)
}

object CompositeKeys {
    /** The composite key hash remembered and applied to the node. */
    @Suppress("UNCHECKED_CAST")
    fun update(hash: Int, composer: Composer, value: Int, setter: Any) =
        compositeKeysApply(hash, composer, value, setter as Function2<Any?, Int, Unit>)
}

object Buttons {
    /**
     * The form's main action: a full-width material3 `Button` labelled [text] (changed and
     * default masks first, as the shrunk call gives them; a null modifier is the default).
     */
    @Suppress("UNUSED_PARAMETER")
    fun primaryButton(changed: Int, defaults: Int, composer: Composer, onClick: () -> Any?, modifier: Modifier?, text: String, enabled: Boolean) =
        primaryButtonAdapter(onClick, modifier, text, enabled, composer)
}
