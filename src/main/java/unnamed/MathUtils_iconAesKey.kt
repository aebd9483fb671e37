@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// MathUtils (app part): a static field of the shrunk build's merged class, as a property (Java:
// getRestoreIcon()/setRestoreIcon(); a multifile class holds no static field).

/** The restore icon, built on first use and kept for the rest of the process. */
var restoreIcon: ImageVector? = null

/**
 * WinZip AES key derivation: PBKDF2-HMAC-SHA1 over the password bytes and the salt, 1000
 * iterations, giving the AES key (keyBits / 8 bytes), the HMAC key (same length, unused here) and
 * the 2-byte password verifier, in that order.
 */
@JvmName("deriveKey")
fun mathUtilsDeriveKey(keyBits: Int, password: ByteArray, salt: ByteArray): AesKeyMaterial {
    val keyLength = keyBits / 8
    val derived = pbkdf2HmacSha1(password, salt, 1000, keyLength * 2 + 2)
    return AesKeyMaterial(derived.copyOfRange(0, keyLength), derived.copyOfRange(keyLength * 2, keyLength * 2 + 2))
}

/** PBKDF2 (RFC 8018) with HMAC-SHA1 keyed by the raw password bytes. */
private fun pbkdf2HmacSha1(password: ByteArray, salt: ByteArray, iterations: Int, length: Int): ByteArray {
    val mac = javax.crypto.Mac.getInstance("HmacSHA1")
    mac.init(javax.crypto.spec.SecretKeySpec(password, "HmacSHA1"))
    val out = ByteArray(length)
    var block = 1
    var offset = 0
    while (offset < length) {
        mac.update(salt)
        mac.update(byteArrayOf((block ushr 24).toByte(), (block ushr 16).toByte(), (block ushr 8).toByte(), block.toByte()))
        var u = mac.doFinal()
        val t = u.copyOf()
        repeat(iterations - 1) {
            u = mac.doFinal(u)
            for (i in t.indices) t[i] = (t[i].toInt() xor u[i].toInt()).toByte()
        }
        val n = minOf(t.size, length - offset)
        System.arraycopy(t, 0, out, offset, n)
        offset += n
        block++
    }
    return out
}
