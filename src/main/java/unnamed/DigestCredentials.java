/*
 * Holds a username and password pair with value equality, a matching hash and a readable string
 * form.
 */
package unnamed;

public final class DigestCredentials implements Credentials {
    public final String username;
    public final String password;

    public DigestCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DigestCredentials) {
                DigestCredentials digestCredentials = (DigestCredentials) obj;
                // The username goes through RegexUtils.isEqual and the password through
                // String.equals, so this.password must not be null here.
                if (RegexUtils.isEqual(this.username, digestCredentials.username) && this.password.equals(digestCredentials.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses 31 times the username hash plus the password hash, so equal pairs hash alike.
        // Username "a" (97) and password "b" (98) give 3105.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat("Digest(username=", this.username, ", password=", this.password, ")");
    }
}
