package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * BookCacheManager's names for the super-resolution engine, joined to SuperResolutionManager:
 * a render session is a [PartnerInfo] (its `invalidated` is `released`), the current session is the
 * manager's `owner`, and rendering a page is `upscaleBitmap` with no mask bits. Under Robolectric
 * the SR/QNN natives answer 0/null, so [render] answers null (the fallback path).
 */
object InferenceEngine {
    val generation: AtomicLong get() = SuperResolutionManager.generation

    val currentSession: AtomicReference<PartnerInfo> get() = SuperResolutionManager.owner

    fun render(session: PartnerInfo, context: Context, model: ModelInfo, bitmap: Bitmap, options: SrTuning, limits: ScaleLimits): Bitmap? =
        SuperResolutionManager.upscaleBitmap(session, context, model, bitmap, options, limits, 0)

    fun release(session: PartnerInfo) = SuperResolutionManager.release(session)
}

var PartnerInfo.invalidated: Boolean
    get() = released
    set(value) { released = value }

// The SR tuning settings under the names BookCacheManager reads them by (RenderOptions = SrTuning
// takes them in this order: precision, packing, fp16Packed, int8Storage, tile, skipLongEdge, throttle).
val ReaderPrefs.typesetFont: String get() = srPrecision
val ReaderPrefs.typesetSize: String get() = srPacking
val ReaderPrefs.typesetColor: String get() = srFp16Packed
val ReaderPrefs.maskColor: String get() = srInt8Storage
val ReaderPrefs.strokeWidth: Int get() = srTile
val ReaderPrefs.lineSpacing: String get() = srThrottle
