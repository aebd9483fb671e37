/*
 * Draw callback that renders an animated scene. It turns the clock state into seconds and walks
 * the SceneSpec layers in list order, so later layers paint over earlier ones. A PlaceholderCell
 * layer tiles the "pole4" image along a slowly scrolling slope inside a vertical band. An
 * ImageLayer draws one image covering the canvas or the band, with gust-driven sway, tilt and
 * zoom. A BirdSpec layer builds single birds and five-bird flocks and draws each one with a shared
 * path. Every clip, translate, rotate and scale is undone in a finally block, so no layer leaks a
 * transform into the next.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class ParticleDrawer implements Function1 {
    /**
     * Time in nanoseconds, divided by 1e9 on each draw; because it is read inside the draw lambda,
     * Compose redraws the scene whenever it changes.
     */
    public final MutableLongState clock;
    public final SceneSpec config;
    /**
     * Holds a Map from image key to ImageBitmap; a layer whose key has no bitmap yet is skipped
     * for that frame.
     */
    public final MutableState imageMap;
    /**
     * One path shared by every bird: it is reset and rebuilt for each glyph, then drawn before the
     * next glyph resets it.
     */
    public final androidx.compose.ui.graphics.Path path;
    /**
     * Passed to FloatMath.verticalBand together with the canvas aspect ratio to pick the band used
     * by the tiled and masked layers.
     */
    public final float scale;
    /**
     * Whatever its name says, this value is passed to Color2.copyWithAlpha as the colour the birds
     * are filled with.
     */
    public final long startNanos;
    /**
     * Chooses the bird tier: "few", "many" or "swarm"; null or any other text gives MEDIUM.
     */
    public final String variant;

    public ParticleDrawer(SceneSpec sceneSpec, float f, long j, androidx.compose.ui.graphics.Path pathShape, String str, MutableLongState config, MutableState mutableState, Marker marker) {
        this.config = sceneSpec;
        this.scale = f;
        this.startNanos = j;
        this.path = pathShape;
        this.variant = str;
        this.clock = config;
        this.imageMap = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope canvas = (DrawScope) obj;
        canvas.getClass();
        double seconds = this.clock.getLongValue() / 1.0E9d;
        float width = BlockCoordinate.getWidth(Canvas2.size(canvas));
        float height = BlockCoordinate.getHeight(Canvas2.size(canvas));
        SceneSpec sceneSpec = this.config;
        List<SceneLayer> layers = sceneSpec.layers;
        float alpha = sceneSpec.alpha;
        for (SceneLayer layer : layers) {
            if (layer instanceof PlaceholderCell) {
                ImageBitmap image = (ImageBitmap) ((Map) this.imageMap.getValue()).get("pole4");
                if (image != null) {
                    // The band comes back as start and end fractions of the height, and null means
                    // the full height. For example, (0.1, 0.9) on a height of 1000 gives bandStart
                    // 100, bandHeight 800 and bandEnd 900.
                    RangePair band = FloatMath.verticalBand(width / height, this.scale);
                    float bandStart = (band != null ? ((Number) band.first).floatValue() : 0.0f) * height;
                    float bandHeight = (band != null ? ((Number) band.second).floatValue() : 1.0f) * height - bandStart;
                    float bandEnd = bandStart + bandHeight;
                    DrawContext context = canvas.getDrawContext();
                    long savedSize = DrawContexts.size(context);
                    context.getCanvas().save();
                    try {
                        DrawContexts.clipRect(context, 0.0f, bandStart, width, bandEnd, 1);
                        // Tiles are at least 1.55 widths wide on a wide band and 3.1 on a tall
                        // one. For example, width 1000 and bandHeight 800 give max(1550, 619.4 /
                        // 0.5859 ≈ 1057), so tileWidth is 1550.
                        float tileWidth = Math.max((width > bandHeight ? 1.55f : 3.1f) * width, (0.3394f * width + 0.35000002f * bandHeight) / 0.5859f);
                        float baseY = 0.65f * bandHeight - 0.4141f * tileWidth;
                        float slope = 0.3394f * tileWidth;
                        // The fraction of a 22.5 s cycle, so the tiles slide one tile width every
                        // 22.5 seconds and then wrap seamlessly.
                        float scroll = (float) (seconds / 22.5d % 1.0d);
                        // Vertical bob with a 3.4 s period and an amplitude of 0.6% of the band
                        // height, shared by all tiles.
                        float sway = (float) (Math.sin(6.2831854820251465d * seconds / 3.4000000953674316d) * 0.006000000052154064d * bandHeight);
                        // Tile indices run from -1 to tiles inclusive, which is tiles + 2 tiles
                        // with two floats each. With width 1000 and tileWidth 1550 that gives
                        // tiles = 1 and count = 6, so the scrolled strip still covers both edges.
                        int tiles = (int) (float) Math.ceil(width / tileWidth);
                        int count = (tiles + 2) * 2;
                        // x and y of each tile, laid out along a sloped line that scrolls over time
                        float[] positions = new float[count];
                        if (-1 <= tiles) {
                            int index = 0;
                            int tile = -1;
                            while (true) {
                                // A higher step moves a tile right by tileWidth and up by slope,
                                // placing all tiles on one straight line.
                                float step = tile + scroll;
                                positions[index] = step * tileWidth;
                                positions[index + 1] = baseY - step * slope + sway;
                                index += 2;
                                if (tile == tiles) {
                                    break;
                                }
                                tile++;
                            }
                        }
                        // Keeps the bitmap's aspect ratio at the chosen tile width.
                        float tileHeight = AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight() * tileWidth / AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth();
                        for (int i = 0; i < count; i += 2) {
                            float left = positions[i];
                            // Both edges are rounded and the width is taken as x1 - x0, so
                            // neighbouring tiles share a pixel edge with no gap; the extra pixel
                            // of height hides the rounding in y.
                            int x0 = FlagFactory.roundToInt(left);
                            int x1 = FlagFactory.roundToInt(left + tileWidth);
                            // Positions are relative to the band, so bandStart is added to y.
                            Canvas2.drawImage(canvas, image, 0L, FlagFactory.intSize(AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth(), AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight()), ReaderUtils.intOffset(x0, FlagFactory.roundToInt(positions[i + 1]) + (int) bandStart), FlagFactory.intSize(x1 - x0, FlagFactory.roundToInt(tileHeight) + 1), alpha * 1.0f, null, 0, 832);
                        }
                    } finally {
                        // Pairs with the save above and removes the band clip before the next
                        // layer.
                        Strings.restoreCanvas(context, savedSize);
                    }
                }
            } else if (!(layer instanceof BirdSpec)) {
                if (layer instanceof ImageLayer) {
                    ImageLayer imageLayer = (ImageLayer) layer;
                    ImageBitmap image = (ImageBitmap) ((Map) this.imageMap.getValue()).get(imageLayer.imageKey);
                    if (image != null) {
                        // Density turns the sway amplitudes below into pixels.
                        float density = canvas.getDensity();
                        // smooth pseudo-random gust factor from a sine hash
                        float t = (float) (0.22d * seconds);
                        int cell = (int) (float) Math.floor(t);
                        float frac = t - cell;
                        // Value noise: sin(n * 12.9898) * 43758.5453 reduced to its fractional
                        // part gives a pseudo-random value in [0, 1) for each whole cell of t.
                        // There is one cell every 1 / 0.22 ≈ 4.5 s.
                        double noise0 = Math.sin(cell * 12.9898d) * 43758.5453d;
                        float value0 = (float) (noise0 - Math.floor(noise0));
                        double noise1 = Math.sin((cell + 1) * 12.9898d) * 43758.5453d;
                        // The value blends from this cell's noise to the next by a factor from
                        // HashCombiner.computeOffset of frac, then is shifted by 0.55 and
                        // stretched by 2.2. A blended 0.8 gives 0.55; any blend at or below 0.55
                        // falls to 0 below.
                        float gust = (((float) (noise1 - Math.floor(noise1)) - value0) * HashCombiner.computeOffset(frac, 2.0f, 3.0f, frac * frac) + value0 - 0.55f) * 2.2f;
                        if (gust < 0.0f) {
                            gust = 0.0f;
                        }
                        // Calm air gives 1.0; the 0.55 gust from the example above gives 1.33,
                        // which scales sway and tilt.
                        float strength = gust * 0.6f + 1.0f;
                        // With phase = 2π·seconds, dividing by N gives a period of N seconds: 6.8
                        // s for x sway, 17 s for y sway, 9.4 s for tilt and 23 s for a ±4% zoom.
                        float phase = (float) seconds * 6.2831855f;
                        float swayX = (float) Math.sin(phase / 6.8f + 0.0f) * 4.0f * density;
                        float swayY = (float) Math.cos(phase / 17.0f + 1.3f) * 1.5f * density;
                        float jitterX = (float) Math.sin(phase / 3.7f + 0.0f) * 0.0f * density;
                        float jitterY = (float) Math.cos(phase / 4.8469996f + 0.0f) * 0.0f * density;
                        float tilt = (float) Math.sin(phase / 9.4f + 0.8f) * 0.35f;
                        float zoom = (float) Math.sin(phase / 23.0f + 4.5f) * 0.04f + 1.0f;
                        // Gust strength scales the sway offsets and the rotation, but not the
                        // zoom.
                        float dx = swayX * strength + jitterX;
                        float dy = swayY * strength + jitterY;
                        float rotation = tilt * strength;
                        // ALPHA_MASK keeps the image inside the vertical band; other modes cover
                        // the whole canvas.
                        if (imageLayer.mode == MaskMode.ALPHA_MASK) {
                            RangePair band = FloatMath.verticalBand(width / height, this.scale);
                            float bandStart = (band != null ? ((Number) band.first).floatValue() : 0.0f) * height;
                            float bandHeight = (band != null ? ((Number) band.second).floatValue() : 1.0f) * height - bandStart;
                            float bandEnd = bandStart + bandHeight;
                            DrawContext context = canvas.getDrawContext();
                            long savedSize = DrawContexts.size(context);
                            context.getCanvas().save();
                            try {
                                DrawContexts.clipRect(context, 0.0f, bandStart, width, bandEnd, 1);
                                // The pivot is the centre of the band, and both rotation and scale
                                // turn about it.
                                long pivot = OffsetMath.pack(width / 2.0f, bandHeight / 2.0f + bandStart);
                                // The cover scale is the larger of the two ratios. For example,
                                // width 1000, band 800 and a 500×500 bitmap give max(2, 1.6) = 2,
                                // so the image becomes 1000×1000 and covers the band before layer
                                // scale and zoom.
                                float imageScale = Math.max(width / AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth(), bandHeight / AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight()) * imageLayer.scale * zoom;
                                // This translate happens before the save, so only the negating
                                // translate in the finally block below removes it.
                                DrawContexts.translate(canvas.getDrawContext(), dx, dy);
                                try {
                                    DrawContext rotateContext = canvas.getDrawContext();
                                    long rotateSize = DrawContexts.size(rotateContext);
                                    rotateContext.getCanvas().save();
                                    try {
                                        DrawContexts.rotate(rotateContext, rotation, pivot);
                                        DrawContext scaleContext = canvas.getDrawContext();
                                        long scaleSize = DrawContexts.size(scaleContext);
                                        scaleContext.getCanvas().save();
                                        try {
                                            DrawContexts.scale(scaleContext, imageScale, imageScale, pivot);
                                            // The bitmap is drawn at its natural size centred on
                                            // the pivot; the scale around the pivot then enlarges
                                            // it to cover the band.
                                            Canvas2.drawImage(canvas, image, 0L, FlagFactory.intSize(AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth(), AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight()), ReaderUtils.intOffset(FlagFactory.roundToInt(DimensionValue.getX(pivot) - AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth() / 2.0f), FlagFactory.roundToInt(DimensionValue.getY(pivot) - AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight() / 2.0f)), FlagFactory.intSize(AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth(), AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight()), alpha * 1.0f, null, 0, 960);
                                        } finally {
                                            scaleContext.getCanvas().restore();
                                            DrawContexts.setSize(scaleContext, scaleSize);
                                        }
                                    } finally {
                                        rotateContext.getCanvas().restore();
                                        DrawContexts.setSize(rotateContext, rotateSize);
                                    }
                                } finally {
                                    // Undoes the sway offset even if drawing throws.
                                    DrawContexts.translate(canvas.getDrawContext(), -dx, -dy);
                                }
                            } finally {
                                Strings.restoreCanvas(context, savedSize);
                            }
                        } else {
                            Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(image);
                            // Same cover rule as the band case, but against the full canvas
                            // height.
                            float imageScale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight()) * imageLayer.scale * zoom;
                            DrawContexts.translate(canvas.getDrawContext(), dx, dy);
                            try {
                                long center = DrawContexts.center(canvas);
                                DrawContext rotateContext = canvas.getDrawContext();
                                long rotateSize = DrawContexts.size(rotateContext);
                                rotateContext.getCanvas().save();
                                try {
                                    DrawContexts.rotate(rotateContext, rotation, center);
                                    long scaleCenter = DrawContexts.center(canvas);
                                    DrawContext scaleContext = canvas.getDrawContext();
                                    long scaleSize = DrawContexts.size(scaleContext);
                                    scaleContext.getCanvas().save();
                                    try {
                                        DrawContexts.scale(scaleContext, imageScale, imageScale, scaleCenter);
                                        // Centred on the canvas at natural size; the transforms
                                        // above rotate and scale it about the canvas centre.
                                        Canvas2.drawImage(canvas, image, 0L, FlagFactory.intSize(AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth(), AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight()), ReaderUtils.intOffset(FlagFactory.roundToInt((width - AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth()) / 2.0f), FlagFactory.roundToInt((height - AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight()) / 2.0f)), FlagFactory.intSize(AndroidImageBitmap_androidKt.asAndroidBitmap(image).getWidth(), AndroidImageBitmap_androidKt.asAndroidBitmap(image).getHeight()), alpha * 1.0f, null, 0, 960);
                                    } finally {
                                        scaleContext.getCanvas().restore();
                                        DrawContexts.setSize(scaleContext, scaleSize);
                                    }
                                } finally {
                                    rotateContext.getCanvas().restore();
                                    DrawContexts.setSize(rotateContext, rotateSize);
                                }
                            } finally {
                                DrawContexts.translate(canvas.getDrawContext(), -dx, -dy);
                            }
                        }
                    }
                } else {
                    // Any layer type other than the three handled ones ends the draw here.
                    Preconditions.unreachable();
                    return null;
                }
            } else {
                BirdSpec birdSpec = (BirdSpec) layer;
                float density = canvas.getDensity();
                RangePair band = FloatMath.verticalBand(BlockCoordinate.getWidth(Canvas2.size(canvas)) / BlockCoordinate.getHeight(Canvas2.size(canvas)), this.scale);
                float areaWidth = BlockCoordinate.getWidth(Canvas2.size(canvas));
                float areaHeight = BlockCoordinate.getHeight(Canvas2.size(canvas));
                String variantName = this.variant;
                SwarmTier tier = SwarmTier.MEDIUM;
                if (variantName != null) {
                    // A string switch on hashCode; each case still checks equals, so a hash match
                    // on other text keeps MEDIUM.
                    switch (variantName.hashCode()) {
                        case 101272:
                            if (variantName.equals("few")) {
                                tier = SwarmTier.FEW;
                            }
                            break;
                        case 3343967:
                            if (variantName.equals("many")) {
                                tier = SwarmTier.MANY;
                            }
                            break;
                        case 109846904:
                            if (variantName.equals("swarm")) {
                                tier = SwarmTier.SWARM;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // The tier's threads byte caps the number of flocks and its priority byte caps the
                // number of single birds.
                byte flockLimit = tier.threads;
                byte birdLimit = tier.priority;
                // Each flock adds five glyphs, a leader plus two ranks of two, so this capacity
                // fits the most glyphs the tier allows.
                ArrayList<BirdGlyph> glyphs = new ArrayList<>((flockLimit * 5) + birdLimit);
                List birds = birdSpec.birds;
                List flocks = birdSpec.flocks;
                // Only the first birdLimit single birds are drawn, each placed by computeWaveShape
                // at the current time.
                for (BirdParams bird : (List<BirdParams>) ListUtils.take(birds, birdLimit)) {
                    glyphs.add(FloatMath.computeWaveShape(bird, seconds, areaWidth, areaHeight, density, band));
                }
                // Uses the smaller of the tier cap and the flocks supplied.
                int flockTotal = Math.min(flockLimit, flocks.size());
                for (int i = 0; i < flockTotal; i++) {
                    FlockSpec flockSpec = (FlockSpec) flocks.get(i);
                    flockSpec.getClass();
                    BirdParams leader = flockSpec.leader;
                    BirdGlyph leaderGlyph = FloatMath.computeWaveShape(leader, seconds, areaWidth, areaHeight, density, band);
                    ArrayList<BirdGlyph> flockGlyphs = new ArrayList<>(5);
                    flockGlyphs.add(leaderGlyph);
                    // two ranks of followers, one on each side of the leader
                    for (int rank = 1; rank <= 2; rank++) {
                        // side starts at -1 and steps by 2 until it equals last, giving one
                        // follower on each side for each rank.
                        int last = ProgressionUtils.lastElement(-1, 1, 2);
                        if (-1 <= last) {
                            int side = -1;
                            while (true) {
                                float rankF = rank;
                                // Offsets grow with rank and density: followers sit behind the
                                // leader along its direction and fan out up or down by side,
                                // forming a V.
                                float offsetX = flockSpec.spacingX * rankF * density;
                                float offsetY = flockSpec.spacingY * rankF * density;
                                // Each rank is 4% smaller than the one before: 0.96 for rank 1 and
                                // 0.9216 for rank 2.
                                float shrink = (float) Math.pow(0.96f, rankF);
                                float sideF = side;
                                // Each follower's flap phase is shifted by side * 0.2 + rank *
                                // 0.35. For rank 2 on side -1 that is 0.5, so the wings beat out
                                // of step with the leader.
                                float wave = FloatMath.computeWaveValue(seconds, leader.flapSpeed, sideF * 0.2f + (rankF * 0.35f + leader.phase), leader.amplitude);
                                flockGlyphs.add(new BirdGlyph(leaderGlyph.x - leader.direction * offsetX, sideF * offsetY + leaderGlyph.y, wave, leaderGlyph.rotation, leaderGlyph.scale * shrink, leader.size * shrink, leaderGlyph.facing, leader.direction));
                                if (side == last) {
                                    break;
                                }
                                side += 2;
                            }
                        }
                    }
                    glyphs.addAll(flockGlyphs);
                }
                for (BirdGlyph glyph : glyphs) {
                    float y = glyph.y;
                    float x = glyph.x;
                    float wing = glyph.wingPhase;
                    float facing = glyph.facing;
                    androidx.compose.ui.graphics.Path pathShape = this.path;
                    pathShape.getClass();
                    // Only an upward wing phase makes the wings droop: wing = -1 gives lift 1 and
                    // droop 0.35, while any wing ≥ 0 gives 0.
                    float lift = -wing;
                    float droop = (lift < 0.0f ? 0.0f : lift) * 0.35f;
                    // The shared path must be an AndroidPath, or this cast throws.
                    androidx.compose.ui.graphics.AndroidPath holder = (androidx.compose.ui.graphics.AndroidPath) pathShape;
                    Path nativePath = holder.getInternalPath();
                    // Clears the previous bird's outline before the new shape is built.
                    holder.reset();
                    // Coordinates are in local bird units around the origin, and facing mirrors
                    // the wing and tail offsets.
                    float wingTip = wing * 8.0f * facing + 2.0f;
                    // The lower wing is a closed curve whose tip swings with the wing phase.
                    holder.moveTo(-1.0f, 2.0f);
                    holder.quadraticTo(7.0f, wingTip, 1.0f - droop * 4.0f, 14.0f * wing * facing + 6.0f);
                    holder.quadraticTo(-6.0f, wingTip * 0.6f, -5.0f, 1.0f);
                    holder.close();
                    // The tail fan points backward, to x = -17·facing.
                    holder.moveTo(-6.5f, 0.0f);
                    holder.lineTo(-17.0f * facing, -3.4f);
                    holder.lineTo(-13.8f * facing, -1.1f);
                    holder.lineTo(-16.8f * facing, 0.7f);
                    holder.lineTo(-12.4f * facing, 2.3f);
                    holder.lineTo(-6.5f, 1.3f);
                    holder.close();
                    // Body oval, followed by the head oval ahead of it.
                    holder.addOval(new androidx.compose.ui.geometry.Rect(-9.0f, -3.3f, 9.0f, 3.3f), androidx.compose.ui.graphics.Path.Direction.Clockwise);
                    holder.addOval(new androidx.compose.ui.geometry.Rect(5.2f, -4.2f, 11.0f, 1.6f), androidx.compose.ui.graphics.Path.Direction.Clockwise);
                    // The beak is a small triangle reaching x = 15.
                    holder.moveTo(10.5f, -1.9f);
                    holder.lineTo(15.0f, -0.7f);
                    holder.lineTo(10.5f, 0.5f);
                    holder.close();
                    // Upper wing tip: wing = -1 with facing 1 gives (0.2, 14).
                    float wingEndX = 3.0f - droop * 8.0f;
                    float wingEndY = 21.0f * lift * facing - 7.0f;
                    holder.moveTo(2.0f, -2.0f);
                    holder.quadraticTo(11.0f, lift * 12.0f * facing - 3.0f, wingEndX, wingEndY);
                    float spanX = -4.5f - wingEndX;
                    float spanY = -0.5f - wingEndY;
                    // Walks from the tip toward the wing root (-4.5, -0.5) in four steps of 1/4.6.
                    // Each step adds an inner point, nudged by HashCombiner.computeOffset, and an
                    // outer point, which makes the feathered edge jagged.
                    for (int i = 1; i < 5; i++) {
                        float step = i;
                        float outer = step / 4.6f;
                        float inner = (step - 0.55f) / 4.6f;
                        holder.lineTo(spanX * inner + wingEndX, inner * spanY + wingEndY + HashCombiner.computeOffset(step, 0.16f, 1.0f, 4.6f));
                        holder.lineTo(spanX * outer + wingEndX, outer * spanY + wingEndY);
                    }
                    holder.lineTo(-4.5f, -0.5f);
                    holder.close();
                    // Glyph position; the rotation and scale below turn about this point.
                    long pivot = OffsetMath.pack(x, y);
                    float rotation = glyph.rotation;
                    DrawContext rotateContext = canvas.getDrawContext();
                    long rotateSize = DrawContexts.size(rotateContext);
                    rotateContext.getCanvas().save();
                    try {
                        DrawContexts.rotate(rotateContext, rotation, pivot);
                        float scaleY = glyph.scale;
                        // stretch widens the bird horizontally relative to its uniform scale.
                        float scaleX = glyph.stretch * scaleY;
                        DrawContext scaleContext = canvas.getDrawContext();
                        long scaleSize = DrawContexts.size(scaleContext);
                        scaleContext.getCanvas().save();
                        try {
                            DrawContexts.scale(scaleContext, scaleX, scaleY, pivot);
                            // Moves the path's origin onto the pivot; this translate comes after
                            // the save and is undone in the finally block.
                            DrawContexts.translate(canvas.getDrawContext(), x, y);
                            float pathAlpha = alpha * 1.0f;
                            try {
                                // Layer alpha times glyph alpha is applied to the fill colour.
                                Canvas2.drawPath(canvas, pathShape, Color2.copyWithAlpha(pathAlpha * glyph.alpha, this.startNanos), 0.0f, null, 60);
                            } finally {
                                DrawContexts.translate(canvas.getDrawContext(), -x, -y);
                            }
                        } finally {
                            scaleContext.getCanvas().restore();
                            DrawContexts.setSize(scaleContext, scaleSize);
                        }
                    } finally {
                        // Restores the canvas saved for the rotation.
                        Strings.restoreCanvas(rotateContext, rotateSize);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
