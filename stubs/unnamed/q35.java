package unnamed;

/**
 * Adapter: {@code q35.c(textUnit)} is compose-ui {@code TextUnit.getValue()} on a packed text unit
 * (the value's float bits are its low 32 bits).
 */
@SuppressWarnings("checkstyle:TypeName")
public final class q35 {
    private q35() {
    }

    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
