/*
 * A one-argument function whose behaviour depends on kind, which the chosen constructor sets. Kind
 * 0 places rows of items. Kind 1 records what a derived-state calculation reads. Kind 2 and the
 * default branch place a box shifted horizontally or vertically by a drag offset. Kind 3 runs a
 * focus search. The generic fields hold different objects per kind, and each branch casts them
 * back to what its constructor stored; kind 3 returns its Boolean or null directly instead of
 * Unit.
 */
package unnamed;
import androidx.compose.runtime.DerivedState;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.geometry.Rect;

public final class PlacementLambda2 extends ArityLambda implements Function1 {
   /**
    * The third constructor takes this from its caller; any value other than 0 to 3 runs the
    * vertical branch.
    */
   public final byte kind;
   public final Object firstArg;
   public final Object secondArg;
   public final int intArg;
   public final Object thirdArg;

   public PlacementLambda2(DerivedState derivedState, GenerationHolder generationHolder, ZeroValue readLevels, int generationOffset) {
      super(1);
      this.kind = 1;
      this.firstArg = derivedState;
      this.secondArg = generationHolder;
      this.thirdArg = readLevels;
      this.intArg = generationOffset;
   }

   /**
    * rowOffsets holds one y position per row and needs at least as many entries as rows.
    */
   public PlacementLambda2(ArrayList rows, MeasureScope measureScope, int totalWidth, ArrayList rowOffsets) {
      super(1);
      this.kind = 0;
      this.firstArg = rows;
      this.thirdArg = measureScope;
      this.intArg = totalWidth;
      this.secondArg = rowOffsets;
   }

   /**
    * invoke casts the modifier to HorizontalOffsetHolder for kind 2 and to VerticalOffsetHolder
    * otherwise.
    */
   public PlacementLambda2(MeasureScope measureScope, IntrinsicSizeModifier modifier, androidx.compose.ui.layout.Placeable box, int containerSize, byte kind) {
      super(1);
      this.kind = kind;
      this.thirdArg = measureScope;
      this.firstArg = modifier;
      this.secondArg = box;
      this.intArg = containerSize;
   }

   public PlacementLambda2(int direction, FocusTargetEntry focusTarget, FocusTraversal traversal, Rect bounds) {
      super(1);
      this.kind = 3;
      this.firstArg = traversal;
      this.secondArg = bounds;
      this.intArg = direction;
      this.thirdArg = focusTarget;
   }

   @Override
   public final Object invoke(Object arg) {
      byte mode = this.kind;
      TextLayoutResult layoutResult;
      switch (mode) {
         case 0:
            androidx.compose.ui.layout.Placeable.PlacementScope host = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
            ArrayList rows = (ArrayList)this.firstArg;
            MeasureScope measureScope = (MeasureScope)this.thirdArg;
            ArrayList rowOffsets = (ArrayList)this.secondArg;
            int rowCount = rows.size();

            for(int row = 0; row < rowCount; ++row) {
               List items = (List)rows.get(row);
               int itemCount = items.size();
               int[] widths = new int[itemCount];

               int pos;
               for(pos = 0; pos < itemCount; ++pos) {
                  androidx.compose.ui.layout.Placeable item = (androidx.compose.ui.layout.Placeable)items.get(pos);
                  // every item except the last is followed by an 8dp gap
                  int spacing;
                  if (pos < items.size() - 1) {
                     spacing = Densities.roundToPx(measureScope, 8.0F);
                  } else {
                     spacing = 0;
                  }

                  // Each width includes its trailing gap, so the sum is the row span: items 20 and
                  // 30 px wide with an 8 px gap give 28 and 30, a span of 58.
                  widths[pos] = item.getWidth() + spacing;
               }

               int[] positions = new int[itemCount];

               for(pos = 0; pos < itemCount; ++pos) {
                  positions[pos] = 0;
               }

               if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                  pos = 0;

                  for(int i = 0; i < itemCount; ++i) {
                     pos += widths[i];
                  }

                  // items are packed against the end of the row
                  pos = this.intArg - pos;
                  int slot = 0;

                  for(int i = 0; i < itemCount; ++i) {
                     int width = widths[i];
                     positions[slot] = pos;
                     pos += width;
                     ++slot;
                  }
               } else {
                  int offset = 0;

                  // Right-to-left starts the last item at x 0 and moves earlier items rightward,
                  // so widths 28 and 30 give positions 30 and 0.
                  for(pos = itemCount - 1; -1 < pos; --pos) {
                     int width = widths[pos];
                     positions[pos] = offset;
                     offset += width;
                  }
               }

               pos = items.size();

               for(int i = 0; i < pos; ++i) {
                  PlacementHost.placeAt(host, (androidx.compose.ui.layout.Placeable)items.get(i), positions[i], ((Number)rowOffsets.get(row)).intValue());
               }
            }
            break;
         case 1:
            DerivedState derivedState = (DerivedState)this.firstArg;
            // arg is the object just read; a derived state that reads itself is reported through
            // Assertions.fail.
            if (arg != derivedState) {
               if (arg instanceof ValueHolder4) {
                  int generation = ((GenerationHolder)this.secondArg).value;
                  ZeroValue readLevels = (ZeroValue)this.thirdArg;
                  // A negative index means arg has no recorded level yet, so Integer.MAX_VALUE
                  // lets the min below take the new value.
                  int level = readLevels.findIndex(arg);
                  if (level >= 0) {
                     level = readLevels.values[level];
                  } else {
                     level = Integer.MAX_VALUE;
                  }

                  // Keeps the lowest level seen: with generation 5 and offset 2 the candidate is
                  // 3, which fills a missing entry but does not replace an existing 1.
                  readLevels.update(Math.min(generation - this.intArg, level), arg);
               }
               break;
            }

            Assertions.fail("A derived state calculation cannot read itself");
            return null;
         case 2:
            androidx.compose.ui.layout.Placeable.PlacementScope horizontalHost = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
            androidx.compose.ui.layout.Placeable horizontalBox = (androidx.compose.ui.layout.Placeable)this.secondArg;
            LayoutScope layoutScope = (MeasureScope)this.thirdArg;
            HorizontalOffsetHolder horizontalHolder = (HorizontalOffsetHolder)this.firstArg;
            int horizontalStart = horizontalHolder.startIndex;
            DragLayoutState horizontalState = horizontalHolder.dragState;
            TextMapping horizontalText = horizontalHolder.measurer;
            // The provider is invoked at each placement, so the latest mapper is used, and a null
            // mapper passes a null layout result on.
            ScrollOffsetMapper horizontalMapper = (ScrollOffsetMapper)horizontalHolder.provider.invoke();
            if (horizontalMapper != null) {
               layoutResult = horizontalMapper.viewport;
            } else {
               layoutResult = null;
            }

            Rect horizontalRect = BookCoverUi.computeEdgeOffset(layoutScope, horizontalStart, horizontalText, layoutResult, layoutScope.getLayoutDirection() == LayoutDirection.Rtl, horizontalBox.getWidth());
            horizontalState.updateOffset(Orientation.Horizontal, horizontalRect, this.intArg, horizontalBox.getWidth());
            // Negating the offset moves content left as it grows; an offset of 12.6 gives x = -13.
            PlacementHost.placeWithLayoutDirection(horizontalHost, horizontalBox, Math.round(-horizontalState.offset.getLength()), 0);
            break;
         case 3:
            ItemFilter filter = (ItemFilter)arg;
            boolean matched = UiHelpers.searchFocusableChildren(this.intArg, (FocusTargetEntry)this.thirdArg, (FocusTraversal)this.firstArg, (Rect)this.secondArg);
            Boolean result = matched;
            // A miss becomes null only once the filter is exhausted; otherwise false is returned.
            if (!matched && filter.isExhausted()) {
               result = null;
            }
            return result;
         default:
            androidx.compose.ui.layout.Placeable.PlacementScope verticalHost = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
            androidx.compose.ui.layout.Placeable verticalBox = (androidx.compose.ui.layout.Placeable)this.secondArg;
            MeasureScope verticalScope = (MeasureScope)this.thirdArg;
            VerticalOffsetHolder verticalHolder = (VerticalOffsetHolder)this.firstArg;
            int verticalStart = verticalHolder.startIndex;
            DragLayoutState verticalState = verticalHolder.dragState;
            TextMapping verticalText = verticalHolder.measurer;
            ScrollOffsetMapper verticalMapper = (ScrollOffsetMapper)verticalHolder.provider.invoke();
            if (verticalMapper != null) {
               layoutResult = verticalMapper.viewport;
            } else {
               layoutResult = null;
            }

            // Right-to-left is always false here, and the box height, not its width, goes to
            // updateOffset.
            Rect verticalRect = BookCoverUi.computeEdgeOffset(verticalScope, verticalStart, verticalText, layoutResult, false, verticalBox.getWidth());
            verticalState.updateOffset(Orientation.Vertical, verticalRect, this.intArg, verticalBox.getHeight());
            PlacementHost.placeWithLayoutDirection(verticalHost, verticalBox, 0, Math.round(-verticalState.offset.getLength()));
      }

      return Unit.INSTANCE;
   }
}
