/*
 * Serves the payload of an HTTP/2 header block that continues across CONTINUATION frames, hiding
 * the frame boundaries from the caller. read first drains the left bytes of the current frame.
 * Once those run out, it skips that frame's padding and parses the next frame header from the same
 * BufferedSource into the length, flags and streamId fields. This repeats until a frame carrying
 * flag 4 has been drained. The header type must be 9 and the stream id must not change; otherwise
 * ThrowHelper.throwIO is called.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationSource implements Source {
    public int length;
    public int flags;
    public int streamId;
    /**
     * Payload bytes of the current frame still unread; zero makes read parse the next frame
     * header.
     */
    public int left;
    public int padding;
    public final BufferedSource source;

    public ContinuationSource(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final Timeout timeout() {
        return source.timeout();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(long byteCount, Buffer sink) {
        sink.getClass();
        int type;
        while (true) {
            int remaining = this.left;
            BufferedSource source = this.source;
            if (remaining != 0) {
                // Never requests more than the current frame holds, so the next frame header is
                // not consumed as data.
                long read = source.read(Math.min(byteCount, remaining), sink);
                if (read != -1L) {
                    this.left -= (int) read;
                    return read;
                }
                return -1L;
            }
            source.skip(padding);
            padding = 0;
            // Flag 4 is END_HEADERS in HTTP/2: once that frame is drained, the header block is
            // over and -1 reports end of stream.
            if ((this.flags & 4) != 0) {
                return -1L;
            }
            // Current frame is exhausted: read the header of the next CONTINUATION frame
            int previousStreamId = this.streamId;
            // The length is a 24-bit field, and it also becomes the count of unread payload bytes.
            length = this.left = ByteReadUtil.readMedium(source);
            type = source.readByte() & 0xff;
            this.flags = source.readByte() & 0xff;
            Logger logger = Http2FrameReader.logger;
            if (logger.isLoggable(Level.FINE)) {
                Sentinel preface = Http2Frames.PREFACE;
                logger.fine(Http2Frames.formatFrame(true, this.streamId, length, type, this.flags));
            }
            // The top bit of the 32-bit stream id is reserved in HTTP/2, so it is masked off.
            int newStreamId = this.streamId = source.readInt() & 0x7fffffff;
            if (type != 9) {
                break;
            }
            if (newStreamId != previousStreamId) {
                ThrowHelper.throwIO("TYPE_CONTINUATION streamId changed");
                return 0L;
            }
        }
        ThrowHelper.throwIO(MiscUtils.concat(type, " != TYPE_CONTINUATION"));
        return 0L;
    }
}
