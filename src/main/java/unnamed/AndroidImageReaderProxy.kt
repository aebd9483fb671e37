/*
 * Puts an ImageReader behind the jy1 interface, and every member holds the monitor of one shared
 * delegate object, so installing or removing the listener, acquiring images, closing and reading
 * properties never overlap. The detached flag is true from construction and after e(), and false
 * only once f() installs a listener. Both c() and k() turn the "ImageReaderContext is not
 * initialized" failure into a null result and rethrow every other RuntimeException.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import java.io.Serializable
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.statics.MathUtils
import unnamed.statics.Errors
import unnamed.BasicCredentials as BasicAuth
import unnamed.Credentials as AuthMethod
import unnamed.HeaderCredentials as ApiKeyAuth

/**
 * Moved unchanged out of ApiClient.kt, where the shrunk build had merged it: camera-core's
 * AndroidImageReaderProxy (an ImageReader behind ImageReaderProxy, here jy1). A copy of a library
 * class: it stays out of the build; the real CameraX is used.
 */
class AndroidImageReaderProxy : jy1 {
    /**
     * The delegate is a bare object that serves only as the lock; detached starts true because no
     * listener is set yet.
     */
    constructor(reader: ImageReader) {
        delegate = Any()
        detached = true
        source = reader
    }

    override fun e() {
        synchronized(delegate) {
            detached = true
            (source as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    /**
     * The listener and executor go into q9, which becomes the reader's callback, with
     * GlobalLock.lockObject() passed as its Handler argument.
     */
    override fun f(listener: iy1, executor: Executor) {
        synchronized(delegate) {
            val dispatcher = q9(this, executor, listener)
            detached = false
            (source as ImageReader).setOnImageAvailableListener(dispatcher, GlobalLock.lockObject())
        }
    }

    override fun c(): hy1? {
        synchronized(delegate) {
            var acquiredLatestImage: Image?
            try {
                // acquireLatestImage skips older queued images and returns the newest one, or null
                // when none is queued.
                acquiredLatestImage = (source as ImageReader).acquireLatestImage()
            } catch (expected: RuntimeException) {
                // Only this exact message is absorbed; any other RuntimeException, such as the
                // IllegalStateException thrown once maxImages images are held, propagates to the
                // caller.
                val isImageReaderContextNotInitializedException = "ImageReaderContext is not initialized" == expected.message
                if (isImageReaderContextNotInitializedException) {
                    acquiredLatestImage = null
                } else {
                    throw expected
                }
            }

            if (acquiredLatestImage != null) {
                return p9(acquiredLatestImage)
            }
        }
        return null
    }

    override fun close() {
        synchronized(delegate) { (source as ImageReader).close() }
    }

    override fun d(): Int {
        synchronized(delegate) { return (source as ImageReader).imageFormat }
    }

    override fun g(): Int {
        synchronized(delegate) { return (source as ImageReader).maxImages }
    }

    override fun getHeight(): Int {
        synchronized(delegate) { return (source as ImageReader).height }
    }

    override fun getSurface(): Surface {
        synchronized(delegate) { return (source as ImageReader).surface }
    }

    override fun getWidth(): Int {
        synchronized(delegate) { return (source as ImageReader).width }
    }

    override fun k(): hy1? {
        synchronized(delegate) {
            var acquiredLatestImage: Image?
            try {
                // Unlike c(), this takes the oldest queued image rather than the newest, so no
                // frame is skipped.
                acquiredLatestImage = (source as ImageReader).acquireNextImage()
            } catch (expected: RuntimeException) {
                val isImageReaderContextNotInitializedException = "ImageReaderContext is not initialized" == expected.message
                if (isImageReaderContextNotInitializedException) {
                    acquiredLatestImage = null
                } else {
                    throw expected
                }
            }

            if (acquiredLatestImage != null) {
                return p9(acquiredLatestImage)
            }
        }
        // Reached when no image was queued or the reader context was not initialized.
        return null
    }

}
