package unnamed

// STAND-IN for Coil's AsyncImage (Coil is not a dependency): `ClassFactory0.asyncImage(model, contentDescription, modifier, composer, changed)`
// loads the picture off the main thread (an OnlineImages request, a file path or a URL) and draws it cropped; nothing while it loads or on failure.

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.brabenia.reader.app.online.OnlineImages
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ClassFactory0 {
    private fun load(model: Any?): Bitmap? = runCatching {
        when (model) {
            is OnlineImages.Request -> model.load()
            is String -> if (model.startsWith("http")) URL(model).openStream().use { BitmapFactory.decodeStream(it) } else BitmapFactory.decodeFile(model)
            else -> null
        }
    }.getOrNull()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier?, composer: Composer, changed: Int) = runComposable(composer) {
        val bitmap = produceState<Bitmap?>(null, model) { value = withContext(Dispatchers.IO) { load(model) } }.value
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription, modifier ?: Modifier, contentScale = ContentScale.Crop)
        }
    }
}
