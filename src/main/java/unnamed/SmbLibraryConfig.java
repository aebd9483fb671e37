/*
 * Describes an SMB library location as an immutable value: host, port, share, a path under the
 * share, domain, user and two flags. displayName and toUrl turn it into text and an smb URL,
 * toJson writes every field under its own key, and copy derives a changed instance. equals and
 * hashCode cover all eight fields.
 */
package unnamed;

import org.json.JSONObject;
import unnamed.dao.ObjectUtils;

public final class SmbLibraryConfig {

    public final String host;
    public final int port;
    public final String share;
    public final String rootPath;
    public final String domain;
    public final String user;
    public final boolean anonymous;
    public final boolean smb3Encryption;

    public SmbLibraryConfig(String host, int port, String share, String rootPath, String domain, String user, boolean anonymous, boolean smb3Encryption) {
        this.host = host;
        this.port = port;
        this.share = share;
        this.rootPath = rootPath;
        this.domain = domain;
        this.user = user;
        this.anonymous = anonymous;
        this.smb3Encryption = smb3Encryption;
    }

    /**
     * Bits of i choose between the old value and an argument, and a set bit keeps the old value.
     * Host and port are always copied. Bit 4 keeps share, 16 domain, 32 user, 64 anonymous and 128
     * smb3Encryption. Bit 8 keeps rootPath, and with bit 8 clear rootPath becomes empty because no
     * argument supplies it. For example, i = 28 keeps share, rootPath and domain, and takes user,
     * anonymous and encryption from str3, z and z2.
     */
    public static SmbLibraryConfig copy(SmbLibraryConfig smbLibraryConfig, String str, String str2, String str3, boolean z, boolean z2, int i) {
        String host = smbLibraryConfig.host;
        int port = smbLibraryConfig.port;
        if ((i & 4) != 0) {
            str = smbLibraryConfig.share;
        }
        String share = str;
        String rootPath = (i & 8) != 0 ? smbLibraryConfig.rootPath : "";
        if ((i & 16) != 0) {
            str2 = smbLibraryConfig.domain;
        }
        String domain = str2;
        String user = (i & 32) != 0 ? smbLibraryConfig.user : str3;
        boolean anonymous = (i & 64) != 0 ? smbLibraryConfig.anonymous : z;
        boolean smb3Enc = (i & 128) != 0 ? smbLibraryConfig.smb3Encryption : z2;
        // Each getClass call throws NullPointerException if share, domain or user ended up null.
        share.getClass();
        domain.getClass();
        user.getClass();
        return new SmbLibraryConfig(host, port, share, rootPath, domain, user, anonymous, smb3Enc);
    }

    public final String displayName() {
        String share = this.share;
        String host = this.host;
        // A blank share leaves only the host. Otherwise, host and share are joined around a
        // separator character.
        return StringUtils.isBlank(share) ? host : FloatHelper.concat(host, "\u00b7", share);
    }

    public final String toUrl() {
        String host = this.host;
        // Bracket IPv6 literals.
        if (StringUtils.containsChar(host, ':') && !StringUtils.startsWithChar(host, '[')) {
            host = FloatHelper.concat("[", host, "]");
        }
        int port = this.port;
        // Port 445, the standard SMB port, is left out of the URL. Any other port is appended
        // after a colon, for example host:4450.
        if (port != 445) {
            host = host + ":" + port;
        }
        // share and rootPath each go through trimChars with a slash, are joined by a slash, and
        // the joined result goes through trimChar. An empty result yields a URL made only of the
        // scheme and host.
        String dirPath = Lerp.concat(StringUtils.trimChars(this.share, new char[]{'/'}), "/", StringUtils.trimChars(this.rootPath, new char[]{'/'}));
        String path = StringUtils.trimChar(dirPath, '/');
        if (path.length() == 0) {
            return "smb://".concat(host);
        }
        return Strings.concat("smb://", host, "/", path);
    }

    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("host", this.host);
            json.put("port", this.port);
            json.put("share", this.share);
            json.put("rootPath", this.rootPath);
            json.put("domain", this.domain);
            json.put("user", this.user);
            json.put("anonymous", this.anonymous);
            json.put("smb3Encryption", this.smb3Encryption);
            String string = json.toString();
            string.getClass();
            return string;
        } catch (Throwable th) {
            // Any failure while building the JSON is rethrown as the same object through
            // sneakyThrow, without wrapping, even when it is a checked exception.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmbLibraryConfig)) {
            return false;
        }
        SmbLibraryConfig o = (SmbLibraryConfig) obj;
        if (!this.host.equals(o.host) || this.port != o.port || !this.share.equals(o.share) || !this.rootPath.equals(o.rootPath) || !this.domain.equals(o.domain) || !this.user.equals(o.user) || this.anonymous != o.anonymous || this.smb3Encryption != o.smb3Encryption) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.host.hashCode() * 31;
        // Fields are combined with multiplier 31 in declaration order, the same order equals
        // checks. The Boolean hash of smb3Encryption is added last.
        int hash = ObjectUtils.hashBoolean(ObjectUtils.hashString(ObjectUtils.hashString(ObjectUtils.hashString(ObjectUtils.hashString(HashHelper.hashInt(this.port, i, 31), 31, this.share), 31, this.rootPath), 31, this.domain), 31, this.user), 31, this.anonymous);
        return Boolean.hashCode(this.smb3Encryption) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SmbLibraryConfig(host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", share=");
        ObjectUtils.appendAll(sb, this.share, ", rootPath=", this.rootPath, ", domain=");
        ObjectUtils.appendAll(sb, this.domain, ", user=", this.user, ", anonymous=");
        sb.append(this.anonymous);
        sb.append(", smb3Encryption=");
        sb.append(this.smb3Encryption);
        sb.append(")");
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns normally, so the throw written at its call site is never
        // reached.
        throw (T) thrown;
    }
}
