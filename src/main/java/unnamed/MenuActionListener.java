package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for menu item clicks and for binding a platform MenuItem to its menu model.
 */
public interface MenuActionListener {
    public abstract void onMenuItemClick(MenuModel menu, MenuEntry item);
    public abstract void onBindMenu(MenuModel menu, MenuItem item);
}
