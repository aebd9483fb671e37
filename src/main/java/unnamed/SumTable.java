/*
 * Holds values of different shapes in generic fields, depending on the constructor used. The
 * byte-array constructor parses a little-endian header into a count, a size table and computed
 * sub-table start offsets. The BitMatrix constructor keeps four corner points, fills in a missing
 * side from the image edge and derives a bounding box. The remaining constructor copies another
 * instance's fields.
 */
package unnamed;
import com.google.zxing.common.BitMatrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SumTable {
   public final Object owner;
   public final Object first;
   public final Object second;
   public Object third;
   public Object fourth;
   public final int minX;
   public final int maxX;
   public final int minY;
   public int maxY;

   /**
    * Reads, in order: the magic int, a short format that must be 1, an int into minX, unsigned
    * shorts into maxX and minY, then minY size ints. Example: 3 tables of sizes 10, 20 and 30 give
    * offsets 26, 36 and 56.
    */
   public SumTable(byte[] raw, ContentLambda7 owner) {
      this.owner = owner;
      maxY = -1;
      int index = 0;
      third = new byte[0];
      fourth = new int[0];
      ByteBuffer buffer = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
      if (buffer.getInt() != 1397577292) {
         PreconditionsKt.error("bad sum magic");
         throw null;
      }
      short format = buffer.getShort();
      if (format != 1) {
         PreconditionsKt.failArgument(Strings.prefixed(format, "unsupported sum format "));
         throw null;
      }
      minX = buffer.getInt();
      maxX = buffer.getShort() & 0xffff;
      this.minY = buffer.getShort() & 0xffff;
      int[] sizes = new int[this.minY];
      for (int k = 0; k < this.minY; k++) {
         sizes[k] = buffer.getInt();
      }
      first = sizes;
      int tableCount = this.minY;
      second = new long[tableCount];
      // sub-tables follow the 14-byte header and the size table
      long offset = tableCount * 4L + 14L;
      for (; index < tableCount; index++) {
         ((long[]) second)[index] = offset;
         offset += (long) ((int[]) first)[index];
      }
   }

   public SumTable(SumTable source) {
      owner = (BitMatrix) source.owner;
      first = (ResultPoint2) source.first;
      second = (ResultPoint2) source.second;
      third = (ResultPoint2) source.third;
      fourth = (ResultPoint2) source.fourth;
      minX = source.minX;
      maxX = source.maxX;
      this.minY = source.minY;
      maxY = source.maxY;
   }

   /**
    * Throws NotFoundException only when both sides lack a point. A missing left side is placed at
    * x 0, and a missing right side at the last column, each at the y of the opposite point. The
    * box takes the extreme x and y values, truncated to int.
    */
   public SumTable(BitMatrix image, ResultPoint2 topLeft, ResultPoint2 bottomLeft, ResultPoint2 topRight, ResultPoint2 bottomRight) throws com.google.zxing.NotFoundException {
      boolean leftMissing = topLeft == null || bottomLeft == null;
      boolean rightMissing = topRight == null || bottomRight == null;
      if (leftMissing && rightMissing) {
         throw com.google.zxing.NotFoundException.getNotFoundInstance();
      }
      if (leftMissing) {
         topLeft = new ResultPoint2(0.0F, topRight.y);
         bottomLeft = new ResultPoint2(0.0F, bottomRight.y);
      } else if (rightMissing) {
         int width = image.getWidth();
         topRight = new ResultPoint2(width - 1, topLeft.y);
         bottomRight = new ResultPoint2(width - 1, bottomLeft.y);
      }
      this.owner = image;
      this.first = topLeft;
      this.second = bottomLeft;
      this.third = topRight;
      this.fourth = bottomRight;
      this.minX = (int) Math.min(topLeft.x, bottomLeft.x);
      maxX = (int) Math.max(topRight.x, bottomRight.x);
      minY = (int) Math.min(topLeft.y, topRight.y);
      maxY = (int) Math.max(bottomLeft.y, bottomRight.y);
   }
}
