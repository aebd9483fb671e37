/*
 * Rebuilds a peer's certificate chain from the leaf upward. Each round first asks the trust root
 * index for a certificate that signed the current last link; failing that, it searches the
 * remaining presented certificates for one whose subject matches the issuer and whose public key
 * verifies the signature. The chain ends at a self-signed trusted certificate, or at the last link
 * once a trusted certificate has been reached and nothing further signs it. Otherwise the method
 * throws SSLPeerUnverifiedException, including after nine rounds.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends ComposeHelpersKt {
    /**
     * Source of trust anchors, and the only field used for equality and hashing.
     */
    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        trustRootIndex.getClass();
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List searchItems(String hostname, List chain) {
        try {
            chain.getClass();
            hostname.getClass();
            // Copies the input, so removals below never touch the caller's list. An empty chain
            // makes removeFirst throw NoSuchElementException, which is rethrown unchanged.
            ArrayDeque queue = new ArrayDeque(chain);
            ArrayList result = new ArrayList();
            result.add(queue.removeFirst());
            boolean foundTrustedCertificate = false;
            nextLink:
            for (int i = 0; i < 9; i++) {
                Object obj = result.get(result.size() - 1);
                X509Certificate toVerify = (X509Certificate) obj;
                X509Certificate trustedCert = this.trustRootIndex.findTrustedCertificate(toVerify);
                if (trustedCert != null) {
                    // Avoids listing the leaf twice when the leaf is itself the trust anchor: for
                    // a one-element chain holding a trusted self-signed root, the result stays
                    // that single certificate.
                    if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                        result.add(trustedCert);
                    }
                    // A self-signed trusted certificate ends the chain
                    if (SharedUtils.objectsEqualNullSafe(trustedCert.getIssuerDN(), trustedCert.getSubjectDN())) {
                        try {
                            // A failed self-signature check is swallowed, and the search goes on
                            // with the trusted certificate as the last link.
                            trustedCert.verify(trustedCert.getPublicKey());
                            return result;
                        } catch (GeneralSecurityException ignored) {
                        }
                    }
                    foundTrustedCertificate = true;
                } else {
                    Iterator iterator = queue.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        X509Certificate signingCert = (X509Certificate) next;
                        if (SharedUtils.objectsEqualNullSafe(toVerify.getIssuerDN(), signingCert.getSubjectDN())) {
                            try {
                                toVerify.verify(signingCert.getPublicKey());
                            } catch (GeneralSecurityException ignored) {
                                continue;
                            }
                            // Removing the match means each presented certificate is used at most
                            // once.
                            iterator.remove();
                            result.add(signingCert);
                            continue nextLink;
                        }
                    }
                    if (foundTrustedCertificate) {
                        return result;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        } catch (Throwable thrown) {
            // Going through sneakyThrow keeps the original exception type, checked or not, for the
            // caller.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChainCleaner) && SharedUtils.objectsEqualNullSafe(((CertificateChainCleaner) obj).trustRootIndex, this.trustRootIndex));
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
