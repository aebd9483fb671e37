package unnamed;

import android.view.MenuItem;

/**
 * Receives item selections and mode changes from a MenuBuilder.
 */
public interface MenuCallback2 {
  public abstract void onMenuModeChange(MenuBuilder menu);

  public abstract boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
