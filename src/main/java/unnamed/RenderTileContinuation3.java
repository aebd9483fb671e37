/*
 * Holds the resume state of a suspended SpreadRenderer.renderTile call. invokeSuspend stores the
 * result, sets the sign bit of label to mark a resumption, and calls renderTile again with a null
 * request and this object. The request, zoom, page, tile and retry fields are kept alongside it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderTileContinuation3 extends ContinuationImpl {
   public int label;
   public Object result;
   public TileRequest request;
   public final SpreadRenderer renderer;
   public int zoom;
   public int pageIndex;
   public int tileIndex;
   public int tileX;
   public int tileY;
   public int retries;

   public RenderTileContinuation3(SpreadRenderer renderer, Continuation completion) {
      super(completion);
      this.renderer = renderer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return renderer.renderTile(null, this);
   }
}
