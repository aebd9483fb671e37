/*
 * Converts Android MotionEvents into PointerInputEvents, giving each platform pointer id a stable
 * long id that lasts across events until the pointer goes away. For each pointer it records down
 * state, pressure, local and screen positions, tool type, finite historical samples and scroll
 * delta. The id map and a flag set for hover or mouse pointers persist between calls, and the
 * change list is reused, so events must be fed in order to one instance. Cancel and outside
 * actions drop all state and return null.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerEventTracker {
   public final SparseLongArray pointerIds = new SparseLongArray();
   /**
    * Only grows, so cleared maps still hand out new numbers and an id is never reused for a later
    * pointer.
    */
   public long nextId;
   public final ArrayList pointers = new ArrayList();
   public final SparseBooleanArray stylusPointers = new SparseBooleanArray();
   /**
    * Starting at -1 makes the first single-pointer event reset the maps.
    */
   public int lastToolType = -1;
   public int lastSource = -1;

   public final PointerInputEvent toPointerInput(MotionEvent event, PointerConverter converter) {
      int actionMasked = event.getActionMasked();
      SparseLongArray pointerIds = this.pointerIds;
      SparseBooleanArray stylusPointers = this.stylusPointers;
      // ACTION_CANCEL (3) and ACTION_OUTSIDE (4) produce no event and forget every tracked
      // pointer.
      if (actionMasked != 3 && actionMasked != 4) {
         if (event.getPointerCount() == 1) {
            int toolType = event.getToolType(0);
            int source = event.getSource();
            // A change of tool type or input source on a single-pointer event starts a fresh
            // mapping, so pointers from the previous device do not carry over.
            if (toolType != this.lastToolType || source != this.lastSource) {
               this.lastToolType = toolType;
               this.lastSource = source;
               stylusPointers.clear();
               pointerIds.clear();
            }
         }

         int action = event.getActionMasked();
         // ACTION_DOWN and ACTION_POINTER_DOWN assign an id to the acting pointer;
         // ACTION_HOVER_ENTER assigns one to pointer 0.
         if (action != 0 && action != 5) {
            if (action == 9) {
               int pointerId = event.getPointerId(0);
               if (pointerIds.indexOfKey(pointerId) < 0) {
                  pointerIds.put(pointerId, this.nextId++);
               }
            }
         } else {
            int actionIndex = event.getActionIndex();
            int pointerId = event.getPointerId(actionIndex);
            if (pointerIds.indexOfKey(pointerId) < 0) {
               pointerIds.put(pointerId, this.nextId++);
               // Tool type 3 is the mouse, and such pointers are flagged so their id survives the
               // release handling below.
               if (event.getToolType(actionIndex) == 3) {
                  stylusPointers.put(pointerId, true);
               }
            }
         }

         boolean isHover;
         if (actionMasked != 9 && actionMasked != 7 && actionMasked != 10) {
            isHover = false;
         } else {
            isHover = true;
         }

         boolean isScroll;
         if (actionMasked == 8) {
            isScroll = true;
         } else {
            isScroll = false;
         }

         // Hover pointers are flagged too, which keeps one id from hover enter through hover exit.
         if (isHover) {
            stylusPointers.put(event.getPointerId(event.getActionIndex()), true);
         }

         // index of the pointer going up, or -1 when none is released
         int upIndex;
         // ACTION_UP releases pointer 0 and ACTION_POINTER_UP releases the action index; other
         // actions release none.
         if (actionMasked != 1) {
            if (actionMasked != 6) {
               upIndex = -1;
            } else {
               upIndex = event.getActionIndex();
            }
         } else {
            upIndex = 0;
         }

         ArrayList changes = this.pointers;
         changes.clear();
         int pointerCount = event.getPointerCount();

         for (int index = 0; index < pointerCount; ++index) {
            // A pointer counts as down unless it is hovering, being released, or scrolling with no
            // button pressed. Example: ACTION_POINTER_UP at index 1 with two pointers gives index
            // 0 down and index 1 up.
            boolean down = !isHover && index != upIndex && (!isScroll || event.getButtonState() != 0);

            int pointerId = event.getPointerId(index);
            int keyIndex = pointerIds.indexOfKey(pointerId);
            long id;
            if (keyIndex >= 0) {
               id = pointerIds.valueAt(keyIndex);
            } else {
               // Pointers not seen at a down or hover enter still get a fresh id here.
               id = this.nextId;
               this.nextId = id + 1L;
               pointerIds.put(pointerId, id);
            }

            float pressure = event.getPressure(index);
            long position = ComposeUtils3.packFloats(event.getX(index), event.getY(index));
            long originalPosition = DimensionValue.copyOffset(0.0F, 0.0F, 3, position);
            long rawPosition;
            // Pointer 0 takes its screen position from getRawX/getRawY and converts it back to
            // local. From API 29 the other pointers use per-index raw coordinates in the same way.
            // On older releases the screen position is derived from the local one.
            if (index == 0) {
               rawPosition = ComposeUtils3.packFloats(event.getRawX(), event.getRawY());
               position = converter.screenToLocal(rawPosition);
            } else if (Build.VERSION.SDK_INT >= 29) {
               rawPosition = TouchPointMapper.INSTANCE.packRawPoint(event, index);
               position = converter.screenToLocal(rawPosition);
            } else {
               rawPosition = converter.localToScreen(position);
            }

            // Tool types finger, stylus, mouse and eraser map to pointer types 1, 3, 2 and 4;
            // anything else maps to 0.
            int toolType = event.getToolType(index);
            int pointerType;
            if (toolType != 0) {
               if (toolType != 1) {
                  if (toolType != 2) {
                     if (toolType != 3) {
                        if (toolType != 4) {
                           pointerType = 0;
                        } else {
                           pointerType = 4;
                        }
                     } else {
                        pointerType = 2;
                     }
                  } else {
                     pointerType = 3;
                  }
               } else {
                  pointerType = 1;
               }
            } else {
               pointerType = 0;
            }

            int historySize = event.getHistorySize();
            ArrayList historical = new ArrayList(historySize);
            historySize = event.getHistorySize();

            for (int pos = 0; pos < historySize; ++pos) {
               float historicalX = event.getHistoricalX(index, pos);
               float historicalY = event.getHistoricalY(index, pos);
               // Historical samples with NaN or infinite coordinates are dropped, so the list may
               // hold fewer entries than getHistorySize.
               if (!Float.isInfinite(historicalX) && !Float.isNaN(historicalX) && !Float.isInfinite(historicalY) && !Float.isNaN(historicalY)) {
                  long historicalPosition = ComposeUtils3.packFloats(historicalX, historicalY);
                  historical.add(new HistoricalChange(event.getHistoricalEventTime(pos), historicalPosition, historicalPosition));
               }
            }

            long scrollDelta;
            if (event.getActionMasked() == 8) {
               // For ACTION_SCROLL the delta packs AXIS_HSCROLL as x and the negated AXIS_VSCROLL
               // as y.
               scrollDelta = ComposeUtils3.packFloats(event.getAxisValue(10), 0.0F + -event.getAxisValue(9));
            } else {
               scrollDelta = 0L;
            }

            boolean isStylus = stylusPointers.get(event.getPointerId(index), false);

            changes.add(new PointerInputChange(id, event.getEventTime(), rawPosition, position, down, pressure, pointerType, isStylus, historical, scrollDelta, originalPosition));
         }

         int actionAfter = event.getActionMasked();
         // After an up, the released pointer's id is forgotten unless it is flagged, so a mouse or
         // hover pointer keeps its id.
         if (actionAfter == 1 || actionAfter == 6) {
            int pointerId = event.getPointerId(event.getActionIndex());
            if (!stylusPointers.get(pointerId, false)) {
               pointerIds.delete(pointerId);
               stylusPointers.delete(pointerId);
            }
         }

         if (pointerIds.size() > event.getPointerCount()) {
            // Drops mappings for pointers absent from this event; walking the keys from the end
            // keeps removeAt from shifting entries not yet visited.
            for (int keyIndex = pointerIds.size() - 1; -1 < keyIndex; --keyIndex) {
               int keyAt = pointerIds.keyAt(keyIndex);
               int count = event.getPointerCount();

               boolean found = false;
               for (int index = 0; index < count; ++index) {
                  if (event.getPointerId(index) == keyAt) {
                     found = true;
                     break;
                  }
               }

               if (!found) {
                  pointerIds.removeAt(keyIndex);
                  stylusPointers.delete(keyAt);
               }
            }
         }

         event.getEventTime();
         // The change list handed over is this.pointers, which the next call clears and refills.
         return new PointerInputEvent(changes, event, (byte)16);
      } else {
         pointerIds.clear();
         stylusPointers.clear();
         return null;
      }
   }
}
