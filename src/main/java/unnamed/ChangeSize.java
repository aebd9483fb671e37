/*
 * Immutable value that holds an alignment resolver, a size function and an animation spec, with
 * value-based equality, hashing and a readable string. The clip setting is not stored: it is fixed
 * at true, and that constant appears in both hashCode and toString.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ChangeSize {
    public final OffsetResolver alignment;
    public final Function1 size;
    public final ViewPort animationSpec;

    public ChangeSize(OffsetResolver offsetResolver, Function1 function1, ViewPort viewPort) {
        this.alignment = offsetResolver;
        this.size = function1;
        this.animationSpec = viewPort;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSize)) {
            return false;
        }
        ChangeSize changeSize = (ChangeSize) obj;
        // The two function-typed fields go through the null-safe helper, while animationSpec is
        // compared with its own equals.
        if (SharedUtils.objectsEqualNullSafe(this.alignment, changeSize.alignment) && SharedUtils.objectsEqualNullSafe(this.size, changeSize.size) && this.animationSpec.equals(changeSize.animationSpec)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Standard 31-multiplier fold, ((alignment*31 + size)*31 + animationSpec)*31 + hash(true),
        // so the constant clip flag is counted the same way in every instance.
        return Boolean.hashCode(true) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
