package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking

// Runs one of several deferred actions; the tag selects which one and how first and second are used.
class DispatchTask2(val first: Any?, val second: Any?, val tag: Byte) : Runnable {
    /**
     * The tag picks the branch, and each branch casts first and second to its own types. A pair
     * that does not match the tag throws ClassCastException here, not where the task was built.
     */
    override fun run() {
        when(tag.toInt()) {
            // Tags 8, 9, 15, 18-20, 25 and 28 wait in DispatchTask2OtherKinds.kt (out of the build);
            // its CameraX tags are the copy CameraXDispatchKinds.kt, tags 0, 1 and 27 the copy
            // DispatchTask2LibraryKinds.kt.
            21 -> {
                // The bitmap may be null and is passed through unchanged.
                second as Bitmap?
                (first as BitmapLambda).invoke(second)
            }

            24 -> {
                second as Bitmap?
                (first as TextureLoadCallback).invoke(second)
            }

            26 -> {
                (second as Bitmap?).let {
                    (first as ReaderActionLambda2).invoke(it)
                }
            }

        }
    }

}
