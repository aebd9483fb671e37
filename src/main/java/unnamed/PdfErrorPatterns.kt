package unnamed

/**
 * Lower-case fragments of the SecurityException messages PdfRenderer throws for a protected PDF:
 * the document needs a password ("password required or incorrect password" on the platform
 * renderer), or the one given was refused.
 */
object PdfErrorPatterns {
    val encryptedPatterns: List<String> = listOf("password required", "incorrect password", "encrypted", "password-protected")
    val wrongPasswordPatterns: List<String> = listOf("wrong password", "invalid password", "bad password")
}
