/*
 * Implements java.util.function.Function with one behaviour per kind byte, so a single class can
 * serve as several mapping callbacks. Each kind expects its own input type, and a mismatch fails
 * with ClassCastException.
 */
package unnamed;

import com.hierynomus.smbj.connection.LeaseManager;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.function.Function;

import org.mozilla.javascript.NativeConsole;

public final class MappingFunction implements Function {
    public final byte kind;

    public MappingFunction(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Fails with ClassCastException if the node is not a TextNode.
                return TextNode.class.cast((Node) obj);
            case 1:
                return Collections.unmodifiableList((List) obj);
            case 2:
                Node node = (Node) obj;
                // A text node yields its whole text, a "br" element yields a newline, and any
                // other node yields an empty string.
                return node instanceof TextNode ? ((TextNode) node).getWholeText() : node.nodeNameIs("br") ? "\n" : "";
            case 3:
                return ((ItemKey) obj).getKey();
            case 4:
                // Ignores its input and returns a fresh identity-keyed map on every call.
                return new IdentityHashMap();
            case 5:
                return LeaseManager.q((String) obj);
            case 6:
                return NativeConsole.a((String) obj);
            default:
                // Any kind other than 0 to 6 lands here. It turns the accumulator's buffer into a
                // string and nulls the field, so the same buffer is not released twice.
                TextAccumulator textAccumulator = (TextAccumulator) obj;
                String text = TextUtils.releaseBuilder(textAccumulator.buffer);
                textAccumulator.buffer = null;
                return text;
        }
    }
}
