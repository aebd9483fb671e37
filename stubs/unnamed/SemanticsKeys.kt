package unnamed

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import kotlin.reflect.KProperty

/**
 * Adapter: SemanticsKeys -> compose-ui semantics: the `contentDescription` / `role` / `testTag`
 * setters of `SemanticsPropertyReceiver` (role by its index: Button, Checkbox, Switch, RadioButton,
 * Tab, Image, DropdownList) and the scroll actions `SemanticsActions.ScrollBy` / `ScrollByOffset`.
 */
object SemanticsKeys {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image,
        Role.DropdownList)

    @JvmStatic
    fun setContentDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }

    @JvmStatic
    fun setTestTag(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }

    @JvmField
    val scrollBy: SemanticsPropertyKey<AccessibilityAction<(Float, Float) -> Boolean>> = SemanticsActions.ScrollBy
    @JvmField
    val scrollAction: SemanticsPropertyKey<AccessibilityAction<(Float, Float) -> Boolean>> = SemanticsActions.ScrollBy
    @JvmField
    val offsetScrollAction = SemanticsActions.ScrollByOffset

    /**
     * compose-ui `SemanticsPropertiesKt`'s delegated-property descriptors (`$$delegatedProperties`,
     * which the inlined setters read; index 9 is `traversalIndex`, as DispatchLambda2 kind 12 sets
     * it to 1f). The array is synthetic, so it is read once by reflection.
     */
    @JvmField
    val descriptors: Array<KProperty<*>> = Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt")
        .getDeclaredField("\$\$delegatedProperties").apply { isAccessible = true }.get(null) as Array<KProperty<*>>
}
