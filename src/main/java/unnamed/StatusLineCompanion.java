/*
 * Parses an HTTP status line into a StatusLine holding a protocol, a three-digit code and a reason
 * message. It throws ProtocolException whenever the line's shape does not match. After an
 * "HTTP/1.x " prefix the code begins at index 9, otherwise at index 4.
 */
package unnamed;
import java.net.ProtocolException;

/**
 * Copy of okhttp StatusLine.Companion.parse, moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class StatusLineCompanion {
    public static StatusLine parseStatusLine(String line) throws ProtocolException {
        boolean http1 = NumberParsing.startsWith(line, "HTTP/1.", false);
        Protocol protocol = Protocol.HTTP_1_0;
        int codeStart;
        if (http1) {
            int length = line.length();
            codeStart = 9;
            if (length < 9 || line.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(line));
            }
            // The minor version digit at index 7 picks the protocol: '0' keeps HTTP/1.0, '1' gives
            // HTTP/1.1, and any other digit rejects the line.
            int minorVersion = line.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(line));
                }
                protocol = Protocol.HTTP_1_1;
            }
        } else {
            if (!NumberParsing.startsWith(line, "", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(line));
            }
            codeStart = 4;
        }
        int length = line.length();
        // The code is exactly three characters. For example, "HTTP/1.1 200 OK" gives codeStart 9,
        // codeEnd 12 and code 200.
        int codeEnd = codeStart + 3;
        if (length < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(line));
        }
        int code;
        try {
            code = Integer.parseInt(line.substring(codeStart, codeEnd));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(line));
        }
        String message;
        // Any text after the code must start with one space, and the message is read from
        // codeStart + 4. So "HTTP/1.1 200" yields an empty message, and "HTTP/1.1 2000" is
        // rejected.
        if (line.length() > codeEnd) {
            if (line.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(line));
            }
            message = line.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new StatusLine(protocol, code, message, (byte) 10);
    }
}
