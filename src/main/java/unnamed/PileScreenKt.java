/*
 * Draws the pile screen as a Compose function whose state lives in remembered slots shared by
 * several children. PileScreen remembers a coroutine scope, a window effect, drawing buffers,
 * selection holders, three float animations and an alpha Animatable. It then emits a full-size box
 * painted by a draw lambda over those buffers. Inside, PhotoGridComposable receives most holders
 * and a round button sits at the top end. When activeKey names a pile and coordinatesProcessed
 * holds a Rect, a ShelfBookItem for that book is laid over everything. Each startReusableNode is
 * closed by a matching endNode in nesting order.
 */
package unnamed;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.collection.MutableIntObjectMap;

import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.Window;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public abstract class PileScreenKt {
    /**
     * Background and border are packed from the same input, so they are always equal. All four
     * colors pass through SharedUtils.moveToHighBits once, when the class loads.
     */
    public static final long pileBackgroundColor = SharedUtils.moveToHighBits(4294244083L);
    public static final long pileTextColor = SharedUtils.moveToHighBits(4294704377L);
    public static final long pileBorderColor = SharedUtils.moveToHighBits(4294244083L);
    public static final long pileAccentColor = SharedUtils.moveToHighBits(4293389288L);
    public static final AtomicInteger sequence = new AtomicInteger();

    /**
     * Each element read from books is cast to ChapterListEntry. onItemClick goes to the photo
     * grid, onBack goes to the back handler, and i carries the caller's changed flags.
     */
    public static final void PileScreen(final List books, final Function1 onItemClick, final NoArgAction onBack, Composer composer, final int i) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // A null argument throws here, before the restart group is opened, so the composer's group
        // stack is left untouched.
        books.getClass();
        onItemClick.getClass();
        onBack.getClass();
        composer.startRestartGroup(-862012355);
        // Each argument gets its own pair of bits: books gives 4 when changed and 2 when not, and
        // onItemClick gives 32 or 16. The caller's bits in i are kept alongside them.
        int changed = (composer.changed(books) ? 4 : 2) | i | (composer.changedInstance(onItemClick) ? 32 : 16);
        // The body is skipped only when changed & 147 equals 146 and the composer allows skipping.
        // For example, 2 from books, 16 from onItemClick and 128 from i make 146, which may skip,
        // while 147 always recomposes.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            ContentHost.backHandler(false, onBack, composer, 48);
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final HapticFeedback density = composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // On first composition a StateHolder3 is built from the composition context. Its scope
            // field is the coroutine scope handed to the photo grid.
            Object cachedScope = composer.rememberedValue();
            Object empty = ComposerMarkers.empty;
            if (cachedScope == empty) {
                cachedScope = ObjectUtils.createAndRegister(Constants.compositionContext(composer), composer);
            }
            final CoroutineScope scope = ((StateHolder3) cachedScope).scope;
            // When the context is not an Activity, window is null, and both the window effect and
            // its key then use null.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            Window window = activity != null ? activity.getWindow() : null;
            boolean windowChanged = composer.changedInstance(window);
            Object cachedWindowEffect = composer.rememberedValue();
            // The WindowSessionFactory is replaced when the window instance changes, and
            // disposableEffect, keyed on the same window, restarts with it.
            if (windowChanged || cachedWindowEffect == empty) {
                cachedWindowEffect = new WindowSessionFactory(window, (byte) 0);
                composer.updateRememberedValue(cachedWindowEffect);
            }
            Constants.disposableEffect(window, (Function1) cachedWindowEffect, composer);
            Object cachedPoints = composer.rememberedValue();
            if (cachedPoints == empty) {
                // The one-element outer array gives the draw lambda a fixed slot whose 4096-float
                // inner array can be replaced without remembering a new object.
                cachedPoints = new float[][]{new float[4096]};
                composer.updateRememberedValue(cachedPoints);
            }
            final float[][] floatArrays = (float[][]) cachedPoints;
            Object cachedPaint = composer.rememberedValue();
            if (cachedPaint == empty) {
                Paint p = new Paint();
                // Round caps end each stroke in a semicircle instead of a square cut.
                p.setStrokeCap(Paint.Cap.ROUND);
                cachedPaint = p;
                composer.updateRememberedValue(cachedPaint);
            }
            final Paint paint = (Paint) cachedPaint;
            Object cachedStops = composer.rememberedValue();
            // The Brush and BlockCoordinate holders are one-element arrays whose element starts as
            // null. The draw lambda below receives these same arrays.
            if (cachedStops == empty) {
                cachedStops = new Brush[1];
                composer.updateRememberedValue(cachedStops);
            }
            final Brush[] stops = (Brush[]) cachedStops;
            Object cachedCoords = composer.rememberedValue();
            if (cachedCoords == empty) {
                cachedCoords = new BlockCoordinate[1];
                composer.updateRememberedValue(cachedCoords);
            }
            final BlockCoordinate[] coords = (BlockCoordinate[]) cachedCoords;
            Object cachedSelectedRect = composer.rememberedValue();
            if (cachedSelectedRect == empty) {
                // Under structuralEqualityPolicy, writing a value equal to the current one does
                // not notify readers, so storing an equal Rect again causes no recomposition. The
                // same policy applies to the MutableStates below.
                cachedSelectedRect = AppUtils2.createMutableState(null, policy);
                composer.updateRememberedValue(cachedSelectedRect);
            }
            final MutableState selectedRect = (MutableState) cachedSelectedRect;
            Object cachedSelectedIndex = composer.rememberedValue();
            if (cachedSelectedIndex == empty) {
                int version = StateConfig.version;
                cachedSelectedIndex = new IntStateHolder(0);
                composer.updateRememberedValue(cachedSelectedIndex);
            }
            final IntStateHolder selectedIndex = (IntStateHolder) cachedSelectedIndex;
            Object cachedCoverAlignment = composer.rememberedValue();
            if (cachedCoverAlignment == empty) {
                cachedCoverAlignment = AppUtils2.createMutableState(Alignment3.defaultValue, policy);
                composer.updateRememberedValue(cachedCoverAlignment);
            }
            final MutableState coverAlignment = (MutableState) cachedCoverAlignment;
            Object cachedMinHeight = composer.rememberedValue();
            if (cachedMinHeight == empty) {
                int version = StateConfig.version;
                cachedMinHeight = new IntStateHolder(0);
                composer.updateRememberedValue(cachedMinHeight);
            }
            // Content min height and min width both start at 0. They are handed to the size
            // effect, the photo grid and the redrop button.
            final IntStateHolder boardContentMinHeight = (IntStateHolder) cachedMinHeight;
            Object cachedMinWidth = composer.rememberedValue();
            if (cachedMinWidth == empty) {
                int version = StateConfig.version;
                cachedMinWidth = new IntStateHolder(0);
                composer.updateRememberedValue(cachedMinWidth);
            }
            final IntStateHolder boardContentMinWidth = (IntStateHolder) cachedMinWidth;
            boolean sizeInputsChanged = composer.changedInstance(context) | composer.changedInstance(density);
            Object cachedSizeEffect = composer.rememberedValue();
            if (sizeInputsChanged || cachedSizeEffect == empty) {
                cachedSizeEffect = new BookTaskLambda(context, density, boardContentMinWidth, boardContentMinHeight, (byte) 1);
                composer.updateRememberedValue(cachedSizeEffect);
            }
            Function1 onSize = (Function1) cachedSizeEffect;
            // Keyed on Unit.INSTANCE, the effect starts once when the screen enters composition
            // and is disposed when it leaves. The lambda passed to it is rebuilt when the context
            // or haptic feedback instance changes.
            Constants.disposableEffect(Unit.INSTANCE, onSize, composer);
            Object cachedBook = composer.rememberedValue();
            if (cachedBook == empty) {
                // The int-keyed map is created once, shared with the photo grid, and lives as long
                // as this composition.
                cachedBook = new MutableIntObjectMap();
                composer.updateRememberedValue(cachedBook);
            }
            final MutableIntObjectMap book = (MutableIntObjectMap) cachedBook;
            Object cachedBoardIndex = composer.rememberedValue();
            if (cachedBoardIndex == empty) {
                int version = StateConfig.version;
                cachedBoardIndex = new IntStateHolder(0);
                composer.updateRememberedValue(cachedBoardIndex);
            }
            final IntStateHolder boardIndex = (IntStateHolder) cachedBoardIndex;
            Object cachedScale = composer.rememberedValue();
            if (cachedScale == empty) {
                int version = StateConfig.version;
                // Scale and rotation start at 0 and coverCornerSize at 1; Lerp.rememberFloatState
                // is given the composer directly.
                cachedScale = Lerp.rememberFloatState(0.0f, composer);
            }
            final FloatAnimation scale = (FloatAnimation) cachedScale;
            Object cachedRotation = composer.rememberedValue();
            if (cachedRotation == empty) {
                int version = StateConfig.version;
                cachedRotation = Lerp.rememberFloatState(0.0f, composer);
            }
            final FloatAnimation rotation = (FloatAnimation) cachedRotation;
            Object cachedCornerSize = composer.rememberedValue();
            if (cachedCornerSize == empty) {
                int version = StateConfig.version;
                cachedCornerSize = Lerp.rememberFloatState(1.0f, composer);
            }
            final FloatAnimation coverCornerSize = (FloatAnimation) cachedCornerSize;
            Object cachedActiveKey = composer.rememberedValue();
            if (cachedActiveKey == empty) {
                cachedActiveKey = AppUtils2.createMutableState(null, policy);
                composer.updateRememberedValue(cachedActiveKey);
            }
            final MutableState activeKey = (MutableState) cachedActiveKey;
            Object cachedAlpha = composer.rememberedValue();
            if (cachedAlpha == empty) {
                // Starts at 0 with a visibility threshold of 0.01. The same Animatable is handed
                // to both the grid and the overlaid ShelfBookItem.
                cachedAlpha = AnimatableKt.Animatable(0.0f, 0.01f);
                composer.updateRememberedValue(cachedAlpha);
            }
            final Animatable selectionAlpha = (Animatable) cachedAlpha;
            Object cachedCoordinates = composer.rememberedValue();
            if (cachedCoordinates == empty) {
                cachedCoordinates = AppUtils2.createMutableState(null, policy);
                composer.updateRememberedValue(cachedCoordinates);
            }
            final MutableState coordinatesProcessed = (MutableState) cachedCoordinates;
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            Modifier background = androidx.compose.foundation.a.b(fillMaxSize, pileBackgroundColor, ComposeHelpersKt.cornerShape);
            // The four holders are remembered once and keep their instances, so the draw lambda is
            // normally built only once for this composition.
            boolean drawInputsChanged = composer.changedInstance(stops) | composer.changedInstance(coords) | composer.changedInstance(floatArrays) | composer.changedInstance(paint);
            Object cachedDraw = composer.rememberedValue();
            if (drawInputsChanged || cachedDraw == empty) {
                cachedDraw = new BookTaskLambda(stops, coords, floatArrays, paint, (byte) 2);
                composer.updateRememberedValue(cachedDraw);
            }
            Modifier boardModifier = androidx.compose.ui.draw.a.a(background, (Function1) cachedDraw);
            Alignment2 topStart = Alignments.topStart;
            androidx.compose.ui.layout.MeasurePolicy boardPolicy = BoxLayouts.measurePolicy(topStart, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = FutureFactory.materialize(composer, boardModifier);
            Constants3.Defaults.getClass();
            Function0 nodeFactory = ComposeNode.constructor;
            // Emits the board node. A node is created only while inserting and reused otherwise,
            // then its measure policy, locals, key hash and modifier are applied in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
            ComposeSetter.update(composer, setMeasurePolicy, boardPolicy);
            Function2 setLocals = ComposeNode.setLocals;
            ComposeSetter.update(composer, setLocals, locals);
            Function2 updateHash = ComposeNode.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered hash differs, so an
            // unchanged node is not updated on every recomposition.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash)) {
                Lerp.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, updateHash);
            }
            Function2 setModifier = ComposeNode.setModifier;
            ComposeSetter.update(composer, setModifier, modifier);
            // The grid receives activeKey, coordinatesProcessed and selectionAlpha, the same
            // holders read below to decide whether to draw the overlay and how.
            ContentHost.boxWithConstraints(fillMaxSize, null, ComposableLambdas.composableLambda(-855356959, new PhotoGridComposable(books, context, density, scope, selectionAlpha, onItemClick, boardContentMinWidth, boardContentMinHeight, book, boardIndex, selectedRect, coverAlignment, coverCornerSize, scale, rotation, selectedIndex, activeKey, coordinatesProcessed), composer), composer, 3078, 6);
            float f = 18;
            Alignment2 topEnd = Alignments.topEnd;
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            Modifier.Companion noOpModifier = Modifier.Companion;
            Modifier paddedModifier = androidx.compose.foundation.layout.a.o(boxScope.a(noOpModifier, topEnd), 0.0f, f, 16, 0.0f, 9);
            int buttonSize = 44;
            Modifier sizedModifier = androidx.compose.foundation.layout.d.n(paddedModifier, (float) buttonSize);
            RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
            // The button is a 44-unit circle. Its shadow color is black at 16% alpha, and the clip
            // and the white background both use the circle shape.
            Modifier clipped = ComparisonUtil.clip(Columns.shadow(sizedModifier, 3, circleShape, Color2.copyAlpha(0.16f, Color2.black), 12), circleShape);
            Modifier border = androidx.compose.foundation.a.b(clipped, Color2.white, ComposeHelpersKt.cornerShape);
            boolean densityChanged = composer.changedInstance(density);
            Object cachedRedrop = composer.rememberedValue();
            if (densityChanged || cachedRedrop == empty) {
                // The redrop action captures haptic feedback and the two min-size holders. It is
                // rebuilt only when the haptic feedback instance changes.
                cachedRedrop = new CapturedAction(density, boardContentMinWidth, boardContentMinHeight, (byte) 0);
                composer.updateRememberedValue(cachedRedrop);
            }
            Modifier clickable = androidx.compose.foundation.a.f(border, false, null, (Function0) cachedRedrop, 7);
            androidx.compose.ui.layout.MeasurePolicy buttonPolicy = BoxLayouts.measurePolicy(Alignments.center2, false);
            int compositeKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = FutureFactory.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.update(composer, setMeasurePolicy, buttonPolicy);
            ComposeSetter.update(composer, setLocals, locals2);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash2)) {
                Lerp.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, updateHash);
            }
            ComposeSetter.update(composer, setModifier, modifier2);
            // Shows the refresh icon with a Chinese label for dropping the books again in random
            // selection and order, tinted with a fixed packed color.
            ReaderTextComposables.ReaderText(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "重新掉落（随机书目与顺序）", null, SharedUtils.moveToHighBits(4282138691L), composer, 3120, 4);
            // Closes the button node; the board node stays open so the overlay can join it.
            composer.endNode();
            Rect rect = (Rect) coordinatesProcessed.getValue();
            String str = (String) activeKey.getValue();
            // Pile index is the number between "pile" and the first ':' of the active key
            String pileKey = str != null && RegexUtils.startsWith(str, "pile", false) ? str : null;
            // For activeKey "pile3:cover" this takes "3:cover", then "3", giving 3. A key such as
            // "pilex:1", or one without the prefix, gives null, and no overlay is drawn.
            Integer pileIndex = pileKey != null ? RegexUtils.toIntOrNull(10, StringUtils.substringBefore(StringUtils.substringAfter(pileKey, "pile", pileKey), ":")) : null;
            // With three books, index 3 fails this check and nothing is drawn. A negative index,
            // such as from "pile-1:", passes it, and only the null test on the lookup below stops
            // it from rendering.
            if (rect == null || pileIndex == null || pileIndex.intValue() >= books.size()) {
                // Empty replace groups with distinct keys keep the group structure stable
                // whichever branch runs.
                composer.startReplaceGroup(-804363381);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-805245579);
                ChapterListEntry book2 = (ChapterListEntry) ListUtils.getOrNull(books, pileIndex);
                if (book2 != null) {
                    composer.startReplaceGroup(-805174775);
                    androidx.compose.ui.unit.Density densityScope = composer.consume(CompositionLocalsKt.getLocalDensity());
                    // A zIndex of 999 draws the overlay above the grid and the button in the same
                    // box.
                    Modifier zIndexed = ZIndexModifierKt.zIndex(noOpModifier, 999.0f);
                    boolean rectChanged = composer.changed(rect);
                    Object cachedOffset = composer.rememberedValue();
                    // SizeCalculator is rebuilt when the Rect changes by equality, not by
                    // instance, so an equal Rect reuses the cached lambda.
                    if (rectChanged || cachedOffset == empty) {
                        cachedOffset = new SizeCalculator(rect, (byte) 0);
                        composer.updateRememberedValue(cachedOffset);
                    }
                    Modifier offsetModifier = androidx.compose.foundation.layout.a.g(zIndexed, (Function1) cachedOffset);
                    androidx.compose.ui.layout.MeasurePolicy overlayPolicy = BoxLayouts.measurePolicy(topStart, false);
                    int compositeKeyHash3 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = FutureFactory.materialize(composer, offsetModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.update(composer, setMeasurePolicy, overlayPolicy);
                    ComposeSetter.update(composer, setLocals, locals3);
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash3)) {
                        Lerp.applyKeyHash(compositeKeyHash3, composer, compositeKeyHash3, updateHash);
                    }
                    ComposeSetter.update(composer, setModifier, modifier3);
                    // The Rect width is in pixels; converting it through the current density gives
                    // the item width in dp.
                    float widthDp = Densities.toDp(densityScope, rect.getWidth());
                    String str2 = (String) activeKey.getValue();
                    // activeKey is read again here, and getClass throws if it now holds null.
                    str2.getClass();
                    String subtitle = (String) activeKey.getValue();
                    Object cachedClick = composer.rememberedValue();
                    // The click and long-click handlers capture nothing, so each is created once
                    // and never rebuilt.
                    if (cachedClick == empty) {
                        cachedClick = new ValueProducer((byte) 1);
                        composer.updateRememberedValue(cachedClick);
                    }
                    NoArgAction onClick = (NoArgAction) cachedClick;
                    Object cachedLongClick = composer.rememberedValue();
                    if (cachedLongClick == empty) {
                        cachedLongClick = new BookScreenRenderer((byte) 0);
                        composer.updateRememberedValue(cachedLongClick);
                    }
                    Function2 onLongClick = (Function2) cachedLongClick;
                    BookshelfUi.ShelfBookItem(book2, widthDp, str2, subtitle, selectionAlpha, null, false, false, false, onClick, null, null, onLongClick, composer, 12812288, 3078, 6976);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-804373301);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Closes the board node opened before boxWithConstraints.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise
        // PileScreenRecompose is registered to call PileScreen again with the same arguments and
        // flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PileScreenRecompose(books, onItemClick, onBack, i, (byte) 0));
        }
    }
}
