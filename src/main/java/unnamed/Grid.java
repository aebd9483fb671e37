package unnamed;

/**
 * A regular grid of panels found by ConfigUtils.splitEvenly: [rows] bands of [columns] panels
 * each. The kind byte is the shrunk build's merged-class tag (ConfigUtils passes 3).
 */
public final class Grid {
    public final int rows;
    public final int columns;

    public Grid(int rows, int columns, byte kind) {
        this.rows = rows;
        this.columns = columns;
    }
}
