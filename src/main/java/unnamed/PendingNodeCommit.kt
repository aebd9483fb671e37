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
 * Moved unchanged out of ApiClient.kt, where the shrunk build had merged it: compose-runtime
 * internals that commit or drop a transaction's pending nodes (a MutableScatterSet and a
 * MutableVector of callbacks). A copy of library code: it stays out of the build; the real
 * Compose runtime is used.
 */
class PendingNodeCommit {
    private lateinit var source: Any
    private lateinit var delegate: Any
    private var detached = false

    constructor() {
        source = qv2()
        delegate = fw2(arrayOfNulls<() -> Unit>(16))
    }

    /** Clears the pending set, then runs and drops every queued callback. */
    fun dispatchAndClear() {
        (source as qv2).a()
        detached = false
        val callbacks = delegate as fw2
        val size = callbacks.c
        if (size > 0) {
            val content = callbacks.a
            var i = 0
            do {
                (content[i] as () -> Unit).invoke()
            } while (++i < size)
        }
        callbacks.g()
    }

    /** Stores the current record of every pending node, then clears the pending state. */
    fun commitPending() {
        val set = source as qv2
        val elements = set.b
        val metadata = set.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skips metadata groups whose eight slots are all empty or deleted.
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val node = elements[(i shl 3) + j] as dl1
                            val record = (ho2.O(node).b as qv2).e(node) as cl1?
                            if (record == null) {
                                pk.V("committing a node that was not updated in the current transaction")
                                throw NullPointerException()
                            }
                            node.q = record
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        set.a()
        detached = false
        (delegate as fw2).g()
    }

}
