@file:JvmName("ApiHelper29")
@file:JvmMultifileClass
package unnamed

import android.graphics.BlendMode
import android.graphics.Paint

// adapter: ApiHelper29 (an API 29 call outlined by the shrinker) -> Paint.setBlendMode. See stubs/NAMES.md.

@JvmName("setMultiplyBlendMode")
fun apiHelper29SetMultiplyBlendMode(paint: Paint) {
    paint.blendMode = BlendMode.MULTIPLY
}
