/*
 * Animates item changes for PageViewHolder views using translation and alpha. animateMove and
 * animateChange offset a view back to where it was drawn before layout and queue a MoveInfo or
 * ChangeInfo in the pending lists. Batched work lives in the lists of lists, and holders with live
 * animations sit in the four running lists. endAnimation settles one holder and endAnimations
 * settles everything: each snaps views to zero translation, restores alpha where shown, reports
 * the finish through dispatchAnimationFinished and drops the records. isRunning stays true while
 * any list holds an entry.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class TranslationItemAnimator extends ItemAnimatorBase {
    /**
     * Shared by all instances and filled lazily from a fresh ValueAnimator's default interpolator
     * on the first prepareForAnimation call.
     */
    public static TimeInterpolator defaultInterpolator;
    /**
     * Pending lists hold records queued by the animate calls; isRunning counts them as active
     * work.
     */
    public ArrayList<PageViewHolder> pendingRemovals = new ArrayList<PageViewHolder>();
    public ArrayList<MoveInfo> pendingMoves = new ArrayList<MoveInfo>();
    public ArrayList<PageViewHolder> pendingAdditions = new ArrayList<PageViewHolder>();
    public ArrayList<ChangeInfo> pendingChanges = new ArrayList<ChangeInfo>();
    /**
     * Holders whose animations are in progress; endAnimation drops a holder from all four lists,
     * and endAnimations cancels their view animators.
     */
    public ArrayList<PageViewHolder> removeAnimations = new ArrayList<PageViewHolder>();
    public ArrayList<PageViewHolder> moveAnimations = new ArrayList<PageViewHolder>();
    public ArrayList<PageViewHolder> addAnimations = new ArrayList<PageViewHolder>();
    public ArrayList<PageViewHolder> changeAnimations = new ArrayList<PageViewHolder>();
    /**
     * Batches of queued work; when endAnimation empties an inner list, that list is removed from
     * its outer list.
     */
    public ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<ArrayList<MoveInfo>>();
    public ArrayList<ArrayList<PageViewHolder>> additionsList = new ArrayList<ArrayList<PageViewHolder>>();
    public ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<ArrayList<ChangeInfo>>();
    public boolean dispatching;

    @Override
    public final boolean animateChange(PageViewHolder oldHolder, PageViewHolder newHolder, ViewBounds preInfo, ViewBounds postInfo) {
        // The start point always comes from preInfo; the target is postInfo unless the new holder
        // is ignored, in which case start and target coincide.
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int toLeft;
        int toTop;
        if (newHolder.isIgnored()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }
        // The same holder on both sides means the item only moved, so it becomes a plain move.
        // Example: preInfo (0, 100) and postInfo (0, 160) queue a move of 60 downward.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // The old view's translation and alpha are read before prepareForAnimation because its
        // endAnimation call resets them to 0 and 1 when the holder had queued work; writing them
        // back lets the old view leave from where it was visible.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        prepareForAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        prepareForAnimation(newHolder);
        // Places the new view where the old one appears. Example: fromLeft 0, toLeft 50 and an old
        // translationX of 10 give -(50 - 0 - 10) = -40, so the new view laid out at 50 is drawn at
        // 10, the old view's spot.
        newHolder.itemView.setTranslationX(-((int) ((toLeft - fromLeft) - translationX)));
        newHolder.itemView.setTranslationY(-((int) ((toTop - fromTop) - translationY)));
        // The new view starts fully transparent so the two views can cross-fade.
        newHolder.itemView.setAlpha(0.0f);
        ArrayList<ChangeInfo> changes = this.pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromLeft = fromLeft;
        changeInfo.fromTop = fromTop;
        changeInfo.toLeft = toLeft;
        changeInfo.toTop = toTop;
        // The change is only queued here; returning true reports that an animation is pending.
        changes.add(changeInfo);
        return true;
    }

    @Override
    public final void endAnimation(PageViewHolder viewHolder) {
        ArrayList<ChangeInfo> pendingChanges = this.pendingChanges;
        ArrayList<ArrayList<ChangeInfo>> changesList = this.changesList;
        ArrayList<ArrayList<PageViewHolder>> additionsList = this.additionsList;
        ArrayList<ArrayList<MoveInfo>> movesList = this.movesList;
        PageViewHolder pageViewHolder = viewHolder;
        View view = pageViewHolder.itemView;
        // Stops a running view animation first so it cannot overwrite the values reset below.
        view.animate().cancel();
        int size = this.pendingMoves.size();
        // Walks pendingMoves from the end so that removing by index does not shift entries not yet
        // visited; every record for this holder is removed, each with its own finish dispatch.
        while (true) {
            size--;
            if (size < 0) {
                break;
            }
            if (this.pendingMoves.get(size).holder == viewHolder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(pageViewHolder);
                this.pendingMoves.remove(size);
            }
        }
        // Change records for the holder are cleared, and a record is dropped once both of its
        // holders are gone.
        removeFromChangeList(pendingChanges, viewHolder);
        // A removed or added view is restored to full alpha before its finish is reported.
        if (this.pendingRemovals.remove(viewHolder)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(pageViewHolder);
        }
        if (this.pendingAdditions.remove(viewHolder)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(pageViewHolder);
        }
        // Change batches follow the same rule, and an emptied batch is dropped so that isRunning
        // can turn false.
        for (int size2 = changesList.size() - 1; size2 >= 0; size2--) {
            ArrayList<ChangeInfo> pendingChanges2 = changesList.get(size2);
            removeFromChangeList(pendingChanges2, viewHolder);
            if (pendingChanges2.isEmpty()) {
                changesList.remove(size2);
            }
        }
        for (int size3 = movesList.size() - 1; size3 >= 0; size3--) {
            ArrayList<MoveInfo> pendingMoves = movesList.get(size3);
            int size4 = pendingMoves.size() - 1;
            while (true) {
                int i = size4;
                if (i < 0) {
                    break;
                }
                // In each move batch only the last matching record is removed before the break, so
                // at most one per batch.
                if (pendingMoves.get(i).holder == viewHolder) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    dispatchAnimationFinished(pageViewHolder);
                    pendingMoves.remove(i);
                    if (pendingMoves.isEmpty()) {
                        movesList.remove(size3);
                    }
                    break;
                } else {
                    size4 = i - 1;
                }
            }
        }
        for (int size5 = additionsList.size() - 1; size5 >= 0; size5--) {
            ArrayList<PageViewHolder> pendingRemovals = additionsList.get(size5);
            if (pendingRemovals.remove(viewHolder)) {
                view.setAlpha(1.0f);
                dispatchAnimationFinished(pageViewHolder);
                if (pendingRemovals.isEmpty()) {
                    additionsList.remove(size5);
                }
            }
        }
        // The running lists are only pruned here, because the view animator was already cancelled
        // at the start of this method.
        this.moveAnimations.remove(viewHolder);
        this.addAnimations.remove(viewHolder);
        this.changeAnimations.remove(viewHolder);
        this.removeAnimations.remove(viewHolder);
        // Notifies only if this call left every list empty.
        dispatchFinishedWhenDone();
    }

    @Override
    public final void endAnimations() {
        ArrayList<ChangeInfo> pendingChanges = this.pendingChanges;
        ArrayList<ArrayList<ChangeInfo>> changesList = this.changesList;
        ArrayList<ArrayList<PageViewHolder>> additionsList = this.additionsList;
        ArrayList<ArrayList<MoveInfo>> movesList = this.movesList;
        ArrayList<PageViewHolder> moveAnimations = this.moveAnimations;
        ArrayList<PageViewHolder> addAnimations = this.addAnimations;
        ArrayList<PageViewHolder> changeAnimations = this.changeAnimations;
        ArrayList<PageViewHolder> removeAnimations = this.removeAnimations;
        // Pending moves are snapped back to their layout position and reported finished.
        for (int size = this.pendingMoves.size() - 1; size >= 0; size--) {
            MoveInfo pendingMove = this.pendingMoves.get(size);
            View view = pendingMove.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchAnimationFinished(pendingMove.holder);
            this.pendingMoves.remove(size);
        }
        for (int size2 = this.pendingRemovals.size() - 1; size2 >= 0; size2--) {
            PageViewHolder pendingRemoval = this.pendingRemovals.get(size2);
            dispatchAnimationFinished(pendingRemoval);
            this.pendingRemovals.remove(size2);
        }
        for (int size3 = this.pendingAdditions.size() - 1; size3 >= 0; size3--) {
            PageViewHolder pendingAddition = this.pendingAdditions.get(size3);
            pendingAddition.itemView.setAlpha(1.0f);
            dispatchAnimationFinished(pendingAddition);
            this.pendingAdditions.remove(size3);
        }
        // clearChangeFor only nulls the holder fields, so the records themselves are dropped by
        // the clear that follows.
        for (int size4 = pendingChanges.size() - 1; size4 >= 0; size4--) {
            ChangeInfo changeInfo = pendingChanges.get(size4);
            if (changeInfo.oldHolder != null) {
                clearChangeFor(changeInfo, changeInfo.oldHolder);
            }
            if (changeInfo.newHolder != null) {
                clearChangeFor(changeInfo, changeInfo.newHolder);
            }
        }
        pendingChanges.clear();
        // The pending lists are empty by now, so this branch runs only for batched or running
        // work.
        if (isRunning()) {
            for (int size5 = movesList.size() - 1; size5 >= 0; size5--) {
                ArrayList<MoveInfo> moveInfos = movesList.get(size5);
                for (int size6 = moveInfos.size() - 1; size6 >= 0; size6--) {
                    MoveInfo moveInfo = moveInfos.get(size6);
                    View view3 = moveInfo.holder.itemView;
                    view3.setTranslationY(0.0f);
                    view3.setTranslationX(0.0f);
                    dispatchAnimationFinished(moveInfo.holder);
                    moveInfos.remove(size6);
                    if (moveInfos.isEmpty()) {
                        // An emptied batch is removed by identity; the backwards outer loop keeps
                        // the indices of unvisited batches valid.
                        movesList.remove(moveInfos);
                    }
                }
            }
            for (int size7 = additionsList.size() - 1; size7 >= 0; size7--) {
                ArrayList<PageViewHolder> pendingRemovals = (ArrayList<PageViewHolder>) additionsList.get(size7);
                for (int size8 = pendingRemovals.size() - 1; size8 >= 0; size8--) {
                    PageViewHolder pendingRemoval3 = (PageViewHolder) pendingRemovals.get(size8);
                    pendingRemoval3.itemView.setAlpha(1.0f);
                    dispatchAnimationFinished(pendingRemoval3);
                    pendingRemovals.remove(size8);
                    if (pendingRemovals.isEmpty()) {
                        additionsList.remove(pendingRemovals);
                    }
                }
            }
            for (int size9 = changesList.size() - 1; size9 >= 0; size9--) {
                ArrayList<ChangeInfo> pendingChanges2 = changesList.get(size9);
                for (int size10 = pendingChanges2.size() - 1; size10 >= 0; size10--) {
                    ChangeInfo changeInfo2 = pendingChanges2.get(size10);
                    if (changeInfo2.oldHolder != null) {
                        clearChangeFor(changeInfo2, changeInfo2.oldHolder);
                    }
                    if (changeInfo2.newHolder != null) {
                        clearChangeFor(changeInfo2, changeInfo2.newHolder);
                    }
                    if (pendingChanges2.isEmpty()) {
                        changesList.remove(pendingChanges2);
                    }
                }
            }
            // View animators of holders still listed as running are cancelled, and the holders
            // stay in those lists.
            cancelAnimations(removeAnimations);
            cancelAnimations(moveAnimations);
            cancelAnimations(addAnimations);
            cancelAnimations(changeAnimations);
            if (this.listeners.size() > 0) {
                this.listeners.get(0).getClass();
                Assertions.fail();
            } else {
                this.listeners.clear();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        // True while any of the eleven lists holds an entry; the dispatching flag plays no part.
        return !this.pendingRemovals.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingAdditions.isEmpty() || !this.removeAnimations.isEmpty() || !this.moveAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty() || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    public final void prepareForAnimation(PageViewHolder viewHolder) {
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        // The interpolator is set before endAnimation, which settles any earlier queued work for
        // the holder so that new offsets start from a clean state.
        viewHolder.itemView.animate().setInterpolator(defaultInterpolator);
        endAnimation(viewHolder);
    }

    public final boolean animateMove(PageViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The start point is where the view is drawn now: its layout position plus its current
        // translation, read before prepareForAnimation may reset it. Example: fromX 100 with
        // translationX -20 starts at 80, and toX 120 then gives a delta of 40 and a translationX
        // of -40.
        int i = fromX + ((int) view.getTranslationX());
        int i2 = fromY + ((int) holder.itemView.getTranslationY());
        prepareForAnimation(holder);
        int i3 = toX - i;
        int i4 = toY - i2;
        // With no distance to cover, the holder is reported finished at once, nothing is queued
        // and false is returned.
        if (i3 == 0 && i4 == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        // Each axis is offset only when it moves; an axis with no movement keeps the translation
        // left by prepareForAnimation.
        if (i3 != 0) {
            view.setTranslationX(-i3);
        }
        if (i4 != 0) {
            view.setTranslationY(-i4);
        }
        ArrayList<MoveInfo> pendingMoves = this.pendingMoves;
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = holder;
        moveInfo.fromLeft = i;
        moveInfo.fromTop = i2;
        moveInfo.toLeft = toX;
        moveInfo.toTop = toY;
        pendingMoves.add(moveInfo);
        return true;
    }

    public final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            if (this.listeners.size() > 0) {
                this.listeners.get(0).getClass();
                Assertions.fail();
            } else {
                this.listeners.clear();
            }
        }
    }

    public final void removeFromChangeList(ArrayList<ChangeInfo> list, PageViewHolder item) {
        // Walks backwards, and a record leaves the list only when neither holder remains.
        for (int i = list.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = list.get(i);
            if (clearChangeFor(changeInfo, item) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }
    }

    public static void cancelAnimations(ArrayList<PageViewHolder> holders) {
        for (int size = holders.size() - 1; size >= 0; size--) {
            // Cancels view animators only and leaves the list unchanged.
            holders.get(size).itemView.animate().cancel();
        }
    }

    public final boolean clearChangeFor(ChangeInfo changeInfo, PageViewHolder item) {
        // The new holder is checked first, so a record holding the item in both slots loses only
        // newHolder on this call.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != item) {
            // Returns false with no view change when the item is in neither slot.
            return false;
        } else {
            changeInfo.oldHolder = null;
        }
        // The view is reset to full alpha and zero translation before the finish is reported.
        View view = item.itemView;
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        dispatchAnimationFinished(item);
        return true;
    }
}
