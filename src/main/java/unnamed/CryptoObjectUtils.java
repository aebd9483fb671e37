package unnamed;
import java.security.Signature;

/**
 * Copy of androidx-biometric internals: androidx.biometric.CryptoObjectUtils.wrapForBiometricPrompt
 * (its Api28Impl/Api30Impl create calls), moved unchanged out of ReaderUtils, where no app code
 * called it. The real library is used; this file stays out of the build.
 */
public final class CryptoObjectUtils {
    /**
     * Checked in priority order: cipher, signature, mac, then identity credential, the last only
     * on API 30 and above.
     */
    public static BiometricPrompt.CryptoObject toCryptoObject(CryptoHolder holder) {
        if (holder == null) {
            return null;
        }
        Cipher cipher = (Cipher) holder.cipher;
        if (cipher != null) {
            return BiometricApi28.fromCipher(cipher);
        }
        Signature signature = (Signature) holder.signature;
        if (signature != null) {
            return BiometricApi28.fromSignature(signature);
        }
        Mac mac = (Mac) holder.mac;
        if (mac != null) {
            return BiometricApi28.fromMac(mac);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            IdentityCredential credential = (IdentityCredential) holder.identityCredential;
            if (credential != null) {
                return BiometricApi30.fromIdentityCredential(credential);
            }
        }
        return null;
    }
}
