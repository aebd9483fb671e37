/*
 * Scheme, host and port triple, with value equality over all three fields.
 */
package unnamed;

public final class Origin {
    public final String scheme;
    public final String host;
    public final int port;

    public Origin(String str, String str2, int i) {
        this.scheme = str;
        this.host = str2;
        this.port = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Origin) {
                Origin origin = (Origin) obj;
                // scheme and host are dereferenced without null checks, so both must be non-null
                // for equals and hashCode.
                if (this.scheme.equals(origin.scheme) && this.host.equals(origin.host) && this.port == origin.port) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The port's hash, which is the port value itself, is added after the scheme and host
        // hashes are combined.
        return Integer.hashCode(this.port) + FloatHelper.combineHash(this.scheme.hashCode() * 31, 31, this.host);
    }

    public final String toString() {
        StringBuilder b = Strings.concatToBuilder("Origin(scheme=", this.scheme, ", host=", this.host, ", port=");
        return BuilderUtils.appendIntAndClose(")", this.port, b);
    }
}
