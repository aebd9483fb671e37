/*
 * List adapter that shows a presenter's menu items with the expanded item hidden. excludedIndex
 * caches that item's position and is recomputed in the constructor and in notifyDataSetChanged.
 * getCount and getItem both read it, so the hidden slot drops out of the count and later positions
 * shift up by one. Recycled views are reused; otherwise a view is inflated from the presenter's
 * inflater.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brabenia.reader.trial.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    // Position of the expanded item, which the adapter skips, or -1
    public int excludedIndex = -1;
    public final OverflowMenuPresenter presenter;

    public MenuItemAdapter(OverflowMenuPresenter presenter) {
        this.presenter = presenter;
        refreshExcludedIndex();
    }

    /**
     * Finds the expanded item by reference equality in the menu's item list; if none is expanded
     * or it is not in the list, excludedIndex becomes -1 and nothing is hidden.
     */
    public final void refreshExcludedIndex() {
        wq2 menuBuilder = this.presenter.menu;
        br2 expandedItem = menuBuilder.expandedItem;
        if (expandedItem != null) {
            menuBuilder.ensureItems();
            ArrayList arrayList = menuBuilder.items;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((br2) arrayList.get(i)) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        this.excludedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Ids are plain positions, so an item's id changes whenever the excluded index moves.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup parent) {
        OverflowMenuPresenter overflowMenuPresenter = this.presenter;
        // The recycled view or the inflated layout root is cast to MenuItemView below, so that
        // layout's root must be a MenuItemView.
        if (view == null) {
            view = overflowMenuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        ((MenuItemView) view).setItemData(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Refreshing before notifying means observers that then query count and items already skip
        // the newly expanded item.
        refreshExcludedIndex();
        super.notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        wq2 menuBuilder = this.presenter.menu;
        menuBuilder.ensureItems();
        int size = menuBuilder.items.size();
        if (this.excludedIndex < 0) {
            return size;
        }
        // Example: 5 items with index 2 excluded gives a count of 4.
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final br2 getItem(int i) {
        wq2 menuBuilder = this.presenter.menu;
        menuBuilder.ensureItems();
        ArrayList arrayList = menuBuilder.items;
        int excluded = this.excludedIndex;
        // With index 2 excluded, position 1 reads item 1 and positions 2 and 3 read items 3 and 4.
        if (excluded >= 0 && i >= excluded) {
            i++;
        }
        return (br2) arrayList.get(i);
    }
}
