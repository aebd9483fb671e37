/*
 * Reads an HTTP/1 response body sent with chunked transfer coding. Each chunk starts with a
 * hexadecimal size line, which may carry extensions after ';', and its data is followed by a line
 * ending before the next size. A zero-size chunk ends the body: trailer headers are read, handed
 * to the client's cookie jar and the body is marked complete. read never returns more than the
 * rest of the current chunk. close tries to drain any unread chunks and cancels the connection's
 * carrier if draining fails.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ChunkedSource extends ForwardingSource {
    public final Http1Connection connection;
    public final HttpUrl url;
    /**
     * -1 means no chunk header has been read yet, 0 means the current chunk is used up, and any
     * positive value is the number of data bytes left in it.
     */
    public long bytesRemaining;
    /**
     * Turns false once the terminating zero-size chunk has been seen.
     */
    public boolean hasMoreChunks;

    public ChunkedSource(Http1Connection http1Connection, HttpUrl httpUrl) {
        super(http1Connection);
        this.connection = http1Connection;
        this.url = httpUrl;
        this.bytesRemaining = -1L;
        this.hasMoreChunks = true;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Draining is only needed if the terminating chunk was never reached.
        if (this.hasMoreChunks) {
            boolean discarded;
            try {
                // Passes this source and the value 100 to discardQuietly and stores whether the
                // rest of the body could be drained.
                discarded = ThreadUtil.discardQuietly(this, 100);
            } catch (Exception e) {
                // only an I/O failure counts as an unfinished discard
                if (!(e instanceof IOException)) {
                    throw e;
                }
                discarded = false;
            }
            // If the body could not be drained, the carrier is cancelled and the body is still
            // marked complete.
            if (!discarded) {
                this.connection.carrier.cancel();
                responseBodyComplete();
            }
        }
        this.closed = true;
    }

    @Override
    public final long read(long byteCount, DataBuffer sink) {
        try {
            // Negative counts are rejected through Preconditions.failWith; the return after it is
            // reached only if that call does not throw.
            if (byteCount < 0) {
                Preconditions.failWith(MiscUtils.concatLongString(byteCount, "byteCount < 0: "));
                return 0L;
            } else if (!this.closed) {
                // After the last chunk, every read reports end of stream.
                if (!this.hasMoreChunks) {
                    return -1L;
                }
                long remaining = this.bytesRemaining;
                // A new size line is needed both before the first chunk and after a finished
                // chunk.
                if (remaining == 0 || remaining == -1) {
                    if (remaining != -1) {
                        // Consumes the line ending that follows the previous chunk's data; the
                        // first chunk has none, hence the -1 test.
                        this.connection.source.readLineStrict();
                    }
                    try {
                        this.bytesRemaining = this.connection.source.readHexLong();
                        String extensions = StringUtils.trim(this.connection.source.readLineStrict()).toString();
                        // "1a;name=v" gives 26 bytes with a valid extension. A size followed by
                        // text that does not start with ';' is rejected, and so is a negative
                        // size.
                        if (this.bytesRemaining < 0 || extensions.length() > 0 && !TextMatching.startsWith(extensions, ";", false)) {
                            throw new ProtocolException("expected chunk size and optional extensions" + " but was \"" + this.bytesRemaining + extensions + "\"");
                        }
                    } catch (NumberFormatException e) {
                        throw new ProtocolException(e.getMessage());
                    }
                    // The zero-size chunk ends the body: the trailers are read, passed to the
                    // cookie jar with this url, and the body is marked complete.
                    if (this.bytesRemaining == 0) {
                        this.hasMoreChunks = false;
                        Http1Connection http1Connection = this.connection;
                        http1Connection.trailers = http1Connection.headersReader.readHeaders();
                        HttpHeaders.receiveHeaders(http1Connection.client.cookieJar, this.url, http1Connection.trailers);
                        responseBodyComplete();
                    }
                    // End of stream is returned right after the last chunk, without any data read.
                    if (!this.hasMoreChunks) {
                        return -1;
                    }
                }
                // Capping the count at bytesRemaining keeps the read inside the current chunk, so
                // the next size line is never consumed as data.
                long read = super.read(Math.min(byteCount, this.bytesRemaining), sink);
                // End of stream in the middle of a chunk means the body was cut short, so the
                // carrier is cancelled and the body is completed before the error is thrown.
                if (read == -1) {
                    this.connection.carrier.cancel();
                    ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                    responseBodyComplete();
                    throw protocolException;
                }
                // Once this reaches 0, the next read parses a new size line.
                this.bytesRemaining -= read;
                return read;
            } else {
                // Reading after close fails through Preconditions.fail.
                Preconditions.fail("closed");
                return 0L;
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions such as ProtocolException unchanged, without declaring
            // them.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
