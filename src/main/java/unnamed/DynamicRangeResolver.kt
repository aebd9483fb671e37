/*
 * Resolves a requested range against candidates. The constructor keeps the characteristics source,
 * derives a delegate with n61.s and sets detached when the capability list holds 18.
 * resolveDynamicRange walks candidates in insertion order and returns the first that
 * isWithinConstraints accepts, which needs both membership in the constraint set and isCompatible.
 * updateConstraints narrows that set in place.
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
 * Moved unchanged out of ApiClient.kt, where the shrunk build had merged it: camera-camera2's
 * DynamicRangeResolver (its constructor and statics). A copy of a library class: it stays out of
 * the build; the real CameraX is used.
 */
class DynamicRangeResolver {
    private val source: d60
    private val delegate: n61
    private val detached: Boolean

    constructor(cameraCharacteristics: d60) {
        source = cameraCharacteristics
        delegate = n61.s(cameraCharacteristics)
        val capabilities = cameraCharacteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var isTenBitSupported = false
        // A missing capabilities entry leaves detached false.
        if (capabilities != null) {
            isTenBitSupported = capabilities.toList().contains(18)
        }
        detached = isTenBitSupported
    }

    companion object {
        @JvmStatic
        fun updateConstraints(constraints: HashSet<k61>, range: k61, profiles: n61) {
            // The set must hold at least one entry on entry, since this method only ever shrinks
            // it.
            MathUtils.require("Cannot update already-empty constraints.", !constraints.isEmpty())
            val rangeConstraints = (profiles.b as m61).b(range)

            // An empty result for the range leaves the set as it was. Otherwise the set is
            // intersected in place.
            if (!rangeConstraints.isEmpty()) {
                // The copy is taken before retainAll so the message can list the old entries. When
                // the check fails, the caller's set is already empty.
                val existing = HashSet(constraints)
                constraints.retainAll(rangeConstraints)
                if (constraints.isEmpty()) {
                    Errors.throwIllegalState(
                        "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ",
                        range, "\nConstraints:\n  ", TextUtils.join("\n  ", rangeConstraints),
                        "\nExisting constraints:\n  ", TextUtils.join("\n  ", existing)
                    )
                }
            }
        }

        @JvmStatic
        fun isCompatible(range: k61?, candidate: k61?): Boolean {
            val fullySpecified = candidate!!.b()
            val candidateEncoding = candidate.a
            MathUtils.require("Fully specified range is not actually fully specified.", fullySpecified)
            val encoding = range!!.a
            // Some worked cases for the encoding test. Range encoding 2 with candidate encoding 1
            // fails. Range 2 with candidate 3, range 0 with any candidate, and equal encodings all
            // pass on to the bit-depth test. A range bit depth of 0 matches any candidate, while 8
            // against 10 fails.
            if ((encoding != 2 || candidateEncoding != 1) && (encoding == 2 || encoding == 0 || encoding == candidateEncoding)) {
                val bitDepth = range.b
                if (bitDepth == 0 || bitDepth == candidate.b) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isWithinConstraints(range: k61?, candidate: k61?, constraints: HashSet<k61>): Boolean {
            // A candidate outside the set is logged and rejected before any compatibility check.
            if (!constraints.contains(candidate)) {
                AppUtils.logDebug(
                    "DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + range + "\nCandidate dynamic range:\n  " + candidate
                )
                return false
            }
            return isCompatible(range, candidate)
        }

        @JvmStatic
        fun resolveDynamicRange(range: k61, candidates: LinkedHashSet<k61>?, constraints: HashSet<k61>?): k61? {
            // A range whose a is 1 returns null without reading its arguments. Otherwise a null
            // candidates set throws, and constraints is dereferenced only once a candidate whose a
            // is not 1 is reached.
            if (range.a != 1) {
                val it: Iterator<*> = candidates!!.iterator()
                while (it.hasNext()) {
                    val candidate = it.next() as k61
                    MathUtils.requireNonNull(candidate, "Fully specified DynamicRange cannot be null.")
                    val encoding = candidate.a
                    val fullySpecified = candidate.b()
                    MathUtils.require("Fully specified DynamicRange must have fully defined encoding.", fullySpecified)
                    if (encoding == 1) continue
                    if (isWithinConstraints(range, candidate, constraints!!)) {
                        // The first candidate within the constraints wins.
                        return candidate
                    }
                }
            }
            // No candidate satisfies the constraints.
            return null
        }

    }
}
