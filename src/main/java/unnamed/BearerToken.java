/*
 * Immutable credential that holds one token string and has value equality on that token.
 */
package unnamed;

// Bearer token credential.
public final class BearerToken implements Credentials {
    public final String token;

    public BearerToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BearerToken)) return false;
        // The token must not be null, because equals and hashCode call methods on it directly and
        // a null token throws NullPointerException.
        return this.token.equals(((BearerToken) other).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return FloatHelper.concat("Bearer(token=", this.token, ")");
    }
}
