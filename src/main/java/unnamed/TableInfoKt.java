package unnamed;
import java.util.Collection;

/**
 * Copy of room-runtime TableInfoKt: defaultValueEqualsCommon (with containsSurroundingParenthesis) and the toString helpers joinToStringEndWithIndent / joinToStringMiddleWithIndent, moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class TableInfoKt {
    // True when the text equals the expected value, optionally wrapped in one pair of parentheses.
    public static final boolean equalsIgnoringParentheses(String text, String expected) {
        if (text.equals(expected)) {
            return true;
        }
        if (text.length() != 0) {
            int index = 0;
            int depth = 0;
            int position = 0;
            while (index < text.length()) {
                char charAt = text.charAt(index);
                int nextPosition = position + 1;
                if (position == 0 && charAt != '(') {
                    return false;
                }
                if (charAt != '(') {
                    if (charAt == ')' && --depth == 0 && position != text.length() - 1) {
                        return false;
                    }
                } else {
                    depth++;
                }
                index++;
                position = nextPosition;
            }
            if (depth == 0) {
                return ContentCore.areEqual(StringUtils.trim(text.substring(1, text.length() - 1)).toString(), expected);
            }
            return false;
        }
        return false;
    }

    public static final String joinMultiline(Collection collection) {
        if (!collection.isEmpty()) {
            return StringTools.toJavaString(CollectionUtils.joinToString((Iterable) collection, ",\n", "\n", "\n", null, 56))
                    .concat("},");
        }
        return " }";
    }

    public static final String joinClosed(Collection collection) {
        return StringTools.toJavaString(CollectionUtils.joinToString((Iterable) collection, ",", null, null, null, 62))
                .concat(StringTools.toJavaString(" }"));
    }

    public static final String joinClosedWithComma(Collection collection) {
        return StringTools.toJavaString(CollectionUtils.joinToString((Iterable) collection, ",", null, null, null, 62))
                .concat(StringTools.toJavaString("},"));
    }
}
