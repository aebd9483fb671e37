package unnamed;
import kotlin.enums.EnumEntries;
import kotlin.Triple;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CurlRenderer implements GLSurfaceView.Renderer {

    /**
     * Compiles one GLSL source of the given type and returns the shader id. When GL_COMPILE_STATUS
     * reports failure, it logs the shader info log and returns 0.
     */
    public static int compileShader(final int type, final String source) {
        final int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        final int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != 0) {
            return shader;
        }
        Log3.error(StringUtil.concat("curl shader compile failed: ", GLES20.glGetShaderInfoLog(shader)));
        return 0;
    }

    /**
     * Background colour components passed to glClearColor each frame; alpha is always 1.
     */
    public volatile float clearR;
    public volatile float clearG;
    public volatile float clearB;

    /**
     * When true, the mesh is mirrored horizontally (x about the page centre and u as 1 - u) and
     * the edge shadow direction becomes -1.
     */
    public volatile boolean reversed;
    /**
     * When true, every side is laid out with the view aspect instead of its texture's aspect, so
     * the page rectangle fills the whole viewport.
     */
    public volatile boolean fixedAspect;

    /**
     * currentSide is the side currently curling, or null at rest. curlProgress is read as t = 1 -
     * progress/25, so 25 is the rest value (t = 0) and 12.5 gives t = 0.5.
     */
    public volatile PageSide currentSide;
    public volatile float curlProgress = 25.0F;
    /**
     * Version compared against queued ResetActive commands; only a reset carrying the current
     * version takes effect.
     */
    public volatile int activeVersion;

    /**
     * Pixel size of one paper grain tile, 512 by default; the tile count across a page is its
     * on-screen pixel size divided by this.
     */
    public volatile float pageTextureSize;

    /**
     * Source of the paper texture, kept so onDrawFrame can re-upload it lazily after a context
     * re-creation has set paperTexture back to 0.
     */
    public volatile Bitmap paperBitmap;
    /**
     * Weight of the paper grain in the shader: colour is multiplied by mix(1, grain, strength), so
     * 0 turns the grain off.
     */
    public volatile float paperStrength;
    /**
     * Weight of the warm tint (1, 0.93, 0.8): at 1, green is multiplied by 0.93 and blue by 0.8;
     * at 0, colours are unchanged.
     */
    public volatile float yellowStrength;

    /**
     * Zoom and pan apply to the front page only while no side is curling. Offsets are in page
     * units, where 1 equals the full viewport width or height.
     */
    public volatile float zoom;
    public volatile float offsetX;
    public volatile float offsetY;

    // Shown in place of a page whose own texture has not arrived yet.
    public volatile Bitmap standInBitmap;
    /**
     * GL texture built from standInBitmap. topTextureSrc records which bitmap reference it came
     * from, so a different bitmap object triggers a re-upload.
     */
    public int topTexture;
    public Bitmap topTextureSrc;

    public volatile long attachStartTime;

    public volatile boolean frontStill;
    public boolean frontStandIn;
    public boolean fadeDrawn;
    public boolean lastFrontStandIn;
    /**
     * Set once idleListener has been asked for a delayed frame, so it is asked only once per
     * waiting period; cleared whenever the waiting condition no longer holds.
     */
    public volatile boolean idleScheduled;

    /**
     * projectionView is built in onSurfaceChanged; modelMatrix and mvpMat are scratch space for
     * the zoomed front page.
     */
    public final float[] projectionView;
    public final float[] modelMatrix;
    public final float[] mvpMat;

    /**
     * While false, onDrawFrame returns at once and queued commands keep waiting.
     */
    public boolean ready;
    /**
     * Surface size in pixels, never below 1, used to size the paper tiles.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * paperTexture is the repeating grain texture, or 0. blankTexture is a 1x1 white texture bound
     * in its place, which makes the grain factor exactly 1 in the shader.
     */
    public int paperTexture;
    public int blankTexture;

    /**
     * Commands posted from any thread and consumed in order at the start of each onDrawFrame;
     * ConcurrentLinkedQueue lets producers add while the GL thread polls.
     */
    public final ConcurrentLinkedQueue commandQueue = new ConcurrentLinkedQueue<>();
    /**
     * One PageState2 per PageSide, inserted in enum order, each with its own texture id, aspect,
     * loaded flag and vertex data.
     */
    public final LinkedHashMap pages;

    // Per-side parameters of the last mesh build; the mesh is rebuilt when any of them changes.
    public final float[] lastCurl;
    /**
     * lastCurl keeps the texture aspect used in the last build, lastProgress the curl progress
     * (compared only while the side is active), and lastFrontFlags whether the side was active.
     */
    public final float[] lastProgress;
    public final boolean[] lastFrontFlags;
    public final boolean[] lastReversed;
    public final boolean[] lastFixedAspect;
    /**
     * lastPaperStrength holds the view aspect of the last build, and lastReversed and
     * lastFixedAspect hold the flags. NaN starting values force a rebuild, because NaN compares
     * unequal to every float.
     */
    public final float[] lastPaperStrength;

    /**
     * Viewport width divided by height, 1 until onSurfaceChanged runs; it is also every side's
     * layout aspect when fixedAspect is set.
     */
    public volatile float aspect;

    /**
     * Triangle indices for the 26x26 grid, shared by all sides. indexBuffer is the direct
     * native-order copy made in onSurfaceCreated for glDrawElements.
     */
    public final short[] indices;
    public ShortBuffer indexBuffer;

    /**
     * Program id and attribute and uniform locations, looked up after a successful link in
     * onSurfaceCreated.
     */
    public int program;
    public int posLoc;
    public int uvLoc;
    public int shadeLoc;
    public int mvpLoc;
    public int texLoc;
    public int paperTexLoc;
    public int paperStrengthLoc;
    public int paperTilesLoc;
    public int yellowLoc;
    public int edgeShadowLoc;

    public final long[] lastUpdateTimes;

    /**
     * frameListener receives each new frontStandIn value, idleListener a delay in ms for one more
     * frame, and readyCallback is invoked on the GL thread at the end of onSurfaceCreated.
     */
    public OwnerActionHandler frameListener;
    public OwnerActionHandler idleListener;
    public ReadyCallback readyCallback;

    public CurlRenderer() {
        // Builds one page state per side. The map is sized from the entry count with a floor of
        // 16, and LinkedHashMap keeps the sides in enum order for the pages.values() loops.
        final EnumEntries entries = PageSide.getEntries();
        int capacity;
        final LinkedHashMap map = new LinkedHashMap<>(
                (capacity = MapHelpers.mapCapacity(CollectionHelpers.sizeOrDefault(entries, 10))) < 16 ? 16 : capacity);
        final EntryIterator iterator = new EntryIterator(entries, (byte) 0);
        while (iterator.hasNext()) {
            final PageSide side = (PageSide) iterator.next();
            map.put(side, new PageState2(side));
        }
        pages = map;

        // Caches start at NaN, or true for the flags, so the first drawn frame rebuilds every
        // mesh.
        lastCurl = new float[PageSide.getEntries().size()];
        Arrays.fill(lastCurl, Float.NaN);
        lastProgress = new float[PageSide.getEntries().size()];
        Arrays.fill(lastProgress, Float.NaN);
        lastFrontFlags = new boolean[PageSide.getEntries().size()];
        Arrays.fill(lastFrontFlags, true);
        lastReversed = new boolean[PageSide.getEntries().size()];
        Arrays.fill(lastReversed, true);
        lastFixedAspect = new boolean[PageSide.getEntries().size()];
        lastPaperStrength = new float[PageSide.getEntries().size()];
        Arrays.fill(lastPaperStrength, Float.NaN);
        aspect = 1.0F;

        // 26 x 26 vertex grid, two triangles per cell.
        final short[] grid = new short[3750];
        int i = 0;
        // 25 x 25 cells times 6 indices gives 3750 entries. For example, cell (0,0) yields
        // triangles (0,1,26) and (1,27,26), and the largest index, 675, fits in a short.
        for (int r = 0; r < 25; r++) {
            for (int c = 0; c < 25; c++) {
                final short tl = (short) (r * 26 + c);
                final short tr = (short) (tl + 1);
                final short bl = (short) (tl + 26);
                final short br = (short) (bl + 1);
                grid[i++] = tl;
                grid[i++] = tr;
                grid[i++] = bl;
                grid[i++] = tr;
                grid[i++] = br;
                grid[i++] = bl;
            }
        }
        indices = grid;

        viewWidth = 1;
        viewHeight = 1;
        projectionView = new float[16];
        modelMatrix = new float[16];
        mvpMat = new float[16];
        zoom = 1.0F;
        pageTextureSize = 512.0F;
        lastUpdateTimes = new long[PageSide.getEntries().size()];
    }

    /**
     * Makes GL calls, so it must run on the GL thread. A live bitmap is uploaded into the existing
     * paper texture, or a new one, with REPEAT wrapping, because the vertex shader multiplies UVs
     * by the tile count and leaves the wrapping to the sampler. A null or recycled bitmap deletes
     * the texture and forgets the bitmap, so the blank texture is bound instead.
     */
    public final void uploadPaperTexture(final Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int texture = paperTexture;
            if (texture == 0) {
                final int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                texture = ids[0];
                paperTexture = texture;
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_REPEAT);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_REPEAT);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            paperBitmap = bitmap;
            return;
        }
        final int texture = paperTexture;
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        paperTexture = 0;
        paperBitmap = null;
    }

    public final void movePage(final PageState2 target, final PageState2 source) {
        if (target.loaded && !source.loaded) {
            lastUpdateTimes[target.side.ordinal()] = SystemClock.uptimeMillis();
        }
        target.texture = source.texture;
        target.aspect = source.aspect;
        target.loaded = source.loaded;
    }

    /**
     * Deletes the slot's texture, if it has one, then empties the slot through clearPage, which
     * may also stamp the time.
     */
    public final void releasePage(final PageState2 page) {
        final int texture = page.texture;
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        clearPage(page);
    }

    /**
     * Returns a texture for standInBitmap, or 0 when there is none. It uploads only when the
     * bitmap reference differs from the one last uploaded, deleting the older texture first.
     */
    public final int ensureStandInTexture() {
        final Bitmap bitmap = standInBitmap;
        if (bitmap == null) {
            return 0;
        }
        final int texture = topTexture;
        if (texture != 0 && bitmap == topTextureSrc) {
            return texture;
        }
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        final int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, topTexture = ids[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        topTextureSrc = bitmap;
        return topTexture;
    }

    /**
     * Ends any curl immediately on the calling thread. The ResetActive command, by contrast, is
     * applied on the GL thread and only when its version matches.
     */
    public final void resetActive() {
        currentSide = null;
        curlProgress = 25.0F;
    }

    public final void clearPage(final PageState2 page) {
        if (page.loaded) {
            lastUpdateTimes[page.side.ordinal()] = SystemClock.uptimeMillis();
        }
        page.texture = 0;
        page.aspect = 1.0F;
        page.loaded = false;
    }

    /**
     * Queues a page bitmap for the GL thread, which uploads it on the next drawn frame; a null or
     * recycled bitmap makes that frame release the slot instead. Queued uploads are discarded if
     * onSurfaceCreated runs first.
     */
    public final void setBitmap(final PageSide side, final Bitmap bitmap) {
        final BitmapUpload upload = new BitmapUpload(side, bitmap);
        commandQueue.add(upload);
    }

    /**
     * Only stores the values; they take effect on the next frame, and only for the front page
     * while no side is curling.
     */
    public final void setTransform(final float zoom, final float offsetX, final float offsetY) {
        this.zoom = zoom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final Triple<Float, Float, Float> getTransform() {
        return new Triple<>(zoom, offsetX, offsetY);
    }

    @Override
    public final void onDrawFrame(final GL10 gl) {
        final PageSide left = PageSide.LEFT;
        final PageSide right = PageSide.RIGHT;
        final PageSide front = PageSide.FRONT;
        if (!ready) {
            return;
        }

        // Drain every queued command, in order, before drawing, so uploads and slot rotations are
        // visible in this same frame.
        RenderCommand command;
        while ((command = (RenderCommand) commandQueue.poll()) != null) {
            if (command instanceof BitmapUpload) {
                final BitmapUpload upload = (BitmapUpload) command;
                final PageSide side = upload.side;
                final Bitmap bitmap = upload.bitmap;
                final PageState2 page = (PageState2) MapHelpers.getValue(side, pages);
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Reuse the slot's texture id when it has one, so replacing a page re-uploads
                    // into the same texture.
                    int texture = page.texture;
                    if (texture == 0) {
                        final int[] ids = new int[1];
                        GLES20.glGenTextures(1, ids, 0);
                        texture = ids[0];
                        page.texture = texture;
                    }
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_CLAMP_TO_EDGE);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_CLAMP_TO_EDGE);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                    // Width over height, e.g. 1200x1600 gives 0.75; used to fit the page when
                    // fixedAspect is off.
                    page.aspect = (float) bitmap.getWidth() / bitmap.getHeight();
                    page.loaded = true;
                } else {
                    releasePage(page);
                }
            } else if (command.equals(RotateForward.INSTANCE)) {
                // Forward rotation shifts slots: left takes front, front takes right, and right
                // becomes empty. Example: textures left 5, front 7, right 9 end as 7, 9, 0, and
                // texture 5 is deleted.
                final PageState2 leftPage = (PageState2) MapHelpers.getValue(left, pages);
                final PageState2 frontPage = (PageState2) MapHelpers.getValue(front, pages);
                final PageState2 rightPage = (PageState2) MapHelpers.getValue(right, pages);
                int dropped = leftPage.texture;
                movePage(leftPage, frontPage);
                movePage(frontPage, rightPage);
                clearPage(rightPage);
                // Delete the texture that fell off, unless it is still in use.
                if (dropped == 0 || dropped == leftPage.texture || dropped == frontPage.texture) {
                    dropped = 0;
                }
                if (dropped != 0) {
                    GLES20.glDeleteTextures(1, new int[]{dropped}, 0);
                }
            } else if (command.equals(RotateBackward.INSTANCE)) {
                // Mirror of the forward case: right takes front, front takes left, and left
                // becomes empty; the old right texture is deleted unless a slot still holds it.
                final PageState2 leftPage = (PageState2) MapHelpers.getValue(left, pages);
                final PageState2 frontPage = (PageState2) MapHelpers.getValue(front, pages);
                final PageState2 rightPage = (PageState2) MapHelpers.getValue(right, pages);
                int dropped = rightPage.texture;
                movePage(rightPage, frontPage);
                movePage(frontPage, leftPage);
                clearPage(leftPage);
                if (dropped == 0 || dropped == rightPage.texture || dropped == frontPage.texture) {
                    dropped = 0;
                }
                if (dropped != 0) {
                    GLES20.glDeleteTextures(1, new int[]{dropped}, 0);
                }
            } else if (command.equals(ClearAllPages.INSTANCE)) {
                for (final PageState2 page : (Collection<PageState2>) pages.values()) {
                    releasePage(page);
                }
            } else if (command instanceof ResetActive) {
                // A reset carrying an older activeVersion is ignored.
                if (((ResetActive) command).version == activeVersion) {
                    currentSide = null;
                    curlProgress = 25.0F;
                }
            } else if (command.equals(ReleaseAllPages.INSTANCE)) {
                for (final PageState2 page : (Collection<PageState2>) pages.values()) {
                    releasePage(page);
                }
            } else if (command instanceof SetBitmapCommand) {
                // Replaces the paper texture; a null or recycled bitmap removes it.
                uploadPaperTexture(((SetBitmapCommand) command).bitmap);
            } else {
                Unreachable.fail();
                return;
            }
        }

        // Depth is cleared as well because the depth test is on and the pages differ by small z
        // offsets.
        GLES20.glClearColor(clearR, clearG, clearB, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        final PageSide active = currentSide;
        GLES20.glUseProgram(program);
        // uTex samples unit 0 and uPaper unit 1. The paper or blank texture is bound while unit 1
        // is active, then unit 0 is made active again so the page binds below go to uTex.
        GLES20.glUniform1i(texLoc, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        // After a context re-creation paperTexture is 0 but paperBitmap survives, so the grain is
        // re-uploaded here on the first drawn frame.
        if (paperTexture == 0) {
            final Bitmap bitmap = paperBitmap;
            if (bitmap != null) {
                uploadPaperTexture(bitmap);
            }
        }
        final int paper = paperTexture;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, paper == 0 ? blankTexture : paper);
        GLES20.glUniform1i(paperTexLoc, 1);
        GLES20.glUniform1f(paperStrengthLoc, paperStrength);
        // uYellow packs (weight, tint r, g, b); the shader multiplies colour by mix(1, tint,
        // weight).
        GLES20.glUniform4f(yellowLoc, yellowStrength, 1.0F, 0.93F, 0.8F);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        final boolean hadFrontStandIn = frontStandIn;
        frontStandIn = false;
        final EntryIterator iterator = new EntryIterator(PageSide.getEntries(), (byte) 0);
        // Edge shadow values are filled when the loop reaches the active side and are used by a
        // later side. A shadow target reached before the active side still sees band 0 and gets no
        // shadow.
        float shadowBand = 0.0F;
        float shadowEdge = 0.0F;
        float shadowStrength = 0.0F;
        while (iterator.hasNext()) {
            final PageSide side = (PageSide) iterator.next();
            final PageState2 page = (PageState2) MapHelpers.getValue(side, pages);
            // The left page is drawn only while it curls; the right one only during a curl.
            if (side == left && active != left || side == right && active == null) {
                continue;
            }
            final PageState2 state = (PageState2) MapHelpers.getValue(side, pages);
            final TextureRef ref;
            if (state.loaded) {
                ref = new TextureRef(state.texture, state.aspect);
            } else {
                int standInTexture;
                Bitmap standIn;
                if ((side != front || !frontStill)
                        && SystemClock.uptimeMillis() - lastUpdateTimes[side.ordinal()] >= 150L
                        && (standInTexture = ensureStandInTexture()) != 0 && (standIn = standInBitmap) != null) {
                    if (side == front) {
                        frontStandIn = true;
                    }
                    ref = new TextureRef(standInTexture, (float) standIn.getWidth() / standIn.getHeight());
                } else {
                    final PageState2 frontPage;
                    if (side == right && (frontPage = (PageState2) MapHelpers.getValue(front, pages)).loaded) {
                        ref = new TextureRef(frontPage.texture, frontPage.aspect);
                    } else {
                        ref = null;
                    }
                }
            }
            if (ref == null) {
                continue;
            }

            // Fit the page into the viewport, keeping its aspect ratio.
            final float pageAspect;
            if (fixedAspect) {
                pageAspect = aspect;
            } else {
                pageAspect = ref.aspect;
            }
            final float viewAspect = aspect;
            final float height;
            final float width;
            // Whichever of page and view is wider fixes the width at 1. For example, page 2.0 in
            // view 1.0 gives width 1 and height 0.5, while page 0.5 in view 0.75 gives width 0.667
            // and height 1.
            if (pageAspect >= viewAspect) {
                height = viewAspect / pageAspect;
                width = 1.0F;
            } else {
                width = pageAspect / viewAspect;
                height = 1.0F;
            }
            // Page rectangle centred on the origin, inside -0.5..0.5 on each axis, where 1 spans
            // the whole viewport.
            final float minX = -width / 2.0F;
            final float minY = -height / 2.0F;
            final float maxX = width / 2.0F;
            final float maxY = height / 2.0F;

            // Same lift and shift as the mesh build below, computed here so the edge shadow
            // follows the curling page's u = 1 column, whose x is the lerp at 1 - lift - shift.
            if (side == active) {
                final float progress = curlProgress;
                final boolean rev = reversed;
                float lift = CurlParams.liftMax;
                final float shift;
                switch (side.ordinal()) {
                    case 0:
                        // Shift is t scaled by leftSpeed. Below rampIn the lift grows linearly,
                        // e.g. a shift of half of rampIn gives half of liftMax.
                        shift = (1.0F - progress / 25.0F) * CurlParams.leftSpeed;
                        if (shift < CurlParams.rampIn) {
                            lift = shift / CurlParams.rampIn * lift;
                        }
                        break;
                    case 1: {
                        // This side lifts over the first rampIn of t and starts sliding only after
                        // shiftStart, by t - shiftStart.
                        final float t = 1.0F - progress / 25.0F;
                        if (t < CurlParams.rampIn) {
                            lift = t / CurlParams.rampIn * lift;
                        }
                        if (t > CurlParams.shiftStart) {
                            shift = t - CurlParams.shiftStart;
                        } else {
                            shift = 0.0F;
                        }
                        break;
                    }
                    case 2:
                        // This side never curls: no lift and no slide.
                        shift = 0.0F;
                        lift = 0.0F;
                        break;
                    default:
                        Unreachable.fail();
                        return;
                }
                // When reversed, the edge is mirrored about the page centre, like the mesh x.
                shadowEdge = FloatOps.lerp(maxX, minX, 1.0F - lift - shift, minX);
                if (rev) {
                    shadowEdge = minX + maxX - shadowEdge;
                }
                // Strength follows how far the lift has ramped, from 0 at rest to 1 at full lift;
                // the band is a fixed fraction of the page width.
                shadowStrength = RangeUtils.clamp(lift / CurlParams.liftMax, 0.0F, 1.0F);
                shadowBand = (maxX - minX) * CurlParams.shadowBand;
            }

            final int ordinal = side.ordinal();
            final boolean isActive = side == active;
            final float progress;
            // Inactive sides are built flat at the rest progress of 25.
            if (isActive) {
                progress = curlProgress;
            } else {
                progress = 25.0F;
            }
            // Rebuild only when the texture aspect, active state, reversed or fixedAspect flag, or
            // view aspect changed, or when the side is active and its progress moved; a resting
            // side keeps its buffer across frames.
            if (ref.aspect != lastCurl[ordinal] || isActive != lastFrontFlags[ordinal]
                    || isActive && progress != lastProgress[ordinal]
                    || (reversed != lastReversed[ordinal] || aspect != lastPaperStrength[ordinal]
                    || fixedAspect != lastFixedAspect[ordinal])) {
                final boolean rev = reversed;
                final float[] vertices = page.vertices;
                // Resting depth per side keeps the flat pages apart.
                final float restZ;
                switch (side.ordinal()) {
                    case 0:
                        restZ = -0.001F;
                        break;
                    case 1:
                        restZ = -0.002F;
                        break;
                    case 2:
                        restZ = -0.003F;
                        break;
                    default:
                        Unreachable.fail();
                        return;
                }
                float lift = CurlParams.liftMax;
                final float t = 1.0F - progress / 25.0F;
                final float waveWidth;
                final float shift;
                // Per-side lift, slide and wave width, matching the shadow computation above.
                // waveWidth is the sine's half-period as a fraction of the 25 column gaps, e.g.
                // 0.5 gives 12.5 columns.
                switch (side.ordinal()) {
                    case 0:
                        shift = CurlParams.leftSpeed * t;
                        if (shift < CurlParams.rampIn) {
                            lift = CurlParams.liftMax * shift / CurlParams.rampIn;
                        }
                        waveWidth = 0.5F;
                        break;
                    case 1:
                        waveWidth = CurlParams.waveWidth;
                        if (t < CurlParams.rampIn) {
                            lift = CurlParams.liftMax * t / CurlParams.rampIn;
                        }
                        shift = t > CurlParams.shiftStart ? t - CurlParams.shiftStart : 0.0F;
                        break;
                    case 2:
                        waveWidth = 0.6F;
                        shift = 0.0F;
                        lift = 0.0F;
                        break;
                    default:
                        Unreachable.fail();
                        return;
                }
                // Columns are compressed by 1 - lift and offset by shift. wavePhase moves the sine
                // one column per progress unit and is 0 at rest.
                final float uScale = 1.0F - lift;
                final float wavePhase = 25.0F - progress;
                final float mirrorSum = minX + maxX;
                // Rows 0 to 25 give v 0..1 across the height. Each vertex is written as six
                // floats: x, y, z, u, v, shade.
                for (int row = 0; row < 26; row++) {
                    final float v = row / 25.0F;
                    final float y = FloatOps.lerp(maxY, minY, v, minY);
                    for (int col = 0; col < 26; col++) {
                        final float colF = col;
                        float u = colF / 25.0F;
                        final float sx = u * uScale - shift;
                        final float x;
                        // Reversed pages are mirrored about mirrorSum, the sum of the page edges.
                        if (rev) {
                            x = mirrorSum - ((maxX - minX) * sx + minX);
                        } else {
                            x = FloatOps.lerp(maxX, minX, sx, minX);
                        }
                        final float z;
                        // Active height is lift times (1.1 + sin), so it lies between 0.1 and 2.1
                        // times lift and stays above every resting depth whenever lift is above 0.
                        if (isActive) {
                            z = 1.1F * lift
                                    + (float) Math.sin(Math.PI / (25.0F * waveWidth) * (colF - wavePhase)) * lift;
                        } else {
                            z = restZ;
                        }
                        // Raised parts of the page get darker.
                        float shade;
                        // E.g. z 0.2 gives 1 - 0.2 * shadeFactor, floored at minShade; flat and
                        // resting vertices keep full brightness.
                        if (z > 0.0F) {
                            shade = 1.0F - CurlParams.shadeFactor * z;
                            final float minShade = CurlParams.minShade;
                            if (shade < minShade) {
                                shade = minShade;
                            }
                        } else {
                            shade = 1.0F;
                        }
                        // Offset computed by the grid helper for 26 columns and 6 floats per
                        // vertex.
                        final int index = IndexMath.gridOffset(row, 26, col, 6);
                        vertices[index] = x;
                        vertices[index + 1] = y;
                        vertices[index + 2] = z;
                        // Flipping u together with x keeps the texture unmirrored on screen.
                        if (rev) {
                            u = 1.0F - u;
                        }
                        vertices[index + 3] = u;
                        vertices[index + 4] = 1.0F - v;
                        vertices[index + 5] = shade;
                    }
                }
                ((Buffer) page.vertexBuffer).clear();
                // Refill the buffer from the array and rewind it; the draw below sets its position
                // per attribute.
                page.vertexBuffer.put(page.vertices);
                ((Buffer) page.vertexBuffer).position(0);
                // Record what this build used so later frames can skip the rebuild.
                lastCurl[ordinal] = ref.aspect;
                lastFrontFlags[ordinal] = isActive;
                lastProgress[ordinal] = progress;
                lastReversed[ordinal] = reversed;
                lastPaperStrength[ordinal] = aspect;
                lastFixedAspect[ordinal] = fixedAspect;
            }

            // Tiles per axis are the page's pixel size over the tile size, e.g. width 1 on a 1080
            // px view with 512 px tiles gives about 2.11; the shader multiplies UVs by these.
            GLES20.glUniform2f(paperTilesLoc, (maxX - minX) * viewWidth / pageTextureSize,
                    (maxY - minY) * viewHeight / pageTextureSize);
            // With +1 the shadow is at full strength where x is at or below the edge and fades out
            // over one band width toward larger x; -1 mirrors this.
            final float direction = reversed ? -1.0F : 1.0F;
            // The page lying under the curling one receives the edge shadow.
            final PageSide shadowTarget;
            if (active == null) {
                shadowTarget = null;
            } else {
                switch (active) {
                    case FRONT:
                        shadowTarget = right;
                        break;
                    case LEFT:
                        shadowTarget = front;
                        break;
                    default:
                        shadowTarget = null;
                        break;
                }
            }
            // Only the page below the curl gets the shadow; (0, 1, 0, 1) sets strength 0, which
            // turns the shadow off.
            if (side == shadowTarget && shadowBand > 0.0F) {
                GLES20.glUniform4f(edgeShadowLoc, shadowEdge, shadowBand, CurlParams.shadowStrength * shadowStrength,
                        direction);
            } else {
                GLES20.glUniform4f(edgeShadowLoc, 0.0F, 1.0F, 0.0F, 1.0F);
            }
            // Zoom and pan apply only to the front page at rest, and only when they differ from
            // identity. The model matrix translates, then scales, before projectionView, so the
            // offsets are in page units.
            if (side == front && active == null && (zoom != 1.0F || offsetX != 0.0F || offsetY != 0.0F)) {
                Matrix.setIdentityM(modelMatrix, 0);
                Matrix.translateM(modelMatrix, 0, offsetX, offsetY, 0.0F);
                Matrix.scaleM(modelMatrix, 0, zoom, zoom, 1.0F);
                Matrix.multiplyMM(mvpMat, 0, projectionView, 0, modelMatrix, 0);
                GLES20.glUniformMatrix4fv(mvpLoc, 1, false, mvpMat, 0);
            } else {
                GLES20.glUniformMatrix4fv(mvpLoc, 1, false, projectionView, 0);
            }
            // Attributes interleave 6 floats (24 bytes): position starts at float 0, uv at 3 and
            // shade at 5, and the buffer position selects each start.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ref.texture);
            GLES20.glEnableVertexAttribArray(posLoc);
            GLES20.glEnableVertexAttribArray(uvLoc);
            GLES20.glEnableVertexAttribArray(shadeLoc);
            final FloatBuffer buffer = page.vertexBuffer;
            ((Buffer) buffer).position(0);
            GLES20.glVertexAttribPointer(posLoc, 3, GLES20.GL_FLOAT, false, 24, buffer);
            ((Buffer) buffer).position(3);
            GLES20.glVertexAttribPointer(uvLoc, 2, GLES20.GL_FLOAT, false, 24, buffer);
            ((Buffer) buffer).position(5);
            GLES20.glVertexAttribPointer(shadeLoc, 1, GLES20.GL_FLOAT, false, 24, buffer);
            // 3750 indices, i.e. 1250 triangles, read from the client-side index buffer.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
            GLES20.glDisableVertexAttribArray(posLoc);
            GLES20.glDisableVertexAttribArray(uvLoc);
            GLES20.glDisableVertexAttribArray(shadeLoc);
        }

        // Fade the stand-in image out over the freshly arrived front page.
        final long fadeStart = attachStartTime;
        if (fadeStart > 0L) {
            final float alpha = FadeCurve.alpha(fadeStart, SystemClock.uptimeMillis());
            if (alpha <= 0.0F) {
                attachStartTime = 0L;
                fadeDrawn = false;
            } else if (!hadFrontStandIn && !fadeDrawn) {
                attachStartTime = 0L;
            } else if (active == null && zoom == 1.0F && offsetX == 0.0F && offsetY == 0.0F) {
                final PageState2 frontPage = (PageState2) MapHelpers.getValue(front, pages);
                if (frontPage.loaded && ensureStandInTexture() != 0) {
                    // Neutral shadow and plain projection match how the front page was just drawn
                    // at rest.
                    GLES20.glUniform4f(edgeShadowLoc, 0.0F, 1.0F, 0.0F, 1.0F);
                    GLES20.glUniformMatrix4fv(mvpLoc, 1, false, projectionView, 0);
                    GLES20.glBlendColor(0.0F, 0.0F, 0.0F, alpha);
                    GLES20.glBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
                    GLES20.glEnable(GLES20.GL_BLEND);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, topTexture);
                    GLES20.glEnableVertexAttribArray(posLoc);
                    GLES20.glEnableVertexAttribArray(uvLoc);
                    GLES20.glEnableVertexAttribArray(shadeLoc);
                    final FloatBuffer buffer = frontPage.vertexBuffer;
                    ((Buffer) buffer).position(0);
                    GLES20.glVertexAttribPointer(posLoc, 3, GLES20.GL_FLOAT, false, 24, buffer);
                    ((Buffer) buffer).position(3);
                    GLES20.glVertexAttribPointer(uvLoc, 2, GLES20.GL_FLOAT, false, 24, buffer);
                    ((Buffer) buffer).position(5);
                    GLES20.glVertexAttribPointer(shadeLoc, 1, GLES20.GL_FLOAT, false, 24, buffer);
                    GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
                    GLES20.glDisable(GLES20.GL_BLEND);
                    GLES20.glDisableVertexAttribArray(posLoc);
                    GLES20.glDisableVertexAttribArray(uvLoc);
                    GLES20.glDisableVertexAttribArray(shadeLoc);
                    fadeDrawn = true;
                }
            }
        }

        // Logs and notifies frameListener only when frontStandIn changes from the value last
        // reported.
        final boolean standIn = frontStandIn;
        if (standIn != lastFrontStandIn) {
            lastFrontStandIn = standIn;
            Log.i("ReaderPerf", "PH-SPIN curl frontStandIn=" + standIn + " active=" + (active != null));
            final OwnerActionHandler listener = frameListener;
            if (listener != null) {
                listener.invoke(frontStandIn);
            }
        }
        // While the stand-in still waits for its delay, ask once for another frame.
        if (active == null && !frontStandIn && standInBitmap != null && !frontStill) {
            // Uses the stamp at ordinal 1. For example, 40 ms elapsed asks for a frame in 126 ms,
            // 16 ms past the 150 ms threshold.
            final long elapsed = SystemClock.uptimeMillis() - lastUpdateTimes[1];
            if (elapsed < 150L) {
                if (!idleScheduled) {
                    idleScheduled = true;
                    final OwnerActionHandler listener = idleListener;
                    if (listener != null) {
                        listener.invoke(166L - elapsed);
                    }
                }
                // Returning here keeps idleScheduled set while the wait lasts, so later frames in
                // the same window do not ask again.
                return;
            }
            idleScheduled = false;
            return;
        }
        idleScheduled = false;
    }

    /**
     * Clamps the size to at least 1 so the aspect never divides by zero, then builds
     * projectionView so that at z = 0 the square -0.5..0.5 fills the viewport.
     */
    @Override
    public final void onSurfaceChanged(final GL10 gl, final int w, final int h) {
        final int clampW = w < 1 ? 1 : w;
        final int clampH = h < 1 ? 1 : h;
        Log.i("ReaderPerf", "CURL surface " + clampW + "x" + clampH);
        GLES20.glViewport(0, 0, clampW, clampH);
        final float viewAspect = (float) clampW / clampH;
        aspect = viewAspect;
        viewWidth = clampW;
        viewHeight = clampH;

        // frustumHeight, 2 tan(22.5°) ≈ 0.828, is the visible height per unit of distance. At the
        // camera distance of 2 the view is about 1.657 high, so y is scaled by that, and x by that
        // times the aspect; z gets the x factor.
        final float frustumHeight = (float) Math.tan(Math.toRadians(45.0) / 2.0) * 2.0F;
        final float[] proj = new float[16];
        final float[] view = new float[16];
        Matrix.perspectiveM(proj, 0, 45.0F, viewAspect, 0.1F, 100.0F);
        Matrix.setIdentityM(view, 0);
        Matrix.translateM(view, 0, 0.0F, 0.0F, -2.0F);
        final float s = frustumHeight * viewAspect * 2.0F;
        Matrix.scaleM(view, 0, s, 2.0F * frustumHeight, s);
        Matrix.multiplyMM(projectionView, 0, proj, 0, view, 0);
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        program = 0;

        for (final PageState2 page : (Collection<PageState2>) pages.values()) {
            clearPage(page);
        }
        Arrays.fill(lastUpdateTimes, SystemClock.uptimeMillis());
        frontStandIn = false;
        fadeDrawn = false;
        paperTexture = 0;
        topTexture = 0;
        topTextureSrc = null;
        if (blankTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{blankTexture}, 0);
        }
        // The white pixel makes the grain factor 1 when no paper texture exists.
        final Bitmap placeHolder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        placeHolder.eraseColor(Color.WHITE);
        final int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blankTexture = ids[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, placeHolder, 0);
        placeHolder.recycle();

        // Only paper uploads survive a surface re-creation; all other queued commands are dropped.
        final ArrayList<RenderCommand> bufferedUploads = new ArrayList<>(2);
        while (true) {
            final RenderCommand command = (RenderCommand) commandQueue.poll();
            if (command == null) {
                break;
            }
            if (command instanceof SetBitmapCommand) {
                bufferedUploads.add(command);
            }
        }
        // Surviving paper uploads are re-queued in their original order; page bitmaps have to be
        // sent again with setBitmap.
        for (int index = 0; index < bufferedUploads.size(); index++) {
            commandQueue.add(bufferedUploads.get(index));
        }

        // Vertex shader: transforms positions by uMVP and passes uv and shade through. It scales
        // uv by uPaperTiles for the grain, which relies on the paper texture's REPEAT wrap, and
        // passes the frame x on for the edge shadow.
        final int vs = compileShader(
                GLES20.GL_VERTEX_SHADER,
                "uniform mat4 uMVP;\n" +
                        "uniform vec2 uPaperTiles;\n" +
                        "attribute vec3 aPos;\n" +
                        "attribute vec2 aUV;\n" +
                        "attribute float aShade;\n" +
                        "varying vec2 vUV;\n" +
                        "varying float vShade;\n" +
                        "varying vec2 vPaperUV;\n" +
                        "varying float vFrameX;\n" +
                        "void main() {\n" +
                        "    gl_Position = uMVP * vec4(aPos, 1.0);\n" +
                        "    vUV = aUV;\n" +
                        "    vShade = aShade;\n" +
                        "    // 纸纹页面空间锚定（R87，用户指令「一起卷」）：aUV×平铺数，\n" +
                        "    // 颗粒「印在纸上」随卷曲网格折叠/压缩/透视缩短（R26 屏幕锚定\n" +
                        "    // 废弃，平铺数 Kotlin 侧按页矩形屏幕尺寸算，静止密度不变）。\n" +
                        "    // 不 fract——REPEAT 寻址处理平铺（VS 端 fract 会破坏跨 tile\n" +
                        "    // 边界的三角形插值）。varying 不带精度限定符（跨 stage 精度\n" +
                        "    // 声明差异会被部分驱动在 link 期拒绝，R26 返修教训）\n" +
                        "    vPaperUV = aUV * uPaperTiles;\n" +
                        "    vFrameX = aPos.x;\n" +
                        "}");
        // Fragment shader: page colour times the tint mix, times shade, times mix(1, grain red,
        // uPaperStrength), times 1 - shadow, with alpha fixed at 1. The shadow is uEdgeShadow.z
        // where (x - edge) * w ≤ 0 and fades by smoothstep over a width of uEdgeShadow.y.
        final int fs = compileShader(
                GLES20.GL_FRAGMENT_SHADER,
                "precision mediump float;\n" +
                        "uniform sampler2D uTex;\n" +
                        "uniform sampler2D uPaper;\n" +
                        "uniform float uPaperStrength;\n" +
                        "uniform vec4 uYellow;  // x=权重 yzw=暖色 tint（关=0；R29 泛黄）\n" +
                        "uniform vec4 uEdgeShadow;  // R88 页边落影：x=前缘 frame x y=带宽 z=强度 w=方向±1\n" +
                        "varying vec2 vUV;\n" +
                        "varying float vShade;\n" +
                        "varying vec2 vPaperUV;\n" +
                        "varying float vFrameX;\n" +
                        "void main() {\n" +
                        "    vec4 c = texture2D(uTex, vUV);\n" +
                        "    vec3 rgb = c.rgb;\n" +
                        "    // R29 泛黄（纸基色）：对角乘法 mix(1,tint,w)——黑恒黑、白→奶油黄\n" +
                        "    rgb *= mix(vec3(1.0), uYellow.yzw, uYellow.x);\n" +
                        "    // 纸纹乘性合成（R26，tech.md §83）：绝对变化 ∝ 原亮度——黑线\n" +
                        "    // 乘接近 1 的乘子几乎不动，白纸染上全部颗粒（与 Canvas 路径同式）\n" +
                        "    float p = texture2D(uPaper, vPaperUV).r;\n" +
                        "    // R88 页边落影：底页沿卷页前缘的渐变阴影带（最暗贴前缘、向\n" +
                        "    // 底页方向 smoothstep 渐隐；z=0 = 无——静止帧/其余槽位）\n" +
                        "    float shadowT = clamp(\n" +
                        "        (vFrameX - uEdgeShadow.x) * uEdgeShadow.w / max(uEdgeShadow.y, 1e-4),\n" +
                        "        0.0, 1.0);\n" +
                        "    float shadow = uEdgeShadow.z * (1.0 - smoothstep(0.0, 1.0, shadowT));\n" +
                        "    gl_FragColor = vec4(rgb * vShade * mix(1.0, p, uPaperStrength) * (1.0 - shadow), 1.0);\n" +
                        "}");
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        // Attached shaders may be deleted now; GL frees them together with the program.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);

        final int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // On link failure the method returns before the locations, index buffer and ready flag are
        // set.
        if (linked[0] == 0) {
            Log3.error(StringUtil.concat("curl program link failed: ", GLES20.glGetProgramInfoLog(program)));
            return;
        }
        posLoc = GLES20.glGetAttribLocation(program, "aPos");
        uvLoc = GLES20.glGetAttribLocation(program, "aUV");
        shadeLoc = GLES20.glGetAttribLocation(program, "aShade");
        mvpLoc = GLES20.glGetUniformLocation(program, "uMVP");
        texLoc = GLES20.glGetUniformLocation(program, "uTex");
        paperTexLoc = GLES20.glGetUniformLocation(program, "uPaper");
        paperStrengthLoc = GLES20.glGetUniformLocation(program, "uPaperStrength");
        paperTilesLoc = GLES20.glGetUniformLocation(program, "uPaperTiles");
        yellowLoc = GLES20.glGetUniformLocation(program, "uYellow");
        edgeShadowLoc = GLES20.glGetUniformLocation(program, "uEdgeShadow");
        // Only the yellow location is checked; GL ignores uniform calls made with location -1.
        if (yellowLoc == -1) {
            Log.w("ReaderPerf", "curl yellow uniform missing: yellow=" + yellowLoc);
        }

        // Direct buffer in native byte order, 2 bytes per index, as glDrawElements needs when it
        // reads indices from client memory.
        final ShortBuffer buffer = ByteBuffer.allocateDirect(indices.length * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        buffer.put(indices);
        ((Buffer) buffer).position(0);
        indexBuffer = buffer;

        // Culling is off so both faces of a curled page are drawn; LEQUAL lets the fade pass
        // redraw the front mesh at the same depth.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        ready = true;
        // Reset the build caches so every mesh is rebuilt for the new context.
        Arrays.fill(lastCurl, Float.NaN);
        Arrays.fill(lastProgress, Float.NaN);
        Arrays.fill(lastFrontFlags, true);
        Arrays.fill(lastReversed, true);
        Arrays.fill(lastPaperStrength, Float.NaN);
        Arrays.fill(lastFixedAspect, false);
        final ReadyCallback callback = readyCallback;
        if (callback != null) {
            // Invoked on the GL thread once setup has succeeded.
            callback.invoke();
        }
    }
}
