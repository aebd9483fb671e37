package unnamed

import android.graphics.Bitmap

/**
 * Adapter: `BitmapLambda` (DispatchTask2 tag 21) is the callback of a paper texture load
 * (DispatchTask4 kind 8 reads it as a `Function1`): a kotlin function of the bitmap, or null.
 */
typealias BitmapLambda = (Bitmap?) -> Any?
