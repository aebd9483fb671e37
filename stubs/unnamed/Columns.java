package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Adapter: {@code Columns}, a shrunk build's merged holder: column measure policies (the members of
 * {@link LayoutCalls}) and room-runtime {@code SQLiteStatementUtil.getColumnIndexOrThrow} under the
 * names its callers use.
 */
public final class Columns extends LayoutCalls {
    private Columns() {
    }

    /** Filled.ViewCarousel, built once by ActionContentLambda (a cache field of the shrunk holder). */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIcon;

    /** material-icons {@code Icons.Filled.Close} (a search field's clear button, SettingLambda). */
    public static androidx.compose.ui.graphics.vector.ImageVector getCloseIcon() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** material-icons {@code Icons.Filled.Search} (ShelfScreen). */
    public static androidx.compose.ui.graphics.vector.ImageVector searchIcon() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** material-icons {@code Icons.Filled.Search}: the home overflow menu's 搜索 entry's leading icon (ActionContentLambda kind 9). */
    public static androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int columnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int getIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** {@code Columns.shadow(modifier, elevation, shape, color, mask)}: as {@link ShadowModifiers#shadow}. */
    public static androidx.compose.ui.Modifier shadow(androidx.compose.ui.Modifier modifier, float elevation,
            androidx.compose.ui.graphics.Shape shape, long color, int mask) {
        return ShadowModifiers.shadow(modifier, elevation, shape, color, mask);
    }
}
