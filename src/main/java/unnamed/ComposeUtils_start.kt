@file:JvmName("ComposeUtils")
@file:JvmMultifileClass
package unnamed

// The check of an activation code. A code is the Crockford base32 text of a licence payload
// signed with the maker's private key, bound to the machine digest. The key that verifies the
// signature is the maker's and does not ship with this build, so no code is accepted and the
// program runs as the trial edition.

/** Crockford's base32 alphabet, as the machine code on the activation screen uses it. */
private const val CROCKFORD_ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"

/** Upper case, without the group dashes and blanks a user may type or paste. */
internal fun normalizeActivationCode(code: String): String =
    code.filterNot { it == '-' || it.isWhitespace() }.uppercase()

/**
 * Decodes Crockford base32 (O reads as 0, I and L as 1). Returns null for any other character.
 * Bits left over after the last whole byte are dropped.
 */
private fun decodeCrockfordBase32(text: String): ByteArray? {
    val out = java.io.ByteArrayOutputStream(text.length * 5 / 8)
    var bits = 0L
    var bitCount = 0
    for (c in text) {
        val digit = when (c) {
            'O' -> 0
            'I', 'L' -> 1
            else -> CROCKFORD_ALPHABET.indexOf(c)
        }
        if (digit < 0) return null
        bits = bits shl 5 or digit.toLong()
        bitCount += 5
        if (bitCount >= 8) {
            bitCount -= 8
            out.write((bits shr bitCount).toInt() and 0xff)
        }
    }
    return out.toByteArray()
}

/**
 * Reads an activation code for this machine: null when the code is not valid, a [TimeLimited]
 * grant, or the perpetual [LicenseState]. Java callers know it as ComposeUtils.parseSignedLicense.
 *
 * Returns null for every code in this build: a code that is well formed still needs the maker's
 * public key to verify its signature, and that key is not shipped.
 */
@JvmName("parseSignedLicense")
fun decodeLicense(code: String, machineDigest: ByteArray): PositionChecker? {
    val signed = decodeCrockfordBase32(normalizeActivationCode(code)) ?: return null
    // A code no longer than the digest it is bound to can't also carry a licence and a signature.
    if (signed.size <= machineDigest.size) return null
    // No verification key ships with this build, so the signature can't be checked.
    return null
}
