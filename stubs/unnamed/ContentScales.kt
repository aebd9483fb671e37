package unnamed

import androidx.compose.ui.layout.ContentScale

/**
 * Adapter: ContentScales -> compose-ui `ContentScale` constants: covers crop to fill their frame,
 * previews and icons fit inside it.
 */
object ContentScales {
    @JvmField val CROP: ContentScale = ContentScale.Crop
    @JvmField val coverScale: ContentScale = ContentScale.Crop
    @JvmField val FIT: ContentScale = ContentScale.Fit
    @JvmField val fit: ContentScale = ContentScale.Fit
    @JvmField val imageScale: ContentScale = ContentScale.Fit
    @JvmField val defaultScale: ContentScale = ContentScale.Fit
}
