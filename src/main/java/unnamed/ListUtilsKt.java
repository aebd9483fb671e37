package unnamed;
import java.util.List;

/**
 * Copy of compose ui-util internals: androidx.compose.ui.util.ListUtilsKt.fastJoinToString (its
 * $default form, as joinToString), moved unchanged out of ReaderComposeUtils; only the
 * EmojiTypefaceProvider copy calls it. The real library is used; this file stays out of the build.
 */
public final class ListUtilsKt {
    /**
     * Bit 1 of i selects ", " as separator and bit 32 drops transform. Null elements are appended
     * as "null", Characters as single chars, other non-text values through String.valueOf; an
     * empty list gives an empty string.
     */
    public static String joinToString(List list, String str, Transform transform, int i) {
        if ((i & 1) != 0) {
            str = ", ";
        }
        if ((i & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            count++;
            if (count > 1) {
                sb.append((CharSequence) str);
            }
            if (transform != null) {
                ObjectUtils.invokeTransform(obj);
                throw null;
            }
            if (obj != null ? obj instanceof CharSequence : true) {
                sb.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                sb.append(((Character) obj).charValue());
            } else {
                sb.append((CharSequence) String.valueOf(obj));
            }
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }
}
