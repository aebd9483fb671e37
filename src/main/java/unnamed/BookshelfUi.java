/*
 * Renders a bookshelf with Jetpack Compose. BookshelfScreen remembers the state shared across the
 * screen: the selected key, a scroll-fraction Animatable, drawing buffers, and lifecycle and
 * window effects. It then shows either an empty-shelf message or BookRow. BookRow finds the book
 * with the largest timestamp and lays out the row for the current orientation. When the selected
 * key names a recorded slot, BookRow raises a ShelfBookItem over that slot's bounds. ShelfBookItem
 * loads the mockup and cover bitmaps into snapshot state and passes them to drawShelfSlot, which
 * draws either through wrapInSurface or as layered mockup, cover or initial, and shade.
 */
package unnamed;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.Brush;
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

public abstract class BookshelfUi {
    /**
     * Mockup spec shared by the shelf. ShelfBookItem looks it up in MockupBitmapCache.bitmaps,
     * takes its pixel aspect from it and builds the slot's corner shape from it. BookRow passes
     * its aspect into the row content.
     */
    public static final MockupSpec LocalShelfMetrics = MockupBitmapCache.SHELF_BOOK_MOCKUP;
    /**
     * Text colour of the empty-shelf title line in BookshelfScreen.
     */
    public static final long shelfColorPrimary = Colors.moveToHighBits(4283583038L);
    /**
     * Text colour of the empty-shelf body line in BookshelfScreen.
     */
    public static final long shapeColorSecondary = Colors.moveToHighBits(4287332725L);
    public static final AtomicInteger uniqueIdCounter = new AtomicInteger();
    /**
     * Flag value 2 is Paint.FILTER_BITMAP_FLAG, so bitmaps drawn with this paint are filtered when
     * scaled.
     */
    public static final Paint bitmapPaint = new Paint(2);
    public static final long shelfColorAccent = Colors.moveToHighBits(4285428086L);

    static {
        Colors.moveToHighBits(4294967032L);
        Colors.moveToHighBits(4293781466L);
        Colors.fromArgb(774973471);
        Colors.fromArgb(335544320);
        // Stop arrays pair a Float position between 0 and 1 with a boxed Color, the form
        // EmptyMarker2.createGradient takes here and again in drawShelfSlot.
        Pair[] highlightStops = new Pair[2];
        Pair[] edgeStops = new Pair[2];
        Float start = 0.0F;
        long edgeColor = Colors.fromArgb(388637720);
        Color edge = Color2.box(edgeColor);
        edgeStops[0] = new Pair(start, edge);
        Float edgeEnd = 0.32F;
        long unspecified = Color2.Unspecified;
        Color edgeFade = Color2.box(unspecified);
        edgeStops[1] = new Pair(edgeEnd, edgeFade);
        EmptyMarker2.createGradient(edgeStops);
        Float fadeStart = 0.62F;
        Color fadeFrom = Color2.box(unspecified);
        Pair fadeStop = new Pair(fadeStart, fadeFrom);
        Float fadeEnd = 1.0F;
        long fadeColor = Colors.fromArgb(251658240);
        Color fadeTo = Color2.box(fadeColor);
        EmptyMarker2.createGradientDefaults(new Pair[]{fadeStop, new Pair(fadeEnd, fadeTo)}, 0.0F, 0.0F, 14);
        long highlightColor = Colors.fromArgb(606741528);
        Color highlight = Color2.box(highlightColor);
        highlightStops[0] = new Pair(start, highlight);
        Float highlightEnd = 0.36F;
        Color highlightFade = Color2.box(unspecified);
        highlightStops[1] = new Pair(highlightEnd, highlightFade);
        EmptyMarker2.createGradient(highlightStops);
        Colors.moveToHighBits(4283198307L);
    }

    /**
     * Composes one book slot. With showSurface it emits a single box holding wrapInSurface.
     * Otherwise it emits the mockup image into the caller's layout, then a clipped box holding the
     * cover drawing (or the title initial on the mockup), followed by a top shade. The changed
     * argument carries Compose's per-parameter change flags from the caller. Each restart lambda
     * receives that same value, so recomposing just this scope re-enters with the caller's flags.
     */
    public static final void drawShelfSlot(ChapterListEntry book, MockupSpec spec, ImageBitmap mockupBitmap, ImageBitmap coverBitmap,
            RoundedCornerShape shape, boolean showSurface, NoArgAction onAction, Composer composer, int changed) {
        Alignment2 boxCenter = Alignments.boxCenter;
        composer.startRestartGroup(222378046);
        // Each parameter owns three bits of dirty, starting at bit 1: 2 means unchanged, 4
        // changed, 6 static. The third bit asks for an identity comparison through changedInstance
        // instead of changed. A parameter is compared here only when the caller left its two low
        // bits at 0, meaning uncertain.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(book) : composer.changedInstance(book)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(spec) : composer.changedInstance(spec)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(mockupBitmap) : composer.changedInstance(mockupBitmap)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(coverBitmap) : composer.changedInstance(coverBitmap)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(shape) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(showSurface) ? 131072 : 65536;
        }
        int dirtyFull = (0x180000 & changed) == 0 ? dirty | (composer.changedInstance(onAction) ? 1048576 : 524288) : dirty;
        // Skipping needs bit 0 (forced recomposition) clear and the unchanged bit set for all
        // seven parameters. Worked value: all unchanged gives 2+16+128+1024+8192+65536+524288 =
        // 599186, exactly what the mask must leave, so composition jumps to the group end.
        if ((0x92493 & dirtyFull) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Surface variant: one centred box node wrapping wrapInSurface. On this path only
            // book, coverBitmap and onAction are passed on.
            if (showSurface) {
                composer.startReplaceGroup(2025030766);
                androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxLayoutHelper.measurePolicy(boxCenter, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FutureFactory.materialize(composer, fillMaxSize);
                UiNode.Companion.getClass();
                Function0 constructor = ComposeNode.Constructor;
                // Node emission steps: create the node on first insertion or reuse the existing
                // one, then apply measure policy and locals. The compound key hash is written only
                // when it differs from the remembered value, and the materialized modifier comes
                // last.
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
                // Remaps this method's flags into wrapInSurface's layout. Book keeps bits 1-3.
                // CoverBitmap's bits 10-12 shift down 6 to bits 4-6, and onAction's bits 19-21
                // shift down 12 to bits 7-9. 0xc00 marks the modifier argument static.
                wrapInSurface(book, coverBitmap, onAction,
                        androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.c(Modifier.Companion, 1.0F),
                        0.72F, false), composer, dirtyFull & 0xe | 0xc00 | dirtyFull >> 6 & 0x70 | dirtyFull >> 12 & 0x380);
                composer.endNode();
                composer.endReplaceGroup();
                // The group is closed and the restart lambda registered here, then the method
                // returns. This keeps the endRestartGroup at the bottom from running a second time
                // for the same startRestartGroup.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ShelfSlotBlock(book, spec, mockupBitmap, coverBitmap, shape, showSurface, onAction, changed, (byte) 0));
                    return;
                }
                return;
            }
            // An empty replace group under its own key gives this branch a different group
            // structure from the surface branch when showSurface flips.
            composer.startReplaceGroup(2025513188);
            composer.endReplaceGroup();
            // The mockup image is emitted before the clipped box and directly into the caller's
            // layout node, so the cover and shade inside the box draw over it. ShelfBookItem
            // passes null here until its mockup state holds a bitmap, and then only an empty group
            // is emitted.
            if (mockupBitmap == null) {
                composer.startReplaceGroup(2025529338);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2025529339);
                ComposeHelper.image(BitmapPainters.of(mockupBitmap), book.title, androidx.compose.foundation.layout.d.c, null, null, 0.0F, null, composer, 384, 120);
                composer.endReplaceGroup();
            }
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            // The content box is clipped to the slot shape, so the cover drawing, the initial and
            // the shade stay inside its corners.
            Modifier clipped = ClipKt.clip(fillMaxSize, shape);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxLayoutHelper.measurePolicy(Alignments.center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, clipped);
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
            if (coverBitmap != null) {
                composer.startReplaceGroup(666704178);
                // The draw lambda is rebuilt when coverBitmap or spec differ. That happens when
                // their dirty bits read 4 (2048 for coverBitmap, 32 for spec), or when the
                // identity bit is set and changedInstance sees a new object. Otherwise the
                // remembered ViewHolderLambda is reused.
                int drawChanged = ((dirtyFull & 0x1c00) != 2048 && ((dirtyFull & 0x1000) == 0 || !composer.changedInstance(coverBitmap)) ? 0 : 1)
                        | ((dirtyFull & 0x70) != 32 && ((dirtyFull & 0x40) == 0 || !composer.changedInstance(spec)) ? 0 : 1);
                Object rememberedDraw = composer.rememberedValue();
                if (drawChanged != 0 || rememberedDraw == ComposerMarkers.Empty) {
                    rememberedDraw = new ViewHolderLambda(coverBitmap, spec, (byte) 1);
                    composer.updateRememberedValue(rememberedDraw);
                }
                // The spacer's modifier is built from the box modifier and the remembered lambda,
                // which holds coverBitmap and spec.
                SpacerCalls.spacer(composer, androidx.compose.ui.draw.a.b(fillMaxSize, (Function1) rememberedDraw));
                composer.endReplaceGroup();
            } else if (mockupBitmap != null) {
                // No cover yet: show the first letter of the title on the mockup
                composer.startReplaceGroup(667518486);
                // The initial sits in a nested centred box built with the same emission steps,
                // using this inner group's key hash, locals and modifier.
                androidx.compose.ui.layout.MeasurePolicy initialPolicy = BoxLayoutHelper.measurePolicy(boxCenter, false);
                int initialKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap initialLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier initialModifier = FutureFactory.materialize(composer, fillMaxSize);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setMeasurePolicy, initialPolicy);
                ComposeSetter.set(composer, setLocalMap, initialLocalMap);
                if (composer.getInserting() || !Colors.objectsEqualNullSafe(composer.rememberedValue(), initialKeyHash)) {
                    Lerp.updateNode(initialKeyHash, composer, initialKeyHash, updateBlock);
                }
                ComposeSetter.set(composer, setModifier, initialModifier);
                String initial = StringUtils.take(1, book.title);
                // The style is consumed from TypographyLocals.LocalTypeScale, so the initial
                // follows the theme's headlineSmall.
                TextStyle style = composer.consume(TypographyLocals.LocalTypeScale).getHeadlineSmall();
                Renderer.drawText(initial, null, Colors.moveToHighBits(4289963924L), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                        384, 0, 65530);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Neither bitmap is available: only an empty group is emitted, and the clipped box
                // holds just the shade.
                composer.startReplaceGroup(667833694);
                composer.endReplaceGroup();
            }
            // Three stops build the top shade: black at 10% alpha at position 0, at 3% at 0.16,
            // and an unspecified colour from 0.4. The box carrying it is emitted last in the
            // clipped node, so it lies over the cover or initial.
            Pair[] shadeStops = new Pair[3];
            Float top = 0.0F;
            long black = Color2.Black;
            long darkShade = Color2.withAlpha(0.1F, black);
            Color darkColor = Color2.box(darkShade);
            shadeStops[0] = new Pair(top, darkColor);
            Float middle = 0.16F;
            long lightShade = Color2.withAlpha(0.03F, black);
            Color lightColor = Color2.box(lightShade);
            shadeStops[1] = new Pair(middle, lightColor);
            Float bottom = 0.4F;
            long unspecified = Color2.Unspecified;
            Color clearColor = Color2.box(unspecified);
            shadeStops[2] = new Pair(bottom, clearColor);
            BoxLayoutHelper.box(androidx.compose.foundation.a.a(fillMaxSize, EmptyMarker2.createGradient(shadeStops)), composer, 6);
            composer.endNode();
        }
        // Reached on the skip path and on the non-surface path; the surface path has already
        // closed its group and returned.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShelfSlotBlock(book, spec, mockupBitmap, coverBitmap, shape, showSurface, onAction, changed, (byte) 1));
        }
    }

    /**
     * Hosts the book in ContentContainer.surface with the caller's modifier. The content is a
     * ComposedScreenLambda over onAction, cover and book, wrapped by
     * ComposableLambdas.rememberLambda under a fixed key.
     */
    public static final void wrapInSurface(ChapterListEntry book, ImageBitmap cover, NoArgAction onAction, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1696619438);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(book) : composer.changedInstance(book)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(cover) : composer.changedInstance(cover)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // With four parameters all unchanged, the flags sum to 2+16+128+1024 = 1170, the value the
        // masked dirty must equal for a skip.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // dirty >> 9 & 0xe moves the modifier's bits 10-12 down to bits 1-3, the slot of
            // surface's first argument. 0xc00 marks its fourth argument, the content lambda,
            // static.
            ContentContainer.surface(modifier, null, ComposableLambdas.rememberLambda(-687528296, new ComposedScreenLambda(onAction, cover, book, (byte) 2), composer),
                    composer, dirty >> 9 & 0xe | 0xc00, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OrganizeBookmarkContent(book, cover, onAction, modifier, changed));
        }
    }

    /**
     * Composes one shelf book at a fixed width. It resolves defaulted parameters and fetches the
     * mockup and the cover at the slot's pixel size. It then builds a size modifier (with a click
     * lambda when clickable), a layer block and a draw block, and draws the slot through
     * drawShelfSlot inside a centred box. changed and changed1 split the parameter flags over two
     * words. defaults is a bitmask choosing which optional parameters take their default values.
     */
    public static final void ShelfBookItem(ChapterListEntry book, float width, String slotKey, String selectedKey, Animatable scrollFraction,
            Modifier modifier, boolean clickable, boolean animated, boolean showSurface, NoArgAction onExpand, NoArgAction onCollapse,
            NoArgAction onDismiss, Function2 onBookClick, Composer composer, int changed, int changed1, int defaults) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // book, slotKey, scrollFraction and onBookClick are dereferenced up front, so a null for
        // any of them throws before the restart group opens.
        book.getClass();
        String coverKey = book.coverPath;
        slotKey.getClass();
        scrollFraction.getClass();
        onBookClick.getClass();
        composer.startRestartGroup(-1749987025);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(book) : composer.changedInstance(book)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(width) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(slotKey) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(selectedKey) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(scrollFraction) : composer.changedInstance(scrollFraction)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(0.0F) ? 131072 : 65536;
        }
        int dirtyFull = 0x180000 | dirty;
        // Default bits as this code pairs them: 0x80 clickable, 0x100 animated, 0x200 showSurface,
        // 0x400 onExpand, 0x800 onCollapse, 0x1000 onDismiss. A defaulted parameter has both of
        // its flag bits set (static) instead of being compared; for example, a defaulted clickable
        // turns 0x180000 into 0xd80000.
        int clickableDefault = defaults & 0x80;
        if (clickableDefault != 0) {
            dirtyFull = 0xd80000 | dirty;
        } else if ((0xc00000 & changed) == 0) {
            dirtyFull |= composer.changed(clickable) ? 8388608 : 4194304;
        }
        int animatedDefault = defaults & 0x100;
        if (animatedDefault != 0) {
            dirtyFull |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyFull |= composer.changed(animated) ? 67108864 : 33554432;
        }
        int showSurfaceDefault = defaults & 0x200;
        if (showSurfaceDefault != 0) {
            dirtyFull |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirtyFull |= composer.changed(showSurface) ? 536870912 : 268435456;
        }
        int onExpandDefault = defaults & 0x400;
        int dirty1;
        if (onExpandDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onExpand) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int onCollapseDefault = defaults & 0x800;
        int dirty2;
        if (onCollapseDefault != 0) {
            dirty2 = dirty1 | 0x30;
        } else {
            dirty2 = dirty1 | (composer.changedInstance(onCollapse) ? 32 : 16);
        }
        int onDismissDefault = defaults & 0x1000;
        int dirty3;
        if (onDismissDefault != 0) {
            dirty3 = dirty2 | 0x180;
        } else {
            dirty3 = dirty2 | (composer.changedInstance(onDismiss) ? 256 : 128);
        }
        int dirtyActions = (changed1 & 0xc00) == 0 ? dirty3 | (composer.changedInstance(onBookClick) ? 2048 : 1024) : dirty3;
        Modifier restartModifier;
        NoArgAction expandAction;
        NoArgAction collapseAction;
        NoArgAction dismissAction;
        // The skip test spans both flag words. The first word must show the unchanged bit in each
        // of its ten fields with bit 0 clear, which is 0x12492492 = 306783378. The second word
        // must show it in its four fields, which is 1170.
        if ((dirtyFull & 0x12492493) == 306783378 && (dirtyActions & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // On a skip, the incoming values go to the restart lambda as they were passed.
            restartModifier = modifier;
            expandAction = onExpand;
            collapseAction = onCollapse;
            dismissAction = onDismiss;
        } else {
            // Default values: clickable true, animated true, showSurface false, and onExpand and
            // onCollapse null. onDismiss defaults to a ZeroBlock that is remembered once, so its
            // identity stays the same across recompositions.
            if (clickableDefault != 0) {
                clickable = true;
            }
            if (animatedDefault != 0) {
                animated = true;
            }
            showSurface = showSurfaceDefault != 0 ? false : showSurface;
            if (onExpandDefault != 0) {
                expandAction = null;
            } else {
                expandAction = onExpand;
            }
            if (onCollapseDefault != 0) {
                collapseAction = null;
            } else {
                collapseAction = onCollapse;
            }
            Object empty = ComposerMarkers.Empty;
            if (onDismissDefault != 0) {
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ZeroBlock((byte) 23);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                dismissAction = (NoArgAction) rememberedDismiss;
            } else {
                dismissAction = onDismiss;
            }
            Density density = composer.consume(Locals.density);
            composer.startReplaceGroup(401364034);
            // A mockup already in the shared snapshot map is used directly. Reading the map in
            // composition subscribes this scope, so a later put for this spec recomposes the item.
            SnapshotStateMap cachedMockups = MockupBitmapCache.bitmaps;
            MockupSpec spec = BookshelfUi.LocalShelfMetrics;
            ImageBitmap mockupBitmap = (ImageBitmap) cachedMockups.get(spec);
            if (mockupBitmap != null) {
                composer.endReplaceGroup();
            } else {
                // Cache miss: a state starting at null, renewed when spec changes, is handed to a
                // LaunchedEffect keyed on spec. The effect's ShelfInteractionLambda receives spec,
                // the context and that state. The value read at the end is null on the first pass,
                // and a later write of a different bitmap recomposes the item.
                boolean specChanged = composer.changed(spec);
                Object rememberedState = composer.rememberedValue();
                if (specChanged || rememberedState == empty) {
                    rememberedState = FlagFactory.mutableStateOf(null, policy);
                    composer.updateRememberedValue(rememberedState);
                }
                MutableState mockupState = (MutableState) rememberedState;
                Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                boolean loaderChanged = composer.changed(mockupState) | composer.changedInstance(spec) | composer.changedInstance(context);
                Object rememberedLoader = composer.rememberedValue();
                Object loader;
                if (!loaderChanged && rememberedLoader != empty) {
                    loader = rememberedLoader;
                } else {
                    loader = new ShelfInteractionLambda(spec, context, mockupState, null, (byte) 1);
                    composer.updateRememberedValue(loader);
                }
                FlowCollectorRunner.LaunchedEffect(composer, (Function2) loader, spec);
                mockupBitmap = (ImageBitmap) mockupState.getValue();
                composer.endReplaceGroup();
            }
            // Slot size in pixels. With width 100dp, density 2.75 and aspect 0.7, widthPx = 275
            // and heightPx = roundToPx(142.86dp) = 393, so aspect is width over height.
            int widthPx = Densities.roundToPx(density, width);
            float aspect = spec.aspect;
            float sizeAspect = spec.aspect;
            int heightPx = Densities.roundToPx(density, width / aspect);
            int cacheVersion = BitmapCache.getCacheVersion();
            // The cover state is keyed on coverPath alone and seeded from
            // BitmapCache.getCachedBitmap at the current pixel size, so a cached cover can show in
            // the first frame; a null coverPath seeds null. Size and cache-version changes keep
            // the state object but change coverKeys.
            boolean keyChanged = composer.changed(coverKey);
            Object rememberedCover = composer.rememberedValue();
            if (keyChanged || rememberedCover == empty) {
                rememberedCover = FlagFactory.mutableStateOf(coverKey != null ? BitmapCache.getCachedBitmap(widthPx, heightPx, coverKey) : null, policy);
                composer.updateRememberedValue(rememberedCover);
            }
            MutableState coverState = (MutableState) rememberedCover;
            Object[] coverKeys = {coverKey, widthPx, heightPx, cacheVersion};
            int bookBits = dirtyFull & 0xe;
            // The cover loader is rebuilt when book differs (bits equal 4, or the identity bit is
            // set and a new instance arrives), when the state object is replaced, or when either
            // pixel dimension changes.
            boolean coverLoaderChanged = (bookBits == 4 || (dirtyFull & 8) != 0 && composer.changedInstance(book)) | composer.changed(coverState)
                    | composer.changed(widthPx) | composer.changed(heightPx);
            Object rememberedCoverLoader = composer.rememberedValue();
            State coverValue = coverState;
            if (coverLoaderChanged || rememberedCoverLoader == empty) {
                rememberedCoverLoader = new SlotCountLambda(book, widthPx, heightPx, coverState, null);
                composer.updateRememberedValue(rememberedCoverLoader);
            }
            // coverKeys holds coverPath, widthPx, heightPx and the cache version as the effect's
            // keys. SlotCountLambda receives the book, the pixel size and coverState.
            FlowCollectorRunner.LaunchedEffectKeys(coverKeys, (Function2) rememberedCoverLoader, composer);
            boolean shapeChanged = composer.changed(spec);
            Object rememberedShape = composer.rememberedValue();
            // The corner shape is rebuilt from spec only when spec changes.
            if (shapeChanged || rememberedShape == empty) {
                rememberedShape = new RoundedCornerShape(spec);
                composer.updateRememberedValue(rememberedShape);
            }
            RoundedCornerShape slotShape = (RoundedCornerShape) rememberedShape;
            // selected is true when selectedKey matches this item's slotKey.
            boolean selected = Colors.objectsEqualNullSafe(selectedKey, slotKey);
            Modifier.Companion base = Modifier.Companion;
            Modifier sized;
            // Both branches size the item to width by width / aspect. The clickable branch adds an
            // interaction source and a CapturedAction over onBookClick, slotKey and book. The
            // action is rebuilt when onBookClick's bits read 2048, slotKey's read 256, or book's
            // read 4 or book is a new instance.
            if (clickable) {
                composer.startReplaceGroup(-1547841586);
                Modifier sizeModifier = androidx.compose.foundation.layout.d.l(base, width, width / sizeAspect);
                Object rememberedSource = composer.rememberedValue();
                MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == empty ? AnimatorHelper.createInteractionSource(composer) : rememberedSource);
                int clickChanged = ((dirtyActions & 0x1c00) == 2048 ? 1 : 0) | ((dirtyFull & 0x380) == 256 ? 1 : 0)
                        | (bookBits != 4 && ((dirtyFull & 8) == 0 || !composer.changedInstance(book)) ? 0 : 1);
                Object rememberedClick = composer.rememberedValue();
                if (clickChanged != 0 || rememberedClick == empty) {
                    rememberedClick = new CapturedAction(onBookClick, slotKey, book, (byte) 3);
                    composer.updateRememberedValue(rememberedClick);
                }
                sized = androidx.compose.foundation.a.e(sizeModifier, interactionSource, null, false, null, (Function0) rememberedClick, 28);
                composer.endReplaceGroup();
            } else {
                // An empty group under its own key keeps the two clickable branches structurally
                // distinct.
                composer.startReplaceGroup(-1547582798);
                composer.endReplaceGroup();
                sized = androidx.compose.foundation.layout.d.l(base, width, width / sizeAspect);
            }
            // ScaleFadeBlock captures selection, scrollFraction, animated, the expand and collapse
            // actions, widthPx and selectedKey. It is rebuilt when the flag words or the
            // comparisons here report a change in any of these.
            boolean selectionChanged = (dirtyFull & 0x70000) == 131072 | composer.changed(selected) | composer.changedInstance(scrollFraction);
            int animatedBits = dirtyFull & 0xe000000;
            boolean layerChanged = (dirtyActions & 0x70) == 32 | (animatedBits == 67108864 | selectionChanged | (dirtyActions & 0xe) == 4 | composer.changed(widthPx))
                    | (dirtyFull & 0x1c00) == 2048;
            Object rememberedLayer = composer.rememberedValue();
            Object layerBlock;
            if (!layerChanged && rememberedLayer != empty) {
                layerBlock = rememberedLayer;
            } else {
                layerBlock = new ScaleFadeBlock(selected, scrollFraction, animated, expandAction, widthPx, collapseAction, selectedKey);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier layered = androidx.compose.ui.graphics.a.a(sized, (Function1) layerBlock);
            // The draw block is keyed on selected, scrollFraction, animated, widthPx and heightPx;
            // a new OnlineQueryDispatcher is created when any of them changes.
            boolean drawChanged = composer.changed(selected) | composer.changedInstance(scrollFraction) | animatedBits == 67108864 | composer.changed(widthPx)
                    | composer.changed(heightPx);
            Object rememberedDraw = composer.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                rememberedDraw = new OnlineQueryDispatcher((byte) 0);
                composer.updateRememberedValue(rememberedDraw);
            }
            Modifier drawn = androidx.compose.ui.draw.a.a(layered, (Function1) rememberedDraw);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxLayoutHelper.measurePolicy(Alignments.center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, drawn);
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
            composer.startReplaceGroup(53395931);
            // Flag remap into drawShelfSlot. Book's bits stay at 1-3. showSurface's bits 28-30
            // shift down 12 to 16-18. onDismiss's bits 7-9 in the second word shift up 12 to
            // 19-21, the onAction slot. The other parameters stay uncertain, so drawShelfSlot
            // compares them itself. The dismiss action becomes the slot's onAction.
            drawShelfSlot(book, spec, mockupBitmap, (ImageBitmap) coverValue.getValue(), slotShape, showSurface, dismissAction, composer,
                    dirtyFull >> 12 & 0x70000 | bookBits | 0x380000 & dirtyActions << 12);
            composer.endReplaceGroup();
            composer.endNode();
            restartModifier = base;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShelfBookItemBlock(book, width, slotKey, selectedKey, scrollFraction, restartModifier, clickable, animated, showSurface,
                    expandAction, collapseAction, dismissAction, onBookClick, changed, changed1, defaults));
        }
    }

    /**
     * Lays the books out in a snapping lazy list with overlapping slots. Each book gets a
     * ScatterOffset of x position, vertical lift and rotation, computed once per book count and
     * item width. The layout block and the content block read these offsets together with
     * selection, scroll fraction and the positions map.
     */
    public static final void scatterBooks(List books, String selectedKey, Function2 onBookClick, Animatable scrollFraction, SnapshotStateMap positions,
            Modifier modifier, float itemWidth, float horizontalPadding, androidx.compose.foundation.lazy.LazyListState listState, Composer composer) {
        boolean offsetsChanged = composer.changed(books.size()) | composer.changed(itemWidth);
        Object rememberedOffsets = composer.rememberedValue();
        Object empty = ComposerMarkers.Empty;
        if (offsetsChanged || rememberedOffsets == empty) {
            int size = books.size();
            // No books, or a width of zero or less, gives EmptyList.INSTANCE.
            if (size > 0 && !(itemWidth <= 0.0F)) {
                // fixed seed keeps the scatter stable between compositions
                Random random = new Random(20261010L);
                float step = itemWidth * 0.7F;
                ArrayList offsets = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    int upright;
                    // nextInt(100) < 22 picks an upright book with no rotation or lift in 22 of
                    // 100 outcomes. An upright book consumes one random draw and any other book
                    // three, so rebuilding for one more book leaves the earlier entries unchanged.
                    if (random.nextInt(100) < 22) {
                        upright = 1;
                    } else {
                        upright = 0;
                    }
                    // Tilted books get a rotation in [-11, 11) and a lift in [-4, 4). x is index *
                    // step: with itemWidth 100 the step is 70, book 3 sits at 210, and neighbours
                    // overlap by 30.
                    float rotation = upright != 0 ? 0.0F : (random.nextFloat() * 2.0F - 1.0F) * 11.0F;
                    float lift = upright != 0 ? 0.0F : (random.nextFloat() * 2.0F - 1.0F) * 4.0F;
                    offsets.add(new ScatterOffset(index * step, lift, rotation));
                }
                rememberedOffsets = offsets;
            } else {
                rememberedOffsets = EmptyList.INSTANCE;
            }
            composer.updateRememberedValue(rememberedOffsets);
        }
        List offsets = (List) rememberedOffsets;
        // The step is recomputed outside the remember for the content block. startOffset is minus
        // half the overlap: with itemWidth 100, -(100 - 70) / 2 = -15.
        float step = 0.7F * itemWidth;
        float startOffset = -(itemWidth - step) / 2.0F;
        // Snap fling on listState, aligned with Alignments.snapStart.
        FlingBehavior fling = FlagFactory.rememberSnapFling(listState, Alignments.snapStart, composer, 48);
        boolean widthChanged = composer.changed(itemWidth);
        Object rememberedLayout = composer.rememberedValue();
        // The WavyLayoutBlock is rebuilt only when itemWidth changes.
        if (widthChanged || rememberedLayout == empty) {
            rememberedLayout = new WavyLayoutBlock(itemWidth, (byte) 0);
            composer.updateRememberedValue(rememberedLayout);
        }
        Modifier layoutModifier = androidx.compose.ui.layout.a.b(modifier, (Function3) rememberedLayout);
        Padding contentPadding = androidx.compose.foundation.layout.a.b(horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
        // The content block is rebuilt when books, offsets, step, startOffset, selection, the
        // click callback, width or scroll fraction change. It also carries positions and
        // itemWidth.
        boolean contentChanged = composer.changedInstance(books) | composer.changedInstance(offsets) | composer.changed(step) | composer.changed(startOffset)
                | composer.changed(selectedKey) | composer.changed(onBookClick) | composer.changed(itemWidth) | composer.changedInstance(scrollFraction);
        Object rememberedContent = composer.rememberedValue();
        if (contentChanged || rememberedContent == empty) {
            ScatterLayoutBlock scatterBlock = new ScatterLayoutBlock(books, offsets, step, startOffset, selectedKey, onBookClick, positions, itemWidth, scrollFraction);
            composer.updateRememberedValue(scatterBlock);
            rememberedContent = scatterBlock;
        }
        SrModelUtils.modelPanel(layoutModifier, listState, contentPadding, null, null, fling, true, (Function1) rememberedContent, composer, 0, 56);
    }

    /**
     * Top-level shelf screen. It registers onBack with the back handler and remembers the state
     * and effects for the screen. It then emits a box whose draw lambda shares the remembered
     * buffers and paint. The box holds either the empty-shelf message or BookRow, plus an overlay
     * box when there are books.
     */
    public static final void BookshelfScreen(List books, Function1 onOpenBook, NoArgAction onBack, Composer composer, int changed) {
        books.getClass();
        onOpenBook.getClass();
        onBack.getClass();
        composer.startRestartGroup(-1122088407);
        // Only books and onOpenBook are compared here. onBack's bits come from changed alone, so
        // skipping (146 = 2+16+128) also needs the caller to have reported onBack unchanged.
        int dirty = changed | (composer.changed(books) ? 4 : 2) | (composer.changedInstance(onOpenBook) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContentContainer.backHandler(false, onBack, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            HapticFeedback clipboard = composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerMarkers.Empty;
            // The coroutine scope is created and registered through ObjectUtils.createAndRegister
            // on first composition, then read from the remembered StateHolder3.
            CoroutineScope scope = ((StateHolder3) (rememberedScope == empty ? ObjectUtils.createAndRegister(FlowCollectorRunner.rememberCoroutineScope(composer), composer) : rememberedScope)).scope;
            Object rememberedSettings = composer.rememberedValue();
            if (rememberedSettings == empty) {
                // AppSettings is built from the first context and kept while this call stays in
                // composition, since the remember has no key.
                rememberedSettings = new AppSettings(context);
                composer.updateRememberedValue(rememberedSettings);
            }
            AppSettings settings = (AppSettings) rememberedSettings;
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == empty) {
                // selectedKeyState holds the selected slot key, null at first. BookRow parses this
                // value to find the slot to raise.
                rememberedSelection = FlagFactory.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState selectedKeyState = (MutableState) rememberedSelection;
            Object rememberedFraction = composer.rememberedValue();
            if (rememberedFraction == empty) {
                // The scroll fraction starts at 0 with a visibility threshold of 0.01,
                // Animatable's second argument.
                rememberedFraction = AnimatableKt.Animatable(0.0F, 0.01F);
                composer.updateRememberedValue(rememberedFraction);
            }
            Animatable scrollFraction = (Animatable) rememberedFraction;
            LifecycleOwner lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            boolean lifecycleChanged = composer.changedInstance(scrollFraction) | composer.changedInstance(lifecycleOwner);
            Object rememberedLifecycleEffect = composer.rememberedValue();
            // The lifecycle effect is keyed on the owner. Its ReaderActionLambda2 receives the
            // owner, scrollFraction and selectedKeyState, and is rebuilt when the owner or the
            // fraction instance changes.
            if (lifecycleChanged || rememberedLifecycleEffect == empty) {
                rememberedLifecycleEffect = new ReaderActionLambda2(lifecycleOwner, scrollFraction, selectedKeyState, (byte) 3);
                composer.updateRememberedValue(rememberedLifecycleEffect);
            }
            FlowCollectorRunner.DisposableEffect(lifecycleOwner, (Function1) rememberedLifecycleEffect, composer);
            Activity activity;
            // A context that is not an Activity leaves window null. The DisposableEffect is still
            // registered, with a null key and a WindowSessionFactory holding null.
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
            // Drawing resources are remembered once without keys: a BufferHolder, a 4096-float
            // point buffer inside a one-element array, a round-capped Paint, and one-element Brush
            // and BlockCoordinate arrays. None of these instances is recreated by this code, so
            // the draw lambda's keys compare equal on later passes and the ReaderDispatchLambda is
            // built once.
            if (rememberedBuffers == empty) {
                rememberedBuffers = new BufferHolder();
                composer.updateRememberedValue(rememberedBuffers);
            }
            BufferHolder buffers = (BufferHolder) rememberedBuffers;
            Object rememberedPoints = composer.rememberedValue();
            if (rememberedPoints == empty) {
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
                rememberedSlots = new Brush[1];
                composer.updateRememberedValue(rememberedSlots);
            }
            Brush[] slots = (Brush[]) rememberedSlots;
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
            // Empty shelf: a padded, centred column holding a titleMedium line in
            // shelfColorPrimary, a spacer, and a bodyMedium line in shapeColorSecondary.
            // SizeHint(3) is passed in the body line's alignment position.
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
                // Reading the state value here subscribes this scope, so setting or clearing a key
                // recomposes the row with the new selectedKey.
                String selectedKey = (String) selectedKeyState.getValue();
                // OpenBookCallback is rebuilt when the haptic object, the scope, the fraction or
                // onOpenBook change (onOpenBook's bits read 32). selectedKeyState is remembered
                // without keys, so it needs none here.
                boolean openChanged = composer.changedInstance(clipboard) | composer.changedInstance(scope) | composer.changedInstance(scrollFraction) | (dirty & 0x70) == 32;
                Object rememberedOpen = composer.rememberedValue();
                if (openChanged || rememberedOpen == empty) {
                    rememberedOpen = new OpenBookCallback(clipboard, scope, selectedKeyState, scrollFraction, onOpenBook);
                    composer.updateRememberedValue(rememberedOpen);
                }
                // Books' bits are forwarded, and 0x200 sets the identity bit of BookRow's third
                // parameter. BookRow ORs these flags with its own comparisons.
                BookRow(books, selectedKey, scrollFraction, (Function2) rememberedOpen, composer, dirty & 0xe | 0x200);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // The overlay box is emitted after the content, so it draws above it. Its
            // FlowTransform is remembered without keys.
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

    /**
     * Composes the shelf row. It keeps two list states, drag state, a velocity tracker and a map
     * of slot bounds, and finds the book with the largest timestamp. It shows a landscape list or
     * a portrait layout with a glow from that book's colour. Last, it raises a ShelfBookItem for
     * the selected slot.
     */
    public static final void BookRow(List books, String selectedKey, Animatable scrollFraction, Function2 onBookClick, Composer composer, int changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(649724333);
        int dirty = changed | (composer.changed(books) ? 4 : 2) | (composer.changed(selectedKey) ? 32 : 16) | (composer.changedInstance(scrollFraction) ? 256 : 128)
                | (composer.changedInstance(onBookClick) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // aspect comes from the shared LocalShelfMetrics field, not from a composition local.
            float aspect = LocalShelfMetrics.aspect;
            androidx.compose.foundation.lazy.LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerMarkers.Empty;
            CoroutineScope scope = ((StateHolder3) (rememberedScope == empty ? ObjectUtils.createAndRegister(FlowCollectorRunner.rememberCoroutineScope(composer), composer) : rememberedScope)).scope;
            HapticFeedback clipboard = composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // darkTheme holds when the palette surface colour's luminance is below 0.5.
            boolean darkTheme = UiKit.INSTANCE.luminance(((ColorPalette) composer.consume(PaletteLocals.LocalPalette)).surface) < 0.5F;
            Density density = composer.consume(Locals.density);
            // Configuration.ORIENTATION_LANDSCAPE is 2, so landscape is 1 only in landscape
            // orientation.
            int landscape = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2 ? 1 : 0;
            Object rememberedPositions = composer.rememberedValue();
            if (rememberedPositions == empty) {
                // positions maps slot ids (a letter then an index, such as B12) to Rect bounds.
                // The row content receives the map, and the selection overlay below reads it.
                rememberedPositions = new SnapshotStateMap();
                composer.updateRememberedValue(rememberedPositions);
            }
            SnapshotStateMap positions = (SnapshotStateMap) rememberedPositions;
            Object rememberedDragOffset = composer.rememberedValue();
            // Drag offset, drag velocity and the VelocityTracker are remembered once and passed
            // only to the portrait content.
            if (rememberedDragOffset == empty) {
                rememberedDragOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedDragOffset);
            }
            MutableFloatState dragOffset = (MutableFloatState) rememberedDragOffset;
            Object rememberedDragVelocity = composer.rememberedValue();
            if (rememberedDragVelocity == empty) {
                rememberedDragVelocity = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedDragVelocity);
            }
            MutableFloatState dragVelocity = (MutableFloatState) rememberedDragVelocity;
            Object rememberedTracker = composer.rememberedValue();
            if (rememberedTracker == empty) {
                rememberedTracker = new VelocityTracker();
                composer.updateRememberedValue(rememberedTracker);
            }
            VelocityTracker velocityTracker = (VelocityTracker) rememberedTracker;
            int booksBits = dirty & 0xe;
            // The index is recomputed only on first composition or when books' bits read 4
            // (changed).
            int booksChanged = booksBits != 4 ? 0 : 1;
            Object rememberedLatest = composer.rememberedValue();
            if (booksChanged != 0 || rememberedLatest == empty) {
                ArrayList timestamps = new ArrayList<>(CollectionUtils.sizeOrDefault(books, 10));
                Iterator iterator = books.iterator();
                while (iterator.hasNext()) {
                    timestamps.add(Long.valueOf(((ChapterListEntry) iterator.next()).timestamp));
                }
                // index of the most recent book, -1 when there are none
                int latestIndex;
                if (timestamps.isEmpty()) {
                    latestIndex = -1;
                } else {
                    int size = timestamps.size();
                    // latest starts at 0 and the test is strictly greater, so ties keep the
                    // earlier book. When no timestamp is positive, index 0 stays. Example:
                    // timestamps 5, 9, 9, 2 give index 1.
                    long latest = 0L;
                    latestIndex = 0;
                    for (int index = 0; index < size; index++) {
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
            // focusedState returns to false whenever the number of books changes.
            if (sizeChanged || rememberedFocus == empty) {
                rememberedFocus = FlagFactory.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedFocus);
            }
            MutableState focusedState = (MutableState) rememberedFocus;
            androidx.compose.foundation.lazy.LazyListState secondListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            Integer bookCount = books.size();
            // ScrollSyncEffect receives books, both list states, latestIndex and focusedState, and
            // is rebuilt when any of them report a change. The LaunchedEffect that runs it is
            // keyed on the book count.
            boolean syncChanged = booksBits == 4 | composer.changed(focusedState) | composer.changed(listState) | composer.changed(latestIndex) | composer.changed(secondListState);
            Object rememberedSync = composer.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                ScrollSyncEffect syncEffect = new ScrollSyncEffect(books, listState, latestIndex, secondListState, focusedState, null);
                composer.updateRememberedValue(syncEffect);
                rememberedSync = syncEffect;
            }
            FlowCollectorRunner.LaunchedEffect(composer, (Function2) rememberedSync, bookCount);
            SnapshotStateMap rowPositions;
            String rowKey;
            // Landscape: a surface whose content is a ScrollableListBlock, which receives aspect,
            // the list state, books, selection, the callback, the fraction and positions.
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
                // Portrait: dominantColor starts null and is handed to a ReaderPageComposable
                // effect keyed on the latest book's key. A new latestBook instance rebuilds that
                // loader.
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
                // Without a colour, the glow target is Color2.Unspecified. With one,
                // HslColorConverter.tintColor adjusts it for darkTheme. animateColor moves toward
                // the target over a 700 ms tween, so the glow fades between colours instead of
                // jumping.
                if (color == null) {
                    composer.startReplaceGroup(-1466089247);
                    composer.endReplaceGroup();
                    glow = null;
                } else {
                    composer.startReplaceGroup(-1466089246);
                    long baseColor = Color2.unbox(color);
                    long blended = HslColorConverter.tintColor(baseColor, darkTheme);
                    composer.endReplaceGroup();
                    glow = Color2.box(blended);
                }
                State glowColor = ColorAnimation.animateColor(glow != null ? Color2.unbox(glow) : Color2.Unspecified, FlagFactory.tween(700, 0, null, 6), "magGlow", composer, 432, 8);
                Modifier insetModifier = BookCoverUi.withInsets(androidx.compose.foundation.layout.d.c);
                boolean glowChanged = composer.changed(glowColor);
                Object rememberedGlow = composer.rememberedValue();
                // The glow draw block holds the animated State object rather than its value, so it
                // is rebuilt only when that State instance changes.
                if (glowChanged || rememberedGlow == empty) {
                    rememberedGlow = new PlaybackRenderer(glowColor, (byte) 3);
                    composer.updateRememberedValue(rememberedGlow);
                }
                Modifier glowModifier = androidx.compose.ui.draw.a.a(insetModifier, (Function1) rememberedGlow);
                rowKey = selectedKey;
                rowPositions = positions;
                // BookRowContent receives density, aspect, the latest book, drag and velocity
                // state, the scope, the theme flag, selection, fraction, callback, list state,
                // books and positions.
                BookRowContent content = new BookRowContent(density, aspect, latestBook, dragOffset, dragVelocity, velocityTracker, scope, darkTheme, selectedKey,
                        scrollFraction, onBookClick, listState, books, rowPositions);
                ContentContainer.surface(glowModifier, null, ComposableLambdas.rememberLambda(-1034553869, content, composer), composer, 3072, 6);
                composer.endReplaceGroup();
            }
            // selected keys look like "row<letter><index>:..."
            Character rowLetter;
            // rowKey equals selectedKey on both layout branches. rowLetter is the character at
            // index 3, right after the prefix; a key of exactly "row" has no letter.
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
            // rowIndex is the text after "row", minus the letter and up to the first ":", parsed
            // in base 10. Example: rowB12:x gives B12:x, then 12:x, then 12. So rowLetter 'B' and
            // rowIndex 12 look up positions["B12"].
            if (selectedKey != null) {
                if (!TextParsing.startsWith(selectedKey, "row", false)) {
                    rowKey = null;
                }
                if (rowKey != null) {
                    rowIndex = TextParsing.toIntOrNull(10, StringUtils.substringBefore(StringUtils.drop(1, StringUtils.substringAfter(rowKey, "row", rowKey)), ":"));
                } else {
                    rowIndex = null;
                }
            } else {
                rowIndex = null;
            }
            Rect slotBounds;
            if (rowLetter != null && rowIndex != null) {
                slotBounds = (Rect) rowPositions.get("" + rowLetter + rowIndex);
            } else {
                slotBounds = null;
            }
            // The selected slot is raised only once its bounds are in positions; until then only
            // an empty group is emitted.
            if (rowIndex != null && slotBounds != null) {
                composer.startReplaceGroup(-1462265892);
                View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                // zIndex 999 lifts the raised book above its siblings. The RectModifierBlock,
                // rebuilt when the bounds change, is combined with this modifier.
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
                // The slot index is reduced modulo the book count, so slot 12 with five books
                // shows book 2.
                ChapterListEntry selectedBook = (ChapterListEntry) books.get(rowIndex.intValue() % books.size());
                // The slot's pixel width is converted back to dp, so the raised item takes the
                // slot's width.
                float slotWidth = Densities.toDp(density, slotBounds.getWidth());
                selectedKey.getClass();
                // onExpand and onCollapse are RectHolderBlocks over the view and the slot bounds,
                // told apart by their last argument, 0 and 1. onDismiss is a FrameWakeup over
                // scrollFraction.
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
                // Flag remap: selectedKey's bits 4-6 and scrollFraction's bits 7-9 shift up 6 to
                // ShelfBookItem's bits 10-12 and 13-15. 0x30c30000 marks three more fields static,
                // and onBookClick's bits 10-12 pass unchanged as changed1. Both key arguments are
                // selectedKey, so the item is selected. Defaults 320 includes 0x100, which makes
                // ShelfBookItem use its default true for animated in place of the false passed
                // here.
                int shifted = dirty << 6;
                ShelfBookItem(selectedBook, slotWidth, selectedKey, selectedKey, scrollFraction, null, false, false, true, onExpand, onCollapse, onDismiss, onBookClick, composer,
                        shifted & 0x1c00 | 0x30c30000 | shifted & 0xe000, dirty & 0x1c00, 320);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1461011787);
                composer.endReplaceGroup();
            }
        }
        // Reached on both the skip and the compose paths. The restart lambda gets the caller's
        // original changed value.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new BookRowBlock2(books, selectedKey, scrollFraction, onBookClick, changed, (byte) 3));
        }
    }
}
