/*
 * Pairs a map of string challenge parameters with an AtomicInteger nonce counter that starts at
 * zero. It has value-style equals, hashCode and toString built from both fields.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class DigestState {
    public final Map<String, String> challenge;
    public final AtomicInteger nonceCount;

    public DigestState(final Map<String, String> challenge) {
        this.nonceCount = new AtomicInteger(0);
        this.challenge = challenge;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DigestState)) return false;
        DigestState that = (DigestState) o;
        // AtomicInteger does not override equals or hashCode. Two states are therefore equal only
        // when they share the same counter object, not just the same count.
        return challenge.equals(that.challenge) && nonceCount.equals(that.nonceCount);
    }

    @Override
    public int hashCode() {
        int result = challenge.hashCode();
        result = 31 * result + nonceCount.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DigestState(challenge=" + challenge + ", nonceCount=" + nonceCount + ")";
    }
}
