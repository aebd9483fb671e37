package unnamed;

/**
 * The keys of a WinZip AES (AE-1/AE-2) entry, derived from the password and the entry's salt: the
 * AES key that decrypts the data and the 2-byte password verifier stored after the salt.
 */
public final class AesKeyMaterial {
    public final byte[] key;
    public final byte[] verifier;

    public AesKeyMaterial(byte[] key, byte[] verifier) {
        this.key = key;
        this.verifier = verifier;
    }
}
