/*
 * SeekBar with AppCompat theming whose tick marks are handled by a SeekBarHelper. The constructor
 * loads the ticks from attributes, and state changes and state jumps are forwarded to the
 * tick-mark drawable. Each draw paints the ticks after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.brabenia.reader.trial.R;

public final class ThemedSeekBar extends SeekBar {
   public final SeekBarHelper seekBarHelper;

   public ThemedSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.seekBarStyle);
      // The theme is checked before the helper is built and reads attributes.
      ThemeAttrs.checkAppCompatTheme(this, this.getContext());
      this.seekBarHelper = new SeekBarHelper(this);
      // Uses the same default style attribute as the super constructor, so both resolve the same
      // styled values.
      this.seekBarHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
   }

   @Override
   public final void drawableStateChanged() {
      super.drawableStateChanged();
      SeekBarHelper helper = this.seekBarHelper;
      View view = helper.view;
      Drawable tickMark = helper.tickMark;
      // Drawable.setState returns true only when the drawable's look changed, so the view is
      // invalidated only then.
      if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
         view.invalidateDrawable(tickMark);
      }
   }

   @Override
   public final void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      Drawable tickMark = this.seekBarHelper.tickMark;
      if (tickMark != null) {
         // Ends any tick-mark state transition at once, in step with the bar's own drawables.
         tickMark.jumpToCurrentState();
      }
   }

   @Override
   public final synchronized void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Ticks are drawn after super.onDraw, so they land on top of what the bar drew.
      this.seekBarHelper.drawTickMarks(canvas);
   }
}
