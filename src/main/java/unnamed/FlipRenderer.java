/*
 * Draws an animated page turn with OpenGL ES 2.0. It keeps one GL texture per page slot, a tiled
 * paper texture, and a curl mesh that it rebuilds on every frame of a turn. Other threads post
 * page bitmaps, commits, resets, cancels and paper changes to a queue, and set volatile view
 * fields. Each frame first applies every queued command, then clears and binds the paper, then
 * draws either the current page flat or the under page, the curled mesh with its back face, and
 * blended shadow strips. onSurfaceCreated must run before frames can draw, and onSurfaceChanged
 * supplies the projection and the pixel-sized values the mesh uses.
 */
package unnamed;
import kotlin.enums.EnumEntries;
import kotlin.Triple;
import kotlin.ranges.IntProgression;

import android.graphics.RectF;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import kotlin.jvm.internal.Ref;

/**
 * Renderer for the page-turn view. All GL calls run on the GL thread inside the three Renderer
 * callbacks. Other threads reach it only through commandQueue and the volatile fields, which every
 * frame reads afresh. Mode 0 works with ClassicPageSlot and ViewState; mode 1 with ClassicPageSlot and
 * ScaleState.
 */
public final class FlipRenderer implements GLSurfaceView.Renderer {
    /**
     * Program for the folded back face. Each vertex is four position floats plus two UV floats, a
     * 24-byte stride. The fourth position float, as an absolute value, picks the column of
     * gradientTexture that shades the fold.
     */
    public int backProgram;
    public int backPosLoc;
    public int backUvLoc;
    public int backMvpLoc;
    public int backTexLoc;
    public int backShadowLoc;
    public int backTexXOffsetLoc;
    public int backMaskLoc;
    public int backPaperLoc;
    public int backPaperStrengthLoc;
    public int backPaperTilesLoc;
    public int backYellowLoc;
    /**
     * Program for the shadow and edge strips. Each vertex is four floats: x and y, a grey level in
     * the third and an alpha in the fourth. Depth comes from the uniform behind shadowZLoc, not
     * from the vertices.
     */
    public int shadowProgram;
    public int shadowPosLoc;
    public int shadowMvpLoc;
    public int shadowZLoc;
    /**
     * A 256x1 texture built in onSurfaceCreated. The back-face program samples it on the unit its
     * uShadow sampler is set to (1).
     */
    public int gradientTexture;
    /**
     * GL id of the paper texture, or 0 when there is none. In that case frames bind blankTexture,
     * so the paper sampler still has a texture to read.
     */
    public int bitmapTexture;
    public int blankTexture;
    /**
     * Last paper bitmap passed to uploadPaper. A frame that finds bitmapTexture at 0 uploads it
     * again from here, which rebuilds the paper after onSurfaceCreated has zeroed the id.
     */
    public volatile Bitmap pendingBitmap;
    /**
     * Sent as uPaperStrength, where the shaders multiply colour by mix(1.0, paperSample,
     * strength). So 0 leaves the page colour unchanged and 1 applies the full paper sample.
     */
    public volatile float paperStrength;
    /**
     * Sent as the x of uYellow. The shaders multiply colour by mix(vec3(1.0), (1.0, 0.93, 0.8),
     * yellowAmount), so 0 gives no tint and black stays black at any value.
     */
    public volatile float yellowAmount;
    /**
     * Clear colour, read afresh each frame and used with alpha 1.
     */
    public volatile float clearR;
    public volatile float clearG;
    /**
     * Set true only at the end of onSurfaceCreated. While it is false, frames return before
     * polling, so queued commands wait for a context and programs.
     */
    public boolean ready;
    public volatile float clearB;
    /**
     * Mirrors the layout horizontally. Flat quads negate x and swap U, and the curl builds with
     * FlipState.mirror set to -1. A turn's invertDirection toggles it for that turn only.
     */
    public volatile boolean reversed;
    /**
     * Pan offsets, used with offsetScale only by flat quads drawn with the transform enabled. The
     * curl, the fold back and the shadows use the bare projection.
     */
    public volatile float offsetX;
    /**
     * When true, page rectangles use the view aspect viewScale instead of each page bitmap's own
     * width-to-height ratio.
     */
    public volatile boolean fitWidth;
    public volatile float offsetY;
    /**
     * Bumped by abortFlip. A queued cancel clears pendingFlip only if it still carries the current
     * value, so cancels queued before an abort are ignored.
     */
    public volatile int generation;
    /**
     * Turn state read once per frame: a ClassicTurnState in mode 0 and a TurnState otherwise. Null
     * or an IDLE phase means the current page is drawn flat.
     */
    public volatile Object pendingFlip;
    /**
     * Invoked on the GL thread at the end of onSurfaceCreated, after ready is set and programs and
     * helper textures exist.
     */
    public ReadyCallback onReady;
    /**
     * Program for flat pages and the flat remainder of a turning page. Each vertex is three
     * position floats plus two UV floats, a 20-byte stride.
     */
    public int pageProgram;
    public int pagePosLoc;
    public int pageUvLoc;
    public int pageMvpLoc;
    public int pageTexLoc;
    public int pagePaperLoc;
    public int paperStrengthLoc;
    public int paperTilesLoc;
    public int pageYellowLoc;
    /**
     * Fixed at construction. 0 selects ViewState entries, the LegacyCommand types and
     * ClassicTurnState, with the curl built inline. Other values use ScaleState, Command and
     * TurnState, with the curl built by CurveUtil.computeFlip.
     */
    public final byte mode;
    /**
     * The only way other threads reach GL work. Each frame drains it completely before drawing, so
     * commands apply in posting order and all before that frame's image.
     */
    public final ConcurrentLinkedQueue commandQueue;
    /**
     * Maps every ClassicPageSlot to its page state. Entries are created once in the constructor
     * and afterwards only their fields change, so state objects fetched at the start of a frame
     * stay valid through its commands.
     */
    public final LinkedHashMap pageTextures;
    /**
     * Surface width divided by height, written by onSurfaceChanged. It starts at 1.
     */
    public volatile float viewScale;
    /**
     * Height of one pixel in view units, 1/height after onSurfaceChanged. The curl uses it for
     * depth offsets, the four-pixel edge test, the 1.5-pixel flat test and the lower bound of its
     * step size.
     */
    public volatile float pixelUnit;
    /**
     * Ten pixels in view units after onSurfaceChanged. It is the first step size that the curl's
     * segment count halves down from.
     */
    public volatile float edgeWidth;
    /**
     * Scratch geometry rebuilt on every turning frame. It holds vertex arrays for the curl bands,
     * the flat remainder (ticks) and the shadow and edge strips, plus the counts and float ranges
     * the draw code reads.
     */
    public final Object flipState;
    /**
     * Direct float buffers sized to match the FlipState arrays. On each draw only the used prefix,
     * or the used range, is copied in before the attributes are pointed at it.
     */
    public final FloatBuffer pageBuffer;
    public final FloatBuffer sideBuffer;
    public final FloatBuffer shadowBuffer;
    public final FloatBuffer edgeBuffer;
    /**
     * Scratch buffer for one flat quad: four vertices of five floats, 20 floats in all.
     */
    public final FloatBuffer quadBuffer;
    /**
     * Paper tile size in pixels. A rectangle gets (its size in view units × viewHeight) /
     * paperSize tiles along an axis, so 1.0 tall on a 1024-pixel view gives 2 tiles.
     */
    public volatile float paperSize;
    /**
     * Surface height in pixels, at least 1, used to convert view units to pixels for paper tiling.
     */
    public int viewHeight;
    /**
     * Paper tile counts for the flat remainder of a turning page, set each turning frame.
     * backScaleY is the one sent as the x tile count of the back face.
     */
    public float pageScaleX;
    public float pageScaleY;
    public float backScaleY;
    /**
     * Orthographic projection from onSurfaceChanged: x runs from -aspect/2 to aspect/2, y from
     * -0.5 to 0.5 and z from -3 to 3.
     */
    public final float[] projectionMatrix;
    /**
     * Zoom factor paired with offsetX and offsetY. At 1 with zero offsets, drawQuad skips building
     * the transform.
     */
    public volatile float offsetScale;
    /**
     * Scratch matrices that drawQuad rebuilds on every transformed draw, shared by both quad
     * methods.
     */
    public final float[] transformMatrix;
    public final float[] mvpMatrix;

    /**
     * Mode 1 builds the ClassicPageSlot map of ScaleState; every other value builds the ClassicPageSlot
     * map of ViewState. onDrawFrame sends mode 0 to the classic path and every other value to the
     * ScaleState path, so only 0 and 1 pair a map with its drawing code.
     */
    public FlipRenderer(byte mode) {
        this.mode = mode;
        // Both branches fill the same fields. They differ only in the page-state class, the byte
        // passed to FlipState and the factory that allocates the float buffers.
        switch (mode) {
            case 1:
                {
                    commandQueue = new ConcurrentLinkedQueue<>();
                    EnumEntries entries = ClassicPageSlot.getEntries();
                    int capacity;
                    // Initial capacity is MapUtil.capacity of the entry count that
                    // CollectionUtil.sizeOrDefault reports (10 is the default it is given), and
                    // never below 16.
                    LinkedHashMap map = new LinkedHashMap<>((capacity = MapUtil.capacity(CollectionUtil.sizeOrDefault(entries, 10))) < 16 ? 16 : capacity);
                    // One state object per ClassicPageSlot entry. Every later MapUtil.getValue
                    // lookup by slot therefore finds an entry, and the frame code casts those
                    // entries without null checks.
                    EntryIterator iterator = new EntryIterator(entries, (byte) 0);
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        ClassicPageSlot slot = (ClassicPageSlot) next;
                        map.put(next, new ScaleState(slot));
                    }
                    pageTextures = map;
                    viewScale = 1.0F;
                    // These starting values keep edgeWidth at ten times pixelUnit (0.009259259 /
                    // 0.0009259259 = 10), the same ratio onSurfaceChanged sets from the real
                    // height.
                    pixelUnit = 0.0009259259F;
                    this.edgeWidth = 0.009259259F;
                    FlipState state = new FlipState((byte) 1);
                    flipState = state;
                    // Each GPU buffer has the length of the FlipState array it mirrors, so copying
                    // that array's used part can never overflow it.
                    pageBuffer = FloatBuffers.allocate(state.bands.length);
                    sideBuffer = FloatBuffers.allocate(state.ticks.length);
                    this.shadowBuffer = FloatBuffers.allocate(state.frontVerts.length);
                    edgeBuffer = FloatBuffers.allocate(state.backVerts.length);
                    // 20 floats: one quad of four vertices with x, y, z, U and V each.
                    quadBuffer = FloatBuffers.allocate(20);
                    paperSize = 512.0F;
                    pageScaleX = 1.0F;
                    pageScaleY = 1.0F;
                    backScaleY = 1.0F;
                    viewHeight = 1;
                    projectionMatrix = new float[16];
                    offsetScale = 1.0F;
                    transformMatrix = new float[16];
                    mvpMatrix = new float[16];
                    return;
                }
            default:
                {
                    // Same set-up as mode 1, but with ViewState entries, FlipState flavour 0 and
                    // buffers from GlBuffers.
                    commandQueue = new ConcurrentLinkedQueue<>();
                    EnumEntries entries = ClassicPageSlot.getEntries();
                    int capacity;
                    LinkedHashMap map = new LinkedHashMap<>((capacity = MapUtil.capacity(CollectionUtil.sizeOrDefault(entries, 10))) < 16 ? 16 : capacity);
                    EntryIterator iterator = new EntryIterator(entries, (byte) 0);
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        ClassicPageSlot slot = (ClassicPageSlot) next;
                        map.put(next, new ViewState(slot));
                    }
                    pageTextures = map;
                    viewScale = 1.0F;
                    pixelUnit = 0.0009259259F;
                    this.edgeWidth = 0.009259259F;
                    FlipState state = new FlipState((byte) 0);
                    flipState = state;
                    pageBuffer = GlBuffers.newFloatBuffer(state.bands.length);
                    sideBuffer = GlBuffers.newFloatBuffer(state.ticks.length);
                    this.shadowBuffer = GlBuffers.newFloatBuffer(state.frontVerts.length);
                    edgeBuffer = GlBuffers.newFloatBuffer(state.backVerts.length);
                    quadBuffer = GlBuffers.newFloatBuffer(20);
                    paperSize = 512.0F;
                    viewHeight = 1;
                    pageScaleX = 1.0F;
                    pageScaleY = 1.0F;
                    backScaleY = 1.0F;
                    projectionMatrix = new float[16];
                    offsetScale = 1.0F;
                    transformMatrix = new float[16];
                    mvpMatrix = new float[16];
                    return;
                }
        }
    }

    /**
     * Moves one slot's whole state onto another: the texture id held in mode, the aspect in scale,
     * the visible flag and the sampled colour through ArrayUtil.copyInto. Afterwards both entries
     * hold the same texture id, which is why the commit handlers reset the vacated slot's fields
     * instead of releasing it.
     */
    public static void copyEntry(ViewState target, ViewState source) {
        target.mode = source.mode;
        target.scale = source.scale;
        target.visible = source.visible;
        ArrayUtil.copyInto(source.values, target.values, 14);
    }

    /**
     * ScaleState version of copyEntry. Here count holds the texture id and enabled the ready flag.
     */
    public static void copyScaleEntry(ScaleState target, ScaleState source) {
        target.count = source.count;
        target.scale = source.scale;
        target.enabled = source.enabled;
        ArrayUtil.copyInto(source.values, target.values, 14);
    }

    /**
     * Deletes the slot's texture, if it has one, and marks the slot empty: id 0, aspect 1, not
     * visible. It must run on the GL thread. The sampled colour in values is left as it was.
     */
    public static void releaseEntry(ViewState page) {
        int texture = page.mode;
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        page.mode = 0;
        page.scale = 1.0F;
        page.visible = false;
    }

    /**
     * ScaleState version of releaseEntry, clearing count, scale and enabled.
     */
    public static void releaseScaleEntry(ScaleState page) {
        int texture = page.count;
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        page.count = 0;
        page.scale = 1.0F;
        page.enabled = false;
    }

    /**
     * Draws a slot's page as one centred flat quad, or nothing while it has no texture. Flag bit 2
     * forces depth 0. Flag bit 4 disables the pan and zoom transform, which applies whenever that
     * bit is clear.
     */
    public static void drawPage(FlipRenderer renderer, ViewState page, float depth, int flags) {
        // Every flat draw of the visible page passes 2. The under page beneath a curl passes 4
        // with a depth two pixels back.
        if ((flags & 2) != 0) {
            depth = 0.0F;
        }
        boolean useTransform = (flags & 4) == 0;
        if (!page.visible) {
            return;
        }
        float baseAngle = CurveUtil.tan30;
        float scale = page.scale;
        // makeRect gets the page's own aspect, or viewScale under fitWidth, plus the view aspect.
        Float2 rect = CurveUtil.makeRect(renderer.fitWidth ? renderer.viewScale : scale, renderer.viewScale);
        float sign;
        if (renderer.reversed) {
            sign = -1.0F;
        } else {
            sign = 1.0F;
        }
        float rightU;
        if (renderer.reversed) {
            rightU = 0.0F;
        } else {
            rightU = 1.0F;
        }
        float leftU;
        if (renderer.reversed) {
            leftU = 1.0F;
        } else {
            leftU = 0.0F;
        }
        // reversed negates both x values and swaps their U values together. With right 0.3 and
        // left -0.3 the normal pairs are (0.3, U 1) and (-0.3, U 0), and the reversed ones are
        // (-0.3, U 0) and (0.3, U 1): the same pairs with the vertex order mirrored.
        float right = rect.right * sign;
        float top = rect.top;
        float bottom = rect.bottom;
        float left = rect.left * sign;
        // Vertex order is right-top, right-bottom, left-bottom, left-top, with V 1 on the top edge
        // and V 0 on the bottom.
        renderer.drawQuad(page, new float[]{right, top, depth, rightU, 1.0F, right, bottom, depth, rightU, 0.0F, left, bottom, depth, leftU, 0.0F, left, top, depth, leftU, 1.0F}, useTransform);
    }

    /**
     * ScaleState version of drawPage, with the same flag bits. It draws through drawScaleQuad,
     * which binds the texture id held in count.
     */
    public static void drawScalePage(FlipRenderer renderer, ScaleState page, float depth, int flags) {
        if ((flags & 2) != 0) {
            depth = 0.0F;
        }
        boolean useTransform = (flags & 4) == 0;
        if (!page.enabled) {
            return;
        }
        float tan30 = CurveUtil.tan30;
        float scale = page.scale;
        RectF rect = CurveUtil.makeRect(renderer.fitWidth ? renderer.viewScale : scale, renderer.viewScale);
        float sign;
        if (renderer.reversed) {
            sign = -1.0F;
        } else {
            sign = 1.0F;
        }
        float rightU;
        if (renderer.reversed) {
            rightU = 0.0F;
        } else {
            rightU = 1.0F;
        }
        float leftU;
        if (renderer.reversed) {
            leftU = 1.0F;
        } else {
            leftU = 0.0F;
        }
        float right = rect.right * sign;
        float top = rect.top;
        float bottom = rect.bottom;
        float left = rect.left * sign;
        renderer.drawScaleQuad(page, new float[]{right, top, depth, rightU, 1.0F, right, bottom, depth, rightU, 0.0F, left, bottom, depth, leftU, 0.0F, left, top, depth, leftU, 1.0F}, useTransform);
    }

    /**
     * Compiles both sources under tag, links them, then deletes the shader objects. That only
     * flags them, since the linked program keeps them attached. If the link status is 0 it reports
     * the info log through ErrorLog and returns 0, and callers then store 0 as the program id.
     */
    public static int linkProgram(String vertexSource, String fragmentSource, String tag) {
        int vertexShader = compileShader(tag, 35633, vertexSource);
        int fragmentShader = compileShader(tag, 35632, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, 35714, status, 0);
        // Any non-zero link status counts as success.
        if (status[0] != 0) {
            return program;
        }
        ErrorLog.report(StringUtil.concat(tag, " program link failed: ", GLES20.glGetProgramInfoLog(program)));
        return 0;
    }

    /**
     * Same steps as linkProgram, but compiling with compileShader2. The non-zero mode builds its
     * programs with this one.
     */
    public static int linkProgram2(String vertexSource, String fragmentSource, String tag) {
        int vertexShader = compileShader2(tag, 35633, vertexSource);
        int fragmentShader = compileShader2(tag, 35632, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, 35714, status, 0);
        if (status[0] != 0) {
            return program;
        }
        ErrorLog.report(StringUtil.concat(tag, " program link failed: ", GLES20.glGetProgramInfoLog(program)));
        return 0;
    }

    /**
     * Creates a shader of the given type, compiles the source and returns its id. If the compile
     * status is 0 it reports the info log, prefixed with tag, and returns 0.
     */
    public static final int compileShader(String tag, int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, 35713, status, 0);
        if (status[0] != 0) {
            return shader;
        }
        ErrorLog.report(StringUtil.concat(tag, " shader compile failed: ", GLES20.glGetShaderInfoLog(shader)));
        return 0;
    }

    /**
     * Same as compileShader. linkProgram2 uses this one.
     */
    public static final int compileShader2(String tag, int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, 35713, status, 0);
        if (status[0] != 0) {
            return shader;
        }
        ErrorLog.report(StringUtil.concat(tag, " shader compile failed: ", GLES20.glGetShaderInfoLog(shader)));
        return 0;
    }

    /**
     * Runs one frame in mode 0. The slot variables start as PREV, CURRENT and NEXT, and for a turn
     * they are reassigned so that prevSlot names the lifted page and nextSlot the page beneath it.
     * Each drawing branch returns on its own, so a frame draws either a flat page or the under
     * layer, the curl and its shadows.
     */
    private final void processQueue(GL10 gl) {
        ClassicPageSlot prevSlot = ClassicPageSlot.PREV;
        ClassicPageSlot nextSlot = ClassicPageSlot.NEXT;
        ClassicPageSlot currentSlot = ClassicPageSlot.CURRENT;
        // With no context yet there are no programs. Returning before the queue is polled keeps
        // page bitmaps and commits waiting until a frame can apply them.
        if (!ready) {
            return;
        }
        // Each pass takes one command. Once the queue is empty the frame is drawn and the method
        // returns, so every command posted before this frame affects what it shows.
        while (true) {
            LegacyCommand command = (LegacyCommand) commandQueue.poll();
            if (command == null) {
                GLES20.glClearColor(this.clearR, this.clearG, this.clearB, 1.0F);
                GLES20.glClear(16640);
                // The unit selected here holds the paper for the whole frame. Every later texture
                // bind first switches to another unit, and every program sets its paper sampler to
                // 2.
                GLES20.glActiveTexture(33986);
                // A new context zeroes bitmapTexture, so the paper is uploaded again from
                // pendingBitmap on the first frame after that.
                if (bitmapTexture == 0) {
                    Bitmap bitmap = pendingBitmap;
                    if (bitmap != null) {
                        uploadPaper(bitmap);
                    }
                }
                int paper = bitmapTexture;
                GLES20.glBindTexture(3553, paper == 0 ? blankTexture : paper);
                // The volatile field is read once into a local. One frame therefore works with a
                // single turn object even if another thread replaces or clears it meanwhile.
                ClassicTurnState turn = (ClassicTurnState) this.pendingFlip;
                if (turn != null) {
                    ClassicTurnPhase phase = turn.phase;
                    // An IDLE phase and a null turn both fall through to the flat draw of the
                    // current slot at the end.
                    if (phase != ClassicTurnPhase.IDLE) {
                        boolean backward = phase == ClassicTurnPhase.BACKWARD;
                        Float startProgress = turn.startProgress;
                        Float endProgress = turn.endProgress;
                        boolean invert = turn.invertDirection;
                        float baseAngle = CurveUtil.tan30;
                        // With both progress values, the pair from CurveUtil.pickSlots sets the
                        // slots. Otherwise a forward turn lifts current over NEXT, and a backward
                        // turn lifts PREV over current. The page being turned is always the
                        // prevSlot entry.
                        ValuePair slots = CurveUtil.pickSlots(backward, turn.slotOrder);
                        ClassicPageSlot pairFirst = (ClassicPageSlot) slots.first;
                        ClassicPageSlot pairSecond = (ClassicPageSlot) slots.second;
                        if (startProgress != null && endProgress != null) {
                            nextSlot = pairSecond;
                        } else if (backward) {
                            nextSlot = currentSlot;
                        }
                        if (startProgress != null && endProgress != null) {
                            prevSlot = pairFirst;
                        } else if (!backward) {
                            prevSlot = currentSlot;
                        }
                        // If the lifted page has no texture yet, the frame shows the current page
                        // flat instead of curling an empty page.
                        ViewState frontPage = (ViewState) MapUtil.getValue(prevSlot, this.pageTextures);
                        boolean frontReady = frontPage.visible;
                        LinkedHashMap textures = this.pageTextures;
                        if (!frontReady) {
                            drawPage(this, (ViewState) MapUtil.getValue(currentSlot, textures), 0.0F, 2);
                            return;
                        }
                        // Page drawn underneath the curl, either whole or as the two Edge strips
                        // of the split result.
                        ViewState backPage = (ViewState) MapUtil.getValue(nextSlot, textures);
                        ClassicSettleState settle = turn.settle;
                        PositionedStyle result;
                        // A split result exists only when both progress values are set and the
                        // under page has a texture. Otherwise result stays null, and the whole
                        // lifted page curls over the whole under page.
                        if (startProgress != null && endProgress != null && backPage.visible) {
                            float frontScale = frontPage.scale;
                            Float2 pageRect = CurveUtil.makeRect(this.fitWidth ? this.viewScale : frontScale, this.viewScale);
                            ValuePair animated;
                            // During settling, the rectangle and the fold x blend from the from
                            // state toward the to state by alpha. Example: from left -0.4, width
                            // 0.8, progress 0.5 gives x 0; to left -0.4, width 0.8, progress 0.25
                            // gives -0.2; alpha 0.5 then gives -0.1.
                            if (settle != null) {
                                Float2 from = settle.from;
                                float fromProgress = settle.fromProgress;
                                Float2 to = settle.to;
                                float toProgress = settle.toProgress;
                                float alpha = settle.alpha;
                                float fromLeft = from.left;
                                float toLeft = to.left;
                                float left = Arith.diffMulAdd(toLeft, fromLeft, alpha, fromLeft);
                                float fromTop = from.top;
                                float top = Arith.diffMulAdd(to.top, fromTop, alpha, fromTop);
                                float fromRight = from.right;
                                float right = Arith.diffMulAdd(to.right, fromRight, alpha, fromRight);
                                float fromBottom = from.bottom;
                                float bottom = Arith.diffMulAdd(to.bottom, fromBottom, alpha, fromBottom);
                                Float2 blended = new Float2(left, top, right, bottom);
                                float fromX = from.width() * fromProgress + fromLeft;
                                Float blendedX = (to.width() * toProgress + toLeft - fromX) * alpha + fromX;
                                animated = new ValuePair(blended, blendedX);
                            } else {
                                // Without settling, the fold x lies startProgress of the way
                                // across the page rectangle: left -0.4, width 0.8 and progress
                                // 0.25 give -0.2.
                                float left = pageRect.left;
                                float progress = startProgress;
                                Float startX = pageRect.width() * progress + left;
                                animated = new ValuePair(pageRect, startX);
                            }
                            Float2 curveRect = (Float2) animated.first;
                            float foldX = ((Number) animated.second).floatValue();
                            float start = startProgress;
                            float end = endProgress;
                            boolean flipped = this.reversed;
                            // invertDirection flips the mirroring passed to splitBox for this turn
                            // only. The reversed field itself is not changed.
                            if (invert) {
                                flipped = !flipped;
                            }
                            // From splitBox, the frame uses target as the page rectangle, style
                            // and tag as the two Edge strips drawn flat, x as the front cut, and
                            // scale and y as the back-face bounds.
                            result = CurveUtil.splitBox(curveRect, foldX, start, end, flipped);
                        } else {
                            result = null;
                        }
                        float aspect = frontPage.visible ? frontPage.scale : this.viewScale;
                        Float2 rect;
                        if (result != null) {
                            rect = (Float2) result.target;
                        } else {
                            rect = CurveUtil.makeRect(this.fitWidth ? this.viewScale : aspect, this.viewScale);
                        }
                        // Paper tiles across the rectangle: 0.8 wide on a 1000-pixel view with
                        // paperSize 512 gives 1.5625. The flat part divides this by 1 - result.x,
                        // so x 0.5 gives 3.125, and the back face divides by result.y -
                        // result.scale. Without a result both divisors are 1.
                        float tilesX = rect.width() * viewHeight / paperSize;
                        pageScaleX = tilesX / (1.0F - (result != null ? result.x : 0.0F));
                        backScaleY = tilesX / ((result != null ? result.y : 1.0F) - (result != null ? result.scale : 0.0F));
                        pageScaleY = rect.height() * viewHeight / paperSize;
                        float touchX = turn.touchX;
                        float touchY = turn.touchY;
                        if (result != null && settle != null) {
                            // Map the touch point from the settle reference rectangle into the current one.
                            Float2 reference = settle.reference;
                            // Touch x is measured from the right edges and touch y from the top
                            // edges, each scaled by the size ratio. With equal widths, reference
                            // right 0.4 and rect right 0.3, a touch at 0.2 maps to 0.1.
                            float rectWidth = rect.width();
                            float refWidth = reference.width();
                            // Sizes below 1e-06 are raised to 1e-06, so a collapsed reference
                            // rectangle gives a large ratio rather than a division by zero.
                            float scaleX = rectWidth / (refWidth < 1e-06F ? 1e-06F : refWidth);
                            float rectHeight = rect.height();
                            float refHeight = reference.height();
                            float scaleY = rectHeight / (refHeight < 1e-06F ? 1e-06F : refHeight);
                            float mappedX = (touchX - reference.right) * scaleX + rect.right;
                            float mappedY = (touchY - reference.top) * scaleY + rect.top;
                            touchX = mappedX;
                            touchY = mappedY;
                        }
                        // The curl is drawn unless the touch lies within four pixels of the right
                        // edge, or beyond it, though a backward turn without a result always draws
                        // it. With right 0.4 and pixelUnit 0.001, a forward touch at 0.396 or more
                        // takes the flat draw at the end of this block.
                        if (backward && result == null || !(touchX >= rect.right - this.pixelUnit * 4.0F)) {
                            // The under layer goes first, two pixels deep and without the pan
                            // transform. With a result it is the two Edge strips, each textured
                            // from whichever page its onFront flag names; otherwise it is the
                            // whole back page, if that has a texture.
                            if (result != null) {
                                Edge firstEdge = (Edge) result.style;
                                drawEdge(firstEdge, firstEdge.onFront ? frontPage : backPage, this.pixelUnit * -2.0F);
                                Edge secondEdge = (Edge) result.tag;
                                drawEdge(secondEdge, secondEdge.onFront ? frontPage : backPage, this.pixelUnit * -2.0F);
                            } else if (backPage.visible) {
                                drawPage(this, backPage, this.pixelUnit * -2.0F, 4);
                            }
                            float curl;
                            // curl sets the roll's half circumference as a share of the drag
                            // distance. progress is the share of twice the page width the touch
                            // has moved left of the right edge. The cap is 0.95 up to progress
                            // 0.5, then falls by 0.9 times the MiscUtils.computeOffset value; (1 -
                            // progress) / (progress × 0.36338025) limits it further.
                            if (result != null) {
                                float progress = MathUtils.clamp((rect.right - touchX) / (rect.width() * 2.0F), 0.0F, 1.0F);
                                float maxRatio = PageTurnUtils.upperFraction;
                                float limit = 0.95F;
                                if (!(progress <= 0.5F)) {
                                    float t = (progress - 0.5F) * 2.0F;
                                    float eased = MiscUtils.computeOffset(t, 2.0F, 3.0F, t * t);
                                    float minStep = PageTurnUtils.lowerFraction;
                                    limit = 0.95F - (0.95F - 0.05F) * eased;
                                }
                                // Example: progress 0.25 gives 0.75 / 0.0908 ≈ 8.26, so the cap
                                // 0.95 wins. At progress 0 the float ratio is infinite and the cap
                                // is used. At progress 1 it is 0, so the 0.0002 floor applies.
                                curl = Math.min(limit, (1.0F - progress) / (progress * 0.36338025F));
                                if (curl < 0.0002F) {
                                    curl = 0.0002F;
                                }
                            } else {
                                // Without a split result the roll always uses 0.8.
                                float minRatio = PageTurnUtils.primaryFraction;
                                curl = 0.8F;
                            }
                            boolean swapEdges = turn.swapEdges;
                            float step = this.edgeWidth;
                            float pixel = this.pixelUnit;
                            boolean invertNow = turn.invertDirection;
                            boolean mirrored = this.reversed;
                            if (invertNow) {
                                mirrored = !mirrored;
                            }
                            FlipState state = (FlipState) this.flipState;
                            float frontCut = result != null ? result.x : 0.0F;
                            float backFrom;
                            if (result != null) {
                                backFrom = result.scale;
                            } else {
                                backFrom = 0.0F;
                            }
                            float backTo;
                            if (result != null) {
                                backTo = result.y;
                            } else {
                                backTo = 1.0F;
                            }
                            DistanceSettings edgeRange = CurveUtil.farSettings;
                            DistanceSettings shadowRange = CurveUtil.nearSettings;
                            short shadowBase = CurveUtil.baseOffset;
                            Float zero = 0.0F;
                            float left = rect.left;
                            float farY = rect.top;
                            float bottom = rect.bottom;
                            int[] edgeBounds = state.backOffsets;
                            int[] shadowBounds = state.frontOffsets;
                            float right = rect.right;
                            float nearY;
                            // swapEdges picks the horizontal edge the fold is measured from.
                            // Normally nearY is the top and farY the bottom; when swapped, nearY
                            // is the bottom and farY the top.
                            if (swapEdges) {
                                nearY = bottom;
                            } else {
                                nearY = farY;
                            }
                            if (!swapEdges) {
                                farY = bottom;
                            }
                            float height = rect.height();
                            float width = rect.width();
                            // Clamped copies of width and height keep the UV divisions finite for
                            // a degenerate rectangle.
                            if (width < 1e-06F) {
                                width = 1e-06F;
                            }
                            float safeHeight;
                            if (height < 1e-06F) {
                                safeHeight = 1e-06F;
                            } else {
                                safeHeight = height;
                            }
                            // V of each edge is (bottom - edge) / height, so whichever edge is the
                            // bottom gets V 0.
                            float nearV = (bottom - nearY) / safeHeight;
                            float farV = (bottom - farY) / safeHeight;
                            // Every count and range is zeroed before building. A frame whose touch
                            // is at or past the right edge therefore draws no geometry left over
                            // from the last frame.
                            state.bandCount = 0;
                            state.tickCount = 0;
                            state.tickStart = 0;
                            state.frontStart = 0;
                            state.frontEnd = 0;
                            state.backStart = 0;
                            state.backEnd = 0;
                            state.extent = 0.0F;
                            float sign;
                            if (mirrored) {
                                sign = -1.0F;
                            } else {
                                sign = 1.0F;
                            }
                            // Read back as state.mirror by the strip writers, -1 when this turn is
                            // mirrored.
                            state.mirror = sign;
                            // Default shadow range starts at CurveUtil.baseOffset and spans 88
                            // floats, the 11 quads of 8 floats that the rounded touch shadow
                            // writes there. The edge range starts empty at CurveUtil.baseIndex.
                            // Both may be overwritten below, and only the copies made after
                            // building reach the state.
                            shadowBounds[0] = shadowBase;
                            shadowBounds[1] = shadowBase + 88;
                            edgeBounds[1] = edgeBounds[0] = CurveUtil.baseIndex;
                            // A touch at or right of the page edge folds nothing, so the state
                            // stays empty.
                            if (!(touchX >= right)) {
                                // The FrontFlipAction emitter of the sloped branch updates this
                                // while it builds. Its final value becomes state.extent, the depth
                                // used for the shadow strips.
                                Ref.FloatRef shadowDepth = new Ref.FloatRef();
                                // A touch close to the near edge folds the page along a vertical line.
                                boolean flat = Math.abs(touchY - nearY) <= 1.5F * pixel;
                                if (flat) {
                                    touchY = nearY;
                                }
                                // The fold line is the perpendicular bisector of the segment from
                                // the corner (right, nearY) to the touch point, and this is the
                                // midpoint of that segment.
                                float midX = (touchX + right) * 0.5F;
                                float midY = (touchY + nearY) * 0.5F;
                                // inner and outer scale the corner-to-fold span by 1 - curl and 1
                                // + curl. They give the two lines that bound the rolled band.
                                float inner = 1.0F - curl;
                                float outer = curl + 1.0F;
                                float distance;
                                float innerY;
                                float slope;
                                float bisectX;
                                float innerX;
                                float bisectY;
                                float outerX;
                                float outerY;
                                // Flat fold: every fold line is vertical. innerX and outerX sit at
                                // (1 ∓ curl) times the corner-to-midline distance from right, and
                                // all the y values are set to farY.
                                if (flat) {
                                    distance = Math.abs(touchX - right);
                                    float dx = midX - right;
                                    innerX = inner * dx + right;
                                    bisectX = midX;
                                    outerX = dx * outer + right;
                                    bisectY = farY;
                                    outerY = bisectY;
                                    innerY = outerY;
                                    slope = 0.0F;
                                } else {
                                    // bisectX is where the bisector crosses y = nearY, and bisectY
                                    // is where it crosses x = right. Example: corner (0.4, 0.5)
                                    // and touch (0.2, 0.3) give midpoint (0.3, 0.4), bisectX 0.2
                                    // and bisectY 0.3; with curl 0.8, innerX is 0.36 and outerX
                                    // 0.04.
                                    float dx = midX - right;
                                    float dy = midY - nearY;
                                    float touchDx = touchX - right;
                                    float touchDy = touchY - nearY;
                                    // touchDx is negative because touchX < right here. dy is at
                                    // least 0.75 pixel away from zero because near-flat touches
                                    // took the other branch. So slope and both bisector divisions
                                    // stay finite.
                                    distance = (float) Math.hypot(touchDx, touchDy);
                                    slope = touchDy / touchDx;
                                    bisectX = dy * dy / dx + midX;
                                    bisectY = dx * dx / dy + midY;
                                    float spanX = bisectX - right;
                                    innerX = spanX * inner + right;
                                    float spanY = bisectY - nearY;
                                    outerX = spanX * outer + right;
                                    outerY = spanY * outer + nearY;
                                    innerY = inner * spanY + nearY;
                                }
                                // Chosen so that π × radius equals curl × distance. Distance 0.28
                                // with curl 0.8 gives radius ≈ 0.0713.
                                float radius = curl * distance / 3.1415927F;
                                float gap;
                                // Width of the rolled band between the inner and outer lines. For
                                // a sloped fold it is the smaller of the x and y spans.
                                if (flat) {
                                    gap = Math.abs(innerX - outerX);
                                } else {
                                    gap = Math.min(Math.abs(innerX - outerX), Math.abs(innerY - outerY));
                                }
                                int segments;
                                // Halves step, starting from edgeWidth, until the band holds at
                                // least 20 steps or the step drops below one pixel. Example: gap
                                // 0.32, edgeWidth 0.01 and pixel 0.001 give 32 segments on the
                                // first pass, which ends the loop.
                                for (segments = 0; step >= pixel && segments < 20; segments = (int) (gap / step), step *= 0.5F) {}
                                // Rounded up to even, halved and kept within 2 to 160: 32 segments
                                // give 16, 7 give 4, and 1 gives 2.
                                int count = MathUtils.clampInt((segments % 2 != 0 ? segments + 1 : segments) >> 1, 2, 160);
                                if (flat) {
                                    TexCoordFunction mapper = new TexCoordFunction(rect, width, (byte) 0);
                                    FlipAddBackReference curlEmitter = new FlipAddBackReference(state, backFrom, backTo, sign, mirrored, (byte) 0);
                                    FrontFlipAction shadowEmitter = new FrontFlipAction(state, frontCut, sign, mirrored, shadowDepth, (byte) 0);
                                    // Samples run from the midline to innerX in count equal steps;
                                    // count + 1 samples follow the increment. Each sample is
                                    // wrapped onto a cylinder at angle (midX - outerX) / radius.
                                    // Because innerX - outerX equals π × radius, the angle runs
                                    // from π/2 to π and z rises from radius to twice the radius.
                                    float stepX = (midX - innerX) / count;
                                    count++;
                                    float edgeX = outerX + radius;
                                    for (int segment = 0; segment < count; segment++) {
                                        double angle = (midX - outerX) / radius;
                                        float sin = (float) Math.sin(angle);
                                        float x = radius * sin + outerX;
                                        float z = (1.0F - (float) Math.cos(angle)) * radius;
                                        // Each sample gives a vertex pair, one on the far edge and
                                        // one on the near edge, sharing the U of the unrolled x.
                                        curlEmitter.invoke(x, farY, z, sin, mapper.invoke(midX), farV);
                                        curlEmitter.invoke(x, nearY, z, sin, mapper.invoke(midX), nearV);
                                        // The first sample, at angle π/2, is the roll's outermost
                                        // x, where the edge strip starts.
                                        if (segment == 0) {
                                            edgeX = x;
                                        }
                                        midX -= stepX;
                                    }
                                    // The turned-over corner ends at touchX, one pixel deep, and
                                    // carries the U of the right edge, where that paper started.
                                    curlEmitter.invoke(touchX, farY, pixel, zero, mapper.invoke(right), farV);
                                    curlEmitter.invoke(touchX, nearY, pixel, zero, mapper.invoke(right), nearV);
                                    // Both strip widths grow with radius but stay within their
                                    // DistanceSettings limits. The shadow is negated so it extends
                                    // left of touchX, while the edge strip extends right of edgeX.
                                    float shadowWidth = -MathUtils.clamp(shadowRange.factor * radius, shadowRange.min, shadowRange.max);
                                    float edgeSize = MathUtils.clamp(edgeRange.factor * radius, edgeRange.min, edgeRange.max);
                                    float[] edgeVertices = state.backVerts;
                                    float edgeOuterX = edgeX + edgeSize;
                                    float edgeSign = state.mirror;
                                    CurveUtil.writeQuad(edgeVertices, 0, edgeX, nearY, edgeOuterX, nearY, 0.05F, 0.4F, edgeSign);
                                    CurveUtil.writeQuad(edgeVertices, 8, edgeX, farY, edgeOuterX, farY, 0.05F, 0.4F, edgeSign);
                                    float[] shadowVertices = state.frontVerts;
                                    float shadowX = touchX + shadowWidth;
                                    float shadowSign = state.mirror;
                                    CurveUtil.writeQuad(shadowVertices, 0, touchX, nearY, shadowX, nearY, 0.1F, 0.25F, shadowSign);
                                    CurveUtil.writeQuad(shadowVertices, 8, touchX, farY, shadowX, farY, 0.1F, 0.25F, shadowSign);
                                    // Each array holds two quads of 8 floats, so both ranges are 0
                                    // to 16. At 4 floats per vertex that gives the draw code 4
                                    // vertices each.
                                    edgeBounds[0] = 0;
                                    edgeBounds[1] = 16;
                                    shadowBounds[0] = 0;
                                    shadowBounds[1] = 16;
                                    // If the roll's outer line lies left of the page, emitSideRun
                                    // gets 4 instead of 1, and the start U is pinned to 0 instead
                                    // of mapped from outerX.
                                    boolean pastLeft = outerX < left;
                                    int parts = pastLeft ? 4 : 1;
                                    float outerU;
                                    if (pastLeft) {
                                        outerU = 0.0F;
                                    } else {
                                        outerU = ((Number) mapper.invoke(outerX)).floatValue();
                                    }
                                    CurveUtil.emitSideRun(parts, nearY, rect, shadowEmitter, state, outerX, nearY, outerU, nearV, outerX, farY, outerU, farV, -pixel);
                                    // The flat fold's shadow strips are drawn at depth 0.
                                    state.extent = 0.0F;
                                } else {
                                    TexCoordFunction mapperX = new TexCoordFunction(rect, width, (byte) 1);
                                    TexCoordFunction mapperY = new TexCoordFunction(rect, safeHeight, (byte) 2);
                                    FlipAddBackReference curlEmitter = new FlipAddBackReference(state, backFrom, backTo, sign, mirrored, (byte) 1);
                                    FrontFlipAction shadowEmitter = new FrontFlipAction(state, frontCut, sign, mirrored, shadowDepth, (byte) 1);
                                    // Unit vector of the drag. Corner (0.4, 0.5) and touch (0.2,
                                    // 0.3) give distance 0.283, dirX 0.707 and dirY -0.707.
                                    float dirY = (touchY - nearY) / distance;
                                    float dirX = (right - touchX) / distance;
                                    // Signed distance from the corner to the outer line, measured
                                    // along the drag. With outerX 0.04 it is (0.04 - 0.4) × 0.707
                                    // ≈ -0.255.
                                    float foldOffset = (outerX - right) * dirX;
                                    float edgeSpan = farY - nearY;
                                    float shadowSize = MathUtils.clamp(shadowRange.factor * radius, shadowRange.min, shadowRange.max);
                                    float edgeSize = MathUtils.clamp(edgeRange.factor * radius, edgeRange.min, edgeRange.max);
                                    float edgeDx = edgeSize * dirX;
                                    float edgeDy = edgeSize * dirY;
                                    float shadowY;
                                    // shadowY takes its sign from nearY, and shadowSize is negated
                                    // when right is not positive. Both feed the rounded shadow at
                                    // the touch point and shrink by one count-th per step.
                                    if (nearY > 0.0F) {
                                        shadowY = shadowSize;
                                    } else {
                                        shadowY = -shadowSize;
                                    }
                                    if (!(right > 0.0F)) {
                                        shadowSize = -shadowSize;
                                    }
                                    float segmentCount = count;
                                    float shadowYStep = shadowY / segmentCount;
                                    float shadowXStep = shadowSize / segmentCount;
                                    // The first band vertex is the lifted corner at the touch, one
                                    // pixel deep, with the right edge's U and the near edge's V.
                                    curlEmitter.invoke(touchX, touchY, pixel, zero, mapperX.invoke(right), nearV);
                                    float innerSpanY = innerY - nearY;
                                    float stepX = (innerX - bisectX) / segmentCount;
                                    float stepY = (innerY - bisectY) / segmentCount;
                                    float shadowX = shadowSize;
                                    float shadowYNow = shadowY;
                                    // curX walks along the near edge and curY down the right edge,
                                    // both as offsets from the corner. They go from the inner line
                                    // toward the bisector in count equal steps.
                                    float curX = innerX - right;
                                    float curY = innerSpanY;
                                    int segment = 0;
                                    // Stops early once the right-edge point leaves the page
                                    // height. From there the remaining steps take their second
                                    // point on the far edge instead.
                                    while (segment <= count && Math.abs(curY) < height) {
                                        CurveUtil.emitFlipStep(true, curX, 0.0F, curX, shadowYNow, foldOffset, dirY, dirX, radius,
                                                ((Number) mapperX.invoke(curX + right)).floatValue(), nearV, right, nearY, curlEmitter, state);
                                        CurveUtil.emitFlipStep(false, 0.0F, curY, shadowX, curY, foldOffset, dirY, dirX, radius,
                                                ((Number) mapperX.invoke(right)).floatValue(),
                                                ((Number) mapperY.invoke(curY + nearY)).floatValue(), right, nearY, curlEmitter, state);
                                        segment++;
                                        curX -= stepX;
                                        curY -= stepY;
                                        shadowYNow -= shadowYStep;
                                        shadowX -= shadowXStep;
                                    }
                                    // Closing the gap at the far edge. If the inner line already
                                    // crossed it, one corner vertex is added there. Otherwise a
                                    // pair is emitted where the fold meets the far edge, at x =
                                    // slope × edgeSpan from right. Nothing is added when curY
                                    // lands exactly on the height.
                                    if (segment <= count) {
                                        if (Math.abs(curY) != height) {
                                            if (Math.abs(innerSpanY) > height) {
                                                float cornerX = Arith.diffMulAdd(bisectY, farY, slope * 2.0F, right);
                                                float cornerY = Arith.diffMulAdd(cornerX, right, slope, farY);
                                                curlEmitter.invoke(cornerX, cornerY, pixel, zero, mapperX.invoke(right), farV);
                                                float lineX = cornerX - shadowX;
                                                CurveUtil.writeFrontVerts(state, false, cornerX, cornerY, lineX, Arith.diffMulAdd(lineX, right, slope, farY));
                                            } else {
                                                float x = slope * edgeSpan;
                                                CurveUtil.emitFlipStep(true, x, 0.0F, x, shadowYNow, foldOffset, dirY, dirX, radius,
                                                        ((Number) mapperX.invoke(x + right)).floatValue(), nearV, right, nearY, curlEmitter, state);
                                                CurveUtil.emitFlipStep(false, 0.0F, edgeSpan, shadowX, edgeSpan, foldOffset, dirY, dirX, radius,
                                                        ((Number) mapperX.invoke(right)).floatValue(), farV, right, nearY, curlEmitter, state);
                                            }
                                        }
                                        // The remaining steps roll their far-edge point inline.
                                        // With angle = (alongX × dirX - edgeSpan × dirY -
                                        // foldOffset) / radius, arc = radius × sin + foldOffset
                                        // and z = radius × (1 - cos), and the point is rotated
                                        // from drag axes back to screen about (right, nearY).
                                        while (segment <= count) {
                                            CurveUtil.emitFlipStep(true, curX, 0.0F, curX, shadowYNow, foldOffset, dirY, dirX, radius,
                                                    ((Number) mapperX.invoke(curX + right)).floatValue(), nearV, right, nearY, curlEmitter, state);
                                            float alongX = (curY + nearY - farY) * slope;
                                            float u = ((Number) mapperX.invoke(alongX + right)).floatValue();
                                            float proj = edgeSpan * dirX + alongX * dirY;
                                            double angle = (alongX * dirX - edgeSpan * dirY - foldOffset) / radius;
                                            float sin = (float) Math.sin(angle);
                                            float arc = radius * sin + foldOffset;
                                            float z = (1.0F - (float) Math.cos(angle)) * radius;
                                            curlEmitter.invoke(proj * dirY + arc * dirX + right, proj * dirX - arc * dirY + nearY, z, sin,
                                                    u, farV);
                                            segment++;
                                            curX -= stepX;
                                            curY -= stepY;
                                            shadowYNow -= shadowYStep;
                                        }
                                    }
                                    // A second walk covers the bisector to the outer line and
                                    // feeds shadowEmitter. It starts one step in from the bisector
                                    // and ends at the outer line.
                                    float bisectStepX = (bisectX - outerX) / segmentCount;
                                    float bisectStepY = (bisectY - outerY) / segmentCount;
                                    float shadowCurY = bisectY - nearY - bisectStepY;
                                    float shadowCurX = bisectX - right - bisectStepX;
                                    int shadowSegment = 0;
                                    for (; shadowSegment < count && Math.abs(shadowCurY) < height; shadowCurY -= bisectStepY) {
                                        CurveUtil.emitLineSegment(true, shadowCurX, 0.0F, foldOffset, dirY, dirX, radius, edgeDx, edgeDy,
                                                ((Number) mapperX.invoke(shadowCurX + right)).floatValue(), nearV, right, nearY, shadowEmitter, state);
                                        CurveUtil.emitLineSegment(false, 0.0F, shadowCurY, foldOffset, dirY, dirX, radius, edgeDx, edgeDy,
                                                ((Number) mapperX.invoke(right)).floatValue(),
                                                ((Number) mapperY.invoke(shadowCurY + nearY)).floatValue(), right, nearY, shadowEmitter, state);
                                        shadowSegment++;
                                        shadowCurX -= bisectStepX;
                                    }
                                    // As in the first walk, but the closing pair at the far edge
                                    // is emitted only when at least one step ran inside the page.
                                    // writeBackVerts then lays the edge strip along the far edge
                                    // at the rolled position.
                                    if (shadowSegment < count) {
                                        if (Math.abs(shadowCurY) != height && shadowSegment > 0) {
                                            float x = slope * edgeSpan;
                                            CurveUtil.emitLineSegment(true, x, 0.0F, foldOffset, dirY, dirX, radius, edgeDx, edgeDy,
                                                    ((Number) mapperX.invoke(x + right)).floatValue(), nearV, right, nearY, shadowEmitter, state);
                                            CurveUtil.emitLine(0.0F, edgeSpan, foldOffset, dirY, dirX, radius, ((Number) mapperX.invoke(right)).floatValue(),
                                                    ((Number) mapperY.invoke(edgeSpan + nearY)).floatValue(), right, nearY, shadowEmitter);
                                        }
                                        float proj = shadowCurY * dirX + 0.0F * dirY;
                                        float arc = radius * (float) Math.sin((0.0F * dirX - shadowCurY * dirY - foldOffset) / radius) + foldOffset;
                                        float px = proj * dirY + arc * dirX + right;
                                        float py = proj * dirX - arc * dirY + nearY;
                                        CurveUtil.writeBackVerts(state, false, Arith.diffMulAdd(py, farY, slope, px), farY,
                                                Arith.diffMulAdd(py - edgeDy, farY, slope, px + edgeDx), farY);
                                        while (shadowSegment < count) {
                                            CurveUtil.emitLineSegment(true, shadowCurX, 0.0F, foldOffset, dirY, dirX, radius, edgeDx, edgeDy,
                                                    ((Number) mapperX.invoke(shadowCurX + right)).floatValue(), nearV, right, nearY, shadowEmitter, state);
                                            float alongX = (shadowCurY + nearY - farY) * slope;
                                            CurveUtil.emitLine(alongX, edgeSpan, foldOffset, dirY, dirX, radius,
                                                    ((Number) mapperX.invoke(alongX + right)).floatValue(), farV, right, nearY, shadowEmitter);
                                            shadowSegment++;
                                            shadowCurX -= bisectStepX;
                                            shadowCurY -= bisectStepY;
                                        }
                                    }
                                    // Clips the flat remainder's start to the page. If outerX lies
                                    // left of it, the start moves along the fold to x = left with
                                    // new U and V, and flags becomes 2.
                                    float halfHeight = rect.height() * 0.5F;
                                    float outerU = ((Number) mapperX.invoke(outerX)).floatValue();
                                    float outerStartY;
                                    int flags;
                                    if (outerX < left) {
                                        outerStartY = Arith.offsetAlong(outerX, left, slope, nearY);
                                        outerU = ((Number) mapperX.invoke(left)).floatValue();
                                        nearV = ((Number) mapperY.invoke(outerStartY)).floatValue();
                                        outerX = left;
                                        flags = 2;
                                    } else {
                                        outerStartY = nearY;
                                        flags = 0;
                                    }
                                    float rightU = ((Number) mapperX.invoke(right)).floatValue();
                                    float outerV = ((Number) mapperY.invoke(outerY)).floatValue();
                                    // An end beyond half the rectangle height moves to where the
                                    // fold meets the far edge, adding 1 to flags. If that point
                                    // also lies left of the page, 2 is added instead and the end
                                    // stays. From here on, right holds this clipped end.
                                    if (Math.abs(outerY) > halfHeight) {
                                        int nextFlags = flags + 1;
                                        right = Arith.diffMulAdd(outerY, farY, slope, right);
                                        if (right < left) {
                                            flags += 2;
                                        } else {
                                            rightU = ((Number) mapperX.invoke(right)).floatValue();
                                            outerY = farY;
                                            flags = nextFlags;
                                            outerV = farV;
                                        }
                                    }
                                    CurveUtil.emitSideRun(flags, nearY, rect, shadowEmitter, state, outerX, outerStartY, outerU, nearV, right, outerY, rightU,
                                            outerV, -pixel);
                                    // Rounded shadow around the touch point, rotated to the fold direction.
                                    float shadowX0 = -shadowSize;
                                    // rotSin and rotCos are sin and cos of twice the drag angle:
                                    // dirX 0.707 with dirY -0.707 gives -1 and 0, a quarter turn.
                                    float twiceDirY = dirY * 2.0F;
                                    float rotSin = dirX * twiceDirY;
                                    float rotCos = 1.0F - twiceDirY * dirY;
                                    // Eleven quads fan out from the touch point at angles k ×
                                    // 0.15707964, from 0 to 1.5707964 radians. They trace a
                                    // quarter ellipse with radii shadowSize and shadowY and fill
                                    // the 88 floats reserved at shadowBase.
                                    for (int k = 0; k < 11; k++) {
                                        double angle = k * 0.15707964F;
                                        float cx = (float) Math.cos(angle) * shadowX0;
                                        float sy = shadowY * (float) Math.sin(angle);
                                        CurveUtil.writeQuad(state.frontVerts, k * 8 + shadowBase, touchX, touchY, sy * rotSin + cx * rotCos + touchX,
                                                sy * rotCos - cx * rotSin + touchY, 0.1F, 0.25F, state.mirror);
                                    }
                                    state.extent = shadowDepth.element;
                                }
                                // Ranges reach the state only when a fold was built. Otherwise the
                                // zeros set earlier remain.
                                state.frontStart = shadowBounds[0];
                                state.frontEnd = shadowBounds[1];
                                state.backStart = edgeBounds[0];
                                state.backEnd = edgeBounds[1];
                            }
                            // The back face shows the under page's texture when there is a split
                            // result, and the lifted page's own texture otherwise. With alpha 0.6,
                            // 60% of the back colour is replaced by the average colour sampled on
                            // upload; alpha 0 leaves the texture as is.
                            ViewState foldTarget;
                            if (result != null) {
                                foldTarget = backPage;
                            } else {
                                foldTarget = frontPage;
                            }
                            float maskAlpha = result != null ? 0.0F : 0.6F;
                            // A strip needs at least 3 vertices. Only bandCount × 6 floats are
                            // copied: 4 position floats and 2 UV floats per vertex.
                            if (((FlipState) this.flipState).bandCount >= 3) {
                                ((Buffer) this.pageBuffer).clear();
                                FloatBuffer foldBuffer = this.pageBuffer;
                                FlipState foldState = (FlipState) this.flipState;
                                foldBuffer.put(foldState.bands, 0, foldState.bandCount * 6);
                                ((Buffer) this.pageBuffer).position(0);
                                GLES20.glUseProgram(backProgram);
                                GLES20.glUniformMatrix4fv(backMvpLoc, 1, false, projectionMatrix, 0);
                                // Page texture on unit 0 and gradient on unit 1, matching the
                                // sampler values set next to each bind. The paper binding on the
                                // unit set at the start of the frame is not touched.
                                GLES20.glActiveTexture(33984);
                                GLES20.glBindTexture(3553, foldTarget.mode);
                                GLES20.glUniform1i(backTexLoc, 0);
                                GLES20.glActiveTexture(33985);
                                GLES20.glBindTexture(3553, gradientTexture);
                                GLES20.glUniform1i(backShadowLoc, 1);
                                // The back face's paper gets backScaleY tiles in x and pageScaleY
                                // tiles in y.
                                float backTilesX = backScaleY;
                                float backTilesY = pageScaleY;
                                GLES20.glUniform1i(backPaperLoc, 2);
                                GLES20.glUniform1f(backPaperStrengthLoc, paperStrength);
                                GLES20.glUniform2f(backPaperTilesLoc, backTilesX, backTilesY);
                                GLES20.glUniform4f(backYellowLoc, yellowAmount, 1.0F, 0.93F, 0.8F);
                                // The shader computes U as abs(aUV.x - offset). With offset 0,
                                // negative mesh U values read as their mirror.
                                GLES20.glUniform1f(backTexXOffsetLoc, 0.0F);
                                int maskLoc = backMaskLoc;
                                float[] color = foldTarget.values;
                                // Mask colour is the sampled average of the page shown on the back
                                // face, with the alpha chosen above.
                                GLES20.glUniform4f(maskLoc, color[0], color[1], color[2], maskAlpha);
                                GLES20.glEnableVertexAttribArray(backPosLoc);
                                GLES20.glEnableVertexAttribArray(backUvLoc);
                                ((Buffer) this.pageBuffer).position(0);
                                GLES20.glVertexAttribPointer(backPosLoc, 4, 5126, false, 24, this.pageBuffer);
                                ((Buffer) this.pageBuffer).position(4);
                                GLES20.glVertexAttribPointer(backUvLoc, 2, 5126, false, 24, this.pageBuffer);
                                GLES20.glDrawArrays(5, 0, ((FlipState) this.flipState).bandCount);
                                GLES20.glDisableVertexAttribArray(backPosLoc);
                                GLES20.glDisableVertexAttribArray(backUvLoc);
                            }
                            // Tick vertices split at tickStart. The first part is always drawn.
                            // The rest is drawn only when there is no split result and no
                            // under-page texture. Both parts use the lifted page's texture.
                            boolean drawRest = result == null && !backPage.visible;
                            FloatBuffer sides = this.sideBuffer;
                            FlipState sideState = (FlipState) this.flipState;
                            int sideCount = sideState.tickCount;
                            int sideLimit = sideState.tickStart;
                            // tickStart is clamped to tickCount, so the second draw can never
                            // start past the filled vertices.
                            if (sideLimit > sideCount) {
                                sideLimit = sideCount;
                            }
                            if (sideCount >= 3) {
                                ((Buffer) sides).clear();
                                // tickCount × 5 floats: three position floats and two UV floats
                                // per vertex.
                                sides.put(sideState.ticks, 0, sideCount * 5);
                                ((Buffer) sides).position(0);
                                GLES20.glUseProgram(this.pageProgram);
                                GLES20.glUniformMatrix4fv(this.pageMvpLoc, 1, false, projectionMatrix, 0);
                                GLES20.glUniform1i(pageTexLoc, 0);
                                float sideTilesX = pageScaleX;
                                float sideTilesY = pageScaleY;
                                GLES20.glUniform1i(pagePaperLoc, 2);
                                GLES20.glUniform1f(paperStrengthLoc, paperStrength);
                                GLES20.glUniform2f(paperTilesLoc, sideTilesX, sideTilesY);
                                GLES20.glUniform4f(this.pageYellowLoc, yellowAmount, 1.0F, 0.93F, 0.8F);
                                GLES20.glActiveTexture(33984);
                                GLES20.glEnableVertexAttribArray(pagePosLoc);
                                GLES20.glEnableVertexAttribArray(pageUvLoc);
                                GLES20.glBindTexture(3553, frontPage.mode);
                                ((Buffer) sides).position(0);
                                GLES20.glVertexAttribPointer(pagePosLoc, 3, 5126, false, 20, this.sideBuffer);
                                ((Buffer) sides).position(3);
                                GLES20.glVertexAttribPointer(pageUvLoc, 2, 5126, false, 20, this.sideBuffer);
                                if (sideLimit >= 3) {
                                    GLES20.glDrawArrays(5, 0, sideLimit);
                                }
                                if (drawRest) {
                                    int rest = sideCount - sideLimit;
                                    if (rest >= 3) {
                                        GLES20.glBindTexture(3553, frontPage.mode);
                                        GLES20.glDrawArrays(5, sideLimit, rest);
                                    }
                                }
                                GLES20.glDisableVertexAttribArray(pagePosLoc);
                                GLES20.glDisableVertexAttribArray(pageUvLoc);
                            }
                            FlipState shadowState = (FlipState) this.flipState;
                            // Ranges are in floats, so dividing by 4 floats per vertex gives
                            // vertex counts. 16 floats give 4 vertices.
                            int shadowCount = (shadowState.frontEnd - shadowState.frontStart) / 4;
                            int edgeCount = (shadowState.backEnd - shadowState.backStart) / 4;
                            // Blending is switched on just for these strips and off again after
                            // them. The page draws of later frames therefore run without it.
                            if (shadowCount >= 3 || edgeCount >= 3) {
                                GLES20.glUseProgram(shadowProgram);
                                GLES20.glUniformMatrix4fv(shadowMvpLoc, 1, false, projectionMatrix, 0);
                                GLES20.glEnable(3042);
                                GLES20.glBlendFunc(770, 771);
                                GLES20.glEnableVertexAttribArray(shadowPosLoc);
                                if (edgeCount >= 3) {
                                    ((Buffer) this.edgeBuffer).clear();
                                    FloatBuffer edges = this.edgeBuffer;
                                    FlipState edgeState = (FlipState) this.flipState;
                                    float[] edgeVertices = edgeState.backVerts;
                                    int edgeStart = edgeState.backStart;
                                    edges.put(edgeVertices, edgeStart, edgeState.backEnd - edgeStart);
                                    ((Buffer) this.edgeBuffer).position(0);
                                    // Edge strips sit half a pixel deep. Shadow strips use the
                                    // depth the mesh builder left in extent.
                                    GLES20.glUniform1f(shadowZLoc, -this.pixelUnit * 0.5F);
                                    GLES20.glVertexAttribPointer(shadowPosLoc, 4, 5126, false, 0, this.edgeBuffer);
                                    GLES20.glDrawArrays(5, 0, edgeCount);
                                }
                                if (shadowCount >= 3) {
                                    ((Buffer) this.shadowBuffer).clear();
                                    FloatBuffer shadows = this.shadowBuffer;
                                    FlipState castState = (FlipState) this.flipState;
                                    float[] shadowVertices = castState.frontVerts;
                                    int shadowStart = castState.frontStart;
                                    shadows.put(shadowVertices, shadowStart, castState.frontEnd - shadowStart);
                                    ((Buffer) this.shadowBuffer).position(0);
                                    GLES20.glUniform1f(shadowZLoc, ((FlipState) this.flipState).extent);
                                    GLES20.glVertexAttribPointer(shadowPosLoc, 4, 5126, false, 0, this.shadowBuffer);
                                    GLES20.glDrawArrays(5, 0, shadowCount);
                                }
                                GLES20.glDisableVertexAttribArray(shadowPosLoc);
                                GLES20.glDisable(3042);
                            }
                            return;
                        }
                        // When the curl is skipped because the touch is at the right edge, the
                        // lifted slot is shown flat if there is a split result, and the current
                        // slot otherwise.
                        drawPage(this, (ViewState) MapUtil.getValue(result != null ? prevSlot : currentSlot, this.pageTextures), 0.0F, 2);
                        return;
                    }
                }
                drawPage(this, (ViewState) MapUtil.getValue(currentSlot, this.pageTextures), 0.0F, 2);
                return;
            }
            // Page bitmap for one slot. A usable bitmap is uploaded into the slot's texture,
            // created on first use. A null or recycled bitmap releases the slot instead.
            if (command instanceof LegacyBitmapCommand) {
                LegacyBitmapCommand bitmapCommand = (LegacyBitmapCommand) command;
                ClassicPageSlot slot = bitmapCommand.slot;
                Bitmap bitmap = bitmapCommand.bitmap;
                ViewState page = (ViewState) MapUtil.getValue(slot, this.pageTextures);
                if (bitmap != null && !bitmap.isRecycled()) {
                    int texture = page.mode;
                    if (texture == 0) {
                        int[] ids = new int[1];
                        GLES20.glGenTextures(1, ids, 0);
                        texture = ids[0];
                        page.mode = texture;
                    }
                    GLES20.glBindTexture(3553, texture);
                    // Page textures and the paper texture set the same filter values and differ
                    // only in the wrap value set here.
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLES20.glTexParameterf(3553, 10242, 33071.0F);
                    GLES20.glTexParameterf(3553, 10243, 33071.0F);
                    GLUtils.texImage2D(3553, 0, bitmap, 0);
                    // Width over height: a 1200x1600 bitmap gives 0.75. drawPage and the curl use
                    // this to size the page rectangle.
                    page.scale = (float) bitmap.getWidth() / bitmap.getHeight();
                    page.visible = true;
                    // Average the colour of a few corner and centre pixels; used to tint the fold's back side.
                    float[] color = page.values;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // For offsets 0 to 5 it reads five points: (1+o, 1+o), (w-7+o, 1+o), (1+o,
                    // h-7+o), (w-7+o, h-7+o) and (w/2+o, h/2+o). That makes short diagonals near
                    // each corner and at the centre, 30 samples in all. The centre samples reach
                    // w/2 + 5, so both sides must be at least 11 pixels.
                    int farX = width - 7;
                    int farY = height - 7;
                    int centerX = width / 2;
                    int centerY = height / 2;
                    long red = 0L;
                    long green = 0L;
                    long blue = 0L;
                    int samples = 0;
                    int next;
                    for (int offset = 0; offset < 6; offset = next) {
                        int[] points = new int[10];
                        next = 1 + offset;
                        int x = farX + offset;
                        int y = farY + offset;
                        points[0] = next;
                        points[1] = next;
                        points[2] = x;
                        points[3] = next;
                        points[4] = next;
                        points[5] = y;
                        points[6] = x;
                        points[7] = y;
                        points[8] = centerX + offset;
                        points[9] = centerY + offset;
                        int last = ProgressionUtil.lastElement(0, 9, 2);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                // index steps by 2, so each pass reads one (x, y) pair from
                                // points.
                                int pixel = bitmap.getPixel(points[index], points[index + 1]);
                                red += (long) Color.red(pixel);
                                green += (long) Color.green(pixel);
                                blue += (long) Color.blue(pixel);
                                samples++;
                                if (index == last) {
                                    break;
                                }
                                index += 2;
                            }
                        }
                    }
                    long total = samples;
                    // Each long sum is divided by the sample count as whole numbers before scaling
                    // to 0..1. A red sum of 7650 over 30 samples gives 255, then 1.0.
                    color[0] = red / total / 255.0F;
                    color[1] = green / total / 255.0F;
                    color[2] = blue / total / 255.0F;
                    continue;
                }
                releaseEntry(page);
                continue;
            }
            // Forward commit: current moves to prev, next moves to current, and next becomes
            // empty. Example: prev 5, current 7, next 9 become 7, 9 and 0, and texture 5 is
            // deleted.
            if (command.equals(ForwardCommitEvent.INSTANCE)) {
                ViewState prev = (ViewState) MapUtil.getValue(prevSlot, this.pageTextures);
                ViewState current = (ViewState) MapUtil.getValue(currentSlot, this.pageTextures);
                ViewState next = (ViewState) MapUtil.getValue(nextSlot, this.pageTextures);
                int oldTexture = prev.mode;
                copyEntry(prev, current);
                copyEntry(current, next);
                next.mode = 0;
                next.scale = 1.0F;
                next.visible = false;
                int prevTexture = prev.mode;
                int currentTexture = current.mode;
                // The old texture is kept if it was 0 or if it is still held by prev or current
                // after the shift, which happens when slots shared an id.
                if (oldTexture == 0 || oldTexture == prevTexture || oldTexture == currentTexture) {
                    oldTexture = 0;
                }
                if (oldTexture != 0) {
                    GLES20.glDeleteTextures(1, new int[]{oldTexture}, 0);
                }
                continue;
            }
            // Backward commit mirrors the forward one: current moves to next, prev moves to
            // current, prev becomes empty, and the old next texture is deleted unless 0 or still
            // held.
            if (command.equals(BackwardCommitEvent.INSTANCE)) {
                ViewState prev = (ViewState) MapUtil.getValue(prevSlot, this.pageTextures);
                ViewState current = (ViewState) MapUtil.getValue(currentSlot, this.pageTextures);
                ViewState next = (ViewState) MapUtil.getValue(nextSlot, this.pageTextures);
                int oldTexture = next.mode;
                copyEntry(next, current);
                copyEntry(current, prev);
                prev.mode = 0;
                prev.scale = 1.0F;
                prev.visible = false;
                int nextTexture = next.mode;
                int currentTexture = current.mode;
                if (oldTexture == 0 || oldTexture == nextTexture || oldTexture == currentTexture) {
                    oldTexture = 0;
                }
                if (oldTexture != 0) {
                    GLES20.glDeleteTextures(1, new int[]{oldTexture}, 0);
                }
                continue;
            }
            // Deletes every slot texture. The paper and helper textures stay.
            if (command.equals(ResetEvent.INSTANCE)) {
                for (ViewState page : (Collection<ViewState>) this.pageTextures.values()) {
                    releaseEntry(page);
                }
                continue;
            }
            // Clears the turn only if no abortFlip has happened since the cancel was posted.
            // Posted at generation 3 and processed after an abort made it 4, it does nothing.
            if (command instanceof ResetToIdle) {
                if (((ResetToIdle) command).version == this.generation) {
                    this.pendingFlip = null;
                }
                continue;
            }
            // Releases every slot, the same as a reset.
            if (command.equals(CloseEvent.INSTANCE)) {
                for (ViewState page : (Collection<ViewState>) this.pageTextures.values()) {
                    releaseEntry(page);
                }
                continue;
            }
            // Any unknown command ends the frame through Preconditions.unreachable without
            // drawing.
            if (!(command instanceof ThemeChangeEvent)) {
                Preconditions.unreachable();
                return;
            }
            // Paper change, applied in queue order with the page commands.
            uploadPaper(((ThemeChangeEvent) command).bitmap);
        }
    }

    /**
     * Uploads the paper on the GL thread, reusing its texture id. A null or recycled bitmap
     * deletes the texture and forgets pendingBitmap, so frames stop uploading it again. Both mode
     * branches do the same work.
     */
    public final void uploadPaper(Bitmap bitmap) {
        switch (mode) {
            case 0:
                if (bitmap != null && !bitmap.isRecycled()) {
                    int texture = bitmapTexture;
                    if (texture == 0) {
                        int[] ids = new int[1];
                        GLES20.glGenTextures(1, ids, 0);
                        texture = ids[0];
                        bitmapTexture = texture;
                    }
                    GLES20.glBindTexture(3553, texture);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    // The wrap value here differs from the page textures, so the paper tiles as UV
                    // × tiles grows past 1.
                    GLES20.glTexParameterf(3553, 10242, 10497.0F);
                    GLES20.glTexParameterf(3553, 10243, 10497.0F);
                    GLUtils.texImage2D(3553, 0, bitmap, 0);
                    // Remembered so a frame after context loss can upload it again.
                    pendingBitmap = bitmap;
                } else {
                    int previous = bitmapTexture;
                    if (previous != 0) {
                        GLES20.glDeleteTextures(1, new int[]{previous}, 0);
                    }
                    bitmapTexture = 0;
                    pendingBitmap = null;
                }
                return;
            default:
                if (bitmap != null && !bitmap.isRecycled()) {
                    int texture = bitmapTexture;
                    if (texture == 0) {
                        int[] ids = new int[1];
                        GLES20.glGenTextures(1, ids, 0);
                        texture = ids[0];
                        bitmapTexture = texture;
                    }
                    GLES20.glBindTexture(3553, texture);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLES20.glTexParameterf(3553, 10242, 10497.0F);
                    GLES20.glTexParameterf(3553, 10243, 10497.0F);
                    GLUtils.texImage2D(3553, 0, bitmap, 0);
                    pendingBitmap = bitmap;
                } else {
                    int previous = bitmapTexture;
                    if (previous != 0) {
                        GLES20.glDeleteTextures(1, new int[]{previous}, 0);
                    }
                    bitmapTexture = 0;
                    pendingBitmap = null;
                }
                return;
        }
    }

    /**
     * Draws one Edge strip flat at the given depth, with its own left and right U and V running 0
     * to 1 from bottom to top. It never uses the pan transform, and draws nothing while the page
     * has no texture.
     */
    public void drawEdge(Edge edge, ViewState page, float depth) {
        if (!page.visible) {
            return;
        }
        float right = edge.right;
        float top = edge.top;
        float rightU = edge.rightU;
        float bottom = edge.bottom;
        float left = edge.left;
        float leftU = edge.leftU;
        drawQuad(page, new float[]{right, top, depth, rightU, 1.0F, right, bottom, depth, rightU, 0.0F, left, bottom, depth, leftU, 0.0F, left, top, depth, leftU, 1.0F}, false);
    }

    /**
     * ScaleState version of drawEdge, checking enabled and binding through drawScaleQuad.
     */
    public void drawScaleEdge(Edge edge, ScaleState page, float depth) {
        if (!page.enabled) {
            return;
        }
        float right = edge.right;
        float top = edge.top;
        float rightU = edge.rightU;
        float bottom = edge.bottom;
        float left = edge.left;
        float leftU = edge.leftU;
        drawScaleQuad(page, new float[]{right, top, depth, rightU, 1.0F, right, bottom, depth, rightU, 0.0F, left, bottom, depth, leftU, 0.0F, left, top, depth, leftU, 1.0F}, false);
    }

    /**
     * Draws one quad of four vertices with five floats each (x, y, z, U, V), using the page
     * program with the page texture on unit 0 and paper tiling from the quad's own extent.
     */
    public void drawQuad(ViewState page, float[] quad, boolean useTransform) {
        ((Buffer) quadBuffer).clear();
        quadBuffer.put(quad);
        ((Buffer) quadBuffer).position(0);
        GLES20.glUseProgram(pageProgram);
        // Translate then scale, so a vertex goes to offset + scale × position before projection.
        // Scale 2 with offset (0.1, 0) sends x 0.3 to 0.7. At scale 1 with zero offsets the
        // projection is used directly.
        if (useTransform && (offsetScale != 1.0F || offsetX != 0.0F || offsetY != 0.0F)) {
            Matrix.setIdentityM(transformMatrix, 0);
            Matrix.translateM(transformMatrix, 0, offsetX, offsetY, 0.0F);
            Matrix.scaleM(transformMatrix, 0, offsetScale, offsetScale, 1.0F);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, transformMatrix, 0);
            GLES20.glUniformMatrix4fv(pageMvpLoc, 1, false, mvpMatrix, 0);
        } else {
            GLES20.glUniformMatrix4fv(pageMvpLoc, 1, false, projectionMatrix, 0);
        }
        GLES20.glUniform1i(pageTexLoc, 0);
        // Paper tiling follows the quad's on-screen size relative to its UV span.
        float minX = quad[0];
        // Minimum and maximum start at the first vertex. The loop covers the remaining vertices at
        // stride 5, from index 5 to the end.
        float maxX = minX;
        float minY = quad[1];
        float maxY = minY;
        float minU = quad[3];
        float maxU = minU;
        float minV = quad[4];
        float maxV = minV;
        IntProgression range = MathUtils.step(MathUtils.until(5, quad.length), 5);
        int index = range.getFirst();
        int last = range.getLast();
        int stride = range.getStep();
        if (stride > 0 && index <= last || stride < 0 && last <= index) {
            while (true) {
                float x = quad[index];
                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
                float y = quad[index + 1];
                if (y < minY) {
                    minY = y;
                }
                if (y > maxY) {
                    maxY = y;
                }
                float u = quad[index + 3];
                if (u < minU) {
                    minU = u;
                }
                if (u > maxU) {
                    maxU = u;
                }
                float v = quad[index + 4];
                if (v < minV) {
                    minV = v;
                }
                if (v > maxV) {
                    maxV = v;
                }
                if (index == last) {
                    break;
                }
                index += stride;
            }
        }
        // A quad 0.75 wide and 1.0 tall, with U and V each spanning 0 to 1, on a 1024-pixel view
        // with paperSize 512 gets 1.5 by 2 tiles. An Edge strip with half the U span gets twice
        // the x tiles, so the grain keeps its screen density.
        float xTiles = (maxX - minX) * viewHeight / ((maxU - minU) * paperSize);
        float yTiles = (maxY - minY) * viewHeight / ((maxV - minV) * paperSize);
        GLES20.glUniform1i(pagePaperLoc, 2);
        GLES20.glUniform1f(paperStrengthLoc, paperStrength);
        GLES20.glUniform2f(paperTilesLoc, xTiles, yTiles);
        GLES20.glUniform4f(this.pageYellowLoc, yellowAmount, 1.0F, 0.93F, 0.8F);
        // Unit 0 is selected before binding the page, which leaves the paper binding on its own
        // unit untouched.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, page.mode);
        GLES20.glEnableVertexAttribArray(pagePosLoc);
        GLES20.glEnableVertexAttribArray(pageUvLoc);
        ((Buffer) quadBuffer).position(0);
        // Position starts at float 0 and UV at float 3 of each 20-byte vertex. The buffer position
        // sets where each attribute starts.
        GLES20.glVertexAttribPointer(pagePosLoc, 3, 5126, false, 20, quadBuffer);
        ((Buffer) quadBuffer).position(3);
        GLES20.glVertexAttribPointer(pageUvLoc, 2, 5126, false, 20, quadBuffer);
        GLES20.glDrawArrays(6, 0, 4);
        GLES20.glDisableVertexAttribArray(pagePosLoc);
        GLES20.glDisableVertexAttribArray(pageUvLoc);
    }

    /**
     * ScaleState version of drawQuad, with identical tiling and transform logic. It binds the
     * texture id held in count.
     */
    public void drawScaleQuad(ScaleState page, float[] quad, boolean useTransform) {
        ((Buffer) quadBuffer).clear();
        quadBuffer.put(quad);
        ((Buffer) quadBuffer).position(0);
        GLES20.glUseProgram(pageProgram);
        if (useTransform && (offsetScale != 1.0F || offsetX != 0.0F || offsetY != 0.0F)) {
            Matrix.setIdentityM(transformMatrix, 0);
            Matrix.translateM(transformMatrix, 0, offsetX, offsetY, 0.0F);
            Matrix.scaleM(transformMatrix, 0, offsetScale, offsetScale, 1.0F);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, transformMatrix, 0);
            GLES20.glUniformMatrix4fv(pageMvpLoc, 1, false, mvpMatrix, 0);
        } else {
            GLES20.glUniformMatrix4fv(pageMvpLoc, 1, false, projectionMatrix, 0);
        }
        GLES20.glUniform1i(pageTexLoc, 0);
        // Paper tiling follows the quad's on-screen size relative to its UV span.
        float minX = quad[0];
        float maxX = minX;
        float minY = quad[1];
        float maxY = minY;
        float minU = quad[3];
        float maxU = minU;
        float minV = quad[4];
        float maxV = minV;
        IntProgression range = MathUtils.step(MathUtils.until(5, quad.length), 5);
        int index = range.getFirst();
        int last = range.getLast();
        int stride = range.getStep();
        if (stride > 0 && index <= last || stride < 0 && last <= index) {
            while (true) {
                float x = quad[index];
                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
                float y = quad[index + 1];
                if (y < minY) {
                    minY = y;
                }
                if (y > maxY) {
                    maxY = y;
                }
                float u = quad[index + 3];
                if (u < minU) {
                    minU = u;
                }
                if (u > maxU) {
                    maxU = u;
                }
                float v = quad[index + 4];
                if (v < minV) {
                    minV = v;
                }
                if (v > maxV) {
                    maxV = v;
                }
                if (index == last) {
                    break;
                }
                index += stride;
            }
        }
        float xTiles = (maxX - minX) * viewHeight / ((maxU - minU) * paperSize);
        float yTiles = (maxY - minY) * viewHeight / ((maxV - minV) * paperSize);
        GLES20.glUniform1i(pagePaperLoc, 2);
        GLES20.glUniform1f(paperStrengthLoc, paperStrength);
        GLES20.glUniform2f(paperTilesLoc, xTiles, yTiles);
        GLES20.glUniform4f(this.pageYellowLoc, yellowAmount, 1.0F, 0.93F, 0.8F);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, page.count);
        GLES20.glEnableVertexAttribArray(pagePosLoc);
        GLES20.glEnableVertexAttribArray(pageUvLoc);
        ((Buffer) quadBuffer).position(0);
        GLES20.glVertexAttribPointer(pagePosLoc, 3, 5126, false, 20, quadBuffer);
        ((Buffer) quadBuffer).position(3);
        GLES20.glVertexAttribPointer(pageUvLoc, 2, 5126, false, 20, quadBuffer);
        GLES20.glDrawArrays(6, 0, 4);
        GLES20.glDisableVertexAttribArray(pagePosLoc);
        GLES20.glDisableVertexAttribArray(pageUvLoc);
    }

    /**
     * Mode 0 runs processQueue. Any other mode runs the same frame sequence inline with the
     * Command types, TurnState and ScaleState, but builds the curl with CurveUtil.computeFlip and
     * maps touch points with CurveUtil.transformPoint.
     */
    @Override
    public final void onDrawFrame(GL10 gl) {
        switch (this.mode) {
            case 0:
                processQueue(gl);
                return;
            default:
                {
                    ClassicPageSlot prevSlot = ClassicPageSlot.PREV;
                    ClassicPageSlot nextSlot = ClassicPageSlot.NEXT;
                    ClassicPageSlot currentSlot = ClassicPageSlot.CURRENT;
                    // Without a context nothing is polled or drawn, and commands wait.
                    if (ready) {
                        while (true) {
                            Command command = (Command) commandQueue.poll();
                            // Empty queue: draw the frame, exactly as in mode 0, after all earlier
                            // commands have applied.
                            if (command == null) {
                                GLES20.glClearColor(this.clearR, this.clearG, this.clearB, 1.0F);
                                GLES20.glClear(16640);
                                GLES20.glActiveTexture(33986);
                                if (bitmapTexture == 0) {
                                    Bitmap bitmap = pendingBitmap;
                                    if (bitmap != null) {
                                        uploadPaper(bitmap);
                                    }
                                }
                                int paper = bitmapTexture;
                                GLES20.glBindTexture(3553, paper == 0 ? blankTexture : paper);
                                // One volatile read, so the whole frame uses one turn object.
                                TurnState turn = (TurnState) this.pendingFlip;
                                if (turn != null) {
                                    TurnPhase phase = turn.phase;
                                    if (phase != TurnPhase.IDLE) {
                                        boolean backward = phase == TurnPhase.BACKWARD;
                                        Float startProgress = turn.startProgress;
                                        Float endProgress = turn.endProgress;
                                        boolean invert = turn.invertDirection;
                                        float tan30 = CurveUtil.tan30;
                                        // Slot choice as in mode 0: the CurveUtil.pickSlots pair
                                        // when both progress values exist, otherwise current over
                                        // NEXT going forward and PREV over current going back.
                                        ValuePair slots = CurveUtil.pickSlots(backward, turn.slotOrder);
                                        ClassicPageSlot pairFirst = (ClassicPageSlot) slots.first;
                                        ClassicPageSlot pairSecond = (ClassicPageSlot) slots.second;
                                        if (startProgress != null && endProgress != null) {
                                            nextSlot = pairSecond;
                                        } else if (backward) {
                                            nextSlot = currentSlot;
                                        }
                                        if (startProgress != null && endProgress != null) {
                                            prevSlot = pairFirst;
                                        } else if (!backward) {
                                            prevSlot = currentSlot;
                                        }
                                        ScaleState frontPage = (ScaleState) MapUtil.getValue(prevSlot, this.pageTextures);
                                        boolean frontReady = frontPage.enabled;
                                        LinkedHashMap textures = this.pageTextures;
                                        // If the lifted page has no texture yet, the current page
                                        // is shown flat instead.
                                        if (!frontReady) {
                                            drawScalePage(this, (ScaleState) MapUtil.getValue(currentSlot, textures), 0.0F, 2);
                                            return;
                                        }
                                        ScaleState backPage = (ScaleState) MapUtil.getValue(nextSlot, textures);
                                        SettleState settle = turn.settle;
                                        PositionedStyle result;
                                        // A split result requires both progress values and a
                                        // textured under page, as in mode 0.
                                        if (startProgress != null && endProgress != null && backPage.enabled) {
                                            float frontScale = frontPage.scale;
                                            RectF pageRect = CurveUtil.makeRect(this.fitWidth ? this.viewScale : frontScale, this.viewScale);
                                            ValuePair animated;
                                            if (settle != null) {
                                                RectF from = settle.from;
                                                float fromProgress = settle.fromProgress;
                                                RectF to = settle.to;
                                                float toProgress = settle.toProgress;
                                                float alpha = settle.alpha;
                                                float fromLeft = from.left;
                                                float toLeft = to.left;
                                                float left = Arith.diffMulAdd(toLeft, fromLeft, alpha, fromLeft);
                                                float fromTop = from.top;
                                                float top = Arith.diffMulAdd(to.top, fromTop, alpha, fromTop);
                                                float fromRight = from.right;
                                                float right = Arith.diffMulAdd(to.right, fromRight, alpha, fromRight);
                                                float fromBottom = from.bottom;
                                                float bottom = Arith.diffMulAdd(to.bottom, fromBottom, alpha, fromBottom);
                                                RectF blended = new Float2(left, top, right, bottom);
                                                float fromX = from.width() * fromProgress + fromLeft;
                                                Float blendedX = (to.width() * toProgress + toLeft - fromX) * alpha + fromX;
                                                animated = new ValuePair(blended, blendedX);
                                            } else {
                                                float left = pageRect.left;
                                                float progress = startProgress;
                                                Float startX = pageRect.width() * progress + left;
                                                animated = new ValuePair(pageRect, startX);
                                            }
                                            Float2 curveRect = (Float2) animated.first;
                                            float foldX = ((Number) animated.second).floatValue();
                                            float start = startProgress;
                                            float end = endProgress;
                                            boolean flipped = this.reversed;
                                            if (invert) {
                                                flipped = !flipped;
                                            }
                                            result = CurveUtil.splitBox(curveRect, foldX, start, end, flipped);
                                        } else {
                                            result = null;
                                        }
                                        float aspect = frontPage.enabled ? frontPage.scale : this.viewScale;
                                        RectF rect;
                                        if (result != null) {
                                            rect = (RectF) result.target;
                                        } else {
                                            rect = CurveUtil.makeRect(this.fitWidth ? this.viewScale : aspect, this.viewScale);
                                        }
                                        // Same paper tiling as mode 0: rectangle width in pixels
                                        // over paperSize, divided by each part's bound span.
                                        float tilesX = rect.width() * viewHeight / paperSize;
                                        pageScaleX = tilesX / (1.0F - (result != null ? result.x : 0.0F));
                                        backScaleY = tilesX / ((result != null ? result.y : 1.0F) - (result != null ? result.scale : 0.0F));
                                        pageScaleY = rect.height() * viewHeight / paperSize;
                                        float touchX = turn.touchX;
                                        float touchY = turn.touchY;
                                        // edgeY travels with the touch point. During settling it
                                        // is mapped too, and it is handed to computeFlip.
                                        Float edgeY = turn.edgeY;
                                        if (result != null && settle != null) {
                                            // CurveUtil.transformPoint maps the touch from the
                                            // settle reference rectangle into the current one,
                                            // taking the place of mode 0's inline arithmetic.
                                            ValuePair mapped = CurveUtil.transformPoint(settle.reference, rect, touchX, touchY);
                                            touchX = ((Number) mapped.first).floatValue();
                                            touchY = ((Number) mapped.second).floatValue();
                                            if (edgeY != null) {
                                                // edgeY is mapped as a point on the right edge, and
                                                // only its y is kept.
                                                edgeY = (Float) CurveUtil.transformPoint(settle.reference, rect, rect.right, edgeY).second;
                                            }
                                        }
                                        // Same test as mode 0: the curl is skipped within four
                                        // pixels of the right edge, unless the turn is backward
                                        // without a result.
                                        if (backward && result == null || !(touchX >= rect.right - this.pixelUnit * 4.0F)) {
                                            if (result != null) {
                                                Edge firstEdge = (Edge) result.style;
                                                drawScaleEdge(firstEdge, firstEdge.onFront ? frontPage : backPage, this.pixelUnit * -2.0F);
                                                Edge secondEdge = (Edge) result.tag;
                                                drawScaleEdge(secondEdge, secondEdge.onFront ? frontPage : backPage, this.pixelUnit * -2.0F);
                                            } else if (backPage.enabled) {
                                                drawScalePage(this, backPage, this.pixelUnit * -2.0F, 4);
                                            }
                                            float curl;
                                            if (result != null) {
                                                float progress = MathUtils.clamp((rect.right - touchX) / (rect.width() * 2.0F), 0.0F, 1.0F);
                                                float maxRatio = PageTurnUtils.upperFraction;
                                                float limit = 0.95F;
                                                if (!(progress <= 0.5F)) {
                                                    float t = (progress - 0.5F) * 2.0F;
                                                    float eased = MiscUtils.computeOffset(t, 2.0F, 3.0F, t * t);
                                                    float minStep = PageTurnUtils.lowerFraction;
                                                    limit = 0.95F - (0.95F - 0.05F) * eased;
                                                }
                                                // Same curl shaping as mode 0: a cap of 0.95 that
                                                // falls after progress 0.5, the ratio limit, and a
                                                // floor of 0.0002.
                                                float ratio = Math.min(limit, (1.0F - progress) / (progress * 0.36338025F));
                                                curl = ratio < 0.0002F ? 0.0002F : ratio;
                                            } else {
                                                float minRatio = PageTurnUtils.primaryFraction;
                                                curl = 0.8F;
                                            }
                                            boolean swapEdges = turn.swapEdges;
                                            float step = this.edgeWidth;
                                            float pixel = this.pixelUnit;
                                            boolean invertNow = turn.invertDirection;
                                            boolean mirrored = this.reversed;
                                            // computeFlip gets the same inputs mode 0 builds
                                            // inline: touch, edge choice, rectangle, first step,
                                            // pixel, mirroring, the three split bounds (0, 0 and 1
                                            // without a result) and curl, plus edgeY. It fills
                                            // flipState, which is all the draw code below reads.
                                            CurveUtil.computeFlip(touchX, touchY, swapEdges, (Float2) rect, step, pixel, invertNow ? !mirrored : mirrored, (FlipState) this.flipState,
                                                    result != null ? result.x : 0.0F, result != null ? result.scale : 0.0F,
                                                    result != null ? result.y : 1.0F, curl, edgeY);
                                            ScaleState foldTarget;
                                            if (result != null) {
                                                foldTarget = backPage;
                                            } else {
                                                foldTarget = frontPage;
                                            }
                                            // Back-face texture and mask alpha follow the same
                                            // rule as mode 0.
                                            float maskAlpha = result != null ? 0.0F : 0.6F;
                                            if (((FlipState) this.flipState).bandCount >= 3) {
                                                ((Buffer) this.pageBuffer).clear();
                                                FloatBuffer foldBuffer = this.pageBuffer;
                                                FlipState foldState = (FlipState) this.flipState;
                                                foldBuffer.put(foldState.bands, 0, foldState.bandCount * 6);
                                                ((Buffer) this.pageBuffer).position(0);
                                                GLES20.glUseProgram(backProgram);
                                                GLES20.glUniformMatrix4fv(backMvpLoc, 1, false, projectionMatrix, 0);
                                                GLES20.glActiveTexture(33984);
                                                GLES20.glBindTexture(3553, foldTarget.count);
                                                GLES20.glUniform1i(backTexLoc, 0);
                                                GLES20.glActiveTexture(33985);
                                                GLES20.glBindTexture(3553, gradientTexture);
                                                GLES20.glUniform1i(backShadowLoc, 1);
                                                float backTilesX = backScaleY;
                                                float backTilesY = pageScaleY;
                                                GLES20.glUniform1i(backPaperLoc, 2);
                                                GLES20.glUniform1f(backPaperStrengthLoc, paperStrength);
                                                GLES20.glUniform2f(backPaperTilesLoc, backTilesX, backTilesY);
                                                GLES20.glUniform4f(backYellowLoc, yellowAmount, 1.0F, 0.93F, 0.8F);
                                                GLES20.glUniform1f(backTexXOffsetLoc, 0.0F);
                                                int maskLoc = backMaskLoc;
                                                float[] color = foldTarget.values;
                                                GLES20.glUniform4f(maskLoc, color[0], color[1], color[2], maskAlpha);
                                                GLES20.glEnableVertexAttribArray(backPosLoc);
                                                GLES20.glEnableVertexAttribArray(backUvLoc);
                                                ((Buffer) this.pageBuffer).position(0);
                                                GLES20.glVertexAttribPointer(backPosLoc, 4, 5126, false, 24, this.pageBuffer);
                                                ((Buffer) this.pageBuffer).position(4);
                                                GLES20.glVertexAttribPointer(backUvLoc, 2, 5126, false, 24, this.pageBuffer);
                                                GLES20.glDrawArrays(5, 0, ((FlipState) this.flipState).bandCount);
                                                GLES20.glDisableVertexAttribArray(backPosLoc);
                                                GLES20.glDisableVertexAttribArray(backUvLoc);
                                            }
                                            // Ticks split at tickStart. The second part is drawn
                                            // only without a split result and without an
                                            // under-page texture.
                                            boolean drawRest = result == null && !backPage.enabled;
                                            FloatBuffer sides = this.sideBuffer;
                                            FlipState sideState = (FlipState) this.flipState;
                                            int sideCount = sideState.tickCount;
                                            int sideLimit = sideState.tickStart;
                                            if (sideLimit > sideCount) {
                                                sideLimit = sideCount;
                                            }
                                            if (sideCount >= 3) {
                                                ((Buffer) sides).clear();
                                                sides.put(sideState.ticks, 0, sideCount * 5);
                                                ((Buffer) sides).position(0);
                                                GLES20.glUseProgram(pageProgram);
                                                GLES20.glUniformMatrix4fv(pageMvpLoc, 1, false, projectionMatrix, 0);
                                                GLES20.glUniform1i(pageTexLoc, 0);
                                                float sideTilesX = pageScaleX;
                                                float sideTilesY = pageScaleY;
                                                GLES20.glUniform1i(pagePaperLoc, 2);
                                                GLES20.glUniform1f(paperStrengthLoc, paperStrength);
                                                GLES20.glUniform2f(paperTilesLoc, sideTilesX, sideTilesY);
                                                GLES20.glUniform4f(this.pageYellowLoc, yellowAmount, 1.0F, 0.93F, 0.8F);
                                                GLES20.glActiveTexture(33984);
                                                GLES20.glEnableVertexAttribArray(pagePosLoc);
                                                GLES20.glEnableVertexAttribArray(pageUvLoc);
                                                GLES20.glBindTexture(3553, frontPage.count);
                                                ((Buffer) sides).position(0);
                                                GLES20.glVertexAttribPointer(pagePosLoc, 3, 5126, false, 20, this.sideBuffer);
                                                ((Buffer) sides).position(3);
                                                GLES20.glVertexAttribPointer(pageUvLoc, 2, 5126, false, 20, this.sideBuffer);
                                                if (sideLimit >= 3) {
                                                    GLES20.glDrawArrays(5, 0, sideLimit);
                                                }
                                                if (drawRest) {
                                                    int rest = sideCount - sideLimit;
                                                    if (rest >= 3) {
                                                        GLES20.glBindTexture(3553, frontPage.count);
                                                        GLES20.glDrawArrays(5, sideLimit, rest);
                                                    }
                                                }
                                                GLES20.glDisableVertexAttribArray(pagePosLoc);
                                                GLES20.glDisableVertexAttribArray(pageUvLoc);
                                            }
                                            FlipState shadowState = (FlipState) this.flipState;
                                            int shadowCount = (shadowState.frontEnd - shadowState.frontStart) / 4;
                                            int edgeCount = (shadowState.backEnd - shadowState.backStart) / 4;
                                            // Returns before the program switch and blending when
                                            // neither strip has the 3 vertices a strip needs.
                                            if (shadowCount < 3 && edgeCount < 3) {
                                                return;
                                            }
                                            GLES20.glUseProgram(shadowProgram);
                                            GLES20.glUniformMatrix4fv(shadowMvpLoc, 1, false, projectionMatrix, 0);
                                            GLES20.glEnable(3042);
                                            GLES20.glBlendFunc(770, 771);
                                            GLES20.glEnableVertexAttribArray(shadowPosLoc);
                                            if (edgeCount >= 3) {
                                                ((Buffer) this.edgeBuffer).clear();
                                                FloatBuffer edges = this.edgeBuffer;
                                                FlipState edgeState = (FlipState) this.flipState;
                                                float[] edgeVertices = edgeState.backVerts;
                                                int edgeStart = edgeState.backStart;
                                                edges.put(edgeVertices, edgeStart, edgeState.backEnd - edgeStart);
                                                ((Buffer) this.edgeBuffer).position(0);
                                                // Edge strips half a pixel deep, shadow strips at
                                                // the depth stored in extent, as in mode 0.
                                                GLES20.glUniform1f(shadowZLoc, -this.pixelUnit * 0.5F);
                                                GLES20.glVertexAttribPointer(shadowPosLoc, 4, 5126, false, 0, this.edgeBuffer);
                                                GLES20.glDrawArrays(5, 0, edgeCount);
                                            }
                                            if (shadowCount >= 3) {
                                                ((Buffer) this.shadowBuffer).clear();
                                                FloatBuffer shadows = this.shadowBuffer;
                                                FlipState castState = (FlipState) this.flipState;
                                                float[] shadowVertices = castState.frontVerts;
                                                int shadowStart = castState.frontStart;
                                                shadows.put(shadowVertices, shadowStart, castState.frontEnd - shadowStart);
                                                ((Buffer) this.shadowBuffer).position(0);
                                                GLES20.glUniform1f(shadowZLoc, ((FlipState) this.flipState).extent);
                                                GLES20.glVertexAttribPointer(shadowPosLoc, 4, 5126, false, 0, this.shadowBuffer);
                                                GLES20.glDrawArrays(5, 0, shadowCount);
                                            }
                                            GLES20.glDisableVertexAttribArray(shadowPosLoc);
                                            GLES20.glDisable(3042);
                                            return;
                                        }
                                        // Touch at the right edge: the lifted slot if there is a
                                        // split result, otherwise the current slot.
                                        drawScalePage(this, (ScaleState) MapUtil.getValue(result != null ? prevSlot : currentSlot, this.pageTextures), 0.0F, 2);
                                        return;
                                    }
                                }
                                drawScalePage(this, (ScaleState) MapUtil.getValue(currentSlot, this.pageTextures), 0.0F, 2);
                                return;
                            }
                            // Same upload, aspect and colour sampling as mode 0's bitmap command,
                            // written to count and enabled.
                            if (command instanceof BitmapSlotKey) {
                                BitmapSlotKey bitmapCommand = (BitmapSlotKey) command;
                                ClassicPageSlot slot = bitmapCommand.slot;
                                Bitmap bitmap = bitmapCommand.bitmap;
                                ScaleState page = (ScaleState) MapUtil.getValue(slot, this.pageTextures);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    int texture = page.count;
                                    if (texture == 0) {
                                        int[] ids = new int[1];
                                        GLES20.glGenTextures(1, ids, 0);
                                        texture = ids[0];
                                        page.count = texture;
                                    }
                                    GLES20.glBindTexture(3553, texture);
                                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                                    GLES20.glTexParameterf(3553, 10242, 33071.0F);
                                    GLES20.glTexParameterf(3553, 10243, 33071.0F);
                                    GLUtils.texImage2D(3553, 0, bitmap, 0);
                                    page.scale = (float) bitmap.getWidth() / bitmap.getHeight();
                                    page.enabled = true;
                                    // Average the colour of a few corner and centre pixels; used to tint the fold's back side.
                                    float[] color = page.values;
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    // The same 30 sample points as mode 0, which need both sides
                                    // to be at least 11 pixels.
                                    int farX = width - 7;
                                    int farY = height - 7;
                                    int centerX = width / 2;
                                    int centerY = height / 2;
                                    long red = 0L;
                                    long green = 0L;
                                    long blue = 0L;
                                    int samples = 0;
                                    int next;
                                    for (int offset = 0; offset < 6; offset = next) {
                                        int[] points = new int[10];
                                        next = 1 + offset;
                                        int x = farX + offset;
                                        int y = farY + offset;
                                        points[0] = next;
                                        points[1] = next;
                                        points[2] = x;
                                        points[3] = next;
                                        points[4] = next;
                                        points[5] = y;
                                        points[6] = x;
                                        points[7] = y;
                                        points[8] = centerX + offset;
                                        points[9] = centerY + offset;
                                        int last = ProgressionUtil.lastElement(0, 9, 2);
                                        if (last >= 0) {
                                            int index = 0;
                                            while (true) {
                                                int pixel = bitmap.getPixel(points[index], points[index + 1]);
                                                red += (long) Color.red(pixel);
                                                green += (long) Color.green(pixel);
                                                blue += (long) Color.blue(pixel);
                                                samples++;
                                                if (index == last) {
                                                    break;
                                                }
                                                index += 2;
                                            }
                                        }
                                    }
                                    // Each channel average is a whole number before scaling to
                                    // 0..1.
                                    long total = samples;
                                    color[0] = red / total / 255.0F;
                                    color[1] = green / total / 255.0F;
                                    color[2] = blue / total / 255.0F;
                                    continue;
                                }
                                // A null or recycled bitmap empties the slot.
                                releaseScaleEntry(page);
                                continue;
                            }
                            // Forward commit: current moves to prev and next to current. The old
                            // prev texture is deleted unless 0 or still held by prev or current.
                            if (command.equals(ForwardCommitCommand.INSTANCE)) {
                                ScaleState prev = (ScaleState) MapUtil.getValue(prevSlot, this.pageTextures);
                                ScaleState current = (ScaleState) MapUtil.getValue(currentSlot, this.pageTextures);
                                ScaleState next = (ScaleState) MapUtil.getValue(nextSlot, this.pageTextures);
                                int oldTexture = prev.count;
                                copyScaleEntry(prev, current);
                                copyScaleEntry(current, next);
                                next.count = 0;
                                next.scale = 1.0F;
                                next.enabled = false;
                                int prevTexture = prev.count;
                                int currentTexture = current.count;
                                if (oldTexture == 0 || oldTexture == prevTexture || oldTexture == currentTexture) {
                                    oldTexture = 0;
                                }
                                if (oldTexture != 0) {
                                    GLES20.glDeleteTextures(1, new int[]{oldTexture}, 0);
                                }
                                continue;
                            }
                            // Backward commit: current moves to next and prev to current. The old
                            // next texture is deleted unless 0 or still held.
                            if (command.equals(BackwardCommitCommand.INSTANCE)) {
                                ScaleState prev = (ScaleState) MapUtil.getValue(prevSlot, this.pageTextures);
                                ScaleState current = (ScaleState) MapUtil.getValue(currentSlot, this.pageTextures);
                                ScaleState next = (ScaleState) MapUtil.getValue(nextSlot, this.pageTextures);
                                int oldTexture = next.count;
                                copyScaleEntry(next, current);
                                copyScaleEntry(current, prev);
                                prev.count = 0;
                                prev.scale = 1.0F;
                                prev.enabled = false;
                                int nextTexture = next.count;
                                int currentTexture = current.count;
                                if (oldTexture == 0 || oldTexture == nextTexture || oldTexture == currentTexture) {
                                    oldTexture = 0;
                                }
                                if (oldTexture != 0) {
                                    GLES20.glDeleteTextures(1, new int[]{oldTexture}, 0);
                                }
                                continue;
                            }
                            // Deletes every slot texture.
                            if (command.equals(ResetCommand.INSTANCE)) {
                                for (ScaleState page : (Collection<ScaleState>) this.pageTextures.values()) {
                                    releaseScaleEntry(page);
                                }
                                continue;
                            }
                            // Ignored if abortFlip has bumped generation since the cancel was
                            // posted.
                            if (command instanceof CancelCommand) {
                                if (((CancelCommand) command).generation == this.generation) {
                                    this.pendingFlip = null;
                                }
                                continue;
                            }
                            // Releases every slot, the same as a reset.
                            if (command.equals(CloseCommand.INSTANCE)) {
                                for (ScaleState page : (Collection<ScaleState>) this.pageTextures.values()) {
                                    releaseScaleEntry(page);
                                }
                                continue;
                            }
                            // Anything other than a paper change here ends the frame through
                            // Preconditions.unreachable.
                            if (!(command instanceof RecycleCommand)) {
                                Preconditions.unreachable();
                                return;
                            }
                            uploadPaper(((RecycleCommand) command).bitmap);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Works out every size-dependent value from the surface height. Example 1080x1920: aspect
     * 0.5625, x range ±0.28125, pixelUnit ≈ 0.00052 and edgeWidth ≈ 0.0052.
     */
    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        switch (mode) {
            case 0:
                {
                    // Sizes below 1 are raised to 1, keeping the aspect, 1/height and the
                    // projection finite.
                    if (width < 1) {
                        width = 1;
                    }
                    if (height < 1) {
                        height = 1;
                    }
                    Log.i("ReaderPerf", "FLIP surface " + width + "x" + height);
                    GLES20.glViewport(0, 0, width, height);
                    float h = height;
                    float aspect = width / h;
                    viewScale = aspect;
                    this.viewHeight = height;
                    pixelUnit = 1.0F / h;
                    edgeWidth = 10.0F / h;
                    // View units make the height 1 and the width the aspect. That is why pixelUnit
                    // is 1/height and paper tiling multiplies view units by viewHeight.
                    Matrix.orthoM(projectionMatrix, 0, -aspect / 2.0F, aspect / 2.0F, -0.5F, 0.5F, -3.0F, 3.0F);
                    return;
                }
            default:
                {
                    // The other mode's branch matches mode 0 step for step.
                    if (width < 1) {
                        width = 1;
                    }
                    if (height < 1) {
                        height = 1;
                    }
                    Log.i("ReaderPerf", "FLIP surface " + width + "x" + height);
                    GLES20.glViewport(0, 0, width, height);
                    float h = height;
                    float aspect = width / h;
                    viewScale = aspect;
                    this.viewHeight = height;
                    pixelUnit = 1.0F / h;
                    edgeWidth = 10.0F / h;
                    Matrix.orthoM(projectionMatrix, 0, -aspect / 2.0F, aspect / 2.0F, -0.5F, 0.5F, -3.0F, 3.0F);
                    return;
                }
        }
    }

    /**
     * Runs on each new GL context. The old ids are zeroed without deletion, page entries are
     * emptied, the queue is purged, programs and helper textures are rebuilt, and ready is set
     * last. onReady then runs on the GL thread.
     */
    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        byte currentMode = this.mode;
        LinkedHashMap textures = this.pageTextures;
        ConcurrentLinkedQueue queue = this.commandQueue;
        switch (currentMode) {
            case 0:
                {
                    // Ids from an earlier context are only forgotten. Frames after this rebuild
                    // the paper from pendingBitmap.
                    pageProgram = 0;
                    backProgram = 0;
                    shadowProgram = 0;
                    gradientTexture = 0;
                    bitmapTexture = 0;
                    // Slots become empty without deletion. They show nothing until new bitmaps are
                    // posted.
                    for (ViewState page : (Collection<ViewState>) textures.values()) {
                        page.mode = 0;
                        page.scale = 1.0F;
                        page.visible = false;
                    }
                    // Only paper uploads survive a new GL context; they are queued again in order.
                    ArrayList kept = new ArrayList<>(2);
                    LegacyCommand command;
                    while ((command = (LegacyCommand) queue.poll()) != null) {
                        if (command instanceof ThemeChangeEvent) {
                            kept.add(command);
                        }
                    }
                    // Kept paper commands go back in their original order. Queued page bitmaps,
                    // commits and cancels are dropped.
                    int size = kept.size();
                    int index = 0;
                    while (index < size) {
                        Object item = kept.get(index);
                        index++;
                        queue.add((LegacyCommand) item);
                    }
                    // Page vertex shader: passes UV through and scales it by uPaperTiles for the
                    // paper lookup. Fragment shader: tints by uYellow, multiplies by the paper's
                    // red channel weighted by uPaperStrength, and keeps the page alpha.
                    int page = linkProgram("uniform mat4 uMVP;\nuniform vec2 uPaperTiles;\nattribute vec3 aPos;\nattribute vec2 aUV;\nvarying vec2 vUV;\nvarying vec2 vPaperUV;\nvoid main() {\n    gl_Position = uMVP * vec4(aPos, 1.0);\n    vUV = aUV;\n    // \u7eb8\u7eb9\u9875\u9762\u7a7a\u95f4\u951a\u5b9a\uff08R87\uff0c\u660e\u786e\u6307\u4ee4\u2461\u7c7b\uff09\uff1aaUV\u00d7\u5e73\u94fa\u6570\uff0c\u9897\u7c92\n    // \u300c\u5370\u5728\u7eb8\u4e0a\u300d\u968f\u6298\u9875\u7f51\u683c\u5377\u6298/\u900f\u89c6\u7f29\u77ed\u3002\u4e0d fract\u2014\u2014REPEAT\n    // \u5bfb\u5740\u5904\u7406\u5e73\u94fa\uff08VS \u7aef fract \u4f1a\u7834\u574f\u8de8 tile \u8fb9\u754c\u63d2\u503c\uff09\n    vPaperUV = aUV * uPaperTiles;\n}",
                            "precision mediump float;\nuniform sampler2D uTex;\nuniform sampler2D uPaper;\nuniform float uPaperStrength;\nuniform vec4 uYellow;  // x=\u6743\u91cd yzw=\u6696\u8272 tint\uff08\u5173=0\uff1bR29 \u6cdb\u9ec4\uff0cR76 \u8865\u63a5\uff09\nvarying vec2 vUV;\nvarying vec2 vPaperUV;\nvoid main() {\n    vec4 c = texture2D(uTex, vUV);\n    // R29 \u6cdb\u9ec4\uff08\u7eb8\u57fa\u8272\uff09\uff1a\u5bf9\u89d2\u4e58\u6cd5\u2014\u2014\u9ed1\u6052\u9ed1\u3001\u767d\u2192\u5976\u6cb9\u9ec4\n    vec3 rgb = c.rgb * mix(vec3(1.0), uYellow.yzw, uYellow.x);\n    float p = texture2D(uPaper, vPaperUV).r;\n    gl_FragColor = vec4(rgb * mix(1.0, p, uPaperStrength), c.a);\n}",
                            "flip page");
                    pageProgram = page;
                    // GL returns -1 for a name the linked program does not use. The warning below
                    // reports that case for uYellow.
                    pagePosLoc = GLES20.glGetAttribLocation(page, "aPos");
                    pageUvLoc = GLES20.glGetAttribLocation(page, "aUV");
                    pageMvpLoc = GLES20.glGetUniformLocation(page, "uMVP");
                    pageTexLoc = GLES20.glGetUniformLocation(page, "uTex");
                    this.pagePaperLoc = GLES20.glGetUniformLocation(page, "uPaper");
                    paperStrengthLoc = GLES20.glGetUniformLocation(page, "uPaperStrength");
                    paperTilesLoc = GLES20.glGetUniformLocation(page, "uPaperTiles");
                    this.pageYellowLoc = GLES20.glGetUniformLocation(page, "uYellow");
                    // Back-face program: U is abs(aUV.x - uTexXOffset), and the absolute fourth
                    // position component, clamped to 0.01..1, picks the gradient column. The
                    // papered colour is mixed toward uMask.rgb by uMask.a, darkened by the
                    // gradient's alpha and lifted by its rgb, and output fully opaque.
                    int back = linkProgram("uniform mat4 uMVP;\nuniform float uTexXOffset;\nuniform vec2 uPaperTiles;\nattribute vec4 aPos;\nattribute vec2 aUV;\nvarying vec2 vUV;\nvarying float vShadowX;\nvarying vec2 vPaperUV;\nvoid main() {\n    vUV = vec2(abs(aUV.x - uTexXOffset), aUV.y);\n    vShadowX = clamp(abs(aPos.w), 0.01, 1.0);\n    gl_Position = uMVP * vec4(aPos.xyz, 1.0);\n    // \u7eb8\u7eb9\u9875\u9762\u7a7a\u95f4\u951a\u5b9a\uff08R87\uff09\uff1a\u8ddf\u968f\u5185\u5bb9 UV\uff08\u542b\u955c\u50cf\uff09\u2014\u2014\u7eb8\u80cc\u9897\u7c92\n    // \u4e0e\u80cc\u9762\u5185\u5bb9\u540c\u6750\u6599\uff0c\u968f\u6298\u9875\u5377\u6298\n    vPaperUV = vUV * uPaperTiles;\n}",
                            "precision mediump float;\nuniform sampler2D uTex;\nuniform sampler2D uShadow;\nuniform sampler2D uPaper;\nuniform vec4 uMask;\nuniform float uPaperStrength;\nuniform vec4 uYellow;  // x=\u6743\u91cd yzw=\u6696\u8272 tint\uff08\u5173=0\uff1bR29 \u6cdb\u9ec4\uff0cR76 \u8865\u63a5\uff09\nvarying vec2 vUV;\nvarying float vShadowX;\nvarying vec2 vPaperUV;\nvoid main() {\n    vec4 tex = texture2D(uTex, vUV);\n    vec4 shadow = texture2D(uShadow, vec2(vShadowX, 0.0));\n    // R29 \u6cdb\u9ec4\uff08\u65e0\u5206\u652f\u76f4\u8def\u6570\u5b66\uff0c\u5173=\u6052\u7b49\u53c2\u6570\uff1b\u7eb8\u7eb9\u4e58\u5c42\u4e4b\u524d\uff09\n    tex.rgb *= mix(vec3(1.0), uYellow.yzw, uYellow.x);\n    float p = texture2D(uPaper, vPaperUV).r;\n    vec3 papered = tex.rgb * mix(1.0, p, uPaperStrength);\n    vec4 masked = vec4(mix(papered, uMask.rgb, uMask.a), 1.0);\n    gl_FragColor = vec4(masked.rgb * (1.0 - shadow.a) + shadow.rgb, masked.a);\n}",
                            "flip foldBack");
                    backProgram = back;
                    backPosLoc = GLES20.glGetAttribLocation(back, "aPos");
                    backUvLoc = GLES20.glGetAttribLocation(back, "aUV");
                    backMvpLoc = GLES20.glGetUniformLocation(back, "uMVP");
                    backTexLoc = GLES20.glGetUniformLocation(back, "uTex");
                    backShadowLoc = GLES20.glGetUniformLocation(back, "uShadow");
                    backTexXOffsetLoc = GLES20.glGetUniformLocation(back, "uTexXOffset");
                    backMaskLoc = GLES20.glGetUniformLocation(back, "uMask");
                    backPaperLoc = GLES20.glGetUniformLocation(back, "uPaper");
                    backPaperStrengthLoc = GLES20.glGetUniformLocation(back, "uPaperStrength");
                    backPaperTilesLoc = GLES20.glGetUniformLocation(back, "uPaperTiles");
                    int backYellow = GLES20.glGetUniformLocation(back, "uYellow");
                    backYellowLoc = backYellow;
                    int pageYellow = this.pageYellowLoc;
                    if (pageYellow == -1 || backYellow == -1) {
                        Log.w("ReaderPerf",
                                "classic flip yellow uniform missing: page=" + pageYellow + " back="
                                + backYellow);
                    }
                    // Shadow program: grey and alpha come from the vertex's third and fourth
                    // floats, and depth from uZ for the whole draw.
                    int shadow = linkProgram("uniform mat4 uMVP;\nuniform float uZ;\nattribute vec4 aV;\nvarying vec4 vColor;\nvoid main() {\n    vColor = vec4(aV.z, aV.z, aV.z, aV.w);\n    gl_Position = uMVP * vec4(aV.xy, uZ, 1.0);\n}",
                            "precision mediump float;\nvarying vec4 vColor;\nvoid main() {\n    gl_FragColor = vColor;\n}",
                            "flip shadow");
                    shadowProgram = shadow;
                    shadowPosLoc = GLES20.glGetAttribLocation(shadow, "aV");
                    shadowMvpLoc = GLES20.glGetUniformLocation(shadow, "uMVP");
                    shadowZLoc = GLES20.glGetUniformLocation(shadow, "uZ");
                    // A 256x1 gradient with colour stops at 0.5, 0.9, 0.94 and 1.0 of the width,
                    // clamped beyond them. It is uploaded, after which the bitmap is recycled and
                    // only the GL copy is used.
                    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                    Bitmap gradient = Bitmap.createBitmap(256, 1, bitmapConfig);
                    Canvas canvas = new Canvas(gradient);
                    Paint paint = new Paint(1);
                    paint.setShader(new LinearGradient(0.0F, 0.0F, 256.0F, 0.0F,
                            new int[]{16777215, 603979776, 605032464, 1207959552},
                            new float[]{0.5F, 0.9F, 0.94F, 1.0F}, Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0F, 0.0F, 256.0F, 1.0F, paint);
                    int[] gradientIds = new int[1];
                    GLES20.glGenTextures(1, gradientIds, 0);
                    GLES20.glBindTexture(3553, gradientTexture = gradientIds[0]);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLES20.glTexParameterf(3553, 10242, 33071.0F);
                    GLES20.glTexParameterf(3553, 10243, 33071.0F);
                    GLUtils.texImage2D(3553, 0, gradient, 0);
                    gradient.recycle();
                    // A previous blank texture id is deleted before a new one is made.
                    int oldBlank = blankTexture;
                    if (oldBlank != 0) {
                        GLES20.glDeleteTextures(1, new int[]{oldBlank}, 0);
                    }
                    // A 1x1 bitmap filled by eraseColor(-1), bound where the paper would be when
                    // there is none.
                    Bitmap blank = Bitmap.createBitmap(1, 1, bitmapConfig);
                    blank.eraseColor(-1);
                    int[] blankIds = new int[1];
                    GLES20.glGenTextures(1, blankIds, 0);
                    GLES20.glBindTexture(3553, blankTexture = blankIds[0]);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLUtils.texImage2D(3553, 0, blank, 0);
                    blank.recycle();
                    // These three state settings are made once per context. The frame code only
                    // toggles blending around the shadow strips.
                    GLES20.glDisable(2884);
                    GLES20.glEnable(2929);
                    GLES20.glDepthFunc(515);
                    // Set only after every program and texture exists, so the first frame can draw
                    // at once.
                    ready = true;
                    NoArgAction callback = (NoArgAction) this.onReady;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                {
                    // The other mode's branch repeats mode 0 step for step with ScaleState,
                    // keeping only RecycleCommand paper uploads from the queue.
                    pageProgram = 0;
                    backProgram = 0;
                    shadowProgram = 0;
                    gradientTexture = 0;
                    bitmapTexture = 0;
                    for (ScaleState page : (Collection<ScaleState>) textures.values()) {
                        page.count = 0;
                        page.scale = 1.0F;
                        page.enabled = false;
                    }
                    // Only paper uploads survive a new GL context; they are queued again in order.
                    ArrayList kept = new ArrayList<>(2);
                    // Purges the queue, holding back only RecycleCommand entries, which are
                    // re-added in order below.
                    Command command;
                    while ((command = (Command) queue.poll()) != null) {
                        if (command instanceof RecycleCommand) {
                            kept.add(command);
                        }
                    }
                    int size = kept.size();
                    int index = 0;
                    while (index < size) {
                        Object item = kept.get(index);
                        index++;
                        queue.add((Command) item);
                    }
                    // Same page and back-face shaders as mode 0, linked through linkProgram2.
                    int page = linkProgram2("uniform mat4 uMVP;\nuniform vec2 uPaperTiles;\nattribute vec3 aPos;\nattribute vec2 aUV;\nvarying vec2 vUV;\nvarying vec2 vPaperUV;\nvoid main() {\n    gl_Position = uMVP * vec4(aPos, 1.0);\n    vUV = aUV;\n    // \u7eb8\u7eb9\u9875\u9762\u7a7a\u95f4\u951a\u5b9a\uff08R87\uff0c\u7528\u6237\u6307\u4ee4\u300c\u4e00\u8d77\u5377\u300d\uff09\uff1aaUV\u00d7\u5e73\u94fa\u6570\uff0c\n    // \u9897\u7c92\u300c\u5370\u5728\u7eb8\u4e0a\u300d\u968f\u6298\u9875\u7f51\u683c\u5377\u6298/\u900f\u89c6\u7f29\u77ed\uff08R26 \u5c4f\u5e55\u951a\u5b9a\u5e9f\u5f03\uff0c\n    // \u5e73\u94fa\u6570 Kotlin \u4fa7\u6309\u9875\u77e9\u5f62\u5c4f\u5e55\u5c3a\u5bf8\u7b97\uff0c\u9759\u6b62\u5bc6\u5ea6\u4e0d\u53d8\uff09\u3002\u4e0d fract\n    // \u2014\u2014REPEAT \u5bfb\u5740\u5904\u7406\u5e73\u94fa\uff08VS \u7aef fract \u4f1a\u7834\u574f\u8de8 tile \u8fb9\u754c\u63d2\u503c\uff09\n    vPaperUV = aUV * uPaperTiles;\n}",
                            "precision mediump float;\nuniform sampler2D uTex;\nuniform sampler2D uPaper;\nuniform float uPaperStrength;\nuniform vec4 uYellow;  // x=\u6743\u91cd yzw=\u6696\u8272 tint\uff08\u5173=0\uff1bR29 \u6cdb\u9ec4\uff09\nvarying vec2 vUV;\nvarying vec2 vPaperUV;\nvoid main() {\n    vec4 c = texture2D(uTex, vUV);\n    vec3 rgb = c.rgb;\n    // R29 \u6cdb\u9ec4\uff08\u7eb8\u57fa\u8272\uff09\uff1a\u5bf9\u89d2\u4e58\u6cd5\u2014\u2014\u9ed1\u6052\u9ed1\u3001\u767d\u2192\u5976\u6cb9\u9ec4\n    rgb *= mix(vec3(1.0), uYellow.yzw, uYellow.x);\n    float p = texture2D(uPaper, vPaperUV).r;\n    gl_FragColor = vec4(rgb * mix(1.0, p, uPaperStrength), c.a);\n}",
                            "flip page");
                    pageProgram = page;
                    pagePosLoc = GLES20.glGetAttribLocation(page, "aPos");
                    pageUvLoc = GLES20.glGetAttribLocation(page, "aUV");
                    pageMvpLoc = GLES20.glGetUniformLocation(page, "uMVP");
                    pageTexLoc = GLES20.glGetUniformLocation(page, "uTex");
                    this.pagePaperLoc = GLES20.glGetUniformLocation(page, "uPaper");
                    paperStrengthLoc = GLES20.glGetUniformLocation(page, "uPaperStrength");
                    paperTilesLoc = GLES20.glGetUniformLocation(page, "uPaperTiles");
                    this.pageYellowLoc = GLES20.glGetUniformLocation(page, "uYellow");
                    int back = linkProgram2("uniform mat4 uMVP;\nuniform float uTexXOffset;\nuniform vec2 uPaperTiles;\nattribute vec4 aPos;\nattribute vec2 aUV;\nvarying vec2 vUV;\nvarying float vShadowX;\nvarying vec2 vPaperUV;\nvoid main() {\n    vUV = vec2(abs(aUV.x - uTexXOffset), aUV.y);\n    vShadowX = clamp(abs(aPos.w), 0.01, 1.0);\n    gl_Position = uMVP * vec4(aPos.xyz, 1.0);\n    // \u7eb8\u7eb9\u9875\u9762\u7a7a\u95f4\u951a\u5b9a\uff08R87\uff09\uff1a\u8ddf\u968f\u5185\u5bb9 UV\uff08\u542b\u955c\u50cf\uff09\u2014\u2014\u7eb8\u80cc\u9897\u7c92\n    // \u4e0e\u80cc\u9762\u5185\u5bb9\u540c\u6750\u6599\uff0c\u968f\u6298\u9875\u5377\u6298\n    vPaperUV = vUV * uPaperTiles;\n}",
                            "precision mediump float;\nuniform sampler2D uTex;\nuniform sampler2D uShadow;\nuniform sampler2D uPaper;\nuniform vec4 uMask;\nuniform float uPaperStrength;\nuniform vec4 uYellow;  // x=\u6743\u91cd yzw=\u6696\u8272 tint\uff08\u5173=0\uff1bR29 \u6cdb\u9ec4\uff09\nvarying vec2 vUV;\nvarying float vShadowX;\nvarying vec2 vPaperUV;\nvoid main() {\n    vec4 tex = texture2D(uTex, vUV);\n    vec4 shadow = texture2D(uShadow, vec2(vShadowX, 0.0));\n    // R29 \u6cdb\u9ec4\uff08\u65e0\u5206\u652f\u76f4\u8def\u6570\u5b66\uff0c\u5173=\u6052\u7b49\u53c2\u6570\uff1b\u7eb8\u7eb9\u4e58\u5c42\u4e4b\u524d\uff09\n    tex.rgb *= mix(vec3(1.0), uYellow.yzw, uYellow.x);\n    float p = texture2D(uPaper, vPaperUV).r;\n    vec3 papered = tex.rgb * mix(1.0, p, uPaperStrength);\n    vec4 masked = vec4(mix(papered, uMask.rgb, uMask.a), 1.0);\n    gl_FragColor = vec4(masked.rgb * (1.0 - shadow.a) + shadow.rgb, masked.a);\n}",
                            "flip foldBack");
                    backProgram = back;
                    backPosLoc = GLES20.glGetAttribLocation(back, "aPos");
                    backUvLoc = GLES20.glGetAttribLocation(back, "aUV");
                    backMvpLoc = GLES20.glGetUniformLocation(back, "uMVP");
                    backTexLoc = GLES20.glGetUniformLocation(back, "uTex");
                    backShadowLoc = GLES20.glGetUniformLocation(back, "uShadow");
                    backTexXOffsetLoc = GLES20.glGetUniformLocation(back, "uTexXOffset");
                    backMaskLoc = GLES20.glGetUniformLocation(back, "uMask");
                    backPaperLoc = GLES20.glGetUniformLocation(back, "uPaper");
                    backPaperStrengthLoc = GLES20.glGetUniformLocation(back, "uPaperStrength");
                    backPaperTilesLoc = GLES20.glGetUniformLocation(back, "uPaperTiles");
                    int backYellow = GLES20.glGetUniformLocation(back, "uYellow");
                    backYellowLoc = backYellow;
                    int pageYellow = this.pageYellowLoc;
                    // Logged when either program lacks uYellow. Drawing still goes ahead with
                    // location -1.
                    if (pageYellow == -1 || backYellow == -1) {
                        Log.w("ReaderPerf",
                                "flip yellow uniform missing: page=" + pageYellow + " back=" + backYellow);
                    }
                    int shadow = linkProgram2("uniform mat4 uMVP;\nuniform float uZ;\nattribute vec4 aV;\nvarying vec4 vColor;\nvoid main() {\n    vColor = vec4(aV.z, aV.z, aV.z, aV.w);\n    gl_Position = uMVP * vec4(aV.xy, uZ, 1.0);\n}",
                            "precision mediump float;\nvarying vec4 vColor;\nvoid main() {\n    gl_FragColor = vColor;\n}",
                            "flip shadow");
                    shadowProgram = shadow;
                    shadowPosLoc = GLES20.glGetAttribLocation(shadow, "aV");
                    shadowMvpLoc = GLES20.glGetUniformLocation(shadow, "uMVP");
                    shadowZLoc = GLES20.glGetUniformLocation(shadow, "uZ");
                    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                    Bitmap gradient = Bitmap.createBitmap(256, 1, bitmapConfig);
                    Canvas canvas = new Canvas(gradient);
                    Paint paint = new Paint(1);
                    paint.setShader(new LinearGradient(0.0F, 0.0F, 256.0F, 0.0F,
                            new int[]{16777215, 603979776, 605032464, 1207959552},
                            new float[]{0.5F, 0.9F, 0.94F, 1.0F}, Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0F, 0.0F, 256.0F, 1.0F, paint);
                    int[] gradientIds = new int[1];
                    GLES20.glGenTextures(1, gradientIds, 0);
                    GLES20.glBindTexture(3553, gradientTexture = gradientIds[0]);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLES20.glTexParameterf(3553, 10242, 33071.0F);
                    GLES20.glTexParameterf(3553, 10243, 33071.0F);
                    GLUtils.texImage2D(3553, 0, gradient, 0);
                    gradient.recycle();
                    int oldBlank = blankTexture;
                    if (oldBlank != 0) {
                        GLES20.glDeleteTextures(1, new int[]{oldBlank}, 0);
                    }
                    Bitmap blank = Bitmap.createBitmap(1, 1, bitmapConfig);
                    blank.eraseColor(-1);
                    int[] blankIds = new int[1];
                    GLES20.glGenTextures(1, blankIds, 0);
                    GLES20.glBindTexture(3553, blankTexture = blankIds[0]);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLUtils.texImage2D(3553, 0, blank, 0);
                    blank.recycle();
                    // Same fixed states as mode 0, then ready, then onReady.
                    GLES20.glDisable(2884);
                    GLES20.glEnable(2929);
                    GLES20.glDepthFunc(515);
                    ready = true;
                    NoArgAction callback = (NoArgAction) this.onReady;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
        }
    }

    /**
     * Callable from any thread. It bumps generation so cancels already queued no longer match, and
     * clears pendingFlip at once, so the next frame draws flat.
     */
    public final void abortFlip() {
        switch (mode) {
            case 0:
                generation++;
                pendingFlip = null;
                return;
            default:
                generation++;
                pendingFlip = null;
                return;
        }
    }

    /**
     * Queues a cancel stamped with the current generation. Unlike abortFlip it takes effect only
     * after commands queued before it, such as a commit, and only if no abortFlip came in between.
     */
    public final void postCancel() {
        switch (mode) {
            case 0:
                {
                    commandQueue.add(new ResetToIdle(generation));
                    return;
                }
            default:
                {
                    commandQueue.add(new CancelCommand(generation));
                    return;
                }
        }
    }

    /**
     * Restores scale 1 and zero offsets, which makes drawQuad skip the transform.
     */
    public final void resetTransform() {
        switch (mode) {
            case 0:
                offsetScale = 1.0F;
                offsetX = 0.0F;
                offsetY = 0.0F;
                return;
            default:
                offsetScale = 1.0F;
                offsetX = 0.0F;
                offsetY = 0.0F;
                return;
        }
    }

    /**
     * Queues a page bitmap for the mode-0 command loop, which uploads it on the next frame. A null
     * or recycled bitmap empties that slot.
     */
    public void setClassicPageBitmap(ClassicPageSlot slot, Bitmap bitmap) {
        LegacyBitmapCommand command = new LegacyBitmapCommand(slot, bitmap);
        commandQueue.add(command);
    }

    /**
     * Queues a page bitmap for the non-zero mode's command loop, with the same null and recycled
     * handling.
     */
    public void setPageBitmap(ClassicPageSlot slot, Bitmap bitmap) {
        BitmapSlotKey command = new BitmapSlotKey(slot, bitmap);
        commandQueue.add(command);
    }

    /**
     * Each value is its own volatile write. Flat quads with the transform enabled pick them up on
     * the next frame.
     */
    public final void setTransform(float scale, float x, float y) {
        switch (mode) {
            case 0:
                this.offsetScale = scale;
                this.offsetX = x;
                this.offsetY = y;
                return;
            default:
                this.offsetScale = scale;
                this.offsetX = x;
                this.offsetY = y;
                return;
        }
    }

    /**
     * Returns scale, x and y in that order, each read from its own volatile field.
     */
    public final Triple getTransform() {
        switch (mode) {
            case 0:
                return new Triple(offsetScale, offsetX, offsetY);
            default:
                return new Triple(offsetScale, offsetX, offsetY);
        }
    }
}
