/*
 * Parses GIF bytes into a list of frame records and then renders frames on demand. parse walks the
 * header, the optional global color table, and the extension and image blocks. For each frame it
 * records geometry, graphic-control settings, where its color table sits and where its LZW data
 * starts; no pixels are decoded at this stage. FrameRenderer keeps one full-size ARGB canvas plus
 * a cursor to the last frame it composed. Each frame is LZW-decoded by lzwDecode through
 * LzwBitReader, mapped through its palette and drawn over the canvas. Because disposal depends on
 * earlier frames, any request other than the next frame replays the animation from frame 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;

public final class GifDecoder {
   /**
    * parse returns null as soon as the list grows past this, so a file with 4097 frames is
    * rejected.
    */
   private static final int MAX_FRAMES = 4096;
   public static final GifDecoder INSTANCE = new GifDecoder();

   private GifDecoder() {
   }

   /**
    * Little-endian 16-bit read: bytes 64 and 1 give 64 + 1 * 256 = 320. The caller must make sure
    * offset + 1 is in range.
    */
   private final int readUint16(byte[] data, int offset) {
      return data[offset] & 255 | (data[offset + 1] & 255) << 8;
   }

   /**
    * The product is computed in long so it cannot wrap, because width * height later sizes int and
    * byte arrays.
    */
   private static boolean fitsArray(int width, int height) {
      return (long)width * (long)height <= Integer.MAX_VALUE;
   }

   /**
    * Walks size-prefixed sub-blocks from pos up to the zero-length terminator and returns the
    * index just after it, or null if the data ends first. Example: pos 10 holding size 3 moves to
    * 14, and a 0 at 14 returns 15.
    */
   private final Integer skipSubBlocks(byte[] data, int pos) {
      do {
         if (pos >= data.length) {
            return null;
         }

         int next = pos + 1;
         int size = data[pos] & 255;
         if (size == 0) {
            return next;
         }

         // A block that ends exactly at data.length passes the loop test, but the next pass then
         // returns null because no terminator byte is left.
         pos = next + size;
      } while (pos <= data.length);

      return null;
   }

   /**
    * Fills out with color-table indices. Decoding stops at the end code, when the bit stream runs
    * dry, on a non-literal first code, or once out is full; any bytes not reached stay 0.
    */
   private final void lzwDecode(byte[] data, GifDecoder.GifFrame frame, byte[] out) {
      if (frame.getWidth() > 0 && frame.getHeight() > 0) {
         // The minimum code size byte sits just before dataStart, because parse sets dataStart to
         // the index after it.
         int minCodeSize = data[frame.getDataStart$long_vacation_reader_api_release() - 1] & 255;
         // Example: minCodeSize 2 gives clear code 4, end code 5, first free table entry 6, and
         // codes start 3 bits wide.
         int clearCode = 1 << minCodeSize;
         int endCode = clearCode + 1;
         GifDecoder.LzwBitReader reader = new GifDecoder.LzwBitReader(data, frame.getDataStart$long_vacation_reader_api_release());
         // 4096 entries is the full 12-bit code space; the table never grows past it.
         int[] prefix = new int[4096];
         byte[] suffix = new byte[4096];
         byte[] stack = new byte[4096];

         // Root codes stand for themselves. Their prefix entries are never read, because the chain
         // walk stops below clearCode.
         for(int code = 0; code < clearCode; ++code) {
            suffix[code] = (byte)code;
         }

         int initialCodeSize = minCodeSize + 1;
         int firstFreeCode = clearCode + 2;
         int codeSize = initialCodeSize;
         int nextCode = firstFreeCode;
         int prevCode = -1;
         int outPos = 0;

         while(outPos < out.length) {
            int code = reader.readBits(codeSize);
            // A negative result means the reader hit the end of the data or the sub-block
            // terminator.
            if (code < 0) {
               return;
            }

            if (code == clearCode) {
               codeSize = initialCodeSize;
               nextCode = firstFreeCode;
               // Setting prevCode to -1 makes the next code go through the literal path at the
               // bottom of the loop.
               prevCode = -1;
               continue;
            }

            if (code == endCode) {
               return;
            }

            if (prevCode != -1) {
               // a code not yet in the table stands for the previous string plus its own first byte
               boolean inTable = code < nextCode;
               int current = inTable ? code : prevCode;
               int depth = 0;

               // Follows prefix links back to a root code, pushing each suffix byte. The string
               // therefore lands on the stack reversed, and the root is left in current.
               while(current >= clearCode) {
                  stack[depth] = suffix[current];
                  current = prefix[current];
                  ++depth;
               }

               // remaining counts the root byte as well as the pushed suffixes.
               int remaining = depth + 1;
               byte firstByte = (byte)current;
               stack[depth] = firstByte;

               // Popping the stack emits the string forward; output is cut short if out fills
               // first.
               for(; remaining > 0 && outPos < out.length; ++outPos) {
                  --remaining;
                  out[outPos] = stack[remaining];
               }

               // For a code not yet in the table, the string is the previous string plus that
               // string's own first byte, so the extra byte is appended here.
               if (!inTable && outPos < out.length) {
                  out[outPos] = firstByte;
                  ++outPos;
               }

               // The new entry is the previous string plus the first byte of the current one. When
               // the table is full, no entries are added and the code width stays at 12.
               if (nextCode < 4096) {
                  prefix[nextCode] = prevCode;
                  suffix[nextCode] = firstByte;
                  ++nextCode;
                  // The width grows once the table reaches a power of two. With 3-bit codes,
                  // adding entry 7 makes nextCode 8, so the reads after it take 4 bits.
                  if (nextCode == 1 << codeSize && codeSize < 12) {
                     ++codeSize;
                  }
               }

               prevCode = code;
               continue;
            }

            // The first code after a clear, or at the very start, must be a literal; anything else
            // ends decoding.
            if (code >= clearCode) {
               return;
            }

            out[outPos] = (byte)code;
            ++outPos;
            prevCode = code;
         }
      }
   }

   /**
    * Returns null for input under 13 bytes, a missing GIF8 signature, a zero or oversized screen,
    * a truncated or unknown block, a minimum code size outside 2..8, more than MAX_FRAMES frames,
    * or fewer than two frames. pos starts at 13, just past the header and logical screen
    * descriptor.
    */
   public final GifDecoder.GifAnimation parse(byte[] data) {
      int length = data.length;
      int pos = 13;
      if (length < 13) {
         return null;
      }

      // "GIF8" signature
      if (data[0] == 71 && data[1] == 73 && data[2] == 70 && data[3] == 56) {
         // The logical screen size sits at offsets 6 and 8 and sets the canvas size.
         int width = this.readUint16(data, 6);
         int height = this.readUint16(data, 8);
         if (width > 0 && height > 0 && fitsArray(width, height)) {
            byte flags = data[10];
            int gctOffset;
            int gctColorCount;
            // The high flag bit marks a global color table of 2 << (flags & 7) colors. Low bits of
            // 7 give 256 colors, or 768 bytes, so blocks then start at 781.
            if ((flags & 128) != 0) {
               gctColorCount = 2 << (flags & 7);
               gctOffset = 13;
               pos = gctColorCount * 3 + 13;
            } else {
               gctColorCount = 0;
               gctOffset = -1;
            }

            ArrayList<GifDecoder.GifFrame> frames = new ArrayList<>(16);
            // Graphic-control values carry forward to the next image descriptor, which takes them
            // and then resets them.
            int disposal = 0;
            int delayCs = 0;
            int transparentIndex = -1;

            while(pos < data.length) {
               int next = pos + 1;
               int blockType = data[pos] & 255;
               // 33 introduces an extension; the next byte is its label.
               if (blockType == 33) {
                  if (next >= data.length) {
                     return null;
                  }

                  int sizePos = pos + 2;
                  // graphic control extension
                  if ((data[next] & 255) == 249) {
                     int end = pos + 7;
                     // A graphic-control block with size byte 4 holds the packed flags, the delay
                     // in centiseconds and the transparent index. Disposal is bits 2-4 and the
                     // transparency flag is bit 0.
                     if (end <= data.length && data[sizePos] == 4) {
                        byte packed = data[pos + 3];
                        delayCs = this.readUint16(data, pos + 4);
                        disposal = (packed & 255) >> 2 & 7;
                        transparentIndex = (packed & 1) != 0 ? data[pos + 6] & 255 : -1;
                        // Steps past the terminator when it is present (8 bytes in all). Otherwise
                        // it resumes at the byte right after the transparent index.
                        if (end < data.length && data[end] == 0) {
                           pos += 8;
                           continue;
                        }

                        pos = end;
                        continue;
                     }
                  }

                  // Other extensions, and graphic-control blocks of an unexpected size, are
                  // skipped as plain sub-block chains that start at their first size byte.
                  Integer after = this.skipSubBlocks(data, sizePos);
                  if (after != null) {
                     pos = after;
                     continue;
                  }

                  return null;
               }

               // 44 starts an image descriptor: separator, four 16-bit fields and a flags byte, 10
               // bytes in all.
               if (blockType == 44) {
                  int tablePos = pos + 10;
                  // tablePos is the index just past the descriptor, so the descriptor must fit
                  // entirely in the data.
                  if (tablePos > data.length) {
                     return null;
                  }

                  int left = this.readUint16(data, next);
                  int top = this.readUint16(data, pos + 3);
                  int frameWidth = this.readUint16(data, pos + 5);
                  int frameHeight = this.readUint16(data, pos + 7);
                  pos += 9;
                  byte imageFlags = data[pos];
                  int lctColorCount;
                  int lctOffset;
                  // The local color table is sized the same way as the global one, and tablePos
                  // moves past it to the minimum code size byte.
                  if ((imageFlags & 128) != 0) {
                     lctColorCount = 2 << (imageFlags & 7);
                     lctOffset = tablePos;
                     tablePos = lctColorCount * 3 + tablePos;
                  } else {
                     lctColorCount = 0;
                     lctOffset = -1;
                  }

                  if (tablePos >= data.length) {
                     return null;
                  }

                  int dataStart = tablePos + 1;
                  int minCodeSize = data[tablePos] & 255;
                  if (2 <= minCodeSize && minCodeSize < 9 && fitsArray(frameWidth, frameHeight)) {
                     Integer after = this.skipSubBlocks(data, dataStart);
                     if (after != null) {
                        pos = after;
                        // Flag bit 6 marks interlaced row order. The frame record captures the
                        // graphic-control values gathered since the previous image.
                        frames.add(new GifDecoder.GifFrame(left, top, frameWidth, frameHeight, (imageFlags & 64) != 0, disposal, transparentIndex, delayCs, lctOffset, lctColorCount, dataStart));
                        if (frames.size() > MAX_FRAMES) {
                           return null;
                        }

                        transparentIndex = -1;
                        disposal = 0;
                        delayCs = 0;
                        continue;
                     }
                  }

                  return null;
               }

               // 59 is the trailer and ends parsing; any other block byte rejects the file.
               // Running out of data without a trailer also leaves the loop and keeps the frames
               // read so far.
               if (blockType != 59) {
                  return null;
               }

               break;
            }

            // Single-image and empty files are rejected, since only animations are returned.
            if (frames.size() < 2) {
               return null;
            }

            return new GifDecoder.GifAnimation(width, height, frames, gctOffset, gctColorCount);
         }
      }

      return null;
   }

   /**
    * canvas is row-major, width * height, in ARGB. saved is allocated lazily for disposal 3, and
    * cursor is -1 while nothing has been composed.
    */
   public static final class FrameRenderer {
      private final GifDecoder.GifAnimation anim;
      private final byte[] bytes;
      private final int[] canvas;
      private int[] saved;
      private int cursor;

      public FrameRenderer(GifDecoder.GifAnimation anim, byte[] bytes) {
         super();
         this.anim = anim;
         this.bytes = bytes;
         this.canvas = new int[anim.getHeight() * anim.getWidth()];
         this.cursor = -1;
      }

      /**
       * Builds a 256-entry ARGB palette from the local table, or the global one if there is none.
       * Indices past the table size reuse its last entry. With no table at all, the offset is
       * negative, so every entry stays 0 (fully transparent).
       */
      private final int[] palette(GifDecoder.GifFrame frame) {
         int[] colors = new int[256];
         int tableOffset;
         if (frame.getLctOffset$long_vacation_reader_api_release() >= 0) {
            tableOffset = frame.getLctOffset$long_vacation_reader_api_release();
         } else {
            tableOffset = this.anim.getGctOffset$long_vacation_reader_api_release();
         }

         int colorCount;
         if (frame.getLctOffset$long_vacation_reader_api_release() >= 0) {
            colorCount = frame.getLctColorCount$long_vacation_reader_api_release();
         } else {
            colorCount = this.anim.getGctColorCount$long_vacation_reader_api_release();
         }

         for(int index = 0; index < 256; ++index) {
            int entry = colorCount - 1;
            if (index <= entry) {
               entry = index;
            }

            int offset = entry * 3 + tableOffset;
            if (offset >= 0 && offset + 2 < this.bytes.length) {
               // The OR with -16777216 forces the alpha byte to fully opaque.
               colors[index] = (this.bytes[offset] & 255) << 16 | -16777216 | (this.bytes[offset + 1] & 255) << 8 | this.bytes[offset + 2] & 255;
            }
         }

         return colors;
      }

      /**
       * Maps decoded source rows onto canvas rows, either in order or by the interlace passes.
       */
      private final void compose(GifDecoder.GifFrame frame, int[] colors, byte[] pixels) {
         int width = frame.getWidth();
         int height = frame.getHeight();
         int transparentIndex = frame.getTransparentIndex();
         int row;
         if (!frame.getInterlaced()) {
            for(row = 0; row < height; ++row) {
               this.plotRow(frame, colors, pixels, row, frame.getTop() + row, transparentIndex, width);
            }
         } else {
            // interlaced rows come in four passes of (start row, step)
            Pair[] passes = new Pair[]{new Pair(0, 8), new Pair(4, 8), new Pair(2, 4), new Pair(1, 2)};
            int pass = 0;

            for(row = 0; pass < 4; ++pass) {
               Pair current = passes[pass];
               int start = ((Number)current.getFirst()).intValue();
               int step = ((Number)current.getSecond()).intValue();

               for(int targetRow = start; targetRow < height; targetRow += step) {
                  if (row < height) {
                     this.plotRow(frame, colors, pixels, row, frame.getTop() + targetRow, transparentIndex, width);
                  }

                  ++row;
               }
            }
         }

      }

      /**
       * Rows and columns falling outside the canvas are clipped. Pixels equal to transparentIndex
       * are skipped so earlier canvas content shows through; -1 never matches, since indices are
       * 0..255.
       */
      private final void plotRow(GifDecoder.GifFrame frame, int[] colors, byte[] pixels, int sourceRow, int targetRow, int transparentIndex, int rowWidth) {
         if (targetRow >= 0 && targetRow < this.anim.getHeight()) {
            int targetOffset = this.anim.getWidth() * targetRow;
            int sourceOffset = sourceRow * rowWidth;

            for(int column = 0; column < rowWidth; ++column) {
               int x = frame.getLeft() + column;
               if (x >= 0 && x < this.anim.getWidth()) {
                  int colorIndex = pixels[sourceOffset + column] & 255;
                  if (colorIndex != transparentIndex) {
                     this.canvas[x + targetOffset] = colors[colorIndex];
                  }
               }
            }

         }
      }

      /**
       * Clamps the frame rectangle to the canvas and fills it; a rectangle lying fully outside
       * fills nothing.
       */
      private final void fillRect(GifDecoder.GifFrame frame, int color) {
         int startX = MathUtils.clamp(frame.getLeft(), 0, this.anim.getWidth());
         int endX = MathUtils.clamp(frame.getLeft() + frame.getWidth(), 0, this.anim.getWidth());
         int y = MathUtils.clamp(frame.getTop(), 0, this.anim.getHeight());
         int endY = MathUtils.clamp(frame.getTop() + frame.getHeight(), 0, this.anim.getHeight());

         while(y < endY) {
            int rowOffset = this.anim.getWidth() * y;
            int x = startX;

            while(x < endX) {
               this.canvas[rowOffset + x] = color;
               ++x;
            }

            ++y;
         }

      }

      /**
       * Clearing the cursor makes the next decode start again from frame 0.
       */
      private final void reset() {
         Arrays.fill(this.canvas, 0);
         this.cursor = -1;
      }

      /**
       * Order matters here. The previous frame's disposal is applied first, then a snapshot is
       * taken if this frame will need restoring, and only then is the frame drawn. So a restore
       * later brings back the state from just before this frame.
       */
      private final void decodeIntoCanvas(int index) {
         GifDecoder.GifFrame frame = this.anim.getFrames$long_vacation_reader_api_release().get(index);
         if (this.cursor >= 0) {
            GifDecoder.GifFrame previous = this.anim.getFrames$long_vacation_reader_api_release().get(this.cursor);
            // dispose the previous frame: 2 clears its area, 3 restores the saved canvas
            switch(previous.getDisposal()) {
            // Disposal 2 clears the previous frame's area to transparent, 0.
            case 2:
               this.fillRect(previous, 0);
               break;
            case 3:
               int[] savedCanvas = this.saved;
               if (savedCanvas != null) {
                  System.arraycopy(savedCanvas, 0, this.canvas, 0, this.canvas.length);
               }
            }
         }

         // The snapshot is taken before drawing, so the next frame's restore undoes exactly this
         // frame.
         if (frame.getDisposal() == 3) {
            int[] savedCanvas = this.saved;
            if (savedCanvas == null) {
               savedCanvas = new int[this.canvas.length];
               this.saved = savedCanvas;
            }

            System.arraycopy(this.canvas, 0, savedCanvas, 0, this.canvas.length);
         }

         int[] colors = this.palette(frame);
         // The per-frame index buffer starts at 0, and lzwDecode leaves any undecoded tail at 0.
         byte[] pixels = new byte[frame.getHeight() * frame.getWidth()];
         GifDecoder.INSTANCE.lzwDecode(this.bytes, frame, pixels);
         this.compose(frame, colors, pixels);
         this.cursor = index;
      }

      /**
       * The next frame in sequence costs one decode. Any other index resets and replays: from
       * cursor 2, asking for 5 decodes 0..4 and then 5. out must hold at least width * height
       * ints.
       */
      public final int[] decodeFrame(int index, int[] out) {
         if (index != this.cursor + 1) {
            this.reset();
         }

         while(this.cursor < index - 1) {
            this.decodeIntoCanvas(this.cursor + 1);
         }

         this.decodeIntoCanvas(index);
         System.arraycopy(this.canvas, 0, out, 0, this.canvas.length);
         return out;
      }
   }

   public static final class GifAnimation {
      private final int gctColorCount;
      private final int gctOffset;
      private final int height;
      private final List<GifDecoder.GifFrame> frames;
      private final int width;

      public GifAnimation(int width, int height, List<GifDecoder.GifFrame> frames, int gctOffset, int gctColorCount) {
         super();
         this.width = width;
         this.height = height;
         this.frames = frames;
         this.gctOffset = gctOffset;
         this.gctColorCount = gctColorCount;
      }

      public final int getWidth() {
         return this.width;
      }

      public final int getHeight() {
         return this.height;
      }

      public final List<GifDecoder.GifFrame> getFrames$long_vacation_reader_api_release() {
         return this.frames;
      }

      public final int getGctOffset$long_vacation_reader_api_release() {
         return this.gctOffset;
      }

      public final int getGctColorCount$long_vacation_reader_api_release() {
         return this.gctColorCount;
      }

      /**
       * Centiseconds are multiplied by 10, and zero means 100 ms; the result is clamped to
       * 20..10000. A delay of 1 gives 10 ms, which becomes 20.
       */
      public final int delayMs(int index) {
         int delayCs = this.frames.get(index).getDelayCs();
         int delay;
         if (delayCs <= 0) {
            delay = 100;
         } else {
            delay = delayCs * 10;
         }

         return MathUtils.clamp(delay, 20, 10000);
      }

      public final int getFrameCount() {
         return this.frames.size();
      }
   }

   /**
    * The offsets are indices into the original GIF bytes. lctOffset -1 means the frame uses the
    * global table.
    */
   public static final class GifFrame {
      private final int dataStart;
      private final int delayCs;
      private final int disposal;
      private final int height;
      private final boolean interlaced;
      private final int left;
      private final int lctColorCount;
      private final int lctOffset;
      private final int top;
      private final int transparentIndex;
      private final int width;

      public GifFrame(int left, int top, int width, int height, boolean interlaced, int disposal, int transparentIndex, int delayCs, int lctOffset, int lctColorCount, int dataStart) {
         super();
         this.left = left;
         this.top = top;
         this.width = width;
         this.height = height;
         this.interlaced = interlaced;
         this.disposal = disposal;
         this.transparentIndex = transparentIndex;
         this.delayCs = delayCs;
         this.lctOffset = lctOffset;
         this.lctColorCount = lctColorCount;
         this.dataStart = dataStart;
      }

      public final int getLeft() {
         return this.left;
      }

      public final int getTop() {
         return this.top;
      }

      public final int getWidth() {
         return this.width;
      }

      public final int getHeight() {
         return this.height;
      }

      public final boolean getInterlaced() {
         return this.interlaced;
      }

      public final int getDisposal() {
         return this.disposal;
      }

      public final int getTransparentIndex() {
         return this.transparentIndex;
      }

      public final int getDelayCs() {
         return this.delayCs;
      }

      public final int getLctOffset$long_vacation_reader_api_release() {
         return this.lctOffset;
      }

      public final int getLctColorCount$long_vacation_reader_api_release() {
         return this.lctColorCount;
      }

      public final int getDataStart$long_vacation_reader_api_release() {
         return this.dataStart;
      }
   }

   /**
    * Reads LSB-first codes across size-prefixed sub-blocks. Once done is set, every later read
    * fails.
    */
   public static final class LzwBitReader {
      private final byte[] bytes;
      private int bitBuf;
      private int bitCnt;
      private boolean done;
      private int blockRemain;
      private int pos;

      public LzwBitReader(byte[] bytes, int pos) {
         super();
         this.bytes = bytes;
         this.pos = pos;
      }

      /**
       * Size bytes are consumed transparently. A zero size or the end of the array marks the
       * stream done and returns -1.
       */
      private final int nextByte() {
         while(this.blockRemain == 0) {
            if (this.done || this.pos >= this.bytes.length) {
               this.done = true;
               return -1;
            }

            int sizePos = this.pos++;
            this.blockRemain = this.bytes[sizePos] & 255;
            if (this.blockRemain == 0) {
               this.done = true;
               return -1;
            }
         }

         if (this.pos >= this.bytes.length) {
            this.done = true;
            return -1;
         } else {
            --this.blockRemain;
            int bytePos = this.pos++;
            return this.bytes[bytePos] & 255;
         }
      }

      /**
       * Bytes are packed above the bits already held, and codes come from the low end. Byte 180
       * (10110100) read 3 bits at a time gives 4 first, then leaves 10110. With count at most 12,
       * the buffer never exceeds 19 bits.
       */
      public final int readBits(int count) {
         while(this.bitCnt < count) {
            int next = this.nextByte();
            if (next < 0) {
               return -1;
            }

            this.bitBuf |= next << this.bitCnt;
            this.bitCnt += 8;
         }

         int buffer = this.bitBuf;
         this.bitBuf = buffer >>> count;
         this.bitCnt -= count;
         return buffer & (1 << count) - 1;
      }
   }
}
