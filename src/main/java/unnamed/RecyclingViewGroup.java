/*
 * A zero-size view group that hands out PooledItemView children keyed by ItemKey2 and performs no
 * layout. obtainView keeps a two-way key/view mapping in viewCache. A view comes, in order, from
 * the existing mapping, the recycled list, a newly added child, or the child at the rotating
 * nextIndex slot, which is taken away from its old key. The group grows to POOL_SIZE children and
 * then cycles through them.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.brabenia.reader.trial.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RecyclingViewGroup extends ViewGroup {
    public final byte POOL_SIZE;
    public final ArrayList activeViews;
    public final ArrayList recycledViews;
    public final PointerInputEvent viewCache;
    public int nextIndex;

    public RecyclingViewGroup(Context context) {
        super(context);
        this.POOL_SIZE = (byte) 5;
        this.activeViews = new ArrayList();
        this.recycledViews = new ArrayList();
        this.viewCache = new PointerInputEvent((byte) 20);
        setClipChildren(false);
        PooledItemView pooledItemView = new PooledItemView(context);
        addView(pooledItemView);
        this.activeViews.add(pooledItemView);
        this.recycledViews.add(pooledItemView);
        this.nextIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    public final PooledItemView obtainView(ItemKey2 itemKey2) {
        PooledItemView pooledItemView;
        PointerInputEvent pointerInputEvent = this.viewCache;
        LinkedHashMap keyToView = (LinkedHashMap) pointerInputEvent.keyToView;
        LinkedHashMap viewToKey = (LinkedHashMap) pointerInputEvent.viewToKey;
        PooledItemView pooledItemView2 = (PooledItemView) keyToView.get(itemKey2);
        // A key that already has a view gets that view back unchanged and does not advance
        // nextIndex.
        if (pooledItemView2 != null) {
            pooledItemView = pooledItemView2;
        } else {
            ArrayList arrayList = this.recycledViews;
            arrayList.getClass();
            pooledItemView = (PooledItemView) (arrayList.isEmpty() ? null : arrayList.remove(0));
            if (pooledItemView == null) {
                if (this.nextIndex > CollectionUtils.getLastIndex(this.activeViews)) {
                    pooledItemView = new PooledItemView(getContext());
                    addView(pooledItemView);
                    this.activeViews.add(pooledItemView);
                } else {
                    // Reuse the view at the current slot and detach it from its previous key
                    pooledItemView = (PooledItemView) this.activeViews.get(this.nextIndex);
                    // Both maps are cleared for the old key so keyToView and viewToKey stay exact
                    // inverses. release and reset run only when the view had a key.
                    ItemKey2 previous = (ItemKey2) viewToKey.get(pooledItemView);
                    if (previous != null) {
                        previous.release();
                        PooledItemView view = (PooledItemView) keyToView.get(previous);
                        if (view != null) {
                            viewToKey.remove(view);
                        }
                        keyToView.remove(previous);
                        pooledItemView.reset();
                    }
                }
                int index = this.nextIndex;
                // With POOL_SIZE at 5 and nextIndex starting at 1, slots run 1, 2, 3, 4, 0, 1, and
                // so on. A child is added only while the slot is past the last index, so once five
                // children exist, each new key takes one of them in turn.
                if (index < POOL_SIZE - 1) {
                    this.nextIndex = index + 1;
                } else {
                    this.nextIndex = 0;
                }
            }
            keyToView.put(itemKey2, pooledItemView);
            viewToKey.put(pooledItemView, itemKey2);
        }
        return pooledItemView;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // ignored
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Left empty so layout requests from the pooled children stop here and do not travel up to the
     * parents.
     */
    @Override
    public final void requestLayout() {
        // ignored
    }
}
