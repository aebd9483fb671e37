/*
 * Feeds a MenuBuilder's items to a list view: all visible items when includeHidden is set,
 * otherwise only the non-action items. The currently expanded item is left out of the list, so
 * getCount drops one and getItem shifts positions at or after it by one. expandedIndex is computed
 * at construction and again on each notifyDataSetChanged, which is what keeps the position mapping
 * in step with the menu.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    /**
     * -1 means no item is expanded, or the expanded item is not in the listed items.
     */
    public int expandedIndex = -1;
    public boolean forceShowIcon;
    public final int itemLayout;

    public MenuAdapter(MenuBuilder menuBuilder, LayoutInflater inflater2, boolean z, int i) {
        this.includeHidden = z;
        this.inflater = inflater2;
        this.menu = menuBuilder;
        this.itemLayout = i;
        syncExpandedIndex();
    }

    public final void syncExpandedIndex() {
        MenuBuilder menuBuilder = this.menu;
        ItemData itemData = menuBuilder.expandedItem;
        if (itemData != null) {
            // visibleItems is read as a field, so it is refreshed first.
            menuBuilder.updateVisibleItems();
            ArrayList<ItemData> arrayList =
                    this.includeHidden ? menuBuilder.visibleItems : menuBuilder.getNonActionItems();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Compared by identity, so only the same ItemData object counts as expanded.
                if (arrayList.get(i) == itemData) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public ItemData getItem(int i) {
        ArrayList<ItemData> l;
        if (this.includeHidden) {
            MenuBuilder menuBuilder = this.menu;
            menuBuilder.updateVisibleItems();
            l = menuBuilder.visibleItems;
        } else {
            l = this.menu.getNonActionItems();
        }
        int i2 = this.expandedIndex;
        // Example: with expandedIndex 2, positions 0 and 1 map straight through and position 2
        // returns list item 3, skipping the expanded one.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return l.get(i);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        ArrayList<ItemData> l;
        if (this.includeHidden) {
            MenuBuilder menuBuilder = this.menu;
            menuBuilder.updateVisibleItems();
            l = menuBuilder.visibleItems;
        } else {
            l = this.menu.getNonActionItems();
        }
        if (this.expandedIndex < 0) {
            return l.size();
        }
        return l.size() - 1;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled views are reused as they are; the inflated layout must be a
            // ListMenuItemView that also implements ItemDataHolder, since both casts below assume
            // it.
            view = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        int i2 = getItem(i).groupId;
        int i3 = i - 1;
        boolean z = false;
        // Row 0 compares with its own group, so it never gets a divider; other rows get one when
        // the group id changes from the row above.
        int i4 = i3 >= 0 ? getItem(i3).groupId : i2;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        if (this.menu.isGroupDividerEnabled() && i2 != i4) {
            z = true;
        }
        listMenuItemView.setGroupDividerEnabled(z);
        ItemDataHolder itemDataHolder = (ItemDataHolder) view;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemDataHolder.setItemData(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        syncExpandedIndex();
        super.notifyDataSetChanged();
    }
}
