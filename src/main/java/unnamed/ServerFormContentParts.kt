package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// The OPDS form body's (ServerFormContent) small callbacks and slots, written from their one call each.

/** The auth-type menu's open flag: the overlay's click (kind 18) opens the menu, its dismiss (kind 19) closes it. */
@Suppress("UNCHECKED_CAST")
class StateAction(@JvmField val state: MutableState<*>, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            18 -> (state as MutableState<Any?>).value = true
            19 -> (state as MutableState<Any?>).value = false
            else -> throw IllegalStateException("StateAction kind $kind")
        }
    }
}

/** The read-only auth-type field's change (kind 7): the type is chosen from the menu, typing changes nothing. */
class IgnoreValueChange(@JvmField val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {}
}

/** The auth-type menu (kind 3): one item per Credentials.authOptions; a pick sets the type and closes the menu. */
@Suppress("UNCHECKED_CAST")
class DropdownContent(@JvmField val authType: MutableState<*>, @JvmField val expanded: MutableState<*>, @JvmField val kind: Byte) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            for ((key, label) in Credentials.authOptions) {
                DropdownMenuItem(text = { Text(label) }, onClick = {
                    (authType as MutableState<Any?>).value = key
                    (expanded as MutableState<Any?>).value = false
                })
            }
        }
    }
}

/** The auth-type field's label and its trailing drop-down arrow. */
object AuthFieldSlots {
    @JvmField val label: Function2<Composer, Int, Unit> = AuthFieldSlot(0)
    @JvmField val trailingIcon: Function2<Composer, Int, Unit> = AuthFieldSlot(1)
}

class AuthFieldSlot(@JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            if (kind == 0) Text("认证方式") else Icon(Icons.Filled.ArrowDropDown, null)
        }
    }
}
