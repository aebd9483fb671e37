package unnamed;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 复用的状态容器：1=可扩展的长位集，2=头部读取游标，3=键记录，4=拖动偏移累计，其余持有 HashMap。
 */
public final class BitSet2 {
    // Kinds 1, 2 and 4 were library copies, moved unchanged out to ChildHelperBucketCopy.java,
    // HeadersReaderCopy.java and TouchSlopDetectorCopy.java (out of the build).

    /** 2=BufferedSource 解析游标(bits 为剩余可读长度, 读头时递减) */
    public final byte kind;
    /**
     * Kind 1 holds the next 64-bit chunk (BitSet2). Kind 2 holds a BufferedSource, kind 3 a String
     * key, kind 4 a GestureOrientation, and other kinds a HashMap.
     */
    public Object delegate;
    /**
     * Kind 1 holds bits 0 to 63. Kind 2 holds the remaining read budget, kind 3 a version, and
     * kind 4 the packed accumulated offset.
     */
    public long bits;



    public BitSet2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                bits = 0L;
                break;
            case 3:
                break;
            default:
                delegate = new HashMap<>();
                break;
        }
    }



    public boolean matches(LoadToken expected) {
        // Kind 3 only. Equal key, null-safe, and equal version.
        return Intrinsics.areEqual((String) delegate, expected.key) && bits == expected.version;
    }
}
