/*
 * Adapts a layout node to measure and layout calls. The four intrinsic size queries read the node
 * of the config's current event and pass its coordinates and child measurables to the matching
 * Measurer method. layoutAt marks the queued children and commits the config policy's result.
 * findIndex forces a layout pass before looking up a line in the state's layoutBlocks, then caches
 * the answer.
 */
package unnamed;

public final class LayoutNodeImpl extends BaseLayoutNode {
   @Override
   public final int findIndex(ActionHolder line) {
      LayoutState state = coordinates.config.root.state;
      LayoutBlocks blocks = state.blocks;
      if (!state.detached) {
         ParentLayoutState parentState = state.parentState;
         if (parentState.phase == 2) {
            blocks.usedDuringMeasure = true;
            if (blocks.dirty) {
               parentState.measurePending = true;
               parentState.layoutPending = true;
            }
         } else {
            blocks.usedDuringLayout = true;
         }
      }

      LayoutInfo info = state.getOwner().layoutInfo;
      if (info != null) {
         info.measuring = true;
      }
      state.performLayout();
      LayoutInfo infoAfterLayout = state.getOwner().layoutInfo;
      if (infoAfterLayout != null) {
         infoAfterLayout.measuring = false;
      }

      Integer value = (Integer) blocks.layoutBlocks.get(line);
      int index;
      if (value != null) {
         index = value;
      } else {
         index = Integer.MIN_VALUE;
      }
      Integer boxed = index;
      cache.put(line, boxed);
      return index;
   }

   @Override
   public final void onLayoutComplete() {
      LayoutState state = coordinates.config.root.state;
      state.completeLayout();
   }

   @Override
   public final int getMinIntrinsicWidth(int height) {
      MeasureScope scope = coordinates.config.currentEvent();
      Measurer measurer = scope.getMeasurer();
      ConfigType node = (ConfigType) scope.node;
      return measurer.minWidth((Coordinates) node.context.coordinates, node.childMeasurables(), height);
   }

   @Override
   public final int getMaxIntrinsicWidth(int height) {
      MeasureScope scope = coordinates.config.currentEvent();
      Measurer measurer = scope.getMeasurer();
      ConfigType node = (ConfigType) scope.node;
      return measurer.maxWidth((Coordinates) node.context.coordinates, node.childMeasurables(), height);
   }

   @Override
   public final int getMinIntrinsicHeight(int width) {
      MeasureScope scope = coordinates.config.currentEvent();
      Measurer measurer = scope.getMeasurer();
      ConfigType node = (ConfigType) scope.node;
      return measurer.minHeight((Coordinates) node.context.coordinates, node.childMeasurables(), width);
   }

   @Override
   public final int getMaxIntrinsicHeight(int width) {
      MeasureScope scope = coordinates.config.currentEvent();
      Measurer measurer = scope.getMeasurer();
      ConfigType node = (ConfigType) scope.node;
      return measurer.maxHeight((Coordinates) node.context.coordinates, node.childMeasurables(), width);
   }

   @Override
   public final AlignedBox layoutAt(long constraints) {
      setAlignment(constraints);
      Coordinates coordinates = this.coordinates;
      NodeVector children = coordinates.config.getQueue();
      int size = children.size;
      if (size > 0) {
         Object[] content = children.content;
         int index = 0;
         do {
            LayoutState state = ((ConfigType) content[index]).root.state;
            state.mode = 3;
         } while (++index < size);
      }
      ConfigType config = coordinates.config;
      commit(config.policy.apply(this, config.childMeasurables(), constraints));
      return this;
   }

   public LayoutNodeImpl(Coordinates coordinates) {
      super(coordinates);
   }
}
