/*
 * Runs a menu shown inside an alert dialog. A completed Menu or Back key press closes both the
 * menu and the dialog, and other keys go to the menu's shortcuts. List clicks map to menu items,
 * and dismissal is reported to the presenter. onKey, onClick and onDismiss all dereference the
 * menu, dialog and adapter fields, so they must be set before the dialog delivers callbacks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback {
    public MenuBuilder menu;
    public AlertDialog dialog;
    public OverflowMenuPresenter adapter;
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final MenuBuilder menu = this.menu;
        // 82 and 4 are KeyEvent.KEYCODE_MENU and KEYCODE_BACK.
        if (keyCode == 82 || keyCode == 4) {
            // On the first ACTION_DOWN (action 0, repeat count 0), the key is tracked through the
            // decor view's dispatcher state so its release can be matched later. Repeated downs
            // fall through to shortcut handling.
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                final Window win = this.dialog.getWindow();
                if (win != null) {
                    final View decor = win.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                final Window win = this.dialog.getWindow();
                if (win != null) {
                    final View decor = win.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Reached by any key not consumed above, including cases where the window, decor view or
        // dispatcher state is missing.
        return menu.performShortcut(keyCode, event, 0);
    }
    @Override
    public final boolean canDismiss(MenuBuilder menu) {
        return false;
    }
    @Override
    public final void dismiss(MenuBuilder subMenu, boolean toClose) {
        // Dismisses the dialog when everything is closing or when the root menu itself closes, so
        // a submenu closing alone leaves the dialog open.
        if (toClose || subMenu == this.menu) {
            AlertDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MenuBuilder menu = this.menu;
        OverflowMenuPresenter presenter = this.adapter;
        // The presenter's item adapter is created lazily on the first click and stored back, so
        // later clicks reuse it; which is the clicked list position.
        MenuItemAdapter au = presenter.adapter;
        if (au == null) {
            au = new MenuItemAdapter(presenter);
            presenter.adapter = au;
        }
        menu.performItemAction(au.getItem(which), null, 0);
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including one triggered through dismiss above, and reports the
        // menu closed with true.
        this.adapter.onCloseMenu(this.menu, true);
    }
}
