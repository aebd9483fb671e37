/*
 * Wraps a TimeLimited grant as a value object whose equality, hash code and string form all come
 * from the wrapped grant.
 */
package unnamed;

public final class ExpiredGrant {
    public final TimeLimited grant;

    public ExpiredGrant(TimeLimited timeLimited) {
        this.grant = timeLimited;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpiredGrant)) {
            return false;
        }
        // Two wrappers are equal exactly when their grants are equal.
        return this.grant.equals(((ExpiredGrant) obj).grant);
    }

    @Override
    public final int hashCode() {
        return this.grant.hashCode();
    }

    @Override
    public final String toString() {
        return "Expired(grant=" + this.grant + ")";
    }
}
