package unnamed;

/** The WinZip AES extra record (0x9901) of an entry: key size and the real compression method. */
public final class AesExtraField {
    public final int keyBits;
    public final int compressionMethod;

    public AesExtraField(int keyBits, int compressionMethod) {
        this.keyBits = keyBits;
        this.compressionMethod = compressionMethod;
    }
}
