/*
 * Shows a menu's submenus as list dialogs. Opening a submenu builds an alert dialog whose list is
 * backed by a fresh OverflowMenuPresenter registered on that submenu. Item clicks go back through
 * the menu's performItemAction, and this presenter's callback hears when a submenu opens and when
 * menus close.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class OverflowMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;

    public MenuBuilder menu;
    public ExpandedMenuView menuView;
    public MenuItemAdapter adapter;
    public MenuCallback callback;

    public OverflowMenuPresenter(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.inflater = LayoutInflater.from(contextWrapper);
    }

    @Override
    public final void onSubMenuSelected(MenuCallback callback) {
        throw null;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean onSubMenuOpened(SubMenuBuilder menu) {
        // A submenu with no visible items is not shown, and false reports that it was not opened.
        if (!menu.hasVisibleItems()) {
            return false;
        }

        MenuDialogListener listener = new MenuDialogListener();
        listener.menu = menu;

        AlertDialogBuilder builder = new AlertDialogBuilder(menu.context);
        AlertParams params = (AlertParams) builder.params;
        // The nested presenter uses the dialog's context and has the listener as its callback, so
        // closes inside the dialog reach the listener rather than this presenter's callback.
        OverflowMenuPresenter presenter = new OverflowMenuPresenter(params.context);
        listener.adapter = presenter;
        presenter.callback = listener;

        // Register the presenter with the submenu
        menu.addMenuPresenter(presenter, menu.context);

        // The adapter is created lazily and stored on the nested presenter, whose updateMenuView
        // and onItemClick use it.
        MenuItemAdapter menuItemAdapter = listener.adapter.adapter;
        if (menuItemAdapter == null) {
            menuItemAdapter = new MenuItemAdapter(listener.adapter);
            listener.adapter.adapter = menuItemAdapter;
        }

        params.adapter = menuItemAdapter;
        params.onClickListener = listener;

        final View headerView = menu.headerView;
        // A header view takes precedence; the x and y offsets are copied only when the submenu has
        // no header.
        if (headerView != null) {
            params.view = headerView;
        } else {
            params.xOffset = menu.xOffset;
            params.yOffset = menu.yOffset;
        }

        params.onDismissListener = listener;
        listener.dialog = builder.create();
        listener.dialog.setOnDismissListener(listener);

        WindowManager.LayoutParams lp = listener.dialog.getWindow().getAttributes();
        // The window type and FLAG_ALT_FOCUSABLE_IM are set on the window attributes before
        // show().
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        listener.dialog.show();

        if (callback != null) {
            callback.onOpenSubMenu(menu);
        }
        return true;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        // The context is replaced only when one is already set, and the inflater is built only if
        // it is missing.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }
        }
        this.menu = menu;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes the adapter, so the adapter must exist by the time the list can be
        // clicked.
        menu.performItemAction(adapter.getItem(position), this, 0);
    }
}
