package unnamed;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OffsetLambda implements Function1, Function2, kotlin.jvm.internal.FunctionBase {
   public final byte kind;
   public final BoardItem offset;
   public final long size;

   public OffsetLambda(BoardItem offset, long size, byte kind) {
      this.kind = kind;
      this.offset = offset;
      this.size = size;
   }

   /*
    * The memory board's centring (MemoryBoardContent runs it as a LaunchedEffect keyed on the board's
    * size; a second class of the shrunk build under this name): no file in the first commit, written
    * from its caller. The board's centre (centerX, centerY, dp) is put in the middle of the boardWidth x
    * boardHeight px view at the current scale, and the gate state opens the board.
    */
   public float boardWidth;
   public float boardHeight;
   public Density density;
   public float centerX;
   public float centerY;
   public androidx.compose.runtime.MutableState gate;
   public FloatAnimState panX;
   public FloatAnimState panY;
   public FloatAnimState zoom;

   public OffsetLambda(float boardWidth, float boardHeight, Density density, float centerX, float centerY,
         androidx.compose.runtime.MutableState gate, FloatAnimState panX, FloatAnimState panY, FloatAnimState zoom,
         kotlin.coroutines.Continuation continuation, byte kind) {
      this.kind = kind;
      this.offset = null;
      this.size = 0L;
      this.boardWidth = boardWidth;
      this.boardHeight = boardHeight;
      this.density = density;
      this.centerX = centerX;
      this.centerY = centerY;
      this.gate = gate;
      this.panX = panX;
      this.panY = panY;
      this.zoom = zoom;
   }

   /** One argument for the offsets, two (scope, continuation) for the centring: kotlin's casts to a function type ask this. */
   @Override
   public final int getArity() {
      return gate != null ? 2 : 1;
   }

   /** The centring, run once per board size; nothing happens until the board has a size. */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      if (boardWidth > 0.0F && boardHeight > 0.0F) {
         float scale = zoom.getFloatValue();
         panX.setFloatValue(boardWidth / 2.0F - Densities.toPx(density, centerX) * scale);
         panY.setFloatValue(boardHeight / 2.0F - Densities.toPx(density, centerY) * scale);
         gate.setValue(Boolean.TRUE);
      }
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Adds the offset to each component of the packed size, converts each sum to rounded pixels,
    * and packs the pair. For example, x 10 and dx 4 convert 14.
    */
   @Override
   public final Object invoke(Object o) {
      Density density = (Density)o;
      switch (this.kind) {
         case 0: {
            float dx = this.offset.dx;
            int x = Densities.roundToPx(density, PackedOffset.getX(this.size) + dx);
            float dy = this.offset.dy;
            long packed = GlobalLock.packIntPair(x, Densities.roundToPx(density, PackedOffset.getY(this.size) + dy));
            return LongBox.box(packed);
         }
         default: {
            float dx = this.offset.dx;
            int x = Densities.roundToPx(density, PackedOffset.getX(this.size) + dx);
            float dy = this.offset.dy;
            long packed = GlobalLock.packIntPair(x, Densities.roundToPx(density, PackedOffset.getY(this.size) + dy));
            return LongBox.box(packed);
         }
      }
   }
}
