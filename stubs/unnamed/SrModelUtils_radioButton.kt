@file:JvmName("SrModelUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// SrModelUtils (radio button part): adapter -> material3 RadioButton, the selection mark of the icon
// picker's rows (ComposeActionLambda kind 16: `drawLoadingIndicator(alias == selected, null, false,
// null, composer, 48)`). The third argument's meaning is not known (a guess: not read).

fun drawLoadingIndicator(selected: Boolean, onClick: Function0<*>?, flag: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { RadioButton(selected, onClick?.let { { it.invoke(); Unit } }, modifier ?: Modifier) }
