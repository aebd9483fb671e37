@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

// ComposeSetter (coil part): STAND-IN for Coil's `rememberAsyncImagePainter(model)` (ImageComposables.DrawableImage); see AsyncPainter.kt.

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@JvmName("rememberPainter")
@Composable
fun composeSetterRememberPainter(model: Any?): AsyncPainter {
    val context = LocalContext.current.applicationContext
    val painter = remember(model) { AsyncPainter() }
    LaunchedEffect(painter) {
        val bitmap = withContext(Dispatchers.IO) {
            runCatching {
                val source = model?.toString() ?: return@runCatching null
                when {
                    // Only String or Uri models load; Coil also takes File, resource ids and
                    // ImageRequest.
                    model !is String && model !is Uri -> null
                    source.startsWith("http://") || source.startsWith("https://") -> URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                    source.startsWith("content://") || source.startsWith("file://") ->
                        context.contentResolver.openInputStream(Uri.parse(source))?.use { BitmapFactory.decodeStream(it) }
                    else -> BitmapFactory.decodeFile(source)
                }
            }.getOrNull()
        }
        // Failures set no error state, unlike Coil.
        if (bitmap != null) {
            painter.state.value = SuccessState(SuccessResult(BitmapDrawable(context.resources, bitmap)))
        }
    }
    return painter
}
