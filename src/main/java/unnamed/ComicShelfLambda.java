/*
 * One Function2 that switches on kind to act as six different callbacks over the same captured
 * list. Kinds 0 and 2 draw the first ShelfCoverCard's cover with a progress badge, choosing
 * between a preview, an inspection or a full layout path. Kinds 1 and 3 draw a bitmap loaded for
 * that card as a faded, rounded backdrop, and kind 4 shows a count line for the whole list. Any
 * other kind is a text search that finds the earliest occurrence of any list string from a start
 * index and returns its position and length.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.Pair;

import androidx.compose.runtime.Composer;

import android.graphics.Bitmap;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;

public final class ComicShelfLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 4 take (Composer, changed flags) and return Unit, while any
     * other value takes (CharSequence, Integer) and returns a Pair or null.
     */
    public final byte kind;
    /**
     * Kinds 0 to 3 read only the first element as a ShelfCoverCard, kind 4 reads only the size,
     * and the search kind casts every element to String.
     */
    public final List items;

    public ComicShelfLambda(byte kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        st2 modifier = st2.a;
        androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                float coverWidth = ComicScreensKt.coverWidth;
                // Low two bits equal to 2 mean the caller reported no changed inputs; if the
                // composer can also skip, the previous output is kept and nothing below runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (PreviewUtils.isPreviewMode()) {
                    // Each of the three paths opens a replace group with its own constant key, so
                    // Compose can tell them apart and drop the old slots when the mode changes
                    // between recompositions.
                    composer.startReplaceGroup(-1456636778);
                    ImageComposables.TitledImage(((ShelfCoverCard) ListUtils.firstElement(list)).title, ((ShelfCoverCard) ListUtils.firstElement(list)).cover, androidx.compose.foundation.layout.d.r(modifier, coverWidth), false, ((ShelfCoverCard) ListUtils.firstElement(list)).progress, ((ShelfCoverCard) ListUtils.firstElement(list)).progress > 0.0f, 0, false, null, null, composer, 384, 968);
                    composer.endReplaceGroup();
                } else if (PreviewUtils.isInspectionMode()) {
                    composer.startReplaceGroup(-1456224013);
                    ImageComposables.CoverWithProgress(((ShelfCoverCard) ListUtils.firstElement(list)).title, ((ShelfCoverCard) ListUtils.firstElement(list)).cover, androidx.compose.foundation.layout.d.r(modifier, coverWidth), false, ((ShelfCoverCard) ListUtils.firstElement(list)).progress, ((ShelfCoverCard) ListUtils.firstElement(list)).progress > 0.0f, 0, false, null, null, composer, 384, 968);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1455747543);
                    BoxAlignment topStart = Alignments.topStart;
                    LayoutPolicy policy = BoxLayouts.measurePolicy(topStart, false);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    UiNodeFactory.companion.getClass();
                    NodeConstructor nodeFactory = UiNodeSetters.nodeFactory;
                    // Node emission keeps the Compose order: start a reusable node, create it on
                    // first composition or reuse the existing one, set measure policy, composition
                    // locals, key hash and modifier, emit the children, then close with endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer, setMeasurePolicy, policy);
                    Function2 setLocalMap = UiNodeSetters.setLocalMap;
                    NodeUpdater.set(composer, setLocalMap, localMap);
                    Function2 setKeyHash = UiNodeSetters.setKeyHash;
                    // The compound key hash is written only on first insertion or when the
                    // remembered value differs, so an unchanged node is not updated again on every
                    // recomposition.
                    if (composer.getInserting() || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                        Lerp.setCompositeKey(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = UiNodeSetters.setModifier;
                    NodeUpdater.set(composer, setModifier, materialized);
                    // The cover is emitted before the optional overlay, so the overlay box, as a
                    // later child of the same box, is drawn on top of it.
                    CoverImageKt.CoverImage(((ShelfCoverCard) ListUtils.firstElement(list)).title, ((ShelfCoverCard) ListUtils.firstElement(list)).cover, coverWidth, 0.0f, false, 8.0f, true, composer, 1769856, 24);
                    // A progress of 0 or less skips the overlay; the else branch still opens an
                    // empty group with its own key, so the slot table has a group in both
                    // outcomes.
                    if (((ShelfCoverCard) ListUtils.firstElement(list)).progress > 0.0f) {
                        composer.startReplaceGroup(-1218152733);
                        androidx.compose.ui.Modifier parentSize = boxScope.b();
                        LayoutPolicy innerPolicy = BoxLayouts.measurePolicy(topStart, false);
                        int innerKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier innerMaterialized = ModifierMaterializer.materialize(composer, parentSize);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
                        NodeUpdater.set(composer, setLocalMap, innerLocalMap);
                        if (composer.getInserting() || !ObjectChecks.areEqual(composer.rememberedValue(), innerKeyHash)) {
                            Lerp.setCompositeKey(innerKeyHash, composer, innerKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, innerMaterialized);
                        float progress = ((ShelfCoverCard) ListUtils.firstElement(list)).progress;
                        // The text is the progress clamped to 0..1, scaled to percent and
                        // truncated: 0.456 gives 45.6, then 45, then "45%"; 1.3 clamps to 1 and
                        // gives "100%".
                        String label = MiscUtils.concatIntString((int) (MathUtils.clamp(((ShelfCoverCard) ListUtils.firstElement(list)).progress, 0.0f, 1.0f) * 100.0f), "%");
                        // ProgressLabel receives the raw, unclamped progress for its bar and the
                        // clamped percent text as its label, on a modifier built from the base
                        // modifier anchored with Alignments.bottomCenter.
                        ComposeHelpersKt.ProgressLabel(progress, androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(boxScope.a(modifier, Alignments.bottomCenter), 8.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8.0f, 7), 1.0f), 14.0f), label, composer, 0);
                        // Closes only the inner overlay node; the outer box node is closed
                        // separately after the if/else.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1217479072);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                return unit;
            }
            // Kinds 1 and 3 ask loadBitmap for a bitmap using the first card's title; while it
            // returns null, an empty group is emitted and nothing is drawn.
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Bitmap loadBitmap = ComicScreensKt.loadBitmap(((ShelfCoverCard) ListUtils.firstElement(list)).title, composer2);
                    if (loadBitmap == null) {
                        composer2.startReplaceGroup(-1008646465);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1008646464);
                        // The bitmap is drawn with crop scaling at 0.5 alpha on a modifier passed
                        // through clipToRoundedCorners with 12.
                        FlagFactory.image(AndroidImageBitmap_androidKt.asImageBitmap(loadBitmap), null, DrawModifiers.alpha(ComposeHelpersKt.clipToRoundedCorners(boxScope.b(), 12.0f), 0.5f), ContentScales.CROP, null, composer2, 24624, 232);
                        composer2.endReplaceGroup();
                    }
                }
                return unit;
            }
            // Same three-way layout as kind 0; only the replace-group keys differ, so the two
            // kinds keep separate slot identities.
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                float coverWidth2 = ComicScreensKt.coverWidth;
                if ((intValue2 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else if (PreviewUtils.isPreviewMode()) {
                    composer3.startReplaceGroup(-1382696405);
                    ImageComposables.TitledImage(((ShelfCoverCard) ListUtils.firstElement(list)).title, ((ShelfCoverCard) ListUtils.firstElement(list)).cover, androidx.compose.foundation.layout.d.r(modifier, coverWidth2), false, ((ShelfCoverCard) ListUtils.firstElement(list)).progress, ((ShelfCoverCard) ListUtils.firstElement(list)).progress > 0.0f, 0, false, null, null, composer3, 384, 968);
                    composer3.endReplaceGroup();
                } else if (PreviewUtils.isInspectionMode()) {
                    composer3.startReplaceGroup(-1382283640);
                    ImageComposables.CoverWithProgress(((ShelfCoverCard) ListUtils.firstElement(list)).title, ((ShelfCoverCard) ListUtils.firstElement(list)).cover, androidx.compose.foundation.layout.d.r(modifier, coverWidth2), false, ((ShelfCoverCard) ListUtils.firstElement(list)).progress, ((ShelfCoverCard) ListUtils.firstElement(list)).progress > 0.0f, 0, false, null, null, composer3, 384, 968);
                    composer3.endReplaceGroup();
                } else {
                    composer3.startReplaceGroup(-1381807170);
                    BoxAlignment topStart2 = Alignments.topStart;
                    LayoutPolicy policy2 = BoxLayouts.measurePolicy(topStart2, false);
                    int keyHash2 = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer3.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized2 = ModifierMaterializer.materialize(composer3, modifier);
                    UiNodeFactory.companion.getClass();
                    NodeConstructor nodeFactory2 = UiNodeSetters.nodeFactory;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory2);
                    } else {
                        composer3.useNode();
                    }
                    Function2 setMeasurePolicy2 = UiNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer3, setMeasurePolicy2, policy2);
                    Function2 setLocalMap2 = UiNodeSetters.setLocalMap;
                    NodeUpdater.set(composer3, setLocalMap2, localMap2);
                    Function2 setKeyHash2 = UiNodeSetters.setKeyHash;
                    if (composer3.getInserting() || !ObjectChecks.areEqual(composer3.rememberedValue(), keyHash2)) {
                        Lerp.setCompositeKey(keyHash2, composer3, keyHash2, setKeyHash2);
                    }
                    Function2 setModifier2 = UiNodeSetters.setModifier;
                    NodeUpdater.set(composer3, setModifier2, materialized2);
                    CoverImageKt.CoverImage(((ShelfCoverCard) ListUtils.firstElement(list)).title, ((ShelfCoverCard) ListUtils.firstElement(list)).cover, coverWidth2, 0.0f, false, 8.0f, true, composer3, 1769856, 24);
                    if (((ShelfCoverCard) ListUtils.firstElement(list)).progress > 0.0f) {
                        composer3.startReplaceGroup(1707844964);
                        androidx.compose.ui.Modifier parentSize2 = boxScope.b();
                        LayoutPolicy innerPolicy2 = BoxLayouts.measurePolicy(topStart2, false);
                        int innerKeyHash2 = composer3.getCompoundKeyHash();
                        CompositionLocalMap innerLocalMap2 = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier innerMaterialized2 = ModifierMaterializer.materialize(composer3, parentSize2);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        NodeUpdater.set(composer3, setMeasurePolicy2, innerPolicy2);
                        NodeUpdater.set(composer3, setLocalMap2, innerLocalMap2);
                        if (composer3.getInserting() || !ObjectChecks.areEqual(composer3.rememberedValue(), innerKeyHash2)) {
                            Lerp.setCompositeKey(innerKeyHash2, composer3, innerKeyHash2, setKeyHash2);
                        }
                        NodeUpdater.set(composer3, setModifier2, innerMaterialized2);
                        float progress2 = ((ShelfCoverCard) ListUtils.firstElement(list)).progress;
                        String label2 = MiscUtils.concatIntString((int) (MathUtils.clamp(((ShelfCoverCard) ListUtils.firstElement(list)).progress, 0.0f, 1.0f) * 100.0f), "%");
                        ComposeHelpersKt.ProgressLabel(progress2, androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(boxScope.a(modifier, Alignments.bottomCenter), 8.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8.0f, 7), 1.0f), 14.0f), label2, composer3, 0);
                        composer3.endNode();
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1708518625);
                        composer3.endReplaceGroup();
                    }
                    composer3.endNode();
                    composer3.endReplaceGroup();
                }
                return unit;
            }
            // Same as kind 1 with different replace-group keys.
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Bitmap loadBitmap2 = ComicScreensKt.loadBitmap(((ShelfCoverCard) ListUtils.firstElement(list)).title, composer4);
                    if (loadBitmap2 == null) {
                        composer4.startReplaceGroup(-376140430);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(-376140429);
                        FlagFactory.image(AndroidImageBitmap_androidKt.asImageBitmap(loadBitmap2), null, DrawModifiers.alpha(ComposeHelpersKt.clipToRoundedCorners(boxScope.b(), 12.0f), 0.5f), ContentScales.CROP, null, composer4, 24624, 232);
                        composer4.endReplaceGroup();
                    }
                }
                return unit;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The line is the list size followed by a fixed suffix, so a three-element
                    // list shows "3 本漫画将加入书架"; element contents are not read.
                    Renderer.Text(MiscUtils.concatIntString(list.size(), " 本漫画将加入书架"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return unit;
            }
            // Search branch: at each position from the start, the list is scanned in order and the
            // first string whose characters match there wins, so an earlier position beats list
            // order and list order only breaks ties at one position.
            default: {
                CharSequence charSequence = (CharSequence) obj;
                int startIndex = ((Integer) obj2).intValue();
                charSequence.getClass();
                int size = list.size();
                Pair result = null;
                Pair match;
                search: {
                    // With a single candidate, the search goes straight to indexOfFrom on the text
                    // and skips the per-position scan.
                    if (size == 1) {
                        String str = (String) ListUtils.lastElement(list);
                        int index = StringUtils.indexOfFrom(charSequence, str, startIndex, false, 4);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), str);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is raised to 0, and the range runs to length inclusive,
                        // so an empty candidate can still match at the very end; a start past the
                        // length gives an empty range and no match.
                        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(startIndex = startIndex < 0 ? 0 : startIndex, charSequence.length());
                        boolean isString = charSequence instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        // Strings use String.regionMatches directly, which is case-sensitive;
                        // other CharSequences go through StringUtils.regionMatches.
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    for (Object item : list) {
                                        String candidate = (String) item;
                                        // A candidate longer than the remaining text makes
                                        // regionMatches return false instead of throwing, so
                                        // positions near the end need no separate bounds check.
                                        if (candidate.regionMatches(0, (String) charSequence, startIndex, candidate.length())) {
                                            match = new Pair(Integer.valueOf(startIndex), candidate);
                                            // Leaving the labelled block skips the null assignment
                                            // after the loop and goes straight to the result
                                            // conversion.
                                            break search;
                                        }
                                    }
                                    // The test comes before stepping, so the loop stops exactly at
                                    // the last index and never steps past it.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                for (Object item : list) {
                                    String candidate = (String) item;
                                    if (StringUtils.regionMatches(candidate, 0, charSequence, startIndex, candidate.length(), false)) {
                                        match = new Pair(Integer.valueOf(startIndex), candidate);
                                        break search;
                                    }
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Replace the matched string by its length
                if (match != null) {
                    Object matchIndex = match.getFirst();
                    // Example: text "a,b;c" with candidates "," and ";" from index 0 finds "," at
                    // 1, and this conversion turns it into (1, 1).
                    Integer length = Integer.valueOf(((String) match.getSecond()).length());
                    result = new Pair(matchIndex, length);
                }
                // Null when nothing matched, including when the candidate list is empty, since the
                // inner loop then never finds a match.
                return result;
            }
        }
    }
}
