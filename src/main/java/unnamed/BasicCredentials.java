/*
 * Value type holding a required username and a password, with equality, hashing and a text form
 * all built from both fields.
 */
package unnamed;

import java.util.Objects;

public final class BasicCredentials implements Credentials {
    public final String username;
    public final String password;

    public BasicCredentials(String username, String password) {
        Objects.requireNonNull(username);
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BasicCredentials)) {
            return false;
        }
        BasicCredentials other = (BasicCredentials) o;
        return Equality.areEqual(username, other.username) && password.equals(other.password);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the username hash plus the password hash, so hashes 2 and 5 give
        // 67.
        int result = username.hashCode() * 31;
        return password.hashCode() + result;
    }

    @Override
    public final String toString() {
        return DataHelpers.concat("Basic(username=", username, ", password=", password, ")");
    }
}
