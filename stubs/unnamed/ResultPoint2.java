package unnamed;

import com.google.zxing.ResultPoint;

/**
 * Adapter: ResultPoint2 -> zxing {@code ResultPoint}; the shrunk callers read the coordinates as
 * the fields {@code x} and {@code y}, which hold what {@code getX()} and {@code getY()} return.
 */
public class ResultPoint2 extends ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint2(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
