/*
 * Draws a selection area in Compose as one of three composable bodies, chosen by mode. Mode 0
 * passes the selection controller and the content to the shared selection container. Mode 2 builds
 * the pointer, focus and key modifier chain and lays out a mode 1 instance as its child. Mode 1
 * invokes the content and, while a focused touch-mode selection has distinct start and end, draws
 * a start handle and an end handle. All three modes read the same controller, so the handles and
 * the modifier chain follow the same focus, touch-mode and range state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Composable body for a selection area; {@code mode} picks the container call (0),
 * the content with its selection handles (1) or the modifier chain around it (2).
 */
public final class ChooserPanel extends Lambda implements Function2 {
   /**
    * Fixed by the constructor that is called; invoke handles any value other than 0 and 1 as the
    * modifier-chain body.
    */
   public final byte mode;
   public final SelectionController selection;
   public final androidx.compose.runtime.internal.ComposableLambda content;

   /**
    * Builds the mode 0 body; variant is not stored, so every value behaves the same.
    */
   public ChooserPanel(SelectionController selection, androidx.compose.runtime.internal.ComposableLambda content, int variant) {
      this.mode = 0;
      this.selection = selection;
      this.content = content;
      super(2);
   }

   /**
    * Builds the mode 1 body; the mode 2 body creates one on each composition as its layout child.
    */
   public ChooserPanel(androidx.compose.runtime.internal.ComposableLambda content, SelectionController selection) {
      this.mode = 1;
      this.content = content;
      this.selection = selection;
      super(2);
   }

   public ChooserPanel(SelectionController selection, androidx.compose.runtime.internal.ComposableLambda content) {
      this.mode = 2;
      this.selection = selection;
      this.content = content;
      super(2);
   }

   /**
    * p1 is the Composer and p2 the changed-flags int; modes 1 and 2 skip all work when the low two
    * bits equal 2 and the composer reports it may skip, the Compose signal that no parameter
    * changed.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      byte mode = this.mode;
      Modifier baseModifier = Modifier.Companion;
      androidx.compose.runtime.internal.ComposableLambda content = this.content;
      SelectionController selection = this.selection;
      Unit unit = Unit.INSTANCE;
      switch (mode) {
         case 0:
            return this.renderContainer((Composer)p1, ((Number)p2).intValue());
         case 1: {
            Composer composer = (Composer)p1;
            if ((3 & ((Number)p2).intValue()) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The content is emitted before the handles, so the handles draw over it.
               content.invoke(composer, 0);
               if (selection.isInTouchMode() && selection.hasFocus()) {
                  SelectionRange range = selection.getSelection();
                  // A null range, or one whose start equals its end, draws no handles and falls
                  // through to the empty group below.
                  if (range == null ? false : !SharedUtils.areEqual(range.start, range.end)) {
                     // This group is closed only after the null check, so both sub-branches must
                     // leave their own groups balanced inside it.
                     composer.startReplaceGroup(-882227523);
                     SelectionRange current = selection.getSelection();
                     // The range is read again here; if it is now null, an empty group takes the
                     // place of the handles so that the group structure keeps the same shape.
                     if (current == null) {
                        composer.startReplaceGroup(-882188681);
                        composer.endReplaceGroup();
                     } else {
                        composer.startReplaceGroup(-882188680);
                        composer.startReplaceGroup(1495564482);
                        // one handle for the start and one for the end of the selection
                        List handles = CollectionUtils.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                        int count = handles.size();
                        for (int i = 0; i < count; i++) {
                           boolean isStartHandle = (Boolean)handles.get(i);
                           // Each changed/rememberedValue pair reads the next remembered slot in
                           // order, so the three remembers in this loop body must keep their
                           // order. The observer and the provider are rebuilt only when the handle
                           // side changes, and the gesture block only when the observer instance
                           // changes.
                           boolean observerChanged = composer.changed(isStartHandle);
                           Object observer = composer.rememberedValue();
                           Object emptyMarker = ComposerDefaults.EMPTY;
                           if (observerChanged || observer == emptyMarker) {
                              observer = new HandleDragObserver(isStartHandle, selection);
                              composer.updateRememberedValue(observer);
                           }

                           ChapterLoader dragObserver = (ChapterLoader)observer;
                           boolean providerChanged = composer.changed(isStartHandle);
                           Object provider = composer.rememberedValue();
                           if (providerChanged || provider == emptyMarker) {
                              // Action kind 0 serves the start handle and kind 1 the end handle.
                              provider = isStartHandle ? new SelectionAction(selection, (byte)0) : new SelectionAction(selection, (byte)1);
                              composer.updateRememberedValue(provider);
                           }

                           NoArgAction position = (NoArgAction)provider;
                           // The direction and the crossed flag come from the range read above;
                           // for example, the end handle uses current.end.direction.
                           HandleDirection direction = isStartHandle ? current.start.direction : current.end.direction;
                           HandlePositionProvider offsetProvider = new HandlePositionProvider(position);
                           boolean handlesCrossed = current.handlesCrossed;
                           boolean gestureChanged = composer.changedInstance(dragObserver);
                           Object gesture = composer.rememberedValue();
                           if (gestureChanged || gesture == emptyMarker) {
                              gesture = new HandleGestureBlock(dragObserver, null, (byte)0);
                              composer.updateRememberedValue(gesture);
                           }

                           // The handle's pointer input is keyed by its drag observer, so a new
                           // observer restarts the gesture block.
                           CollectionUtils.selectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, 0L, PointerInputModifiers.pointerInput(baseModifier, dragObserver, (Function2)gesture), composer, 0);
                        }

                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                     }

                     composer.endReplaceGroup();
                     return unit;
                  }
               }

               // This empty group keeps the slot table aligned with the handle branch when no
               // handles are drawn.
               composer.startReplaceGroup(-880741817);
               composer.endReplaceGroup();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer)p1;
            if ((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Action kind 3 goes to the pointer coroutine, which is installed only while the
               // controller has focus; without focus the chain starts from the bare modifier.
               SelectionAction release = new SelectionAction(selection, (byte)3);
               Modifier focusable = androidx.compose.foundation.a.j(androidx.compose.ui.focus.a.b(androidx.compose.ui.focus.a.a(androidx.compose.ui.layout.a.d(selection.hasFocus()
                     ? PointerInputModifiers.pointerInput(baseModifier, unit, new ReaderCoroutine(selection, release, null, (byte)16)) : baseModifier, new SelectionCallback(selection, (byte)4)), selection.focusRequester),
                     new SelectionCallback(selection, (byte)5)), true, null);
               SelectionCallback touchModeCallback = new SelectionCallback(selection, (byte)6);
               // Key handling through callback 7 wraps the whole chain built so far, including the
               // controller's focus requester.
               Modifier withKeys = androidx.compose.ui.input.key.a.a(PointerInputModifiers.pointerInput(focusable, 8675309, new PointerEventBlock(touchModeCallback, null, (byte)4)),
                     new SelectionCallback(selection, (byte)7));
               // magnifier only while a handle is dragged over a non-empty selection
               if (selection.getDraggingHandle() != null && selection.isInTouchMode()) {
                  SelectionRange range = selection.getSelection();
                  if ((range != null ? !SharedUtils.areEqual(range.start, range.end) : false) && MagnifierSupport.isSupported()) {
                     // baseModifier is reused here as the tail of the chain. It stays the empty
                     // modifier unless the magnifier applies, so in the other cases the then call
                     // below adds nothing.
                     baseModifier = BookCacheTask.magnifier(baseModifier, new ComposeLambda(selection, (byte)2));
                  }
               }

               // The child is a mode 1 instance sharing this content and controller, so the
               // handles are drawn inside this layout.
               ContentLayout.layout(withKeys.then(baseModifier), ComposableLambdas.composableLambda(1375295262, new ChooserPanel(content, selection), composer), composer, 48);
            }

            return unit;
         }
      }
   }

   /**
    * The changed argument is not read; the fixed flags 49 are passed through updateChangedFlags
    * instead.
    */
   public final Unit renderContainer(Composer composer, int changed) {
      ComparisonUtil.selectionContainer(this.selection, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
      return Unit.INSTANCE;
   }
}
