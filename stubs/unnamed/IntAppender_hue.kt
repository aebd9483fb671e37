@file:JvmName("IntAppender")
@file:JvmMultifileClass
package unnamed

// IntAppender: more outlined arithmetic of the shrunk build (HslColorConverter's hue sector). See stubs/NAMES.md.

/** The HSV hue sector step `(a - b) / delta + offset` (max = g: (b - r) / d + 2; max = b: (r - g) / d + 4). */
@JvmName("segmentHue")
fun intAppenderSegmentHue(a: Float, b: Float, delta: Float, offset: Float): Float = (a - b) / delta + offset
