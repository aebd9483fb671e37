/*
 * Static wrapper that forwards to View.getUniqueDrawingId and returns the view's long id.
 */
package unnamed;

import android.view.View;

public abstract class ViewDrawingIds
{
   public static final long getUniqueDrawingId(View view) {
      return view.getUniqueDrawingId();
   }
}
