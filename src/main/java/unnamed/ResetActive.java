/*
 * Value-style RenderCommand that carries one version number. Two instances are equal exactly when
 * their versions match, and the hash and the text form come from that number alone.
 */
package unnamed;

public final class ResetActive implements RenderCommand {
    public final int version;

    public ResetActive(int i) {
        this.version = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ResetActive && this.version == ((ResetActive) object).version;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.version);
    }

    @Override
    public final String toString() {
        return AnimatorHelper.concat("ResetActive(version=", this.version, ")");
    }
}
