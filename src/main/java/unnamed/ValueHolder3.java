package unnamed;

/**
 * Mutable single-slot box; value stays null unless passed in.
 */
public final class ValueHolder3 {
    public Object value;

    public ValueHolder3() {
    }

    public ValueHolder3(Object value) {
        this.value = value;
    }
}
