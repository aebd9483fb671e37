/*
 * Renders a reader page with OpenGL ES 2.0, working from a PageState snapshot taken at the start
 * of each frame. onSurfaceCreated builds the shader program and empties the texture and uniform
 * caches, and onSurfaceChanged records the surface size that the aspect and rect math use.
 * onDrawFrame clears to the configured background, deletes textures whose bitmaps the state no
 * longer references, sets the tint, paper and grain uniforms, and then draws. During a curl the
 * front page is drawn opaque and the back page is blended over it through a moving alpha band;
 * otherwise one page is drawn with the state's zoom and offset. Bitmaps map to textures by
 * identity, each created on its first bind, and pageChangeListener hears once about each new
 * animating page id.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES 2.0 渲染器：绘制当前页；翻页时先画旧页，再按过渡带遮罩叠画新页。
 */
public final class PageCurlRenderer implements GLSurfaceView.Renderer {
    public int program;
    public int positionLocation;
    public int uvLocation;

    /**
     * onDrawFrame reads this once per frame, so a whole frame uses one snapshot even if another
     * thread assigns a new state meanwhile.
     */
    public volatile PageState state = new PageState(null, EmptyList.INSTANCE, null,
        new ReaderUiConfig(false, false, null, null, 0, 0.0F, 0.0F, false, null, null, null, null, null, false, false,
            false, null, 0.0F, null, false, 0.0F, false, false, 16777215), null, 170.0F, 2.75F, 1.0F, 0.0F, 0.0F);
    /**
     * Id of the last animating page passed to pageChangeListener; it is -1 until the first report
     * and again after each surface creation.
     */
    public long lastPageId = -1;
    public ActionDispatcher pageChangeListener;
    /**
     * Holds one quad as a four-vertex strip: 4 vertices × 5 floats (x, y, z, u, v) × 4 bytes = 80
     * bytes, refilled by every drawPage call.
     */
    public final FloatBuffer vertexBuffer =
        ByteBuffer.allocateDirect(4 * 4 * 5).order(ByteOrder.nativeOrder()).asFloatBuffer();
    /**
     * Maps each Bitmap to its GL texture id by identity, so two distinct Bitmap objects never
     * share a texture; the map is pruned against liveBitmaps every frame.
     */
    public final IdentityHashMap textureIds = new IdentityHashMap<>();
    /**
     * Maps each uniform name to its location in the current program, including -1 for names GL
     * does not find.
     */
    public final HashMap uniformLocations = new HashMap<>();
    /**
     * Identity set rebuilt at the start of every frame with each bitmap the snapshot still
     * references.
     */
    public final Set liveBitmaps = Collections.newSetFromMap(new IdentityHashMap<Bitmap, Boolean>());
    /**
     * Kept at least 1, so width/height ratios never divide by zero.
     */
    public int surfaceWidth = 1;
    public int surfaceHeight = 1;

    // 颗粒线表：每条线的位置与强度交错存放，上传为 uGrain。
    public final FloatBuffer grainBuffer = ByteBuffer.allocateDirect(11 * 2 * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer();

    /**
     * Fills the 11 grain pairs (22 floats, exactly the 88 allocated bytes) from CurveTable, then
     * rewinds because glUniform2fv reads from the buffer's current position.
     */
    public PageCurlRenderer() {
        for (int i = 0; i < 11; i++) {
            grainBuffer.put(CurveTable.xs[i]);
            grainBuffer.put(CurveTable.ys[i]);
        }
        grainBuffer.position(0);
    }

    /**
     * Runs once a new GL context exists. Ids from an earlier context are invalid there, so both
     * caches are emptied and lastPageId is reset, which lets a page turn already in progress be
     * reported again.
     */
    @Override
    public final void onSurfaceCreated(GL10 unused, EGLConfig config) {
        textureIds.clear();
        uniformLocations.clear();
        lastPageId = -1;
        program = GLES20.glCreateProgram();
        // p.xy * uZoom.x + uZoom.yz applies zoom, then offset. Dividing x by uAspect maps a rect
        // measured in surface heights and centred on 0 to clip space: x = uAspect/2 reaches 1.0,
        // and y = 0.5 reaches 1.0.
        int vertex =
            compileShader(
                GLES20.GL_VERTEX_SHADER,
                "\n"
                    + "        attribute vec3 aPosition;\n"
                    + "        attribute vec2 aUV;\n"
                    + "        uniform float uAspect;\n"
                    + "        uniform vec3 uZoom;\n"
                    + "        varying vec2 vUV;\n"
                    + "        void main() {\n"
                    + "            vec3 p = aPosition;\n"
                    + "            p.xy = p.xy * uZoom.x + uZoom.yz;\n"
                    + "            gl_Position = vec4(2.0 * p.x / uAspect, 2.0 * p.y, 0.0, 1.0);\n"
                    + "            vUV = aUV;\n"
                    + "        }\n"
                    + "    ");
        // Yellowing scales green by 1 - 0.07*uYellow and blue by 1 - 0.20*uYellow, and the paper
        // texel multiplies the colour, faded by uPaperStrength. When uMasked is set, alpha comes
        // from curve, a piecewise-linear ramp through (0,0), (0.18,0.06), (0.42,0.34), (0.64,0.82)
        // and (1,1). Grain then darkens pixels lying within uGrainHalf of each uGrain x by that
        // pair's y.
        int fragment =
            compileShader(
                GLES20.GL_FRAGMENT_SHADER,
                "\n"
                    + "        precision mediump float;\n"
                    + "        uniform sampler2D uPage, uPaper;\n"
                    + "        uniform vec2 uPaperTiles;\n"
                    + "        uniform float uPaperStrength, uYellow;\n"
                    + "        uniform vec4 uBand;\n"
                    + "        uniform vec2 uGrain[11];\n"
                    + "        uniform float uGrainHalf;\n"
                    + "        uniform float uMasked;\n"
                    + "        varying vec2 vUV;\n"
                    + "        float curve(float t) {\n"
                    + "            t = clamp(t, 0.0, 1.0);\n"
                    + "            if (t < 0.18) return t / 0.18 * 0.06;\n"
                    + "            if (t < 0.42) return mix(0.06, 0.34, (t - 0.18) / 0.24);\n"
                    + "            if (t < 0.64) return mix(0.34, 0.82, (t - 0.42) / 0.22);\n"
                    + "            return mix(0.82, 1.0, (t - 0.64) / 0.36);\n"
                    + "        }\n"
                    + "        void main() {\n"
                    + "            vec3 color = texture2D(uPage, vUV).rgb;\n"
                    + "            color *= vec3(1.0, 1.0 - 0.07 * uYellow, 1.0 - 0.20 * uYellow);\n"
                    + "            color *= mix(vec3(1.0), texture2D(uPaper, vUV * uPaperTiles).rgb, uPaperStrength);\n"
                    + "            float alpha = 1.0;\n"
                    + "            if (uMasked > 0.5) {\n"
                    + "                // 方向无关：揭示侧在右时 opaqueEdge>transparentEdge（t 随 x 升），\n"
                    + "                // 在左时反向（t 随 x 降）——曲线恒从透明侧参数化到不透明侧。\n"
                    + "                // 分母必须带符号（R131 返修⑥）：abs 会把左揭示（transparent>\n"
                    + "                // opaque）错成向右偏移一个带宽的幻影带，新页揭示侧左右颠倒。\n"
                    + "                float span = uBand.y - uBand.x;\n"
                    + "                if (abs(span) < 1e-4) span = 1e-4;\n"
                    + "                float t = (vUV.x - uBand.x) / span;\n"
                    + "                alpha = curve(t);\n"
                    + "                // 颗粒线定位在「裁剪后可见带窗」（带 ∩ 页）内，带移动时随窗重排。\n"
                    + "                float lo = min(uBand.x, uBand.y);\n"
                    + "                float hi = max(uBand.x, uBand.y);\n"
                    + "                float clipStart = clamp(lo, 0.0, 1.0);\n"
                    + "                float clipEnd = clamp(hi, 0.0, 1.0);\n"
                    + "                float u = (vUV.x - clipStart) / max(clipEnd - clipStart, 1e-4);\n"
                    + "                if (u > 0.0 && u < 1.0) {\n"
                    + "                    for (int i = 0; i < 11; i++) {\n"
                    + "                        if (abs(u - uGrain[i].x) < uGrainHalf) color *= (1.0 - uGrain[i].y);\n"
                    + "                    }\n"
                    + "                }\n"
                    + "            }\n"
                    + "            gl_FragColor = vec4(color, alpha);\n"
                    + "        }\n"
                    + "    ");
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // If linking fails, the info log is reported and the rest of the setup is skipped.
        if (linked[0] == 0) {
            AppUtils.error(GLES20.glGetProgramInfoLog(program));
            return;
        }
        // Deleting the shaders after a link is allowed, because GL keeps them alive while they
        // stay attached to the program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        uvLocation = GLES20.glGetAttribLocation(program, "aUV");
        // Culling is off, so the quad shows whatever winding its strip has.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
    }

    @Override
    public final void onSurfaceChanged(GL10 unused, int width, int height) {
        // The raw size goes to glViewport, while these clamped copies feed the aspect math in
        // onDrawFrame, computePageRect and drawPage.
        surfaceWidth = Math.max(1, width);
        surfaceHeight = Math.max(1, height);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onDrawFrame(GL10 unused) {
        PageState current = state;
        int background = current.config.background;
        // background is packed as 0xRRGGBB and alpha is forced to 1; for example, 16777215
        // (0xFFFFFF) gives 1, 1, 1.
        GLES20.glClearColor(
            ((background >> 16) & 0xff) / 255f,
            ((background >> 8) & 0xff) / 255f,
            (background & 0xff) / 255f,
            1f);
        // Scissoring is turned off so the clear covers the whole surface.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        liveBitmaps.clear();
        if (current.currentPage != null) {
            liveBitmaps.add(current.currentPage.bitmap);
        }
        for (Object obj : current.pages) {
            liveBitmaps.add(((PageBitmap) obj).bitmap);
        }
        if (current.curl != null) {
            liveBitmaps.add(current.curl.front.bitmap);
            liveBitmaps.add(current.curl.back.bitmap);
        }
        if (current.paper != null) {
            liveBitmaps.add(current.paper);
        }
        // Deletes the texture of each cached bitmap the snapshot no longer references and drops
        // its entry through the iterator, so texture memory follows the state.
        Iterator<Object> textureIt = textureIds.entrySet().iterator();
        while (textureIt.hasNext()) {
            Object entry = textureIt.next();
            if (!liveBitmaps.contains(((Map.Entry) entry).getKey())) {
                GLES20.glDeleteTextures(1, new int[]{((Number) ((Map.Entry) entry).getValue()).intValue()}, 0);
                textureIt.remove();
            }
        }
        PageBitmap page = current.currentPage;
        // Without a current page the frame shows only the background, drawn after the pruning.
        if (page == null) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(uvLocation);

        GLES20.glUniform2fv(getUniformLocation("uGrain"), 11, grainBuffer);
        GLES20.glUniform1f(getUniformLocation("uAspect"), surfaceWidth / (float) surfaceHeight);
        int yellowLocation = getUniformLocation("uYellow");
        float yellow;
        // yellowedMode must be non-null, since a switch on a null String throws
        // NullPointerException; an unknown mode means no yellowing. For example, heavy gives 2, so
        // blue is scaled by 1 - 0.20*2 = 0.6 and green by 0.86.
        switch (current.config.yellowedMode) {
            case "deep":
                yellow = 0.85f;
                break;
            case "heavy":
                yellow = 2f;
                break;
            case "light":
                yellow = 0.45f;
                break;
            default:
                yellow = 0f;
                break;
        }
        GLES20.glUniform1f(yellowLocation, yellow);
        // With no paper bitmap the strength is 0, so mix(vec3(1.0), texel, 0) leaves the colour
        // unchanged even though uPaper is then bound to the page.
        GLES20.glUniform1f(getUniformLocation("uPaperStrength"), current.paper == null ? 0f : current.config.paperStrength);
        CurlState paperCurl = current.curl;
        // 翻页过程中纸纹不随缩放变化。
        float paperZoom = paperCurl != null && (!paperCurl.animating || !(paperCurl.progress >= 1f)) ? 1f : current.zoom;
        // Sets how often the paper tile repeats across the surface; for example, width 1080, tile
        // size 180 and paperZoom 1 give 6 repeats across, and 12 at zoom 2.
        GLES20.glUniform2f(
            getUniformLocation("uPaperTiles"),
            surfaceWidth / current.paperTileSize * paperZoom,
            surfaceHeight / current.paperTileSize * paperZoom);

        Bitmap paper = current.paper;
        if (paper == null) {
            // The page is bound on unit 0 before unit 2, so a new texture for it is created with
            // clamp-to-edge wrap. textureIds is keyed by bitmap alone, so the unit 2 bind below
            // reuses that texture rather than creating a repeating one.
            bindPageTexture(0, page.bitmap, "uPage");
        }
        bindPageTexture(2, paper == null ? page.bitmap : paper, "uPaper");
        // Uses the same test as paperZoom: a curl is drawn while one exists, unless it is
        // animating with progress at or past 1.
        boolean hasCurl = paperCurl != null && (!paperCurl.animating || !(paperCurl.progress >= 1f));
        if (hasCurl) {
            // Curl frames ignore the zoom and offsets.
            GLES20.glUniform3f(getUniformLocation("uZoom"), 1f, 0f, 0f);
            PageBitmap front = paperCurl.front;
            PageBitmap back = paperCurl.back;
            Float2 frontBounds = computePageRect(front, current);
            Float2 backBounds = computePageRect(back, current);
            Float2 bounds = frontBounds.lerp(backBounds, paperCurl.progress);
            // The front face is drawn opaque first, then the back face is alpha-blended over it
            // through the band mask; both use the one rect from lerp.
            drawPage(front, bounds, current, false);
            drawPage(back, bounds, current, true);
        } else {
            // A finished animation shows its back page; with no curl, the current page is drawn
            // using the state's zoom and offsets.
            PageBitmap target = paperCurl != null && paperCurl.progress >= 1f ? paperCurl.back : page;
            GLES20.glUniform3f(getUniformLocation("uZoom"), current.zoom, current.offsetX, current.offsetY);
            drawPage(target, computePageRect(target, current), current, false);
        }
        // Leaves blending off between frames.
        GLES20.glDisable(GLES20.GL_BLEND);
        // Reports each animating page id once; the listener is called from onDrawFrame, on the GL
        // thread.
        if (paperCurl != null && paperCurl.animating && lastPageId != paperCurl.pageId) {
            lastPageId = paperCurl.pageId;
            ActionDispatcher listener = pageChangeListener;
            if (listener != null) {
                listener.invoke(lastPageId);
            }
        }
    }

    /**
     * Sets the mask uniforms for a back face, binds the page texture and draws one quad over
     * pageBounds, blended for the back face and opaque for the front.
     */
    public final void drawPage(PageBitmap page, Float2 pageBounds, PageState current, boolean backFace) {
        float edgeX = pageBounds.left;
        GLES20.glUniform1f(getUniformLocation("uMasked"), backFace ? 1f : 0f);
        CurlState curl = current.curl;
        float curlRadius = current.curlRadius;
        if (backFace && curl != null) {
            // The rect width is in surface heights, so multiplying by surfaceHeight gives pixels,
            // floored at 1.
            float pageWidthPx = Math.max(1f, pageBounds.width() * surfaceHeight);
            float curveX[] = CurveTable.xs;
            float progress = curl.progress;
            boolean forward = curl.forward;
            boolean rtl = current.config.rtl;
            // True when exactly one of forward and rtl is set; it decides which way the band runs.
            boolean rightEdge = forward != rtl;
            // 过渡带半宽：卷半径与页宽像素两者取小，再换算为纹理坐标。
            float maxBand = 14.0f * curlRadius;
            // Example: pageWidthPx 1000 and curlRadius 2.75 give maxBand 38.5 and pixelBand 55, so
            // halfBand = 38.5 / 1000 * 0.5 = 0.01925 in texture units.
            float pixelBand = 0.055f * pageWidthPx;
            float halfBand = (maxBand > pixelBand ? pixelBand : maxBand) / pageWidthPx * 0.5f;
            float bandCenter;
            if (rightEdge) {
                bandCenter = MathHelpers.blend(-halfBand, 1.0f, progress, 1.0f);
            } else {
                // Moves from 0 at progress 0 to 1 + halfBand at progress 1.
                bandCenter = (halfBand + 1.0f) * progress;
            }
            // uBand.x 为透明侧，uBand.y 为不透明侧。
            BandRange band;
            if (rightEdge) {
                // The opaque side is at the larger x, so pixels beyond bandCenter + halfBand get t
                // above 1 and full alpha.
                band = new BandRange(bandCenter - halfBand, bandCenter + halfBand);
            } else {
                // Here the opaque side is at the smaller x, so t grows as vUV.x falls. At progress
                // 1 the opaque edge sits at 1, so every vUV.x up to 1 has t ≥ 1 and the whole back
                // page is opaque.
                band = new BandRange(bandCenter + halfBand, bandCenter - halfBand);
            }
            GLES20.glUniform4f(getUniformLocation("uBand"), band.start, band.end, 0f, 0f);
            // Half-width of each grain line; for example, curlRadius 2.75 and 1000 px give 2.75 *
            // 0.5 / 1000 = 0.001375.
            float grainScale = curlRadius * 0.5f / pageWidthPx;
            GLES20.glUniform1f(getUniformLocation("uGrainHalf"), grainScale);
        }
        bindPageTexture(0, page.bitmap, "uPage");
        // Standard source-over blending for the back face.
        if (backFace) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } else {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        // clear() resets position and limit, so the four vertices are written from index 0.
        vertexBuffer.clear();
        float pageTop = pageBounds.top;
        float pageRight = pageBounds.right;
        float pageBottom = pageBounds.bottom;
        // The corners (edgeX,pageBottom), (pageRight,pageBottom), (edgeX,pageTop),
        // (pageRight,pageTop) form a strip of two triangles covering the rect; v is 1 on
        // pageBottom and 0 on pageTop.
        putVertex(edgeX, pageBottom, 0f, 1f);
        putVertex(pageRight, pageBottom, 1f, 1f);
        putVertex(edgeX, pageTop, 0f, 0f);
        putVertex(pageRight, pageTop, 1f, 0f);
        vertexBuffer.position(0);
        // 交错顶点：stride 5 浮点（20 字节）。
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        // The Buffer overload reads from the current position, so position 3 starts the aUV stream
        // at the first vertex's u.
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(uvLocation, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        vertexBuffer.position(0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Appends 5 floats with z fixed at 0; callers must stay within the 4 vertices the buffer
     * holds.
     */
    public final void putVertex(float x, float y, float u, float v) {
        vertexBuffer.put(x).put(y).put(0f).put(u).put(v);
    }

    /**
     * Returns a rect centred on 0 in surface-height units. Unless stretched, width = min(surface
     * aspect, bitmap aspect) and height = width / bitmap aspect. For example, a 1080x1920 surface
     * (0.5625) and a 1000x1500 bitmap (0.667) give 0.5625 × 0.84375, fitting the width; a 600x1200
     * bitmap (0.5) gives 0.5 × 1, fitting the height. STRETCH gives surface aspect × 1.
     */
    public final Float2 computePageRect(PageBitmap page, PageState current) {
        Bitmap bitmap = page.bitmap;
        float aspect = bitmap.getWidth() / (float) bitmap.getHeight();
        float viewAspect = surfaceWidth / (float) surfaceHeight;
        boolean stretch = current.config.zoomMode == ZoomMode.STRETCH;
        // Floors the aspect at 0.01, so height = width / aspect stays bounded for very narrow
        // bitmaps.
        aspect = Math.max(aspect, 0.01f);
        if (!stretch) {
            viewAspect = Math.min(viewAspect, aspect);
        }
        float scaledWidth = viewAspect;
        float scaledHeight = stretch ? 1f : scaledWidth / aspect;
        return new Float2(-scaledWidth / 2f, -scaledHeight / 2f, scaledWidth / 2f, scaledHeight / 2f);
    }

    /**
     * Binds the bitmap's texture to the given unit and points the sampler uniform at that unit,
     * creating and uploading the texture on first use.
     */
    public final void bindPageTexture(int unit, Bitmap bitmap, String uniformName) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        Integer existing = (Integer) textureIds.get(bitmap);
        int texture;
        if (existing != null) {
            texture = existing;
        } else {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Unit 2 carries the paper, which uPaperTiles tiles, so it repeats while the other
            // units clamp. The wrap mode is fixed when the texture is created, by whichever unit
            // binds the bitmap first.
            int wrap = unit == 2 ? GLES20.GL_REPEAT : GLES20.GL_CLAMP_TO_EDGE;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap);
            // A recycled bitmap still gets a cached texture id, but no image data.
            if (!bitmap.isRecycled()) {
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            }
            // Pixels are uploaded only here, when the texture is created; later changes to the
            // same Bitmap object are not uploaded while its entry stays cached.
            textureIds.put(bitmap, textures[0]);
            texture = textures[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(getUniformLocation(uniformName), unit);
    }

    /**
     * Looks up each uniform once per program and caches the result, including -1.
     */
    public final int getUniformLocation(String name) {
        Integer existing = (Integer) uniformLocations.get(name);
        int location;
        if (existing == null) {
            location = GLES20.glGetUniformLocation(program, name);
            uniformLocations.put(name, location);
        } else {
            location = existing;
        }
        return location;
    }

    /**
     * Compiles one shader stage; on failure it logs the info log and returns 0 instead of a shader
     * id.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            AppUtils.error(GLES20.glGetShaderInfoLog(shader));
            return 0;
        }
        return shader;
    }
}
