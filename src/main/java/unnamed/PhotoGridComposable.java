/*
 * Composes a photo pile that fills the space given by its constraints scope. It picks a seeded
 * random subset of images sized to the area and remembers a PileLayoutCoroutine, which is handed
 * to photoCell. Once pilesCache holds a PileSet, it draws one layered card for each pile item
 * whose painter is present, then a full-size pile layout driven by PileLayoutJob. Painters,
 * z-indexes, pile geometry and animation values are shared with those coroutines through
 * MutableState, MutableIntObjectMap and FloatAnimState fields. Each remembered object is rebuilt
 * only when the inputs compared for it report a change.
 */
package unnamed;

import androidx.compose.ui.ZIndexModifierKt;
import androidx.collection.MutableIntObjectMap;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.animation.core.Animatable;

/**
 * Called as a composable lambda with three arguments: the constraints scope, the Composer and the
 * changed-flags integer.
 */
public final class PhotoGridComposable implements Function3 {
    public final HapticFeedback framePaint;
    public final Context context;
    public final FloatAnimState glass;
    /**
     * Full source list from which the shown subset is drawn.
     */
    public final List images;
    public final MutableIntState mat;
    public final MutableIntState offset;
    /**
     * Maps a card index to its z-index; an index with no entry is drawn at 0.
     */
    public final MutableIntObjectMap paperGrain;
    public final FloatAnimState photoGlow;
    public final Function1 pick;
    public final CoroutineScope pileSim;
    /**
     * Holds the current PileSet or null; while it is null only an empty group is composed.
     */
    public final MutableState pilesCache;

    public final Animatable pileSpec;
    /**
     * Its int value seeds the shuffle, so changing it picks a new subset.
     */
    public final MutableIntState simMs;
    public final MutableIntState theme;
    /**
     * Holds a Map from card index to BitmapPainter; a card without an entry is not drawn.
     */
    public final MutableState useNpu;
    public final FloatAnimState $time;
    public final MutableState $flip;
    public final MutableState $bar;

    public PhotoGridComposable(List list, Context context, HapticFeedback clipboardCallback, CoroutineScope coroutineScope, Animatable progressRepository, Function1 function1, MutableIntState counter, MutableIntState counter2, MutableIntObjectMap intKeyMap, MutableIntState counter3, MutableState mutableState, MutableState mutableState2, FloatAnimState floatAnimState, FloatAnimState floatAnimState2, FloatAnimState floatAnimState3, MutableIntState counter4, MutableState mutableState3, MutableState mutableState4) {
        this.images = list;
        this.context = context;
        this.framePaint = clipboardCallback;
        this.pileSim = coroutineScope;
        this.pileSpec = progressRepository;
        this.pick = function1;
        this.simMs = counter;
        this.offset = counter2;
        this.paperGrain = intKeyMap;
        this.mat = counter3;
        this.pilesCache = mutableState;
        this.useNpu = mutableState2;
        this.photoGlow = floatAnimState;
        this.glass = floatAnimState2;
        this.$time = floatAnimState3;
        this.theme = counter4;
        this.$flip = mutableState3;
        this.$bar = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c cVar = androidx.compose.foundation.layout.c.of(obj);
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Alignment2 alignment = SettingsMerger.alignment;
        long constraints = cVar.constraints;
        // If the changed flags do not already cover the scope, composer.changed picks 4 or 2; when
        // the result marks the scope unchanged and the composer allows skipping, the whole body is
        // skipped.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(cVar) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float width = ConstraintsUtils.maxWidth(constraints);
            float height = ConstraintsUtils.maxHeight(constraints);
            // f is the inverse of the mockup aspect, and min is 44% of the smaller side.
            float f = 1.0F / MockupBitmapCache.SHELF_BOOK_MOCKUP.aspect;
            float min = Math.min(width, height) * 0.44F;
            // Number of photos that fit on screen, between 1 and 60.
            int count = (int) (width * height * 1.55F / (f * min * min));
            // Example: a 1000 by 2000 area with aspect 0.5 gives f = 2, min = 440 and count =
            // 3100000 / 387200 = 8; a count of 0 becomes 1 and anything above 60 becomes 60.
            int coerceAtMost = Math.min(60, count < 1 ? 1 : count);
            MutableIntState counter = this.simMs;
            int seed = counter.getIntValue();
            List list = this.images;
            boolean f2 = composer.changed(list);
            boolean z = composer.changed(seed) | f2 | composer.changed(coerceAtMost);
            Object K = composer.rememberedValue();
            Object empty = EmptyComposerState.EMPTY;
            if (z || K == empty) {
                // The same seed and list give the same order, so the subset changes only when the
                // seed, the list or the count changes.
                Random random = new Random(counter.getIntValue() * 1013904223L + 7L);
                List shuffled = CollectionUtils.copyOf(list);
                Collections.shuffle(shuffled, random);
                // The shuffle runs on the list returned by copyOf, and takeFirst keeps the first
                // coerceAtMost entries.
                K = CollectionUtils.takeFirst(shuffled, coerceAtMost);
                composer.updateRememberedValue(K);
            }
            // Keys handed to photoCell: list size, width, height, offset counter value and the
            // chosen subset.
            Object[] keys = new Object[5];
            List orderedList = (List) K;
            keys[0] = list.size();
            keys[1] = width;
            keys[2] = height;
            MutableIntState offsetCounter = this.offset;
            keys[3] = offsetCounter.getIntValue();
            keys[4] = orderedList;
            // The PileLayoutCoroutine is rebuilt when the list or subset instance, width, height
            // or context changes; the offset counter appears only among the keys.
            boolean h = composer.changedInstance(list) | composer.changed(width) | composer.changed(height) | composer.changedInstance(orderedList);
            Context context = this.context;
            boolean h2 = h | composer.changedInstance(context);
            Object K2 = composer.rememberedValue();
            MutableIntObjectMap paperGrain = this.paperGrain;
            MutableIntState mat = this.mat;
            MutableState pilesCache = this.pilesCache;
            MutableState useNpu = this.useNpu;
            FloatAnimState photoGlow = this.photoGlow;
            FloatAnimState glass = this.glass;
            FloatAnimState time = this.$time;
            if (h2 || K2 == empty) {
                K2 = new PileLayoutCoroutine(list, paperGrain, width, height, orderedList, context, mat, offsetCounter, pilesCache, useNpu, photoGlow, glass, time, null);
                composer.updateRememberedValue(K2);
            }
            // photoCell receives the keys together with the remembered coroutine body.
            PhotoCellLayout.photoCell(keys, (Function2) K2, composer);
            // A null PileSet and an empty subset both end in an empty group with the same key
            // 117005985, so the slot layout is identical in both cases.
            PileSet pileSet = (PileSet) pilesCache.getValue();
            if (pileSet != null) {
                float f3 = pileSet.cardHeight;
                float f4 = pileSet.cardWidth;
                if (!orderedList.isEmpty()) {
                    composer.startReplaceGroup(103959449);
                    boolean h3 = composer.changedInstance(pileSet);
                    Object K3 = composer.rememberedValue();
                    MutableIntState theme = this.theme;
                    if (h3 || K3 == empty) {
                        // Rebuilt when the PileSet instance changes, then run through keyedEffect
                        // with the PileSet as its key.
                        K3 = new PileEffectLambda(pileSet, theme, null, (byte) 5);
                        composer.updateRememberedValue(K3);
                    }
                    PhotoCellLayout.keyedEffect(composer, (Function2) K3, pileSet);
                    Density density = composer.consume(CompositionLocals.LocalDensity);
                    // True on API 31 or later; passed to every PhotoItemLambda.
                    boolean z2 = Build.VERSION.SDK_INT >= 31;
                    boolean changedSize = composer.changed(f4) | composer.changed(f3);
                    Object K4 = composer.rememberedValue();
                    if (changedSize || K4 == empty) {
                        // Remembered per card width and height, and used to size the inner box of
                        // each card.
                        K4 = new SpacingFactory(f4, f3);
                        composer.updateRememberedValue(K4);
                    }
                    LayoutFactory2 rh = (LayoutFactory2) K4;
                    Object K5 = composer.rememberedValue();
                    // Created once, since no input is compared; it holds glass, time and
                    // photoGlow.
                    if (K5 == empty) {
                        K5 = new BitmapCacheNamesLambda(glass, time, photoGlow, (byte) 0);
                        composer.updateRememberedValue(K5);
                    }
                    Function1 layerBlock = (Function1) K5;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The outer box gets a graphics layer from that block.
                    Modifier vt = androidx.compose.ui.graphics.a.a(companion, layerBlock);
                    MeasurePolicy vp = LayoutUtils.measurePolicy(alignment, false);
                    int i2 = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier Modifier = FutureFactory.materialize(composer, vt);
                    Function0 factory = ComposeNode.constructor;
                    // Emits the outer box node: a new node when inserting, otherwise the existing
                    // one; then measure policy, locals, composite key hash (only when inserting or
                    // changed) and modifier are set, in that order.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNode.setMeasurePolicy, vp);
                    Updater.set(composer, ComposeNode.setLocals, localMap);
                    Function2 setHash = ComposeNode.setCompositeKeyHash;
                    if (composer.getInserting() || !Equality.equalsInt(composer.rememberedValue(), i2)) {
                        NodeUpdates.setCompositeKeyHash(i2, composer, i2, setHash);
                    }
                    Updater.set(composer, ComposeNode.setModifier, Modifier);
                    composer.startReplaceGroup(-1547384440);
                    // One card per pile item; flip is assigned on every pass, including the final
                    // one that breaks, so it is set for PileLayoutJob even when items is empty.
                    ArrayList c2 = pileSet.items;
                    int size = c2.size();
                    int i3 = 0;
                    MutableState flip;
                    while (true) {
                        flip = this.$flip;
                        if (i3 >= size) {
                            break;
                        }
                        Object item = c2.get(i3);
                        i3++;
                        PileItem book = (PileItem) item;
                        // Painters are looked up by card index; a card whose painter is not
                        // present gets an empty group instead.
                        Map painters = (Map) useNpu.getValue();
                        int index = book.index;
                        BitmapPainter painter = (BitmapPainter) painters.get(index);
                        if (painter != null) {
                            composer.startReplaceGroup(-487949982);
                            // Movable group keyed by the card index, so a card's remembered state
                            // follows it when pile order changes.
                            composer.startMovableGroup(-2093948625, index);
                            Integer zIndex = (Integer) paperGrain.get(index);
                            Modifier indexedModifier = ZIndexModifierKt.zIndex(companion, zIndex != null ? zIndex.intValue() : 0);
                            boolean h4 = composer.changedInstance(book);
                            Object K6 = composer.rememberedValue();
                            if (h4 || K6 == empty) {
                                // Layer for the card, rebuilt when the PileItem instance changes,
                                // using theme and flip.
                                K6 = new ReaderActionLambda2(book, theme, flip, (byte) 1);
                                composer.updateRememberedValue(K6);
                            }
                            // The card's size is held in pixels and converted to dp for the
                            // size; its layer places it.
                            Modifier offset = androidx.compose.foundation.layout.d.l(androidx.compose.ui.graphics.a.a(indexedModifier,
                                    (Function1) K6), Densities.toDp(density, book.bookWidth), Densities.toDp(density, book.bookHeight));
                            MeasurePolicy vp2 = LayoutUtils.measurePolicy(alignment, false);
                            int i4 = composer.getCompoundKeyHash();
                            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                            Modifier vt3 = FutureFactory.materialize(composer, offset);
                            Function0 factory2 = ComposeNode.constructor;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory2);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                            Updater.set(composer, setMeasurePolicy, vp2);
                            Function2 setLocals = ComposeNode.setLocals;
                            Updater.set(composer, setLocals, localMap2);
                            Function2 setHash2 = ComposeNode.setCompositeKeyHash;
                            if (composer.getInserting() || !Equality.equalsInt(composer.rememberedValue(), i4)) {
                                NodeUpdates.setCompositeKeyHash(i4, composer, i4, setHash2);
                            }
                            Function2 setModifier = ComposeNode.setModifier;
                            Updater.set(composer, setModifier, vt3);
                            // The content description is the title of the subset entry at the same
                            // index, or null when the index is outside the subset.
                            ChapterListEntry bookFilter = (ChapterListEntry) CollectionUtils.getOrNull(orderedList, index);
                            String s = bookFilter != null ? bookFilter.title : null;
                            androidx.compose.ui.Modifier filter = androidx.compose.foundation.layout.d.c;
                            // Outer image carrying the description, filling the card box.
                            ComposeHelper.image(painter, s, filter, null, null, composer, 384, 248);
                            Modifier vt4 = ChapterStore.sized(filter, rh);
                            boolean h5 = composer.changedInstance(book);
                            Object K7 = composer.rememberedValue();
                            if (h5 || K7 == empty) {
                                // Inner layer, rebuilt per PileItem instance, using the API 31
                                // flag and theme.
                                K7 = new PhotoItemLambda(z2, book, theme, (byte) 0);
                                composer.updateRememberedValue(K7);
                            }
                            Modifier vt5 = androidx.compose.ui.graphics.a.a(vt4, (Function1) K7);
                            MeasurePolicy vp3 = LayoutUtils.measurePolicy(alignment, false);
                            int i5 = composer.getCompoundKeyHash();
                            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                            Modifier vt6 = FutureFactory.materialize(composer, vt5);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory2);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, vp3);
                            Updater.set(composer, setLocals, localMap3);
                            if (composer.getInserting() || !Equality.equalsInt(composer.rememberedValue(), i5)) {
                                NodeUpdates.setCompositeKeyHash(i5, composer, i5, setHash2);
                            }
                            Updater.set(composer, setModifier, vt6);
                            // Second draw of the same painter inside the inner box, without a
                            // description.
                            ComposeHelper.image(painter, null, filter, null, null, composer, 432, 248);
                            // Closes the inner node, then the outer node, then the movable and
                            // replace groups.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            // Empty group under its own key keeps slot positions stable for cards
                            // without a painter.
                            composer.startReplaceGroup(-484405814);
                            composer.endReplaceGroup();
                        }
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // 30% of card width and 16% of card height, so a 200 by 300 card gives 60 and
                    // 48; both go to PileLayoutJob.
                    float f5 = f4 * 0.3F;
                    float f6 = f3 * 0.16F;
                    androidx.compose.ui.Modifier fillSize = androidx.compose.foundation.layout.d.c;
                    // PileLayoutJob is rebuilt when the PileSet, sizes, subset, haptics, scope,
                    // Animatable or pick callback change; the state holders it also receives are
                    // not compared.
                    boolean h6 = composer.changedInstance(pileSet) | composer.changed(width) | composer.changed(f5) | composer.changed(height) | composer.changed(f6) | composer.changedInstance(orderedList);
                    HapticFeedback framePaint = this.framePaint;
                    boolean h7 = h6 | composer.changedInstance(framePaint);
                    CoroutineScope pileSim = this.pileSim;
                    boolean h8 = h7 | composer.changedInstance(pileSim);
                    Animatable pileSpec = this.pileSpec;
                    boolean h9 = h8 | composer.changedInstance(pileSpec);
                    Function1 pick = this.pick;
                    boolean h10 = h9 | composer.changed(pick);
                    Object K8 = composer.rememberedValue();
                    if (h10 || K8 == empty) {
                        K8 = new PileLayoutJob(pileSet, paperGrain, width, f5, height, f6, orderedList, glass, photoGlow, time, mat, theme, this.$bar, framePaint, pileSim, flip, pileSpec, pick, null);
                        composer.updateRememberedValue(K8);
                    }
                    // A full-size box whose content is the PileLayout built from the PileSet, the
                    // subset and the remembered job.
                    LayoutUtils.Box(PileLayout.create(fillSize, pileSet, orderedList, (Function2) K8), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(117005985);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(117005985);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
