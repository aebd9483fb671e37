/*
 * Choreographer frame callback that runs a block with the frame time in nanoseconds and resumes a
 * waiting continuation with its result. Both constructors store the same continuation and block,
 * mode records which constructor was used, and doFrame runs the same steps for either mode.
 */
package unnamed;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

import android.view.Choreographer;

public final class FrameResumer implements Choreographer.FrameCallback {
   public final byte mode;
   public final c80 continuation;
   public final Function1 block;

   public FrameResumer(c80 continuation, zb clock, Function1 block) {
      this.mode = 0;
      this.continuation = continuation;
      this.block = block;
   }

   public FrameResumer(c80 continuation, Function1 block) {
      this.mode = 1;
      this.continuation = continuation;
      this.block = block;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      Function1 block = this.block;
      b80 continuation = this.continuation;
      byte mode = this.mode;
      if (mode != 0) {
         ft0 dispatcher = ft0.a;

         Object result;
         try {
            result = block.invoke(frameTimeNanos);
         } catch (Throwable e) {
            result = new Result.Failure(e);
         }

         continuation.resumeWith(result);
      } else {
         Object result;
         try {
            result = block.invoke(frameTimeNanos);
         } catch (Throwable e) {
            result = new Result.Failure(e);
         }

         continuation.resumeWith(result);
      }
   }
}
