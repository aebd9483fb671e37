package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A content lambda of the app theme (ComposeSlotLambda mode 2, `ContentLambda(content, 6)`):
 * composes the wrapped content inside the MaterialTheme the slot provides. Kind 0 is
 * ServerFormKt.LabeledTextField's restart (its arguments, changed and default): it composes the field again.
 */
class ContentLambda(@JvmField val content: ComposableLambda?, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    private var fieldArgs: Array<Any?> = emptyArray()

    constructor(label: String?, value: String?, isPassword: Boolean, readOnly: Boolean, onValueChange: Function1<*, *>?,
                changed: Int, default: Int, kind: Byte) : this(null, kind) {
        fieldArgs = arrayOf(label, value, isPassword, readOnly, onValueChange, changed, default)
    }

    override fun invoke(composer: Composer, changed: Int) {
        if (kind.toInt() == 0) {
            val a = fieldArgs
            ServerFormKt.LabeledTextField(a[0] as String?, a[1] as String?, a[2] as Boolean, a[3] as Boolean, a[4] as Function1<*, *>?,
                composer, ChangedFlags.update((a[5] as Int) or 1), a[6] as Int)
            return
        }
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content!!.invoke(composer, 0)
    }
}
