/*
 * Reads display and feature preferences from the private "settings" SharedPreferences file, giving
 * a default when a key is absent and normalizing what is stored. Integer column counts are clamped
 * to fixed ranges, retired string values are mapped to current ones, and a few getters first
 * perform a one-time write guarded by a marker boolean. The getters share only the prefs handle
 * and can be called in any order. A migrating getter writes with apply() and then reads the same
 * key; the new value is visible to that read at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class AppSettings {
    public static final Set exitTargets = ArrayOps.toSet(new String[]{"shelf_exit", "background", "exit"});
    public final SharedPreferences prefs;

    public AppSettings(Context context) {
        // Dereferences context so that a null argument fails here with a NullPointerException,
        // before any preferences are opened.
        context.getClass();
        // Mode 0 is MODE_PRIVATE, so the file is visible only to this app.
        this.prefs = context.getSharedPreferences("settings", 0);
    }

    public final int getBookmarkGridColumns() {
        // The default is 4 and the result is kept within 3 to 6; for example, a stored 8 gives 6
        // and a stored 1 gives 3.
        return MathUtils.clamp(this.prefs.getInt("bookmark_grid_columns", 4), 3, 6);
    }

    public final String getBookmarkSort() {
        String string = this.prefs.getString("bookmark_sort", "time");
        // Turns a stored null into "time", so callers never receive null.
        return string == null ? "time" : string;
    }

    public final String getBookmarkViewMode() {
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString("bookmark_view_mode", null);
        // Only the exact values "list" and "grid" are accepted from the current key; any other
        // value falls through to the older key.
        if (SharedUtils.objectsEqualNullSafe(string, "list") || SharedUtils.objectsEqualNullSafe(string, "grid")) {
            return string;
        }
        // Falls back to the older "bookmark_view" key.
        String string2 = sharedPreferences.getString("bookmark_view", null);
        // The hash test is only a quick precheck before equals. Only "list" is kept; any other
        // value, or a missing key, gives "grid".
        return (string2 != null && string2.hashCode() == 3322014 && string2.equals("list")) ? "list" : "grid";
    }

    public final String getChaptersView() {
        SharedPreferences sharedPreferences = this.prefs;
        // One-time migration that switches the chapters view to "grid3".
        if (!sharedPreferences.getBoolean("chapters_view_migrated_g3", false)) {
            // The marker is written in the same edit, so the overwrite happens once. Any earlier
            // user choice is replaced on the first call, and later changes are kept.
            sharedPreferences.edit().putBoolean("chapters_view_migrated_g3", true).putString("chapters_view", "grid3").apply();
        }
        String string = sharedPreferences.getString("chapters_view", "grid3");
        return string == null ? "grid3" : string;
    }

    public final int getGridColumns() {
        // The default is 3 and the result is kept within 2 to 4; for example, a stored 5 gives 4.
        return MathUtils.clamp(this.prefs.getInt("grid_columns", 3), 2, 4);
    }

    public final String getRecentView() {
        String string = this.prefs.getString("recent_view", "grid");
        return string == null ? "grid" : string;
    }

    public final long getSelectedRepoId() {
        // Returns 0 when no repository id has been stored.
        return this.prefs.getLong("selected_repo_id", 0L);
    }

    public final int getShelfGridColumns() {
        return MathUtils.clamp(this.prefs.getInt("shelf_grid_columns", 3), 2, 4);
    }

    public final int getShelfTabGridColumns() {
        return MathUtils.clamp(this.prefs.getInt("shelf_tab_grid_columns", 3), 2, 4);
    }

    public final String getShelfTabView() {
        String string = this.prefs.getString("shelf_tab_view", "list");
        return string == null ? "list" : string;
    }

    public final String getShelfView() {
        String string = this.prefs.getString("shelf_view", "list");
        return string == null ? "list" : string;
    }

    public final String getSortMode() {
        String string = this.prefs.getString("sort_mode", "added");
        if (string == null) {
            string = "added";
        }
        // A stored "series" is reported as "added", so that mode never reaches callers.
        return string.equals("series") ? "added" : string;
    }

    public final String getViewMode() {
        String string = this.prefs.getString("view_mode", "grid");
        if (string == null) {
            string = "grid";
        }
        // A stored "grid3d" is reported as "grid".
        return string.equals("grid3d") ? "grid" : string;
    }

    public final boolean isChaptersGrouped() {
        return this.prefs.getBoolean("chapters_grouped", false);
    }

    public final boolean isLabFlipShelf() {
        SharedPreferences sharedPreferences = this.prefs;
        // One-time reset of the lab flag to off.
        if (!sharedPreferences.getBoolean("lab_flip_shelf_reset_r236", false)) {
            // Because the marker is set, a later user change to lab_flip_shelf survives future
            // calls.
            sharedPreferences.edit().putBoolean("lab_flip_shelf_reset_r236", true).putBoolean("lab_flip_shelf", false).apply();
        }
        return sharedPreferences.getBoolean("lab_flip_shelf", false);
    }

    public final boolean isLabOpenAnim() {
        SharedPreferences sharedPreferences = this.prefs;
        // One-time reset of the lab flag to off.
        if (!sharedPreferences.getBoolean("lab_open_anim_reset_r258", false)) {
            // Same once-only pattern as isLabFlipShelf, with its own marker key.
            sharedPreferences.edit().putBoolean("lab_open_anim_reset_r258", true).putBoolean("lab_open_anim", false).apply();
        }
        return sharedPreferences.getBoolean("lab_open_anim", false);
    }

    public final boolean isLooseFilesHintDismissed() {
        return this.prefs.getBoolean("loose_files_hint_dismissed", false);
    }

    public final int getRecentGridColumns() {
        return MathUtils.clamp(this.prefs.getInt("recent_grid_columns", 3), 2, 4);
    }
}
