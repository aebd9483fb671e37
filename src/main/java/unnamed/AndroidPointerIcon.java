/*
 * Value type for a pointer icon type code; equality, hashing and the string form all depend only
 * on that one field.
 */
package unnamed;

public final class AndroidPointerIcon implements rj3 {
    public final short type;

    public AndroidPointerIcon(int type) {
        // The cast keeps only the low 16 bits, so 65536 and 0 produce equal instances.
        this.type = (short) type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (AndroidPointerIcon.class.equals(cls)) {
            obj.getClass();
            return this.type == ((AndroidPointerIcon) obj).type;
        }
        return false;
    }

    public final int hashCode() {
        return this.type;
    }

    public final String toString() {
        return IntAppender.appendAndBuild(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
    }
}
