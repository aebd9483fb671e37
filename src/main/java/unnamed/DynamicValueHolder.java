/*
 * Wraps a LicenseStateHolder so its current value is read on every getValue call, ignoring the
 * passed map.
 */
package unnamed;

public final class DynamicValueHolder implements StateValueHolder {
    public final LicenseStateHolder state;

    public DynamicValueHolder(LicenseStateHolder licenseStateHolder) {
        this.state = licenseStateHolder;
    }

    @Override
    public final Object getValue(LocalValueMap localValueMap) {
        return this.state.getValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        // Two holders are equal only when they wrap the same state object. hashCode uses that
        // state's own hash, which agrees for identical objects.
        return this.state == ((DynamicValueHolder) obj).state;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DynamicValueHolder(state=");
        sb.append(this.state);
        sb.append(')');
        return sb.toString();
    }
}
