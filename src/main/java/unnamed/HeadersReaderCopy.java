package unnamed;

import okio.BufferedSource;

import java.io.EOFException;

/*
 * Copy of okhttp internals (http1 HeadersReader: a 256 KiB header budget, readHeaders with
 * Headers.Builder.addLenient), moved unchanged out of BitSet2.java (its kind 2). The real library is
 * used; this stays out of the build.
 */
final class HeadersReaderCopy {
    private int kind;
    private Object delegate;
    private long bits;

    /** 头部读取游标，最多读取 256 KiB */
    public HeadersReaderCopy(BufferedSource source) {
        kind = 2;
        delegate = source;
        // A budget of 262144 = 256 × 1024 header characters.
        bits = 262144L;
    }

    public Headers readHeaders() throws EOFException {
        final PathBuilder headersBuilder = new PathBuilder((byte) 0);

        // parse the headers
        for (;;) {
            // Kind 2 only. Each line's length is taken from the remaining budget, and an empty
            // line ends the headers.
            String line = ((BufferedSource)delegate).readLine(bits);
            bits -= line.length();
            if (line.length() == 0)
                break; // empty line
            // The search starts after the first char, so a leading ':' is never treated as the
            // separator. For example, ":path:x" gives the name ":path" and the value "x".
            int colon = StringUtils.indexOf(line, ':', 1, 4);
            if (colon != -1) {
                headersBuilder.add(line.substring(0, colon),
                        line.substring(colon + 1));
            } else if (line.charAt(0) == ':') {
                headersBuilder.add("", line.substring(1)); // Empty header name.
            } else {
                // A line without a colon is stored with an empty name and the whole line as its
                // value.
                headersBuilder.add("", line);
            }
        }
        return headersBuilder.build();
    }
}
