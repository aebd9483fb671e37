/*
 * Android drag listener that routes each DragEvent action into a tree of DragNode objects rooted
 * at root. On drag start it visits the tree with a DropHandler that shares a Flag, then tells
 * every node in children that the drag started. On drag end it visits the tree with a TreeChildren
 * handler. Location, enter, exit and drop events go straight to root. Only the start and drop
 * cases can return true to the framework.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener$modifier$1;

public final class DragAndDropListener implements View.OnDragListener, DragTarget {
    public final DragNode root = new DragNode();
    public final ArraySet children = new ArraySet(0);
    public final DragAndDropModifierOnDragListener$modifier$1 modifierListener = new DragAndDropModifierOnDragListener$modifier$1(this);

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Each event is wrapped once, and that same wrapper goes to every handler for this action.
        DragEventData layoutCoordinates = new DragEventData(event, (byte) 28);

        switch (event.getAction()) {
            case 1: // DragEvent.ACTION_DRAG_STARTED
                Flag flag = new Flag();
                DropHandler dropHandler = new DropHandler(layoutCoordinates, root, flag);

                // The root is visited first, and its subtree is walked only when the root answers
                // ContinueTraversal.
                if (dropHandler.invoke(root) == TraversalAction.ContinueTraversal) {
                    SrModelUtils.visitSubtreeIf(root, dropHandler);
                }

                // The flag is read only after the traversal, so any change the handler made to it
                // during the walk is included.
                boolean acceptedDrag = flag.value;
                ArraySetIterator iterator = new ArraySetIterator(children);
                while (iterator.hasNext()) {
                    ((DragNode) iterator.next()).notifyDragStarted(layoutCoordinates);
                }
                // Returning true for ACTION_DRAG_STARTED tells Android this view wants the rest of
                // the drag's events.
                return acceptedDrag;
            case 2: // DragEvent.ACTION_DRAG_LOCATION
                root.onDragMoved(layoutCoordinates);
                break;
            case 3: // DragEvent.ACTION_DROP
                // The drop result goes back to Android as the answer to whether the drop was
                // consumed.
                return root.onDrop(layoutCoordinates);
            case 4: // DragEvent.ACTION_DRAG_ENDED
                TreeChildren endHandler = new TreeChildren(1, (byte) 19);
                if (endHandler.invoke(root) == TraversalAction.ContinueTraversal) {
                    SrModelUtils.visitSubtreeIf(root, endHandler);
                    // Drag end returns false whether or not the subtree was walked.
                    return false;
                }
                break;
            case 5: // DragEvent.ACTION_DRAG_ENTERED
                root.onDragEntered(layoutCoordinates);
                break;
            case 6: // DragEvent.ACTION_DRAG_EXITED
                root.onDragExited(layoutCoordinates);
                break;
        }

        // Location, enter, exit and any unlisted action return false.
        return false;
    }
}
