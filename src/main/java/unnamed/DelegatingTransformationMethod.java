/*
 * Wraps an optional TransformationMethod and passes text through it first. When v71.a().b()
 * returns 1, the result then goes through v71 processing over its full range. Focus changes are
 * only forwarded.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class DelegatingTransformationMethod implements TransformationMethod {
   public final TransformationMethod delegate;

   public DelegatingTransformationMethod(TransformationMethod delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // Inside the layout editor the source is returned untouched, skipping both the delegate and
      // the processing.
      if (view.isInEditMode()) {
         return source;
      }
      TransformationMethod delegate = this.delegate;
      if (delegate != null) {
         source = delegate.getTransformation(source, view);
      }

      // A null result from the delegate is returned as is rather than processed.
      if (source != null && v71.a().b() == 1) {
         v71 processor = v71.a();
         return processor.f(0, source.length(), 0, source);
      }
      return source;
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      TransformationMethod delegate = this.delegate;
      if (delegate != null) {
         delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }
   }
}
