/*
 * Applies six incoming settings values through onSettingsChanged. It writes them and several flags
 * into the Compose state holders it was built with. It then builds a copy of the current
 * ReaderPrefs carrying those six values. Finally it passes that copy, together with most of the
 * same holders, the context, scope and isOffline flag, to PageBoundaryRenderer.refreshPreview. The
 * constructor supplies every state object, and they stay shared with whoever created them.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.io.Serializable;
import kotlin.Unit;

public final class BookPreviewUpdater implements ValueUpdater {
   public final MutableState activeState$delegate;
   public final FloatAnimation fontSizeAnimatable;
   public final FloatAnimation lineHeightAnimatable;
   public final MutableState paragraphSpacingState$delegate;
   public final MutableState previewText$delegate;
   public final MutableState progressState$delegate;
   public final FloatAnimation pageState$delegate;
   public final MutableState titleState$delegate;
   public final MutableState errorState$delegate;
   public final MutableState pageTurnProgress$delegate;
   /**
    * This counter is raised by one on each onSettingsChanged call.
    */
   public final IntState initialized$delegate;
   public final MutableState pageTurnAnimEnabled$delegate;
   public final MutableState fontSizeState$delegate;
   public final Context appContext;
   public final MutableState generation$delegate;
   public final BookShelf coroutineScope;
   public final MutableLongState uiDispatcher;
   public final MutableState pageTurnSpeedFraction$delegate;
   public final boolean isOffline;
   public final MutableState lineHeightState$delegate;

   /**
    * Only stores references; none of the holders is read or written until onSettingsChanged runs.
    */
   public BookPreviewUpdater(MutableState activeState$delegate, FloatAnimation fontSizeAnimatable, FloatAnimation lineHeightAnimatable, MutableState paragraphSpacingState$delegate, MutableState previewText$delegate, MutableState progressState$delegate, FloatAnimation pageState$delegate, MutableState titleState$delegate, MutableState errorState$delegate, MutableState pageTurnProgress$delegate, IntState initialized$delegate, MutableState pageTurnAnimEnabled$delegate, MutableState fontSizeState$delegate, Context appContext, MutableState generation$delegate, BookShelf coroutineScope, MutableLongState uiDispatcher, MutableState pageTurnSpeedFraction$delegate, boolean isOffline, MutableState lineHeightState$delegate) {
      this.activeState$delegate = activeState$delegate;
      this.fontSizeAnimatable = fontSizeAnimatable;
      this.lineHeightAnimatable = lineHeightAnimatable;
      this.paragraphSpacingState$delegate = paragraphSpacingState$delegate;
      this.previewText$delegate = previewText$delegate;
      this.progressState$delegate = progressState$delegate;
      this.pageState$delegate = pageState$delegate;
      this.titleState$delegate = titleState$delegate;
      this.errorState$delegate = errorState$delegate;
      this.pageTurnProgress$delegate = pageTurnProgress$delegate;
      this.initialized$delegate = initialized$delegate;
      this.pageTurnAnimEnabled$delegate = pageTurnAnimEnabled$delegate;
      this.fontSizeState$delegate = fontSizeState$delegate;
      this.appContext = appContext;
      this.generation$delegate = generation$delegate;
      this.coroutineScope = coroutineScope;
      this.uiDispatcher = uiDispatcher;
      this.pageTurnSpeedFraction$delegate = pageTurnSpeedFraction$delegate;
      this.isOffline = isOffline;
      this.lineHeightState$delegate = lineHeightState$delegate;
   }

   @Override
   public final Object onSettingsChanged(Object fontSize, Object lineHeight, Object paragraphSpacing, Object previewText, Object progress, Serializable pageState) {
      // The arguments arrive as Object and are cast: the first, second and sixth must be Float and
      // the third to fifth String, or a ClassCastException is thrown. Unboxing a null Float throws
      // NullPointerException before any state changes.
      float fontSizeValue = (Float)fontSize;
      float lineHeightValue = (Float)lineHeight;
      String it = (String)paragraphSpacing;
      String it2 = (String)previewText;
      String it3 = (String)progress;
      float pageStateValue = (Float)pageState;
      // All holder writes happen before refreshPreview, which receives several of these same
      // holders (title, paragraph spacing, preview text), so they already hold the new values when
      // it runs.
      this.activeState$delegate.setValue(false);
      this.fontSizeAnimatable.setFloatValue(fontSizeValue);
      this.lineHeightAnimatable.setFloatValue(lineHeightValue);
      this.paragraphSpacingState$delegate.setValue(it);
      this.previewText$delegate.setValue(it2);
      this.progressState$delegate.setValue(it3);
      this.pageState$delegate.setFloatValue(pageStateValue);
      this.titleState$delegate.setValue(true);
      this.errorState$delegate.setValue(false);
      this.pageTurnProgress$delegate.setValue(true);
      // This is a read-then-write increment, so each call moves the counter up by exactly one; for
      // example, 3 becomes 4.
      this.initialized$delegate.setIntValue(this.initialized$delegate.getIntValue() + 1);
      this.pageTurnAnimEnabled$delegate.setValue(false);
      // This holder contains a ReaderPrefs. Its current value is the base for the copy below, and
      // the holder itself is also passed on to refreshPreview.
      MutableState previewState = this.fontSizeState$delegate;
      // A positional copy of the current ReaderPrefs in which the six new values sit just before
      // the final three int arguments. The cast throws ClassCastException if the holder contains
      // some other type.
      ReaderPrefs updatedBlock = ReaderPrefs.copy((ReaderPrefs)previewState.getValue(), null, false, false,
         null, false, false, null, false, false, false, false, false, false,
         0, 0.0F, false, null, null, false, 0.0F, null, null,
         0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null,
         null, null, null, null, null, 0.0F, null, false, false, 0.0F, null, null, null,
         null, null, null, null, 0, 0, null, false,
         false, null, false, false, false, false, false, false, null,
         null, null, null, false, 0.0F, false, false,
         fontSizeValue, lineHeightValue, it, it2, it3, pageStateValue,
         -1, -1, 31);
      // Called last, after every holder write, with the freshly built prefs as its final argument.
      PageBoundaryRenderer.refreshPreview(
         this.appContext,
         previewState,
         this.generation$delegate,
         this.coroutineScope,
         this.uiDispatcher,
         this.pageTurnSpeedFraction$delegate,
         this.titleState$delegate,
         this.paragraphSpacingState$delegate,
         this.previewText$delegate,
         this.isOffline,
         this.lineHeightState$delegate,
         updatedBlock
      );
      // Always returns Unit.INSTANCE, as a Kotlin function declared to return Unit does.
      return Unit.INSTANCE;
   }
}
