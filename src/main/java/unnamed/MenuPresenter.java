/*
 * Declares what a menu presenter handles: setup with a context and MenuBuilder, its callback,
 * submenu and close events, item expand/collapse and refresh.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    boolean onSubMenuOpened(SubMenuData subMenu);

    void onMenuClosed(MenuBuilder menuBuilder, boolean allClosing);

    boolean flagItems();

    boolean expandItem(ItemData item);

    void setCallback(MenuCallback callback);

    boolean collapseItem(ItemData item);

    void refresh();

    void init(Context context, MenuBuilder menuBuilder);
}
