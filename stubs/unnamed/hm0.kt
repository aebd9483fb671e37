// adapter: hm0 (shrunk compose-ui ContentScale.Companion holder) -> ContentScale.Crop
package unnamed

import androidx.compose.ui.layout.ContentScale

object hm0 {
    /** The contentScale slot of an Image call; guess: Crop, the first of ContentScale's companion values. */
    @JvmField
    val a: ContentScale = ContentScale.Crop
}
