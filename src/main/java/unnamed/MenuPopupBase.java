/*
 * Base for popup menus that act as menu view, presenter and item-click listener at once.
 * Subclasses supply the anchor, offsets, gravity, dismissal listener, icon and overlap settings.
 * This class measures the width of adapter content and sends list clicks back to the owning menu.
 * Item action views are never expanded or collapsed here, and initialization for a menu does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements MenuView, MenuPresenter, AdapterView.OnItemClickListener {

    public void onMenuInit(MenuBuilder builder) {}

    public abstract void setAnchorView(View anchor);

    public abstract void setVerticalOffset(int y);

    public abstract void setHorizontalOffset(int x);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setOverlapAnchor(boolean overlap);

    public Rect backgroundPadding;


    /**
     * Returns the measured width of the widest item, capped at maxWidth, or 0 for an empty
     * adapter.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        int width = 0;
        View itemView = null;
        int itemType = 0;

        // An unspecified spec lets each item report its natural size; the same spec is used for
        // both width and height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();

        FrameLayout itemParent = null;
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A recycled view is reused only between items of the same view type. When the type
            // changes it is dropped, so the adapter builds a fresh view.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // A single FrameLayout is created lazily and shared, so getView always has a parent to
            // build layout params against.
            if (itemParent == null) {
                itemParent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, itemParent);
            itemView.measure(widthMeasureSpec, widthMeasureSpec);

            int itemWidth = itemView.getMeasuredWidth();
            // Returns early once an item reaches the cap, since no wider result is possible.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            if (itemWidth > width) {
                width = itemWidth;
            }
        }

        return width;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        // Don't need to do anything.
    }

    @Override
    public final boolean expandItemActionView(ItemData item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(ItemData item) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapter menuAdapter;
        // When the list has header or footer views its adapter is wrapped, so the MenuAdapter is
        // taken from inside the wrapper. position still indexes the outer adapter.
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
            menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) adapter;
        }
        MenuItem item = (MenuItem) adapter.getItem(position);
        // Submenu popups pass flag 4 to performItemAction; every other popup passes 0.
        menuAdapter.menu.performItemAction(item, this, !(this instanceof SubMenuPopup) ? 0 : 4);
    }

}
