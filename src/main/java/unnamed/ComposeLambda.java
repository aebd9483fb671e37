/*
 * A three-argument Kotlin lambda whose variant byte selects one of nine behaviors using the
 * captured object. Variants 0 and 6 are measure blocks for a single child, 1 is a pointer
 * callback, and 3 is a content wrapper that may skip its group. Variants 2, 4, 5, 7 and the
 * default are composed-modifier factories that remember their helpers in the composer's slot
 * table. Variant 7 builds and remembers a variant 6 instance around a MeasureCache, so the text
 * width cached during composition drives the child's measurement in layout.
 */
package unnamed;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeLambda extends Lambda implements Function3 {
    /**
     * Fixed at construction; it selects the switch branch in invoke, and the type each branch
     * casts captured to must match the value passed with that variant.
     */
    public final byte variant;
    public final Object captured;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureCache measureCache;
        switch (this.variant) {
            case 0:
                Alignment3 alignment3 = Alignment3.INSTANCE;
                MeasureScope measureScope = (MeasureScope) obj;
                // The third argument arrives boxed as packed constraints; the child is measured
                // with them as given, and the layout takes exactly the child's size.
                androidx.compose.ui.layout.Placeable alignedBoxMeasure = PackedConstraints.measure((androidx.compose.ui.layout.Measurable) obj2, PackedConstraints.unbox(obj3));
                return measureScope.layout(alignedBoxMeasure.getWidth(), alignedBoxMeasure.getHeight(), alignment3, new PlacementLambda(alignedBoxMeasure, (ValuePair2) this.captured, (byte) 8));
            case 1:
                PointerInputChange jobHandle = (PointerInputChange) obj;
                PointerInputChange jobHandle2 = (PointerInputChange) obj2;
                long j = DimensionValue.unbox(obj3);
                ((Function1) this.captured).invoke(DimensionValue.box(jobHandle2.size));
                return Unit.INSTANCE;
            case 2:
                Modifier combinable = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Object emptyMarker2 = Colors.EMPTY_MARKER;
                StateSource stateSource = (StateSource) this.captured;
                // Each composable branch brackets its remembered values in a replace group with
                // its own fixed key and closes it with endReplaceGroup before returning; a missing
                // end would leave the composer's group stack unbalanced.
                composer.startReplaceGroup(-1914520728);
                androidx.compose.ui.unit.Density densityScope = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocals.LocalDensity);
                // The size state is created only on the first composition, when the slot still
                // holds the empty marker, and starts at a packed size of 0.
                Object objNextSlot = composer.rememberedValue();
                if (objNextSlot == emptyMarker2) {
                    objNextSlot = AppUtils2.createMutableState(new PackedSize(0L), SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(objNextSlot);
                }
                MutableState mutableState = (MutableState) objNextSlot;
                boolean zChanged = composer.changedInstance(stateSource);
                Object objNextSlot2 = composer.rememberedValue();
                // Rebuilt whenever the composer sees a different stateSource instance; otherwise
                // the remembered action is reused across recompositions.
                if (zChanged || objNextSlot2 == emptyMarker2) {
                    objNextSlot2 = new StateUpdateAction(stateSource, mutableState, (byte) 18);
                    composer.updateRememberedValue(objNextSlot2);
                }
                NoArgAction noArgAction = (NoArgAction) objNextSlot2;
                boolean zChanged2 = composer.changed(densityScope);
                Object objNextSlot3 = composer.rememberedValue();
                // Keyed on the current density, so a density change produces a new MagnifierLambda
                // bound to the same size state.
                if (zChanged2 || objNextSlot3 == emptyMarker2) {
                    objNextSlot3 = new MagnifierLambda(densityScope, mutableState, (byte) 1);
                    composer.updateRememberedValue(objNextSlot3);
                }
                Function1 function1 = (Function1) objNextSlot3;
                OffsetValue offsetValue = LayoutDefaults.unspecifiedOffset;
                // Both helpers share mutableState; the action and the density-aware function are
                // passed together to DisposableHandlers and wrapped around the incoming modifier.
                Modifier composedModifierWrap = FutureFactory.wrap(combinable, new DisposableHandlers(noArgAction, function1));
                composer.endReplaceGroup();
                return composedModifierWrap;
            case 3:
                WeightModifier weightModifier = (WeightModifier) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // The int carries change flags. The group is skipped only when bit 0x10 is set,
                // bit 0x01 is clear and the composer allows skipping, so 16 can skip while 17 or 0
                // invoke the captured content.
                if ((iIntValue & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    LambdaInvoker.invokeContent((Function2) this.captured, composer2, 0);
                }
                return Unit.INSTANCE;
            case 4:
                Modifier combinable2 = (Modifier) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                composer3.startReplaceGroup(-1541271084);
                PaddingSpec paddingSpec = (PaddingSpec) this.captured;
                // Two Dp animations follow paddingSpec.width and paddingSpec.left with the same
                // placeholder style.
                State readableStateAnimateDp = AnimateUtils.animateDp(paddingSpec.width, Placeholders.defaultPlaceholderStyle, null, composer3, 0, 12);
                State readableStateAnimateDp2 = AnimateUtils.animateDp(paddingSpec.left, Placeholders.defaultPlaceholderStyle, null, composer3, 0, 12);
                Object emptyMarker22 = Colors.EMPTY_MARKER;
                Modifier combinableV = androidx.compose.foundation.layout.d.v(androidx.compose.foundation.layout.d.f(combinable2, 1.0f), Alignments.bottomStart);
                boolean zChanged3 = composer3.changed(readableStateAnimateDp2);
                Object objNextSlot4 = composer3.rememberedValue();
                // Keyed on the left-animation state object rather than its value, so the offset
                // lambda is rebuilt only when that state object changes.
                if (zChanged3 || objNextSlot4 == emptyMarker22) {
                    objNextSlot4 = new OffsetHolder(readableStateAnimateDp2, (byte) 1);
                    composer3.updateRememberedValue(objNextSlot4);
                }
                // The width animation's current Dp is read during composition, so each change in
                // its value recomposes this branch.
                Modifier composedModifierR = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.a.g(combinableV, (Function1) objNextSlot4), ((Dp) readableStateAnimateDp.getValue()).getValue());
                composer3.endReplaceGroup();
                return composedModifierR;
            case 5:
                Modifier combinable3 = (Modifier) obj;
                Composer composer4 = (Composer) obj2;
                ((Number) obj3).intValue();
                Object emptyMarker23 = Colors.EMPTY_MARKER;
                // Same pattern as variant 2, with the ChapterListener keying the remembered
                // action, StateUpdateAction variant 19 and MagnifierLambda variant 3.
                ChapterListener chapterListener = (ChapterListener) this.captured;
                composer4.startReplaceGroup(1980580247);
                androidx.compose.ui.unit.Density densityScope2 = (androidx.compose.ui.unit.Density) composer4.consume(CompositionLocals.LocalDensity);
                Object objNextSlot5 = composer4.rememberedValue();
                if (objNextSlot5 == emptyMarker23) {
                    objNextSlot5 = AppUtils2.createMutableState(new PackedSize(0L), SnapshotStateKt.structuralEqualityPolicy());
                    composer4.updateRememberedValue(objNextSlot5);
                }
                MutableState mutableState2 = (MutableState) objNextSlot5;
                boolean zChanged4 = composer4.changedInstance(chapterListener);
                Object objNextSlot6 = composer4.rememberedValue();
                if (zChanged4 || objNextSlot6 == emptyMarker23) {
                    objNextSlot6 = new StateUpdateAction(chapterListener, mutableState2, (byte) 19);
                    composer4.updateRememberedValue(objNextSlot6);
                }
                NoArgAction noArgAction2 = (NoArgAction) objNextSlot6;
                boolean zChanged5 = composer4.changed(densityScope2);
                Object objNextSlot7 = composer4.rememberedValue();
                if (zChanged5 || objNextSlot7 == emptyMarker23) {
                    objNextSlot7 = new MagnifierLambda(densityScope2, mutableState2, (byte) 3);
                    composer4.updateRememberedValue(objNextSlot7);
                }
                Function1 function12 = (Function1) objNextSlot7;
                OffsetValue offsetValue2 = LayoutDefaults.unspecifiedOffset;
                Modifier composedModifierWrap2 = FutureFactory.wrap(combinable3, new DisposableHandlers(noArgAction2, function12));
                composer4.endReplaceGroup();
                return composedModifierWrap2;
            case 6:
                Alignment3 alignment32 = Alignment3.INSTANCE;
                MeasureScope measureScope2 = (MeasureScope) obj;
                androidx.compose.ui.layout.Measurable constraints2 = (androidx.compose.ui.layout.Measurable) obj2;
                long j2 = PackedConstraints.unbox(obj3);
                MeasureCache measureCache2 = (MeasureCache) this.captured;
                long j3 = measureCache2.width;
                // The cached value packs width in its upper 32 bits and height in its lower 32.
                // Each is clamped into the incoming min..max range before measuring, so a cached
                // width of 300 under a maximum of 250 becomes 250, and a width of 40 under a
                // minimum of 100 becomes 100.
                androidx.compose.ui.layout.Placeable alignedBoxMeasure2 = PackedConstraints.measure(constraints2, PackedConstraints.copyWith(j2, MathUtils.clamp((int) (j3 >> 32), PackedConstraints.getMinWidth(j2), PackedConstraints.getMaxWidth(j2)), 0, MathUtils.clamp((int) (j3 & 4294967295L), PackedConstraints.getMinHeight(j2), PackedConstraints.getMaxHeight(j2)), 0, 10));
                return measureScope2.layout(alignedBoxMeasure2.getWidth(), alignedBoxMeasure2.getHeight(), alignment32, new PlacementHandler(alignedBoxMeasure2, (byte) 12));
            case 7:
                Modifier combinable4 = (Modifier) obj;
                Composer composer5 = (Composer) obj2;
                ((Number) obj3).intValue();
                composer5.startReplaceGroup(1582736677);
                androidx.compose.ui.unit.Density densityScope3 = (androidx.compose.ui.unit.Density) composer5.consume(CompositionLocals.LocalDensity);
                // Supplies the font resolver used both to resolve the typeface state and to
                // measure the probe width.
                FontFamily.Resolver density2 = (FontFamily.Resolver) composer5.consume(CompositionLocals.LocalDensity2);
                LayoutDirection layoutDirection = (LayoutDirection) composer5.consume(CompositionLocals.LocalLayoutDirection);
                Modifier modifier = (Modifier) this.captured;
                // The style with defaults filled in is recomputed only when the captured modifier
                // or the layout direction changes. The bitwise or makes both changed calls run
                // every time, so the composer's slot reads stay in the same order.
                boolean zChanged6 = composer5.changed(modifier) | composer5.changed(layoutDirection);
                Object objNextSlot8 = composer5.rememberedValue();
                if (zChanged6 || objNextSlot8 == Colors.EMPTY_MARKER) {
                    objNextSlot8 = TextStyleKt.resolveDefaults(modifier, layoutDirection);
                    composer5.updateRememberedValue(objNextSlot8);
                }
                Modifier modifier2 = (Modifier) objNextSlot8;
                boolean zChangedResolver = composer5.changed(density2) | composer5.changed(modifier2);
                Object objNextSlot9 = composer5.rememberedValue();
                if (zChangedResolver || objNextSlot9 == Colors.EMPTY_MARKER) {
                    FontSettings fontSettings = modifier2.style;
                    FontFamily fontFamilies = fontSettings.family;
                    FontWeight fontWeight = fontSettings.weight;
                    // Missing attributes fall back before the resolver is called: weight to
                    // normal, source value to 0 and filter value to 1.
                    FontWeight fontWeight2 = fontWeight == null ? FontWeight.Companion.getNormal() : fontWeight;
                    Source source = fontSettings.source;
                    int i2 = source != null ? source.value : 0;
                    FilterMode filterMode = fontSettings.filter;
                    int i3 = filterMode != null ? filterMode.value : 1;
                    FontResolver fontResolver = (FontResolver) density2;
                    // Keyed on the resolver and the resolved style; the resulting State is reused
                    // otherwise, and its value is compared against the cache below.
                    objNextSlot9 = fontResolver.resolve(fontFamilies, fontWeight2, i2, i3);
                    composer5.updateRememberedValue(objNextSlot9);
                }
                State readableState = (State) objNextSlot9;
                Object objNextSlot10 = composer5.rememberedValue();
                // The MeasureCache is created once for this slot and then updated in place, so the
                // same instance is kept across recompositions.
                if (objNextSlot10 == Colors.EMPTY_MARKER) {
                    Object value = readableState.getValue();
                    MeasureCache measureCache3 = new MeasureCache();
                    measureCache3.layoutDirection = layoutDirection;
                    measureCache3.density = densityScope3;
                    measureCache3.fontLoader = density2;
                    measureCache3.modifierStyle = modifier;
                    measureCache3.value = value;
                    measureCache3.width = TextWidthMeasurer.measureProbeWidth(modifier, densityScope3, density2);
                    composer5.updateRememberedValue(measureCache3);
                    objNextSlot10 = measureCache3;
                }
                MeasureCache measureCache4 = (MeasureCache) objNextSlot10;
                Object value2 = readableState.getValue();
                // A difference in any of layout direction, density, resolver, resolved style or
                // resolved value recomputes the probe width and stores the new inputs. When all
                // five match, the previous measurement is kept.
                if (layoutDirection != measureCache4.layoutDirection || !SharedUtils.objectsEqualNullSafe(densityScope3, measureCache4.density) || !SharedUtils.objectsEqualNullSafe(density2, measureCache4.fontLoader) || !SharedUtils.objectsEqualNullSafe(modifier2, measureCache4.modifierStyle) || !SharedUtils.objectsEqualNullSafe(value2, measureCache4.value)) {
                    measureCache = measureCache4;
                    measureCache.layoutDirection = layoutDirection;
                    measureCache.density = densityScope3;
                    measureCache.fontLoader = density2;
                    measureCache.modifierStyle = modifier2;
                    measureCache.value = value2;
                    measureCache.width = TextWidthMeasurer.measureProbeWidth(modifier2, densityScope3, density2);
                } else {
                    measureCache = measureCache4;
                }
                boolean zChanged7 = composer5.changedInstance(measureCache);
                Object objNextSlot11 = composer5.rememberedValue();
                if (zChanged7 || objNextSlot11 == Colors.EMPTY_MARKER) {
                    // Wraps the cache in a variant 6 lambda used as the layout measure block, so
                    // measurement reads the cache's width field at measure time.
                    objNextSlot11 = new ComposeLambda(measureCache, (byte) 6);
                    composer5.updateRememberedValue(objNextSlot11);
                }
                Function3 function3 = (Function3) objNextSlot11;
                Modifier.Companion noOpModifier = Modifier.Companion;
                Modifier combinableLayout = androidx.compose.ui.layout.a.b(noOpModifier, function3);
                composer5.endReplaceGroup();
                return combinableLayout;
            default:
                Modifier combinable5 = (Modifier) obj;
                Composer composer6 = (Composer) obj2;
                ((Number) obj3).intValue();
                composer6.startReplaceGroup(-1415685722);
                ImageState imageState = (ImageState) this.captured;
                boolean zChanged8 = composer6.changed(imageState);
                Object objNextSlot12 = composer6.rememberedValue();
                // One PaddingModifier per ImageState; it is rebuilt only when the composer reports
                // that the state changed.
                if (zChanged8 || objNextSlot12 == Colors.EMPTY_MARKER) {
                    objNextSlot12 = new PaddingModifier(imageState);
                    composer6.updateRememberedValue(objNextSlot12);
                }
                PaddingModifier paddingModifier = (PaddingModifier) objNextSlot12;
                composer6.endReplaceGroup();
                return paddingModifier;
        }
    }

    /**
     * super(3) declares the arity, which matches the three arguments invoke receives.
     */
    public ComposeLambda(Object obj, byte b) {
        super(3);
        this.variant = b;
        this.captured = obj;
    }
}
