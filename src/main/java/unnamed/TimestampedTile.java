/*
 * Pairs a tile reference and its placeable with a timestamp. The valid flag starts true and is the
 * only field that can change.
 */
package unnamed;

public final class TimestampedTile {
    public final Constraints2 tileRef;
    public final androidx.compose.ui.layout.Placeable tileInfo;
    public final long timestamp;
    public boolean valid;

    public TimestampedTile(Constraints2 tileRef, androidx.compose.ui.layout.Placeable tileInfo, long timestamp) {
        this.tileRef = tileRef;
        this.tileInfo = tileInfo;
        this.timestamp = timestamp;
        this.valid = true;
    }
}
