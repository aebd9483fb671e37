package unnamed;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * BookshelfUi's shelf screen, book row and scatter (BookshelfScreen, BookRow, scatterBooks), moved
 * unchanged out of BookshelfUi (whose ShelfBookItem, drawShelfSlot and wrapInSurface are in the build),
 * to go back once what they need compiles.
 */
abstract class BookshelfUiPending {
    public static final void BookshelfScreen(List books, Function1 onOpenBook, NoArgAction onBack, Composer composer, int changed) {
        books.getClass();
        onOpenBook.getClass();
        onBack.getClass();
        composer.startRestartGroup(-1122088407);
        int dirty = changed | (composer.changed(books) ? 4 : 2) | (composer.changedInstance(onOpenBook) ? 32 : 16);
        // Skipping checks only the books and onOpenBook slots (0x92 = 146, plus bit 0).
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContentContainer.backHandler(false, onBack, composer, 48);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ClipboardCallback clipboard = (ClipboardCallback) composer.consume(Locals.clipboard);
            // remembered slots are read in a fixed order every composition. Adding, removing or
            // reordering any remembered value here shifts all later slots.
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerMarkers.Empty;
            CoroutineScope scope = ((StateHolder3) (rememberedScope == empty ? ObjectUtils.createAndRegister(FlowCollectorRunner.rememberCoroutineScope(composer), composer) : rememberedScope)).scope;
            Object rememberedSettings = composer.rememberedValue();
            if (rememberedSettings == empty) {
                rememberedSettings = new AppSettings(context);
                composer.updateRememberedValue(rememberedSettings);
            }
            AppSettings settings = (AppSettings) rememberedSettings;
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == empty) {
                rememberedSelection = FlagFactory.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState selectedKeyState = (MutableState) rememberedSelection;
            Object rememberedFraction = composer.rememberedValue();
            if (rememberedFraction == empty) {
                rememberedFraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedFraction);
            }
            Animatable scrollFraction = (Animatable) rememberedFraction;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            boolean lifecycleChanged = composer.changedInstance(scrollFraction) | composer.changedInstance(lifecycleOwner);
            Object rememberedLifecycleEffect = composer.rememberedValue();
            if (lifecycleChanged || rememberedLifecycleEffect == empty) {
                rememberedLifecycleEffect = new ReaderActionLambda2(lifecycleOwner, scrollFraction, selectedKeyState, (byte) 3);
                composer.updateRememberedValue(rememberedLifecycleEffect);
            }
            FlowCollectorRunner.DisposableEffect(lifecycleOwner, (Function1) rememberedLifecycleEffect, composer);
            Activity activity;
            // A Context that is not an Activity gives a null window. The window effect is still
            // installed, keyed on null.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            Window window;
            if (activity != null) {
                window = activity.getWindow();
            } else {
                window = null;
            }
            boolean windowChanged = composer.changedInstance(window);
            Object rememberedWindowEffect = composer.rememberedValue();
            if (windowChanged || rememberedWindowEffect == empty) {
                rememberedWindowEffect = new WindowSessionFactory(window, (byte) 2);
                composer.updateRememberedValue(rememberedWindowEffect);
            }
            FlowCollectorRunner.DisposableEffect(window, (Function1) rememberedWindowEffect, composer);
            Object rememberedBuffers = composer.rememberedValue();
            if (rememberedBuffers == empty) {
                rememberedBuffers = new BufferHolder();
                composer.updateRememberedValue(rememberedBuffers);
            }
            BufferHolder buffers = (BufferHolder) rememberedBuffers;
            Object rememberedPoints = composer.rememberedValue();
            if (rememberedPoints == empty) {
                // One 4096-float buffer is allocated once and handed to every rebuilt draw block
                // instead of allocating per frame.
                rememberedPoints = new float[][]{new float[4096]};
                composer.updateRememberedValue(rememberedPoints);
            }
            float[][] pointBuffer = (float[][]) rememberedPoints;
            Object rememberedPaint = composer.rememberedValue();
            if (rememberedPaint == empty) {
                Paint paint = new Paint();
                rememberedPaint = paint;
                paint.setStrokeCap(Paint.Cap.ROUND);
                composer.updateRememberedValue(rememberedPaint);
            }
            Paint paint = (Paint) rememberedPaint;
            Object rememberedSlots = composer.rememberedValue();
            if (rememberedSlots == empty) {
                // Single-element arrays are remembered once, so each new draw block receives the
                // same holders.
                rememberedSlots = new BookSlot[1];
                composer.updateRememberedValue(rememberedSlots);
            }
            BookSlot[] slots = (BookSlot[]) rememberedSlots;
            Object rememberedCoordinates = composer.rememberedValue();
            if (rememberedCoordinates == empty) {
                rememberedCoordinates = new BlockCoordinate[1];
                composer.updateRememberedValue(rememberedCoordinates);
            }
            BlockCoordinate[] coordinates = (BlockCoordinate[]) rememberedCoordinates;
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            boolean drawChanged = composer.changedInstance(slots) | composer.changedInstance(coordinates) | composer.changedInstance(pointBuffer) | composer.changedInstance(paint);
            Object rememberedDraw = composer.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                rememberedDraw = new ReaderDispatchLambda(slots, coordinates, pointBuffer, paint, buffers, (byte) 0);
                composer.updateRememberedValue(rememberedDraw);
            }
            Modifier background = androidx.compose.ui.draw.a.a(fillMaxSize, (Function1) rememberedDraw);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxLayoutHelper.measurePolicy(Alignments.center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, background);
            UiNode.Companion.getClass();
            Function0 constructor = ComposeNode.Constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.SetMeasurePolicy;
            ComposeSetter.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeNode.SetLocalMap;
            ComposeSetter.set(composer, setLocalMap, localMap);
            Function2 updateBlock = ComposeNode.SetCompositeKeyHash;
            if (composer.getInserting() || !Colors.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                Lerp.updateNode(keyHash, composer, keyHash, updateBlock);
            }
            Function2 setModifier = ComposeNode.SetModifier;
            ComposeSetter.set(composer, setModifier, materialized);
            composer.startReplaceGroup(1448635384);
            // An empty list shows the centered message column with 32dp padding instead of the
            // row, and skips the overlay below.
            if (books.isEmpty()) {
                composer.startReplaceGroup(898274984);
                Modifier padded = androidx.compose.foundation.layout.a.k(fillMaxSize, 32.0F);
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54);
                int columnKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = FutureFactory.materialize(composer, padded);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
                ComposeSetter.set(composer, setLocalMap, columnLocalMap);
                if (composer.getInserting() || !Colors.objectsEqualNullSafe(composer.rememberedValue(), columnKeyHash)) {
                    Lerp.updateNode(columnKeyHash, composer, columnKeyHash, updateBlock);
                }
                ComposeSetter.set(composer, setModifier, columnModifier);
                CompositionLocal typeScaleKey = TypographyLocals.LocalTypeScale;
                TextStyle titleStyle = ((Typography) composer.consume(typeScaleKey)).getTitleMedium();
                Renderer.drawText("\u4e66\u684c\u8fd8\u7a7a\u7740", null, BookshelfUi.shelfColorPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 390, 0, 65530);
                SpacerCalls.spacer(composer, androidx.compose.foundation.layout.d.h(Modifier.Companion, 6.0F));
                TextStyle bodyStyle = ((Typography) composer.consume(typeScaleKey)).getBodyMedium();
                SizeHint textAlign = new SizeHint(3);
                Renderer.drawText("\u6dfb\u52a0\u51e0\u672c\u6f2b\u753b\uff0c\u56de\u6765\u968f\u624b\u644a\u5f00\u4e00\u672c",
                        null, BookshelfUi.shapeColorSecondary, 0L, null, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null, bodyStyle, composer, 390, 0, 65018);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(899025866);
                String selectedKey = (String) selectedKeyState.getValue();
                // (dirty & 0x70) == 32 means onOpenBook changed, so the open callback is rebuilt
                // with the new function.
                boolean openChanged = composer.changedInstance(clipboard) | composer.changedInstance(scope) | composer.changedInstance(scrollFraction) | (dirty & 0x70) == 32;
                Object rememberedOpen = composer.rememberedValue();
                if (openChanged || rememberedOpen == empty) {
                    rememberedOpen = new OpenBookCallback(clipboard, scope, selectedKeyState, scrollFraction, onOpenBook);
                    composer.updateRememberedValue(rememberedOpen);
                }
                BookRow(books, selectedKey, scrollFraction, (Function2) rememberedOpen, composer, dirty & 0xe | 0x200);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // The overlay box is composed only with books, after the row, so it draws on top of
            // it.
            if (!books.isEmpty()) {
                composer.startReplaceGroup(1959118587);
                Object rememberedOverlay = composer.rememberedValue();
                if (rememberedOverlay == empty) {
                    rememberedOverlay = new FlowTransform((byte) 29);
                    composer.updateRememberedValue(rememberedOverlay);
                }
                BoxLayoutHelper.box(androidx.compose.ui.draw.a.a(fillMaxSize, (Function1) rememberedOverlay), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1959675967);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BookshelfScreenBlock(books, onOpenBook, onBack, changed, (byte) 3));
        }
    }

    public static final void BookRow(List books, String selectedKey, Animatable scrollFraction, Function2 onBookClick, Composer composer, int changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(649724333);
        int dirty = changed | (composer.changed(books) ? 4 : 2) | (composer.changed(selectedKey) ? 32 : 16) | (composer.changedInstance(scrollFraction) ? 256 : 128)
                | (composer.changedInstance(onBookClick) ? 2048 : 1024);
        // 0x492 requires books, selectedKey, scrollFraction and onBookClick all unchanged.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float aspect = LocalShelfMetrics.aspect;
            androidx.compose.foundation.lazy.LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerMarkers.Empty;
            CoroutineScope scope = ((StateHolder3) (rememberedScope == empty ? ObjectUtils.createAndRegister(FlowCollectorRunner.rememberCoroutineScope(composer), composer) : rememberedScope)).scope;
            ClipboardCallback clipboard = (ClipboardCallback) composer.consume(Locals.clipboard);
            boolean darkTheme = (Boolean) composer.consume(ThemeDefaults.darkTheme);
            Density density = (Density) composer.consume(Locals.density);
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape uses the scrolling
            // list surface, and other orientations use the glowing row.
            int landscape = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2 ? 1 : 0;
            Object rememberedPositions = composer.rememberedValue();
            if (rememberedPositions == empty) {
                rememberedPositions = new SnapshotStateMap();
                composer.updateRememberedValue(rememberedPositions);
            }
            SnapshotStateMap positions = (SnapshotStateMap) rememberedPositions;
            Object rememberedDragOffset = composer.rememberedValue();
            if (rememberedDragOffset == empty) {
                rememberedDragOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedDragOffset);
            }
            Animatable dragOffset = (Animatable) rememberedDragOffset;
            Object rememberedDragVelocity = composer.rememberedValue();
            if (rememberedDragVelocity == empty) {
                rememberedDragVelocity = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedDragVelocity);
            }
            Animatable dragVelocity = (Animatable) rememberedDragVelocity;
            Object rememberedTracker = composer.rememberedValue();
            if (rememberedTracker == empty) {
                rememberedTracker = new VelocityTracker();
                composer.updateRememberedValue(rememberedTracker);
            }
            VelocityTracker velocityTracker = (VelocityTracker) rememberedTracker;
            int booksBits = dirty & 0xe;
            int booksChanged = booksBits != 4 ? 0 : 1;
            Object rememberedLatest = composer.rememberedValue();
            // Rescanned only when the books bits say changed (4). Otherwise the remembered index
            // is reused even if the list object was mutated in place.
            if (booksChanged != 0 || rememberedLatest == empty) {
                int slotCount = ShelfLayout.slotCount;
                ArrayList timestamps = new ArrayList<>(CollectionUtils.sizeOrDefault(books, 10));
                Iterator iterator = books.iterator();
                while (iterator.hasNext()) {
                    timestamps.add(Long.valueOf(((ChapterListEntry) iterator.next()).timestamp));
                }
                // index of the most recent book, -1 when there are none
                int latestIndex;
                // No books gives -1, so ListUtils.getOrNull returns no latest book and the glow
                // has nothing to load.
                if (timestamps.isEmpty()) {
                    latestIndex = -1;
                } else {
                    int size = timestamps.size();
                    long latest = 0L;
                    latestIndex = 0;
                    for (int index = 0; index < size; index++) {
                        // Strictly greater keeps the first of equal timestamps: [5, 9, 9] gives
                        // index 1. latest starts at 0, so when every timestamp is 0 or less the
                        // index stays 0.
                        if (((Number) timestamps.get(index)).longValue() > latest) {
                            latest = ((Number) timestamps.get(index)).longValue();
                            latestIndex = index;
                        }
                    }
                }
                rememberedLatest = latestIndex;
                composer.updateRememberedValue(rememberedLatest);
            }
            int latestIndex = ((Number) rememberedLatest).intValue();
            ChapterListEntry latestBook = (ChapterListEntry) ListUtils.getOrNull(books, latestIndex);
            boolean sizeChanged = composer.changed(books.size());
            Object rememberedFocus = composer.rememberedValue();
            // Focus resets to false whenever the number of books changes.
            if (sizeChanged || rememberedFocus == empty) {
                rememberedFocus = FlagFactory.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedFocus);
            }
            MutableState focusedState = (MutableState) rememberedFocus;
            androidx.compose.foundation.lazy.LazyListState secondListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            Integer bookCount = books.size();
            boolean syncChanged = booksBits == 4 | composer.changed(focusedState) | composer.changed(listState) | composer.changed(latestIndex) | composer.changed(secondListState);
            Object rememberedSync = composer.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                ScrollSyncEffect syncEffect = new ScrollSyncEffect(books, listState, latestIndex, secondListState, focusedState, null);
                composer.updateRememberedValue(syncEffect);
                rememberedSync = syncEffect;
            }
            // The effect key is the book count.
            FlowCollectorRunner.LaunchedEffect(composer, (Function2) rememberedSync, bookCount);
            SnapshotStateMap rowPositions;
            String rowKey;
            if (landscape != 0) {
                composer.startReplaceGroup(-1467896670);
                rowPositions = positions;
                ContentContainer.surface(androidx.compose.foundation.layout.d.c, null,
                        ComposableLambdas.rememberLambda(109873052, new ScrollableListBlock(aspect, listState, books, selectedKey, onBookClick, scrollFraction, rowPositions), composer),
                        composer, 3078, 6);
                composer.endReplaceGroup();
                rowKey = selectedKey;
            } else {
                composer.startReplaceGroup(-1466403245);
                Object rememberedColor = composer.rememberedValue();
                if (rememberedColor == empty) {
                    rememberedColor = FlagFactory.mutableStateOf(null, policy);
                    composer.updateRememberedValue(rememberedColor);
                }
                State dominantColor = (MutableState) rememberedColor;
                String latestId = latestBook != null ? latestBook.key : null;
                boolean latestChanged = composer.changedInstance(latestBook);
                Object rememberedColorLoader = composer.rememberedValue();
                if (latestChanged || rememberedColorLoader == empty) {
                    ReaderPageComposable colorLoader = new ReaderPageComposable(latestBook, dominantColor, null, (byte) 24, false);
                    composer.updateRememberedValue(colorLoader);
                    rememberedColorLoader = colorLoader;
                }
                FlowCollectorRunner.LaunchedEffect(composer, (Function2) rememberedColorLoader, latestId);
                Color color = (Color) dominantColor.getValue();
                Color glow;
                // No dominant colour yet gives a glow target of Unspecified. Otherwise the colour
                // is blended with the palette surface and animated over 700ms.
                if (color == null) {
                    composer.startReplaceGroup(-1466089247);
                    composer.endReplaceGroup();
                    glow = null;
                } else {
                    composer.startReplaceGroup(-1466089246);
                    long baseColor = Color2.unbox(color);
                    int mode = HslColorConverter.mode;
                    long blended = HslColorConverter.blend(baseColor, GraphicsUtils.toColorLong(((ColorPalette) composer.consume(PaletteLocals.LocalPalette)).surface));
                    composer.endReplaceGroup();
                    glow = Color2.box(blended);
                }
                State glowColor = ColorAnimation.animateColor(glow != null ? Color2.unbox(glow) : Color2.Unspecified, FlagFactory.tween(700, 0, null, 6), "magGlow", composer, 432, 8);
                Modifier insetModifier = BookCoverUi.withInsets(androidx.compose.foundation.layout.d.c);
                boolean glowChanged = composer.changed(glowColor);
                Object rememberedGlow = composer.rememberedValue();
                if (glowChanged || rememberedGlow == empty) {
                    rememberedGlow = new PlaybackRenderer(glowColor, (byte) 3);
                    composer.updateRememberedValue(rememberedGlow);
                }
                Modifier glowModifier = androidx.compose.ui.draw.a.a(insetModifier, (Function1) rememberedGlow);
                rowKey = selectedKey;
                rowPositions = positions;
                BookRowContent content = new BookRowContent(density, aspect, latestBook, dragOffset, dragVelocity, velocityTracker, scope, darkTheme, selectedKey,
                        scrollFraction, onBookClick, listState, books, rowPositions);
                ContentContainer.surface(glowModifier, null, ComposableLambdas.rememberLambda(-1034553869, content, composer), composer, 3072, 6);
                composer.endReplaceGroup();
            }
            // selected keys look like "row<letter><index>:..."
            Character rowLetter;
            if (selectedKey != null) {
                String rowSelection;
                if (TextParsing.startsWith(selectedKey, "row", false)) {
                    rowSelection = rowKey;
                } else {
                    rowSelection = null;
                }
                if (rowSelection != null && 3 < rowSelection.length()) {
                    rowLetter = rowSelection.charAt(3);
                } else {
                    rowLetter = null;
                }
            } else {
                rowLetter = null;
            }
            Integer rowIndex;
            if (selectedKey != null) {
                if (!TextParsing.startsWith(selectedKey, "row", false)) {
                    rowKey = null;
                }
                if (rowKey != null) {
                    // Parses the number between the row letter and the first colon. For example,
                    // "rowA12:x" becomes "A12:x" after "row", then "12:x" after dropping the
                    // letter, then "12". A non-numeric part gives null, and then no lifted copy is
                    // drawn.
                    rowIndex = TextParsing.toIntOrNull(10, StringUtils.substringBefore(StringUtils.drop(1, StringUtils.substringAfter(rowKey, "row", rowKey)), ":"));
                } else {
                    rowIndex = null;
                }
            } else {
                rowIndex = null;
            }
            Rect slotBounds;
            if (rowLetter != null && rowIndex != null) {
                // Position keys are the row letter plus the index, e.g. "A12". This must match the
                // keys the row content writes into rowPositions, or the lookup returns null and
                // nothing is lifted.
                slotBounds = (Rect) rowPositions.get("" + rowLetter + rowIndex);
            } else {
                slotBounds = null;
            }
            // The lifted copy is drawn only when a row index was parsed and that slot has recorded
            // bounds.
            if (rowIndex != null && slotBounds != null) {
                composer.startReplaceGroup(-1462265892);
                View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                // zIndex 999 puts the lifted copy above the row items at the slot's position.
                Modifier raised = ZIndexModifierKt.zIndex(Modifier.Companion, 999.0F);
                boolean boundsChanged = composer.changed(slotBounds);
                Object rememberedOffset = composer.rememberedValue();
                if (boundsChanged || rememberedOffset == empty) {
                    rememberedOffset = new RectModifierBlock(slotBounds, (byte) 1);
                    composer.updateRememberedValue(rememberedOffset);
                }
                Modifier offsetModifier = androidx.compose.foundation.layout.a.g(raised, (Function1) rememberedOffset);
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxLayoutHelper.measurePolicy(Alignments.center, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FutureFactory.materialize(composer, offsetModifier);
                UiNode.Companion.getClass();
                Function0 constructor = ComposeNode.Constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNode.SetMeasurePolicy, measurePolicy);
                ComposeSetter.set(composer, ComposeNode.SetLocalMap, localMap);
                Function2 updateBlock = ComposeNode.SetCompositeKeyHash;
                if (composer.getInserting() || !Colors.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                    Lerp.updateNode(keyHash, composer, keyHash, updateBlock);
                }
                ComposeSetter.set(composer, ComposeNode.SetModifier, materialized);
                // The row index wraps modulo the book count. For example, index 12 with 5 books
                // shows book 2. BookRow is only composed from BookshelfScreen when the list is
                // non-empty, so the size is not zero here.
                ChapterListEntry selectedBook = (ChapterListEntry) books.get(rowIndex.intValue() % books.size());
                float slotWidth = Densities.toDp(density, slotBounds.getWidth());
                // Not null here, because a row index can only come from a non-null selectedKey.
                selectedKey.getClass();
                boolean expandChanged = composer.changedInstance(view) | composer.changed(slotBounds);
                Object rememberedExpand = composer.rememberedValue();
                if (expandChanged || rememberedExpand == empty) {
                    rememberedExpand = new RectHolderBlock(view, slotBounds, (byte) 0);
                    composer.updateRememberedValue(rememberedExpand);
                }
                NoArgAction onExpand = (NoArgAction) rememberedExpand;
                boolean collapseChanged = composer.changedInstance(view) | composer.changed(slotBounds);
                Object rememberedCollapse = composer.rememberedValue();
                if (collapseChanged || rememberedCollapse == empty) {
                    rememberedCollapse = new RectHolderBlock(view, slotBounds, (byte) 1);
                    composer.updateRememberedValue(rememberedCollapse);
                }
                NoArgAction onCollapse = (NoArgAction) rememberedCollapse;
                boolean fractionChanged = composer.changedInstance(scrollFraction);
                Object rememberedDismiss = composer.rememberedValue();
                if (fractionChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new FrameWakeup(scrollFraction, (byte) 9);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                NoArgAction onDismiss = (NoArgAction) rememberedDismiss;
                int shifted = dirty << 6;
                // slotKey and selectedKey are both selectedKey, so the copy is always drawn as
                // selected. Defaults mask 320 (0x140) sets the modifier and animated default bits,
                // so the false passed for animated becomes true inside ShelfBookItem.
                ShelfBookItem(selectedBook, slotWidth, selectedKey, selectedKey, scrollFraction, null, false, false, true, onExpand, onCollapse, onDismiss, onBookClick, composer,
                        shifted & 0x1c00 | 0x30c30000 | shifted & 0xe000, dirty & 0x1c00, 320);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1461011787);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BookRowBlock2(books, selectedKey, scrollFraction, onBookClick, changed, (byte) 3));
        }
    }

    public static final void scatterBooks(List books, String selectedKey, Function2 onBookClick, Animatable scrollFraction, SnapshotStateMap positions,
            Modifier modifier, float itemWidth, float horizontalPadding, androidx.compose.foundation.lazy.LazyListState listState, Composer composer) {
        // Offsets depend only on the count and the width, not on list contents.
        boolean offsetsChanged = composer.changed(books.size()) | composer.changed(itemWidth);
        Object rememberedOffsets = composer.rememberedValue();
        Object empty = ComposerMarkers.Empty;
        if (offsetsChanged || rememberedOffsets == empty) {
            int slotCount = ShelfLayout.slotCount;
            int size = books.size();
            // An empty list or a non-positive width stores the shared empty list, so the layout
            // has no offsets to index.
            if (size > 0 && !(itemWidth <= 0.0F)) {
                // fixed seed keeps the scatter stable between compositions
                Random random = new Random(20261010L);
                // Neighbours overlap by 30% of a width. For itemWidth 100, books start at 0, 70,
                // 140 and so on.
                float step = itemWidth * 0.7F;
                ArrayList offsets = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    int upright;
                    // nextInt(100) < 22 holds for 22 of 100 values, so about 22% of books stand
                    // upright with no tilt or lift.
                    if (random.nextInt(100) < 22) {
                        upright = 1;
                    } else {
                        upright = 0;
                    }
                    // Tilted books rotate uniformly in [-11, 11) and lift in [-4, 4). nextFloat is
                    // in [0, 1), so nextFloat * 2 - 1 is in [-1, 1).
                    float rotation = upright != 0 ? 0.0F : (random.nextFloat() * 2.0F - 1.0F) * 11.0F;
                    float lift = upright != 0 ? 0.0F : (random.nextFloat() * 2.0F - 1.0F) * 4.0F;
                    offsets.add(new ScatterOffset(index * step, lift, rotation));
                }
                rememberedOffsets = offsets;
            } else {
                rememberedOffsets = EmptyList.INSTANCE;
            }
            // Stored even when empty, so the remembered slot is always filled.
            composer.updateRememberedValue(rememberedOffsets);
        }
        List offsets = (List) rememberedOffsets;
        float step = 0.7F * itemWidth;
        // Centres the overlap. For itemWidth 100 the step is 70, so the start is -(100 - 70) / 2 =
        // -15.
        float startOffset = -(itemWidth - step) / 2.0F;
        FlingBehavior fling = FlagFactory.rememberSnapFling(listState, Alignments.snapStart, composer, 48);
        boolean widthChanged = composer.changed(itemWidth);
        Object rememberedLayout = composer.rememberedValue();
        if (widthChanged || rememberedLayout == empty) {
            rememberedLayout = new WavyLayoutBlock(itemWidth, (byte) 0);
            composer.updateRememberedValue(rememberedLayout);
        }
        // The layout block is rebuilt when the item width changes.
        Modifier layoutModifier = androidx.compose.ui.layout.a.b(modifier, (Function3) rememberedLayout);
        Padding contentPadding = androidx.compose.foundation.layout.a.b(horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
        boolean contentChanged = composer.changedInstance(books) | composer.changedInstance(offsets) | composer.changed(step) | composer.changed(startOffset)
                | composer.changed(selectedKey) | composer.changed(onBookClick) | composer.changed(itemWidth) | composer.changedInstance(scrollFraction);
        Object rememberedContent = composer.rememberedValue();
        if (contentChanged || rememberedContent == empty) {
            ScatterLayoutBlock scatterBlock = new ScatterLayoutBlock(books, offsets, step, startOffset, selectedKey, onBookClick, positions, itemWidth, scrollFraction);
            composer.updateRememberedValue(scatterBlock);
            rememberedContent = scatterBlock;
        }
        // The row snaps items to the start edge through the remembered fling.
        SrModelUtils.modelPanel(layoutModifier, listState, contentPadding, null, null, fling, true, (Function1) rememberedContent, composer, 0, 56);
    }
}
