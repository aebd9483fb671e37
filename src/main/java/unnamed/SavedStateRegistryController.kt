/*
 * Drives a saved-state registry through attach, restore and save for an owner whose lifecycle it
 * reads. attachRegistry must run while that lifecycle is INITIALIZED; it adds two observers and
 * sets the delegate's c flag. restoreState attaches first if needed, then takes the bundle stored
 * under the BundlableSavedStateRegistry key, once only. saveState writes that restored bundle,
 * merged with every registered component's bundle, back under the same key.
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
 * Moved unchanged out of ApiClient.kt, where the shrunk build had merged it: androidx.savedstate's
 * SavedStateRegistryController (performAttach/performRestore/performSave). A copy of a library
 * class: it stays out of the build; the real library is used.
 */
class SavedStateRegistryController {
    private val source: x94
    private val delegate: pf
    /**
     * Becomes true once attachRegistry has run, so restoreState does not attach a second time
     * through this path.
     */
    private var detached = false

    constructor(owner: x94) {
        this.source = owner
        this.delegate = pf()
    }

    fun attachRegistry() {
        val owner = source as x94
        val lifecycle = owner.g()
        check(lifecycle.b() == rh2.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(oz3(owner, 0))
        val registry = delegate as pf
        check(!registry.c) { "SavedStateRegistry was already attached." }
        lifecycle.a(ae2(registry, 1))
        registry.c = true
        detached = true
    }

    fun restoreState(bundle: Bundle?) {
        if (!detached) {
            attachRegistry()
        }
        val lifecycle = (source as x94).g()
        // Restore must happen before the owner reaches STARTED; a CREATED owner passes, a STARTED
        // or RESUMED one throws.
        check(lifecycle.b() < rh2.STARTED) {
            "performRestore cannot be called when owner is " + lifecycle.b()
        }
        val registry = delegate as pf
        check (registry.c) { "You must call performAttach() before calling performRestore(Bundle)." }
        check (!registry.d) { "SavedStateRegistry was already restored." }
        // A null bundle, or one without the key, leaves a as null, and the restore still counts as
        // done.
        registry.a = bundle?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        registry.d = true
    }

    fun saveState(bundle: Bundle) {
        val registry = delegate as pf
        val componentsBundle = Bundle()
        // The restored entries go in first, so keys no component re-registered survive, while a
        // registered component with the same key overwrites its restored entry.
        val restoredState = registry.a as Bundle?
        if (restoredState != null) {
            componentsBundle.putAll(restoredState)
        }
        val components = registry.f as f94
        val iterator = d94(components)
        components.c.put(iterator, false)
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            componentsBundle.putBundle(entry.key as String, (entry.value as w94).a())
        }
        // With nothing to save, the outgoing bundle gets no entry at all.
        if (!componentsBundle.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", componentsBundle)
        }
    }

}
