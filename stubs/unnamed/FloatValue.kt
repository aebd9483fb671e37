// adapter: FloatValue.areEqual / asString (statics on a dp float) -> compose-ui Dp equality / Dp.toString
package unnamed

import androidx.compose.ui.unit.Dp

/** The shrunk build's Dp statics under the name FloatValue (boxed uses were pointed at `Dp` itself). */
object FloatValue {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    @JvmStatic fun asString(value: Float): String = Dp(value).toString()
}
