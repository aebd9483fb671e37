/*
 * Throwing helpers that build a message by appending their arguments after a prefix and then
 * throw, so none of them returns normally. Wherever there is a message parameter it is the prefix,
 * even when it is listed last. Checked exceptions go through sneakyThrow so callers need no throws
 * clause, while throwTruncatedDefLength declares its EOFException. The class also serves as an
 * identity Easing and as a Rhino ClassShutter that defers to JsBridge.isClassAllowed.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import com.brabenia.reader.app.online.JsBridge;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.security.spec.InvalidKeySpecException;
import java.util.NoSuchElementException;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;
import org.mozilla.javascript.ClassShutter;

public final class ThrowHelper implements Easing, ClassShutter {
    public static void failWithValue(Object value, String message) {
        // failWithValue(5, "bad ") gives the message "bad 5".
        throw new RuntimeException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentWithChar(int number, int character, String message) {
        // The int is cast to a char, so throwIllegalArgumentWithChar(3, 'x', "at ") yields "at
        // 3x".
        String text = new StringBuilder(message).append(number).append((char) character).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIOExceptionWithCode(int code, String message) {
        String text = new StringBuilder(message).append(code).toString();
        // The IOException leaves through sneakyThrow unwrapped; the throw keyword only satisfies
        // Java's flow rules, since sneakyThrow never returns.
        throw ThrowHelper.<RuntimeException>sneakyThrow(new IOException(text));
    }

    public static void throwTruncatedDefLength(long length, long truncatedBy) throws EOFException {
        // A length of 10 truncated by 4 gives "DEF length 10 object truncated by 4".
        String text = "DEF length " + length + " object truncated by " + truncatedBy;
        throw new EOFException(text);
    }

    public static void throwFragmentError(Object fragment, Object detail) {
        // detail is appended with no separator, so it must bring its own leading space.
        throw new IllegalStateException("Fragment " + fragment + detail);
    }

    public static void throwIllegalStateWithTwoValues(Object first, Object second, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwRuntimeWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new RuntimeException(text);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalArgumentWithRange(String message, int first, Object middle, int last) {
        // ("range ", 2, "..", 5) gives "range 2..5".
        String text = new StringBuilder(message).append(first).append(middle).append(last).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwByteLengthMismatch(String message, Object name, int expected, int actual) {
        // ("bad ", "iv", 16, 12) gives "bad iv: expected 16 bytes, got 12".
        String text = new StringBuilder(message).append(name).append((Object) ": expected ").append(expected)
                .append((Object) " bytes, got ").append(actual).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentWithValues(String message, Object first, Object second, Object third,
            Object fourth, Object fifth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth)
                .append(fifth).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwWrapped(Throwable cause) {
        // The wrapper's message comes from the cause's toString.
        throw new RuntimeException(cause);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalStateWithChar(int number, int character, String message) {
        String text = new StringBuilder(message).append(number).append((char) character).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwIllegalStateWithCode(int code, String message) {
        String text = new StringBuilder(message).append(code).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalArgumentQuoted(Object value, String message) {
        // Only the closing quote is appended, so an opening quote belongs at the end of message.
        String text = new StringBuilder(message).append(value).append('"').toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwInvalidParameter(String message) {
        throw new InvalidParameterException(message);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwOutputLength(String message) {
        throw new OutputLengthException(message);
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIOException(String message) {
        throw ThrowHelper.<RuntimeException>sneakyThrow(new IOException(message));
    }

    public static void throwIOExceptionWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw ThrowHelper.<RuntimeException>sneakyThrow(new IOException(text));
    }

    public static void throwInvalidCipherText(String message) {
        // InvalidCipherTextException is a checked exception in Bouncy Castle, hence sneakyThrow.
        throw ThrowHelper.<RuntimeException>sneakyThrow(new InvalidCipherTextException(message));
    }

    public static void throwFileNotFound(Object value, String message) {
        throw ThrowHelper.<RuntimeException>sneakyThrow(
                new FileNotFoundException(new StringBuilder(message).append(value).toString()));
    }

    public static void throwInvalidKeySpec(Object value, String message) {
        // A period is appended after value.
        throw ThrowHelper.<RuntimeException>sneakyThrow(new InvalidKeySpecException(
                new StringBuilder(message).append(value).append((Object) ".").toString()));
    }

    @Override
    public float transform(float value) {
        // Identity easing: 0.3 maps to 0.3.
        return value;
    }

    @Override
    public boolean visibleToScripts(String className) {
        // Rhino calls this to decide whether scripts may reach a Java class by name; the answer
        // comes from JsBridge.isClassAllowed.
        return JsBridge.isClassAllowed(className);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
