package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One page slot of the curl renderer: its GL texture, the page's aspect ratio, whether a bitmap is
 * loaded, and the 26 x 26 mesh (x, y, z, u, v, shade per vertex) that CurlRenderer rebuilds and
 * uploads into vertexBuffer.
 */
public final class PageState2 {
    public final PageSide side;
    public final float[] vertices = new float[26 * 26 * 6];
    public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(26 * 26 * 6 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    public int texture;
    public float aspect = 1.0F;
    public boolean loaded;

    public PageState2(PageSide side) {
        this.side = side;
    }
}
