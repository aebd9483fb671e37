@file:JvmName("LayoutOps")
@file:JvmMultifileClass
package unnamed

// adapter: LayoutOps (merged statics of PanelReaderView) -> string templates, centring. See stubs/NAMES.md.

/** An outlined string template: text, value, text, value, text ("winInstant page=3 win=[10,"). */
@JvmName("logBuilder")
fun layoutOpsLogBuilder(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder =
    StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

/** Offset that centres size * scale in view: (view - size * scale) / divisor. */
@JvmName("centerOffset")
fun layoutOpsCenterOffset(size: Int, scale: Float, view: Float, divisor: Float): Float = (view - size * scale) / divisor
